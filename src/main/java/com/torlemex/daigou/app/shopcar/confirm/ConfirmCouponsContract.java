/*
 * Pairs a coupon presenter with its view: one call loads a list, the other looks up a single code,
 * and each result goes to a show method.
 */
package com.torlemex.daigou.app.shopcar.confirm;

import com.torlemex.daigou.common.structure.mvp.BasePresenter2;
import com.torlemex.daigou.common.structure.mvp.BaseView;
import com.torlemex.daigou.models.remote.cart.Coupons;

import java.util.List;

public interface ConfirmCouponsContract {
    interface  Presenter extends BasePresenter2<View2> {

        public void loadCoupons();

        /**
         * In CouponsPresenter the code goes to redeemCoupon, and the single result goes to
         * showCoupon.
         */
        public void loadCoupon(String code);
    }

    interface  View2 extends BaseView{
        public void showCoupons(List<Coupons> coupons);
        public void showCoupon(Coupons coupons);
    }
}
