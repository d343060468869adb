/*
 * Butter Knife binding for ConfirmStyleOrderActivity. The constructor looks up every bound view by
 * id inside a source view and writes it into the matching activity field, failing at once if an id
 * is absent or has the wrong class. unbind reverses this by nulling each field, and it may run
 * only once per binding.
 */
package com.torlemex.daigou.app.shopcar.confirm;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlemex.daigou.R;

public class ConfirmStyleOrderActivity_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; unbind uses it to detect a second call.
   */
  private ConfirmStyleOrderActivity target;

  @UiThread
  public ConfirmStyleOrderActivity_ViewBinding(ConfirmStyleOrderActivity target) {
    // The one-argument form searches the window's decor view, so it only finds views after the
    // activity's content has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmStyleOrderActivity_ViewBinding(ConfirmStyleOrderActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class;
    // the quoted field name appears in that error.
    target.mSbPaper = Utils.findRequiredViewAsType(source, R.id.sb_paper, "field 'mSbPaper'", Switch.class);
    target.mRecyclerPaper = Utils.findRequiredViewAsType(source, R.id.recycler_paper, "field 'mRecyclerPaper'", RecyclerView.class);
    target.mTvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
    target.mRecyclerShop = Utils.findRequiredViewAsType(source, R.id.recyclerShop, "field 'mRecyclerShop'", RecyclerView.class);
    target.mTvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'mTvTotalPrice'", TextView.class);
    target.mTvCost = Utils.findRequiredViewAsType(source, R.id.tv_cost, "field 'mTvCost'", TextView.class);
    target.mRelativeCost = Utils.findRequiredViewAsType(source, R.id.relative_cost, "field 'mRelativeCost'", RelativeLayout.class);
    target.mTvChoseAddress = Utils.findRequiredViewAsType(source, R.id.tv_chose_address, "field 'mTvChoseAddress'", TextView.class);
    target.mTvRecivePeople = Utils.findRequiredViewAsType(source, R.id.tv_recive_people, "field 'mTvRecivePeople'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mLinearAddress = Utils.findRequiredViewAsType(source, R.id.linear_address, "field 'mLinearAddress'", LinearLayout.class);
    target.mRelativeLayoutAddress = Utils.findRequiredViewAsType(source, R.id.relativeLayout_address, "field 'mRelativeLayoutAddress'", RelativeLayout.class);
    target.mBtnUse = Utils.findRequiredViewAsType(source, R.id.btn_use, "field 'mBtnUse'", Button.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
    target.mRelativeLayoutCode = Utils.findRequiredViewAsType(source, R.id.relativeLayout_code, "field 'mRelativeLayoutCode'", RelativeLayout.class);
    target.mTvOtherMoney = Utils.findRequiredViewAsType(source, R.id.tv_other_money, "field 'mTvOtherMoney'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_Phone, "field 'mTvPhone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmStyleOrderActivity target = this.target;
    // A second unbind on the same binding throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so a failure part way through still
    // blocks a repeated unbind.
    this.target = null;

    // After this point the activity holds no view references; any listener or method that touches
    // these fields then gets a NullPointerException.
    target.mSbPaper = null;
    target.mRecyclerPaper = null;
    target.mTvConfirm = null;
    target.mRecyclerShop = null;
    target.mTvTotalPrice = null;
    target.mTvCost = null;
    target.mRelativeCost = null;
    target.mTvChoseAddress = null;
    target.mTvRecivePeople = null;
    target.mTvAddress = null;
    target.mLinearAddress = null;
    target.mRelativeLayoutAddress = null;
    target.mBtnUse = null;
    target.mEtCode = null;
    target.mRelativeLayoutCode = null;
    target.mTvOtherMoney = null;
    target.mTvPhone = null;
  }
}
