/*
 * Checks a phone token through ApiClient and an email through LoginRepository, then maps each
 * response's status to a pass or fail callback on the attached MobileInputContract.View2. Both
 * requests add their subscriptions to rxDisposable. detachView clears that container before
 * releasing the Activity and nulling the view. attachView must come before either check, since the
 * callbacks read the view field when the response arrives.
 */
package com.torlemex.daigou.app.login;

import android.app.Activity;

import com.torlemex.daigou.api.ApiClient;
import com.torlemex.daigou.api.LoginRepository;
import com.torlemex.daigou.app.RxDisposable;
import com.torlemex.daigou.common.data.http.AppSubscriber;
import com.torlemex.daigou.common.data.injector.PerActivity;
import com.torlemex.daigou.common.structure.mvp.BasePresenter;
import com.torlemex.daigou.models.remote.User;
import com.torlemex.daigou.models.result.ResultBean;

import javax.inject.Inject;

@PerActivity
public class MobileInputPresenter extends BasePresenter implements MobileInputContract.Presenter {

    private MobileInputContract.View2 view;
    private ApiClient apiService;
    private Activity activity;
    private RxDisposable rxDisposable;
    private LoginRepository pcHostApiService;

    @Inject
    public MobileInputPresenter(ApiClient apiService, Activity activity, RxDisposable rxDisposable, LoginRepository pcHostApiService) {
        this.apiService = apiService;
        this.activity = activity;
        this.rxDisposable = rxDisposable;
        this.pcHostApiService = pcHostApiService;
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
    public void attachView(MobileInputContract.View2 view) {
        this.view = view;
    }

    @Override
    public void checkPhone(String token) {
        rxDisposable.add(apiService.fetchUserByToken(token).subscribe(new AppSubscriber<ResultBean<User>>(view) {
            @Override
            public void next(ResultBean<User> userResultBean) {
                onPhoneChecked(userResultBean);
            }

            public void onPhoneChecked(ResultBean<User> resultBean) {

                // Status 1 or 0 counts as passed; every other value, for example -2, ends in
                // onPhoneCheckFailed.
                if (Integer.valueOf(resultBean.getStatus()) == 1||Integer.valueOf(resultBean.getStatus()) == 0) {
                    view.onPhoneCheckPassed();
                } else {
                    view.onPhoneCheckFailed();
                }

            }
        }));
    }

    @Override
    public void checkEmail(String email) {
        // The email goes to the LoginRepository endpoint rather than to ApiClient, and the same
        // 1-or-0 rule decides pass or fail.
        rxDisposable.add(pcHostApiService.checkLogin(email).subscribe(new AppSubscriber<ResultBean<User>>(view) {
            @Override
            public void next(ResultBean<User> userResultBean) {
                onEmailChecked(userResultBean);
            }

            public void onEmailChecked(ResultBean<User> resultBean) {
                if (Integer.valueOf(resultBean.getStatus()) == 1||Integer.valueOf(resultBean.getStatus()) == 0) {
                    view.onEmailCheckPassed();
                } else {
                    view.onEmailCheckFailed();
                }
            }
        }));
    }
}
