/*
 * Pairs a phone-login view with its presenter. Once the server answers, each presenter request
 * leads to the matching view callback: sendVerifyCode leads to onCodeSent, loginWithCode to
 * onLoginSuccess, and registerAccount to onRegisterSuccess.
 */
package com.torlemex.daigou.app.login.fragment;

import com.torlemex.daigou.common.structure.mvp.BasePresenter2;
import com.torlemex.daigou.common.structure.mvp.BaseView;
import com.torlemex.daigou.models.remote.User;

public interface PhoneLoginContract {

    interface PhoneLoginView extends BaseView {

        void onLoginSuccess(User user);

        void onBindSuccess(User user);

        void onPasswordReset(User user);

        void onCodeSent();

        void onRegisterSuccess();

        void onAccountChecked();
    }

    /**
     * Typed through BasePresenter2 to PhoneLoginView, so attachView takes this contract's view and
     * no other.
     */
    interface PhoneLoginPresenter extends BasePresenter2<PhoneLoginView> {

        void checkAccount(String account);

        void bindAccount(String account, String password, String type);

        void sendVerifyCode(String type, String areaNum, String phone, String picCode, String type2);

        void loginWithCode(String type, String cid, String areaNum, String phone, String verifyCode, String smsCodes, String thirdData);

        void registerAccount(String type, String cid, String areaNum, String phone, String type2, String smsCodes, String passwordNo, String thirdData);

        void resetPassword(String mobile_phone, String smsCodes, String passwordNo);
    }
}
