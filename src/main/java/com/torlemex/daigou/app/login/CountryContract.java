/*
 * Pairs the country picker view, which receives the loaded List of Country, with a presenter that
 * loads countries for a given language string.
 */
package com.torlemex.daigou.app.login;

import com.torlemex.daigou.common.structure.mvp.BasePresenter2;
import com.torlemex.daigou.common.structure.mvp.MvpView;
import com.torlemex.daigou.models.remote.login.Country;

import java.util.List;

public interface CountryContract {
    interface View2 extends MvpView {
        void showCountries(List<Country> countries);
    }

    interface Presenter extends BasePresenter2<View2> {
        void loadCountries(String lang);
    }
}
