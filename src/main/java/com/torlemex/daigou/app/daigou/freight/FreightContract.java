/*
 * Pairs the freight screen's view and presenter: loadAreas feeds showAreas with continents, and
 * loadFreight, given a country id, feeds showWays with the shipping ways for that destination.
 */
package com.torlemex.daigou.app.daigou.freight;

import com.torlemex.daigou.common.structure.mvp.BasePresenter2;
import com.torlemex.daigou.common.structure.mvp.MvpView;
import com.torlemex.daigou.models.remote.cart.Continent;
import com.torlemex.daigou.models.remote.freight.Freight;

import java.util.List;

public interface FreightContract {
    interface FreightView extends MvpView {

        void showWays(Freight freight);

        void showAreas(List<Continent> list);
    }

    interface Presenter extends BasePresenter2<FreightView> {
        void loadFreight(String id);

        void loadAreas();
    }
}
