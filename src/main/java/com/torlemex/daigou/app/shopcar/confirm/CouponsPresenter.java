/*
 * Loads the coupon list, or redeems one coupon code, through ApiClient and hands the result to the
 * attached view. Every request's subscription goes into the shared RxDisposable, so detachView can
 * clear them all at once. attachView has to come before either load, because the callbacks read
 * the view field directly.
 */
package com.torlemex.daigou.app.shopcar.confirm;

import android.app.Activity;

import com.torlemex.daigou.api.ApiClient;
import com.torlemex.daigou.app.RxDisposable;
import com.torlemex.daigou.common.data.http.AppSubscriber;
import com.torlemex.daigou.common.data.injector.PerActivity;
import com.torlemex.daigou.common.structure.mvp.BasePresenter;
import com.torlemex.daigou.models.remote.cart.Coupons;

import java.util.List;

import javax.inject.Inject;

@PerActivity
public class CouponsPresenter extends BasePresenter implements ConfirmCouponsContract.Presenter {
    private ConfirmCouponsContract.View2 view;
    private ApiClient dataManager;
    private Activity activity;
    private RxDisposable subscriptions;

    @Inject
    public CouponsPresenter(ApiClient dataManager, Activity activity, RxDisposable subscriptions) {
        this.dataManager = dataManager;
        this.activity = activity;
        this.subscriptions = subscriptions;
    }

    @Override
    public void attachView(ConfirmCouponsContract.View2 view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        if (subscriptions != null) {
            // The subscriptions added by the load methods are cleared before the view is set to
            // null. The next callbacks below read that field and would otherwise find it null.
            subscriptions.clear();
        }
        if (activity != null)   activity = null;
        this.view = null;
    }

    @Override
    public void loadCoupons() {
        // The AppSubscriber is given the view as it stands at subscription time. next then reads
        // the field, which must still hold an attached view when the list arrives.
        subscriptions.add(dataManager.loadCoupons().subscribe(new AppSubscriber<List<Coupons>>(view) {
            @Override
            public void next(List<Coupons> coupons) {
                view.showCoupons(coupons);
            }
        }));
    }

    @Override
    public void loadCoupon(String code) {
        // The code is passed unchanged to redeemCoupon, and the one Coupons object it yields is
        // shown through showCoupon.
        subscriptions.add(dataManager.redeemCoupon(code).subscribe(new AppSubscriber<Coupons>(view) {
            @Override
            public void next(Coupons coupons) {
                view.showCoupon(coupons);
            }
        }));
    }
}
