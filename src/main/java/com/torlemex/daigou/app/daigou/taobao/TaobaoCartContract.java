/*
 * Pairs a view told when the cart upload succeeds with a presenter whose addCart takes the cart
 * payload as a string.
 */
package com.torlemex.daigou.app.daigou.taobao;

import com.torlemex.daigou.common.structure.mvp.IPresenter;
import com.torlemex.daigou.common.structure.mvp.IView;

public interface TaobaoCartContract {
    interface View2 extends IView {

        void onAddCartSuccess();
    }

    interface Presenter extends IPresenter<TaobaoCartContract.View2> {

        void addCart(String x);
    }
}
