/*
 * Loads the country list for a language code through ApiClient and hands it to the attached
 * CountryContract.View2. The request's subscription is tracked in rxDisposable. detachView clears
 * that container, releases the Activity and nulls the view. attachView must come before
 * loadCountries, since the success callback reads the view field when it fires.
 */
package com.torlemex.daigou.app.login;

import android.app.Activity;

import com.torlemex.daigou.api.ApiClient;
import com.torlemex.daigou.app.RxDisposable;
import com.torlemex.daigou.common.data.http.AppSubscriber;
import com.torlemex.daigou.common.structure.mvp.BasePresenter;
import com.torlemex.daigou.models.remote.login.Country;

import java.util.List;

import javax.inject.Inject;

/**
 * Unlike the other login presenters, this class carries no scope annotation. Its factory is not
 * wrapped in DoubleCheck, so each request builds a new instance.
 */
public class ChoseCountryPresenter extends BasePresenter implements CountryContract.Presenter {
    private CountryContract.View2 view;
    private ApiClient apiService;
    private Activity activity;
    private RxDisposable rxDisposable;

    @Inject
    public ChoseCountryPresenter(ApiClient apiService, Activity activity, RxDisposable rxDisposable) {
        this.apiService = apiService;
        this.activity = activity;
        this.rxDisposable = rxDisposable;
    }

    @Override
    public void attachView(CountryContract.View2 view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        if (this.rxDisposable != null) {
            this.rxDisposable.clear();
        }
        if (this.activity != null) {
            this.activity = null;
        }
        this.view = null;
    }

    @Override
    public void loadCountries(String lang) {
        rxDisposable.add(apiService.loadCountries(lang).subscribe(new AppSubscriber<List<Country>>(view) {
            @Override
            public void next(List<Country> countries) {
                onCountriesLoaded(countries);
            }

            public void onCountriesLoaded(List<Country> countries) {
                view.showCountries(countries);
            }
        }));
    }
}
