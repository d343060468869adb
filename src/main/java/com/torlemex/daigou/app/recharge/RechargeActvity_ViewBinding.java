/*
 * Looks up the screen's six views by id and stores them in RechargeActvity's fields, then clears
 * those fields again on unbind.
 */
package com.torlemex.daigou.app.recharge;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlemex.daigou.R;

public class RechargeActvity_ViewBinding implements Unbinder {
  private RechargeActvity target;

  @UiThread
  public RechargeActvity_ViewBinding(RechargeActvity target) {
    // Uses the window's decor view as the root, so the layout must already be set for the lookups
    // to succeed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeActvity_ViewBinding(RechargeActvity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing or the view has another type, naming the
    // field in the message.
    target.mEtPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'mEtPrice'", EditText.class);
    target.mTvShouldPrice = Utils.findRequiredViewAsType(source, R.id.tv_should_price, "field 'mTvShouldPrice'", TextView.class);
    target.mTvPal = Utils.findRequiredViewAsType(source, R.id.tv_pal, "field 'mTvPal'", TextView.class);
    target.mBtnCash = Utils.findRequiredViewAsType(source, R.id.btn_cash, "field 'mBtnCash'", TextView.class);
    target.mRecyclerPay = Utils.findRequiredViewAsType(source, R.id.recycler_pay_item, "field 'mRecyclerPay'", RecyclerView.class);
    target.mTvReal = Utils.findRequiredViewAsType(source, R.id.tv_real, "field 'mTvReal'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeActvity target = this.target;
    // unbind works only once: target is nulled first, so a second call throws
    // IllegalStateException instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPrice = null;
    target.mTvShouldPrice = null;
    target.mTvPal = null;
    target.mBtnCash = null;
    target.mRecyclerPay = null;
    target.mTvReal = null;
  }
}
