/*
 * Sends each phone-login request through ApiClient and reports success to the attached view. Every
 * method subscribes to one repository call with an AppSubscriber built from the current view, adds
 * that subscription to the RxDisposable, and on a result calls one view callback. attachView must
 * come first, since both the subscriber and the next callbacks use the view field. detachView
 * clears the subscriptions and drops the view and activity.
 */
package com.torlemex.daigou.app.login.fragment;

import android.app.Activity;

import com.torlemex.daigou.api.ApiClient;
import com.torlemex.daigou.app.RxDisposable;
import com.torlemex.daigou.common.data.http.AppSubscriber;
import com.torlemex.daigou.common.structure.mvp.BasePresenter;
import com.torlemex.daigou.models.remote.User;

import javax.inject.Inject;

public class PhoneLoginPresenterImpl extends BasePresenter implements PhoneLoginContract.PhoneLoginPresenter {

    /**
     * Set by attachView and cleared by detachView; each next callback reads this field when its
     * result arrives, not when its request began.
     */
    private PhoneLoginContract.PhoneLoginView view;
    private ApiClient repository;
    private Activity activity;
    /**
     * Holds every request subscription so that detachView can clear them together.
     */
    private RxDisposable subscriptions;

    /**
     * Dagger builds this with the host Activity, whose reference detachView releases.
     */
    @Inject
    public PhoneLoginPresenterImpl(ApiClient repository, Activity activity, RxDisposable subscriptions) {
        this.repository = repository;
        this.activity = activity;
        this.subscriptions = subscriptions;
    }

    @Override
    public void attachView(PhoneLoginContract.PhoneLoginView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        if (subscriptions != null) subscriptions.clear();
        if (activity != null) activity = null;
        view = null;
    }

    @Override
    public void sendVerifyCode(String area_type, String area_id, String mobile_phone, String num, String static_time) {
        // sendVerifyCode maps to loginByPhone; the returned User is ignored and only onCodeSent
        // fires, which starts the fragment's countdown.
        subscriptions.add(
                repository.loginByPhone(area_type, area_id, mobile_phone, num, static_time)
                        .subscribe(new AppSubscriber<User>(view) {

                            @Override
                            public void next(User data) {
                                view.onCodeSent();
                            }
                        }));
    }

    @Override
    public void loginWithCode(String area_type, String area_id, String area_num, String phone, String phone_no_code, String mobile_code, String ext) {
        // Forwards the seven arguments in order to signInByVerifyCode and hands the returned User
        // to onLoginSuccess.
        subscriptions.add(
                repository.signInByVerifyCode(
                        area_type, area_id, area_num, phone, phone_no_code, mobile_code, ext)
                        .subscribe(new AppSubscriber<User>(view) {

                            @Override
                            public void next(User data) {
                                view.onLoginSuccess(data);
                            }
                        }));
    }

    @Override
    public void bindAccount(String custom_type, String params, String oauth_token) {
        // The three arguments reach loginWithPassword as the custom type, params and oauth token,
        // and the returned User goes to onBindSuccess.
        subscriptions.add(
                repository.loginWithPassword(custom_type, params, oauth_token)
                        .subscribe(new AppSubscriber<User>(view) {

                            @Override
                            public void next(User data) {
                                view.onBindSuccess(data);
                            }
                        }));
    }

    @Override
    public void registerAccount(String area_type, String area_id, String area_num, String phone, String phone_no_code, String mobile_code, String obtain_password_type, String ext) {
        // registerFull gets all eight arguments in order; on success the User is discarded and
        // onRegisterSuccess fires.
        subscriptions.add(
                repository.registerFull(
                        area_type, area_id, area_num, phone, phone_no_code, mobile_code, obtain_password_type, ext)
                        .subscribe(new AppSubscriber<User>(view) {

                            @Override
                            public void next(User data) {
                                view.onRegisterSuccess();

                            }
                        }));
    }

    @Override
    public void checkAccount(String email) {
        // Looks the account up as an email through loadUserByEmail; only the fact that a result
        // arrived reaches the view.
        subscriptions.add(
                repository.loadUserByEmail(email)
                        .subscribe(new AppSubscriber<User>(view) {

                            @Override
                            public void next(User data) {
                                view.onAccountChecked();
                            }
                        }));
    }

    @Override
    public void resetPassword(String email, String newPwd, String pwdFlag) {
        // the repository takes the last two arguments in reverse order
        subscriptions.add(
                repository.loginByEmailPassword(email, pwdFlag, newPwd)
                        .subscribe(new AppSubscriber<User>(view) {

                            @Override
                            public void next(User data) {
                                view.onPasswordReset(data);
                            }
                        }));
    }
}
