/*
 * Defines the two sides of the recharge screen. View2 receives the payment-way list and the Alipay
 * or WeChat orders; Presenter loads that list and creates orders from an amount string and a
 * payment type.
 */
package com.torlemex.daigou.app.recharge;

import com.torlemex.daigou.common.structure.mvp.BasePresenter2;
import com.torlemex.daigou.common.structure.mvp.BaseView;
import com.torlemex.daigou.models.remote.CommList;
import com.torlemex.daigou.models.remote.recharge.Alipay;
import com.torlemex.daigou.models.remote.recharge.Recharge;
import com.torlemex.daigou.models.remote.recharge.Weixin;

import java.util.List;

public interface RechargeContract {

  interface View2 extends BaseView {

    void showRechargeList(CommList<List<Recharge>> response);

    void showWeixinPay(Weixin weixin);

    void showAlipayPay(Alipay weixin);

  }

  interface Presenter extends BasePresenter2<RechargeContract.View2> {

    void loadRechargeList();

    void createWeixinOrder(String money,String type);

    void createAlipayOrder(String money,String type);

  }

}
