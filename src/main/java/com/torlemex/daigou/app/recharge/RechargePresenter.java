/*
 * Each request goes from ApiClient through an AppSubscriber built with the current view, and its
 * next callback hands the response to the matching View2 method. Every subscription is added to
 * mSubscriptionManager, so detachView can clear them all before dropping the view and the
 * activity. attachView must therefore run before any request, since the callbacks read mView when
 * the response arrives.
 */
package com.torlemex.daigou.app.recharge;

import android.app.Activity;

import com.torlemex.daigou.api.ApiClient;
import com.torlemex.daigou.app.RxDisposable;
import com.torlemex.daigou.common.data.http.AppSubscriber;
import com.torlemex.daigou.common.data.injector.PerActivity;
import com.torlemex.daigou.common.structure.mvp.BasePresenter;
import com.torlemex.daigou.models.remote.CommList;
import com.torlemex.daigou.models.remote.recharge.Alipay;
import com.torlemex.daigou.models.remote.recharge.Recharge;
import com.torlemex.daigou.models.remote.recharge.Weixin;

import java.util.List;

import javax.inject.Inject;

/**
 * Listens to user actions from the UI ({@link RechargeActvity}), retrieves the data and updates
 * the UI as required.
 */
@PerActivity
public class RechargePresenter extends BasePresenter
    implements RechargeContract.Presenter{

  /**
   * Set by attachView and nulled by detachView; the response callbacks dereference it.
   */
  private RechargeContract.View2 mView;
  private ApiClient mApiService;
  private Activity mActivity;
  private RxDisposable mSubscriptionManager;


  @Inject public RechargePresenter(ApiClient apiService, Activity activity,
      RxDisposable subscriptionManager) {
    mApiService = apiService;
    mActivity = activity;
    mSubscriptionManager = subscriptionManager;
  }

  /**
   * Clears the tracked subscriptions first, then drops the activity and view references; a later
   * attachView can set a new view.
   */
  @Override public void detachView() {
    if (mSubscriptionManager != null) mSubscriptionManager.clear();
    if (mActivity != null) mActivity = null;
    this.mView = null;
  }

  @Override public void attachView(RechargeContract.View2 view) {
    mView = view;
  }

  @Override
  public void loadRechargeList() {
    // The server's CommList is passed on unchanged; choosing a default row is left to the view.
    mSubscriptionManager.add(mApiService.loadRechargeRecords()
        .subscribe(new AppSubscriber<CommList<List<Recharge>>>(mView) {
          @Override public void next(CommList<List<Recharge>> response) {
            deliverRechargeList(response);
          }

          void deliverRechargeList(CommList<List<Recharge>> response) {
            mView.showRechargeList(response);
          }

        }));
  }

  @Override public void createWeixinOrder(String money, String type) {
      // money is the raw text of the amount field and is not parsed here.
      mSubscriptionManager.add(mApiService.createWeixinPayment(money,type)
              .subscribe(new AppSubscriber<Weixin>(mView) {
                  @Override public void next(Weixin response) {
                      deliverWeixinOrder(response);
                  }

                  void deliverWeixinOrder(Weixin weixin) {
                      mView.showWeixinPay(weixin);
                  }

              }));
  }

    @Override
    public void createAlipayOrder(String money, String type) {
        mSubscriptionManager.add(mApiService.createAlipayPayment(money,type)
                .subscribe(new AppSubscriber<Alipay>(mView) {
                    @Override public void next(Alipay response) {
                        deliverAlipayOrder(response);
                    }

                    void deliverAlipayOrder(Alipay weixin) {
                        mView.showAlipayPay(weixin);
                    }

                }));
    }

}
