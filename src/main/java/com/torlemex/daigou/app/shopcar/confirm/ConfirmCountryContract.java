/*
 * Pairs a presenter and a view for picking a country. The presenter loads continents and history
 * countries and records a selection, and the view receives each result through its show methods.
 */
package com.torlemex.daigou.app.shopcar.confirm;

import com.torlemex.daigou.common.structure.mvp.BasePresenter2;
import com.torlemex.daigou.common.structure.mvp.BaseView;
import com.torlemex.daigou.models.remote.cart.Continent;
import com.torlemex.daigou.models.remote.cart.HistoryCountry;

import java.util.List;

public interface ConfirmCountryContract {

    interface  View2 extends BaseView{


        public void showHistoryCountries(List<HistoryCountry> countries);

        public void showHistoryCountry(HistoryCountry country);

        public void showContinents(List<Continent> continents);
    }

    /**
     * The view type parameter ties this presenter to View2 above.
     */
    interface  Presenter extends BasePresenter2<View2>{

        public void loadContinents();

        public void loadHistoryCountries();

        /**
         * The id and the display name are passed separately.
         */
        public void selectCountry(String countryId, String countryName);
    }
}
