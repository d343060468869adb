/*
 * Pairs the cart screen's view callbacks with the presenter requests that drive them. The
 * presenter is attached to a View2 through BasePresenter2. In ShoppingCarPresenter, each load
 * method ends in one of one or two View2 callbacks, chosen by the response.
 */
package com.torlemex.daigou.app.shopcar;

import com.torlemex.daigou.common.structure.mvp.BasePresenter2;
import com.torlemex.daigou.common.structure.mvp.BaseView;
import com.torlemex.daigou.models.remote.cart.ConfirmShop;
import com.torlemex.daigou.models.remote.cart.EditNum;
import com.torlemex.daigou.models.remote.cart.Shop;
import com.torlemex.daigou.models.remote.cart.StyleCart;

import java.util.List;

public class ShoppingCarContract {

    interface View2 extends BaseView {

        void showShops(List<Shop> shops);

        void showEditNum(EditNum num);

        /**
         * Receives a non-success status from loadConfirmShop, parsed to an int, together with the
         * server message.
         */
        void showError(int status, String msg);

        void showEditNumError();

        void onUserInfoLoaded();

        void showConfirmShop(ConfirmShop confirmShop);

        void showStyleCart(StyleCart renderCardsShop);

        void onCartError(int code, String msg);
    }

    interface Presenter extends BasePresenter2<View2> {

        void loadCart();

        void editNum(String cid, String num);

        void loadUser(String accessToken);

        void loadConfirmShop(String accessToken);

        void loadStyleCart();

    }

}
