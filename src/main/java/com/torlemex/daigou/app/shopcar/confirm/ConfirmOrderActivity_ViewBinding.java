/*
 * Looks up each of the activity's eleven view fields by resource id, stores them on the activity,
 * and sets them back to null on unbind. The one-argument constructor searches from the window's
 * decor view, so it must run after the content view is set; the two-argument one searches a given
 * root. Each lookup fails when its view is missing or has the wrong type.
 */
package com.torlemex.daigou.app.shopcar.confirm;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlemex.daigou.R;

public class ConfirmOrderActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; null marks the bindings as already cleared.
   */
  private ConfirmOrderActivity target;

  @UiThread
  public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target, View source) {
    this.target = target;

    // The quoted field descriptions appear in the error raised when a lookup fails.
    target.mSbPaper = Utils.findRequiredViewAsType(source, R.id.sb_paper, "field 'mSbPaper'", Switch.class);
    target.mRecyclerPaper = Utils
        .findRequiredViewAsType(source, R.id.recycler_paper, "field 'mRecyclerPaper'", RecyclerView.class);
    target.mTvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
    target.mRecyclerShop = Utils
        .findRequiredViewAsType(source, R.id.recyclerShop, "field 'mRecyclerShop'", RecyclerView.class);
    target.mTvTotalPrice = Utils
        .findRequiredViewAsType(source, R.id.tv_total_price, "field 'mTvTotalPrice'", TextView.class);
    target.mTvCost = Utils.findRequiredViewAsType(source, R.id.tv_cost, "field 'mTvCost'", TextView.class);
    target.mRelativeCost = Utils
        .findRequiredViewAsType(source, R.id.relative_cost, "field 'mRelativeCost'", RelativeLayout.class);
    target.mBtnUse = Utils.findRequiredViewAsType(source, R.id.btn_use, "field 'mBtnUse'", Button.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
    target.mRelativeLayoutCode = Utils
        .findRequiredViewAsType(source, R.id.relativeLayout_code, "field 'mRelativeLayoutCode'", RelativeLayout.class);
    target.mTvOtherMoney = Utils.findRequiredViewAsType(source, R.id.tv_other_money, "field 'mTvOtherMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmOrderActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The target reference is cleared first, so a repeated call is detected; each view field is
    // then set to null so the activity stops referencing its views.
    this.target = null;

    target.mSbPaper = null;
    target.mRecyclerPaper = null;
    target.mTvConfirm = null;
    target.mRecyclerShop = null;
    target.mTvTotalPrice = null;
    target.mTvCost = null;
    target.mRelativeCost = null;
    target.mBtnUse = null;
    target.mEtCode = null;
    target.mRelativeLayoutCode = null;
    target.mTvOtherMoney = null;
  }
}
