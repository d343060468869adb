/*
 * Fetches a package's tracking detail through the API client and forwards it to the attached view.
 * Each request is kept in a shared subscription set that detachView clears. attachView must run
 * before loadLogistDetail, since the subscriber is built from the view held at that moment.
 */
package com.torlemex.daigou.app.message.logistics;

import android.app.Activity;

import com.torlemex.daigou.api.ApiClient;
import com.torlemex.daigou.app.RxDisposable;
import com.torlemex.daigou.common.data.http.AppSubscriber;
import com.torlemex.daigou.common.data.injector.PerActivity;
import com.torlemex.daigou.common.structure.mvp.BasePresenter;
import com.torlemex.daigou.models.remote.message.LogistDetail;

import javax.inject.Inject;

@PerActivity
public class LogistPresenter extends BasePresenter implements LogistContract.LogistPresenterContract {

    private ApiClient repository;
    private Activity activity;
    private RxDisposable subscriptions;
    private LogistContract.LogistView view;

    @Inject
    public LogistPresenter(ApiClient repository, Activity activity, RxDisposable subscriptions) {
        this.repository = repository;
        this.activity = activity;
        this.subscriptions = subscriptions;
    }

    @Override
    public void attachView(LogistContract.LogistView logistView) {
        view = logistView;
    }

    @Override
    public void detachView() {
        // The subscriptions are cleared before the view and activity references are dropped.
        if (subscriptions != null) subscriptions.clear();
        if (activity != null) {
            activity = null;
        }

        view = null;
    }

    @Override
    public void loadLogistDetail(String packageId, String packageCode) {
        subscriptions.add(repository.loadLogistDetail(packageId, packageCode)
                .subscribe(new AppSubscriber(view) {
                    @Override
                    public void next(Object o) {
                        // The payload arrives as Object and is cast to LogistDetail. Delivery uses
                        // the presenter's view field as it is at that time, not the view given to
                        // the subscriber.
                        this.showLogistDetail((LogistDetail) o);
                    }

                    public void showLogistDetail(LogistDetail logistDetail) {
                        LogistPresenter.this.view.showLogistDetail(logistDetail);
                    }
                }));
    }
}
