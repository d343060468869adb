/*
 * Defines the contract between account screens and their presenter. The presenter logs in with a
 * token, loads the account and its public data, and uploads an avatar. Each result comes back
 * through one View2 callback.
 */
package com.torlemex.daigou.app.account;

import com.torlemex.daigou.common.structure.mvp.BasePresenter2;
import com.torlemex.daigou.common.structure.mvp.BaseView;
import com.torlemex.daigou.models.remote.User;
import com.torlemex.daigou.models.remote.account.Account;
import com.torlemex.daigou.models.remote.account.AccountPublic;

import java.io.File;

public interface AccountContract {

    interface View2 extends BaseView {

        void onLoginSuccess();

        void showAccount(Account account);

        void showAccountPublic(AccountPublic account);

        void showUser(User user);

    }

    interface Presenter extends BasePresenter2<View2> {

        /**
         * The implementation passes access_token unchanged to the token lookup and reports success
         * only through onLoginSuccess.
         */
        void login(String access_token);

        void loadAccount();

        void loadAccountPublic();

        void uploadAvatar(File file);
    }
}
