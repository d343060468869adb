/*
 * Sends login SMS-code requests and performs code login through ApiClient, then passes the results
 * to an attached AccountLoginContract.View2. attachView must run before sendCode or login, because
 * the response callbacks read the view field at the moment they fire. Every request's subscription
 * is added to rxDisposable. detachView clears that container, drops the Activity reference and
 * nulls the view.
 */
package com.torlemex.daigou.app.login;

import android.app.Activity;

import com.torlemex.daigou.api.ApiClient;
import com.torlemex.daigou.app.RxDisposable;
import com.torlemex.daigou.common.data.http.ApiSubscriber;
import com.torlemex.daigou.common.data.http.AppSubscriber;
import com.torlemex.daigou.common.data.injector.PerActivity;
import com.torlemex.daigou.common.structure.mvp.BasePresenter;
import com.torlemex.daigou.models.remote.User;
import com.torlemex.daigou.models.result.ResultBean;

import javax.inject.Inject;

/**
 * DaggerLoginComponent caches this presenter's provider with DoubleCheck, so one component hands
 * out a single shared instance.
 */
@PerActivity
public class AccountLoginPresenter extends BasePresenter implements AccountLoginContract.Presenter {

    private AccountLoginContract.View2 view;
    private ApiClient apiService;
    private Activity activity;
    private RxDisposable rxDisposable;

    @Inject
    public AccountLoginPresenter(ApiClient apiService, Activity activity, RxDisposable rxDisposable) {
        this.apiService = apiService;
        this.activity = activity;
        this.rxDisposable = rxDisposable;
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
    public void attachView(AccountLoginContract.View2 view) {
        this.view = view;
    }

    @Override
    public void sendCode(String mobile) {
        // next never inspects the ResultBean; any value delivered to it is reported to the view as
        // onCodeSent.
        rxDisposable.add(apiService.loadStatus(mobile).subscribe(new ApiSubscriber<ResultBean>(view) {
            @Override
            public void next(ResultBean objectResultBean) {
                handleSendCode(objectResultBean);
            }

            public void handleSendCode(ResultBean resultBean) {
                view.onCodeSent();
            }
        }));
    }

    @Override
    public void login(String mobile, String code) {
        rxDisposable.add(apiService.loadUserByType(mobile, code).subscribe(new AppSubscriber<ResultBean<User>>(view) {
            @Override
            public void next(ResultBean<User> userResultBean) {
                handleLogin(userResultBean);
            }

            // The status is compared as an integer. -2 means the account is not registered, per
            // the inline note. 1 means success, with the User taken from data. Any other status,
            // such as 0, leads to no view callback at all.
            public void handleLogin(ResultBean<User> resultBean) {
                //account not registered
                if (Integer.valueOf(resultBean.getStatus()) == -2) {
                    view.onAccountNotRegistered();
                } else if (Integer.valueOf(resultBean.getStatus()) == 1) {
                    view.onLoginSuccess(resultBean.getData());
                }
            }
        }));
    }
}
