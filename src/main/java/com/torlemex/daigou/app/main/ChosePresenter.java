/*
 * Sends the wizard's choices to the server and reports the outcome to the attached view.
 * attachView must come before setType, because the subscriber is built with the view current at
 * that call. The request's subscription is added to rxManager, which detachView clears; detachView
 * also drops the activity and the view.
 */
package com.torlemex.daigou.app.main;

import android.app.Activity;

import com.torlemex.daigou.api.ApiClient;
import com.torlemex.daigou.app.RxDisposable;
import com.torlemex.daigou.common.data.http.AppSubscriber;
import com.torlemex.daigou.common.data.injector.PerActivity;
import com.torlemex.daigou.common.execption.ApiException;
import com.torlemex.daigou.common.structure.presenter.BasePresenter;
import com.torlemex.daigou.models.remote.User;

import javax.inject.Inject;

/**
 * Saves the type wizard's choices through updateProfileFields. Requests go into rxManager, which
 * detachView clears.
 */
@PerActivity
public class ChosePresenter extends BasePresenter implements ChoseContract.Presenter {

    private Activity activity;
    private ApiClient apiService;
    private ChoseContract.ChoseView view;
    private RxDisposable rxManager;

    /**
     * The ApiClient, Activity and RxDisposable come from the component that creates the presenter.
     */
    @Inject
    public ChosePresenter(ApiClient apiService, Activity activity, RxDisposable rxManager) {
        this.apiService = apiService;
        this.activity = activity;
        this.rxManager = rxManager;
    }

    @Override
    public void attachView(ChoseContract.ChoseView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        // The null checks let detachView run even if a dependency was never set.
        if (rxManager != null) {
            rxManager.clear();
        }
        if (activity != null) {
            activity = null;
        }
        view = null;
    }

    @Override
    public void setType(String category, String country, String userType, String sex) {
        // The value from subscribe goes into rxManager, so detachView's clear reaches it.
        rxManager.add(apiService.updateProfileFields(category, country, userType, sex)
                .subscribe(new AppSubscriber<User>(view) {
                    @Override
                    public void next(User data) {
                        // Reads the presenter's current view field, not the view given to
                        // AppSubscriber.
                        ChosePresenter.this.view.onSetTypeSuccess();
                    }

                    /**
                     * Failures reach the view's onError, with the server's code when there is one.
                     */
                    @Override
                    public void onError(Throwable e) {
                        // Returns quietly once detachView has cleared the view, so a late failure
                        // is dropped.
                        if (ChosePresenter.this.view == null) {
                            return;
                        }
                        ChosePresenter.this.view.hideLoading();
                        // An ApiException carries the server's code and goes to the two-argument
                        // onError; any other error passes only its message.
                        if (e instanceof ApiException) {
                            ChosePresenter.this.view.onError(((ApiException) e).getCode(), e.getMessage());
                        } else {
                            ChosePresenter.this.view.onError(e.getMessage());
                        }
                    }
                }));
    }
}
