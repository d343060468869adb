/*
 * Defines the login screen's view callbacks and the presenter calls that drive them: sendCode
 * requests an SMS code, and login exchanges a mobile number and code for a User or reports an
 * unregistered account.
 */
package com.torlemex.daigou.app.login;

import com.torlemex.daigou.common.structure.mvp.BasePresenter2;
import com.torlemex.daigou.common.structure.mvp.MvpView;
import com.torlemex.daigou.models.remote.User;

public interface AccountLoginContract {

    interface View2 extends MvpView {
        void onLoginSuccess(User user);

        void onCodeSent();

        void onAccountNotRegistered();
    }

    interface Presenter extends BasePresenter2<View2> {
        /**
         * 请求发送登录短信
         */
        void sendCode(String mobile);

        /**
         * 登录
         */
        void login(String mobile, String code);

    }
}
