/*
 * Fetches shipping continents and a destination's freight ways through ApiClient and hands each
 * result to the attached view. Each request's subscription goes into the shared RxDisposable, so
 * detachView can clear them all at once. attachView must come before either load, because each
 * subscriber is built with the view field and calls it from next. Results arrive as Object in
 * AppSubscriber.next and are cast to the expected model before reaching the view.
 */
package com.torlemex.daigou.app.daigou.freight;

import android.app.Activity;

import com.torlemex.daigou.api.ApiClient;
import com.torlemex.daigou.app.RxDisposable;
import com.torlemex.daigou.common.data.http.AppSubscriber;
import com.torlemex.daigou.common.data.injector.PerActivity;
import com.torlemex.daigou.common.structure.mvp.BasePresenter;
import com.torlemex.daigou.models.remote.cart.Continent;
import com.torlemex.daigou.models.remote.freight.Freight;

import java.util.List;

import javax.inject.Inject;

@PerActivity
public class FreightPresenter extends BasePresenter implements FreightContract.Presenter {
    private ApiClient api;
    private Activity activity;
    private FreightContract.FreightView view;
    /**
     * Holds the subscription of every request started here; clearing it in detachView disposes
     * them, so responses that arrive after detach are not delivered.
     */
    private RxDisposable subscriptions;

    @Inject
    public FreightPresenter(ApiClient api, Activity activity, RxDisposable subscriptions) {
        this.api = api;
        this.activity = activity;
        this.subscriptions = subscriptions;
    }

    @Override
    public void attachView(FreightContract.FreightView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        // Requests are cleared first; then the activity and view references are dropped, so the
        // presenter keeps neither once the screen goes away.
        if (subscriptions != null)
            subscriptions.clear();
        if (activity != null)
            activity = null;
        view = null;
    }

    @Override
    public void loadFreight(String id) {
        subscriptions.add(api.loadFreight(id)
                .subscribe(new AppSubscriber(view) {
                    @Override
                    public void next(Object o) {
                        showWays((Freight) o);
                    }

                    public void showWays(Freight freight) {
                        view.showWays(freight);
                    }
                }));
    }

    @Override
    public void loadAreas() {
        // Same pattern as loadFreight: the continent list goes to showAreas on the view held at
        // the time next runs.
        subscriptions.add(api.loadShippingContinents().subscribe(new AppSubscriber(view) {
            @Override
            public void next(Object o) {
                // Unchecked cast: the loadShippingContinents result is taken to be a list of
                // Continent.
                showAreas((List<Continent>) o);
            }

            public void showAreas(List<Continent> list) {
                view.showAreas(list);
            }

        }));
    }
}
