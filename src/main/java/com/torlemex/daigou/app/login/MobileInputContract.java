/*
 * Defines the check step before login: the presenter checks a phone token or an email, and the
 * view gets a passed or failed callback for each answer.
 */
package com.torlemex.daigou.app.login;

import com.torlemex.daigou.common.structure.mvp.BasePresenter2;
import com.torlemex.daigou.common.structure.mvp.MvpView;

public interface MobileInputContract {

    interface View2 extends MvpView {
        void onPhoneCheckPassed();

        void onEmailCheckPassed();

        void onEmailCheckFailed();

        void onPhoneCheckFailed();
    }

    interface Presenter extends BasePresenter2<View2> {

        void checkPhone(String token);

        void checkEmail(String email);

    }
}
