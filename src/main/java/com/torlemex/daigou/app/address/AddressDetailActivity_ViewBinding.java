/*
 * Binds AddressDetailActivity's @BindView fields to views found under a root view. The
 * one-argument constructor uses the window's decor view as that root; the two-argument one looks
 * up each id and casts the view to the field's type. unbind clears the same fields and drops the
 * target, so it can run only once per binding.
 */
package com.torlemex.daigou.app.address;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlemex.daigou.R;

public class AddressDetailActivity_ViewBinding implements Unbinder {
  private AddressDetailActivity target;

  @UiThread
  public AddressDetailActivity_ViewBinding(AddressDetailActivity target) {
    // The decor view is the window's top view, so once the content view is set, every id in the
    // activity's layout can be found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressDetailActivity_ViewBinding(AddressDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is missing or the view has
    // another type, so a layout change shows up at binding rather than at first use.
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", ImageView.class);
    target.mEtReciver = Utils.findRequiredViewAsType(source, R.id.et_reciver, "field 'mEtReciver'", EditText.class);
    target.mIvBook = Utils.findRequiredViewAsType(source, R.id.iv_book, "field 'mIvBook'", ImageView.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mTvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'mTvArea'", TextView.class);
    target.mEtHurryPhone = Utils.findRequiredViewAsType(source, R.id.et_hurry_phone, "field 'mEtHurryPhone'", EditText.class);
    target.mTvHurryArea = Utils.findRequiredViewAsType(source, R.id.tv_hurry_area, "field 'mTvHurryArea'", TextView.class);
    target.mTvCountry = Utils.findRequiredViewAsType(source, R.id.tv_country, "field 'mTvCountry'", TextView.class);
    target.mTvDetailAddress = Utils.findRequiredViewAsType(source, R.id.tv_detail_address, "field 'mTvDetailAddress'", EditText.class);
    target.mTvProvice = Utils.findRequiredViewAsType(source, R.id.tv_provice, "field 'mTvProvice'", EditText.class);
    target.mTvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'mTvCity'", EditText.class);
    target.mTvTrainNumber = Utils.findRequiredViewAsType(source, R.id.tv_train_number, "field 'mTvTrainNumber'", EditText.class);
    target.mSwitchDefault = Utils.findRequiredViewAsType(source, R.id.switch_default, "field 'mSwitchDefault'", Switch.class);
    target.mTvDeleteAddress = Utils.findRequiredViewAsType(source, R.id.tv_delete_address, "field 'mTvDeleteAddress'", TextView.class);
    target.mBtnCommit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'mBtnCommit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressDetailActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The view fields are cleared through the local copy, so the binding keeps no reference to the
    // activity afterwards.
    this.target = null;

    target.mIvHead = null;
    target.mEtReciver = null;
    target.mIvBook = null;
    target.mEtPhone = null;
    target.mTvArea = null;
    target.mEtHurryPhone = null;
    target.mTvHurryArea = null;
    target.mTvCountry = null;
    target.mTvDetailAddress = null;
    target.mTvProvice = null;
    target.mTvCity = null;
    target.mTvTrainNumber = null;
    target.mSwitchDefault = null;
    target.mTvDeleteAddress = null;
    target.mBtnCommit = null;
  }
}
