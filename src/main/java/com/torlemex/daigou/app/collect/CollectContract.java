/*
 * Pairs the presenter and view roles for the collection screen: the presenter's load, remove and
 * follow requests are answered through the view's matching show and on callbacks.
 */
package com.torlemex.daigou.app.collect;

import com.torlemex.daigou.common.structure.mvp.BasePresenter2;
import com.torlemex.daigou.common.structure.mvp.BaseView;
import com.torlemex.daigou.models.remote.collect.CollectAllGood;
import com.torlemex.daigou.models.remote.collect.CollectShop;

import java.util.List;

public interface CollectContract {
    interface CollectPresenter extends BasePresenter2<CollectView> {
        void loadGoods(String keyword);

        void removeGood(String goodId);

        void loadShops();

        void removeShop(String shopId);

        void follow(String shopId, String targetId);
    }

    interface CollectView extends BaseView {
        void showGoods(CollectAllGood goods);

        void onGoodRemoved();

        void showShops(List<CollectShop> collectShops);

        void onShopRemoved();

        void onFollowed();

        /**
         * The empty default body lets implementers such as CollectActivity skip this callback; it
         * relies on Java 8 default methods.
         */
        default void onTagSaved(int position, String msg) {}
    }
}
