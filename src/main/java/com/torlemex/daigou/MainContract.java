/*
 * Pairs the MVP roles for the main screen: the presenter loads the user profile and the money list
 * and passes each result to the view through showUser or showMoney.
 */
package com.torlemex.daigou;

import com.torlemex.daigou.common.structure.mvp.BasePresenter2;
import com.torlemex.daigou.common.structure.mvp.BaseView;
import com.torlemex.daigou.models.remote.Money;
import com.torlemex.daigou.models.remote.User;

public interface MainContract {
    interface MainContractPresenter extends BasePresenter2<MainContractView> {
        void loadUser();

        void loadMoney();
    }

    interface MainContractView extends BaseView {
        void showUser(User user);

        void showMoney(Money[] monies);
    }
}
