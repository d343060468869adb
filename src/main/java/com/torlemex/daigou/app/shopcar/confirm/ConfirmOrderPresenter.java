/*
 * Relays screen requests to ApiClient and hands the results back to the attached view. Each load
 * or select method subscribes to an ApiClient observable, adds that subscription to the shared
 * RxDisposable, and forwards the emitted value to a View2 method. attachView has to come before
 * any load call, because the subscriber is built with the view current at that moment and the bind
 * callbacks read the presenter's view field when results arrive. detachView clears the shared
 * subscription container and then drops the activity and view references.
 */
package com.torlemex.daigou.app.shopcar.confirm;

import android.app.Activity;

import com.torlemex.daigou.api.ApiClient;
import com.torlemex.daigou.app.RxDisposable;
import com.torlemex.daigou.common.data.http.AppSubscriber;
import com.torlemex.daigou.common.data.injector.PerActivity;
import com.torlemex.daigou.common.structure.presenter.BasePresenter;
import com.torlemex.daigou.models.remote.cart.Continent;
import com.torlemex.daigou.models.remote.cart.HistoryCountry;

import java.util.List;

import javax.inject.Inject;

/**
 * Activity相关的行为中转器实现类
 */
@PerActivity
public class ConfirmOrderPresenter extends BasePresenter implements ConfirmCountryContract.Presenter {

    /**
     * Set by attachView and nulled by detachView; every bind callback dereferences this field, so
     * it must be non-null whenever a result is delivered.
     */
    private ConfirmCountryContract.View2 view;
    private ApiClient model;
    private Activity activity;
    private RxDisposable subscriptions;
    @Inject
    public ConfirmOrderPresenter(ApiClient model, Activity activity, RxDisposable subscriptions) {
        this.model = model;
        this.activity = activity;
        this.subscriptions = subscriptions;
    }


    @Override
    public void attachView(ConfirmCountryContract.View2 view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        // The container every load method adds to is cleared before the view is dropped, because
        // each pending callback calls a method on view.
        if (subscriptions != null) {
            subscriptions.clear();
        }
        if (activity != null) {
            activity = null;
        }
        this.view = null;
    }

    @Override
    public void loadContinents() {
        subscriptions.add(
                model.loadContinents()
                        .subscribe(new AppSubscriber(view) {
                            @Override
                            public void next(Object o) {
                                // Unchecked cast: the element type is not verified here, so a
                                // mismatch would only fail later, where the list elements are
                                // used.
                                bindContinents((List<Continent>) o);
                            }

                            public void bindContinents(List<Continent> continents) {
                                ConfirmOrderPresenter.this.view.showContinents(continents);
                            }
                        }));
    }

    @Override
    public void loadHistoryCountries() {
        subscriptions.add(
                model.loadHistoryCountries()
                        .subscribe(new AppSubscriber(view) {
                            @Override
                            public void next(Object o) {
                                bindHistoryCountries((List<HistoryCountry>) o);
                            }

                            public void bindHistoryCountries(List<HistoryCountry> historyCountries) {
                                ConfirmOrderPresenter.this.view.showHistoryCountries(historyCountries);
                            }
                        }));
    }

    /**
     * Persists the chosen code and name through saveHistoryCountry, then shows the HistoryCountry
     * that the call emits, not the raw arguments.
     */
    @Override
    public void selectCountry(String code, String name) {
        subscriptions.add(
                model.saveHistoryCountry(code, name)
                        .subscribe(new AppSubscriber(view) {
                            @Override
                            public void next(Object o) {
                                bindCountry((HistoryCountry) o);
                            }

                            public void bindCountry(HistoryCountry historyCountry) {
                                ConfirmOrderPresenter.this.view.showHistoryCountry(historyCountry);
                            }
                        }));
    }

}
