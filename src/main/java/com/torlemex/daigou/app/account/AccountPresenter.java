/*
 * Runs account API requests for a View2 and routes each result to one view callback. Each request
 * subscribes to an ApiClient observable with an AppSubscriber built from the current view. The
 * subscription is added to the shared RxDisposable, which release() clears. attachView must come
 * before any request, because the subscriber is built from the view and next() calls methods on
 * the view field.
 */
package com.torlemex.daigou.app.account;

import android.app.Activity;

import com.torlemex.daigou.api.ApiClient;
import com.torlemex.daigou.app.RxDisposable;
import com.torlemex.daigou.common.data.http.AppSubscriber;
import com.torlemex.daigou.common.data.injector.PerActivity;
import com.torlemex.daigou.common.structure.mvp.BasePresenter;
import com.torlemex.daigou.models.remote.User;
import com.torlemex.daigou.models.remote.account.Account;
import com.torlemex.daigou.models.remote.account.AccountPublic;
import com.torlemex.daigou.models.result.ResultBean;

import java.io.File;

import javax.inject.Inject;

@PerActivity
public class AccountPresenter extends BasePresenter implements AccountContract.Presenter {

    /**
     * Held only so release() can drop it; no request reads it.
     */
    private Activity activity;
    private ApiClient apiService;
    private AccountContract.View2 view;

    private RxDisposable subscriptions;

    @Inject
    public AccountPresenter(ApiClient apiService, Activity activity, RxDisposable subscriptions) {
        this.apiService = apiService;
        this.activity = activity;
        this.subscriptions = subscriptions;
    }

    /**
     * Calls clear on the shared RxDisposable, then drops the activity and view references.
     */
    @Override
    public void release() {
        if (subscriptions != null) {
            subscriptions.clear();
        }
        if (activity != null) {
            activity = null;
        }
        view = null;
    }

    @Override
    public void attachView(AccountContract.View2 view) {
        this.view = view;
    }

    /**
     * The returned User is neither stored nor shown; success only triggers onLoginSuccess.
     */
    @Override
    public void login(String access_token) {
        subscriptions.add(
                apiService.loadUserByToken(access_token)
                        .subscribe(new AppSubscriber<User>(view) {
                            @Override
                            public void next(User user) {
                                onLoginResult(user);
                            }

                            public void onLoginResult(User user) {
                                // view is the presenter's field, read when the result arrives. It
                                // is whichever view is attached at that moment, not the one
                                // captured at subscribe time.
                                view.onLoginSuccess();
                            }
                        }));
    }

    @Override
    public void loadAccount() {
        subscriptions.add(
                apiService.loadAccount()
                        .subscribe(new AppSubscriber<Account>(view) {
                            @Override
                            public void next(Account account) {
                                onAccountLoaded(account);
                            }

                            public void onAccountLoaded(Account account) {
                                view.showAccount(account);
                            }
                        }));
    }

    @Override
    public void loadAccountPublic() {
        subscriptions.add(
                apiService.loadPublicAccount()
                        .subscribe(new AppSubscriber<AccountPublic>(view) {
                            @Override
                            public void next(AccountPublic account) {
                                onAccountPublicLoaded(account);
                            }

                            public void onAccountPublicLoaded(AccountPublic account) {
                                view.showAccountPublic(account);
                            }
                        }));
    }

    /**
     * The response wraps the user in a ResultBean, and its status string decides the outcome.
     */
    @Override
    public void uploadAvatar(File file) {
        subscriptions.add(
                apiService.uploadAvatar(file)
                        .subscribe(new AppSubscriber<ResultBean<User>>(view) {
                            @Override
                            public void next(ResultBean<User> user) {
                                onAvatarUploaded(user);
                            }

                            public void onAvatarUploaded(ResultBean<User> user) {
                                // Status "1" shows the returned user. Any other status is parsed
                                // as an int for showError: "0" with msg "x" becomes showError(0,
                                // "x"). A null or non-numeric status makes Integer.valueOf throw
                                // NumberFormatException.
                                if ("1".equals(user.getStatus())) view.showUser(user.getData());
                                else view.showError(Integer.valueOf(user.getStatus()), user.getMsg());
                            }
                        })
        );
    }
}
