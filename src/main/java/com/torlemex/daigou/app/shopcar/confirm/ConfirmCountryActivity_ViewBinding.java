/*
 * Wires the activity's six view fields to views looked up by id, and clears them again on unbind.
 * The constructor taking only the activity searches its window's decor view, while the second
 * constructor accepts any root view. Once the bindings are cleared, a further unbind throws.
 */
package com.torlemex.daigou.app.shopcar.confirm;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlemex.daigou.R;

public class ConfirmCountryActivity_ViewBinding implements Unbinder {
  private ConfirmCountryActivity target;

  @UiThread
  public ConfirmCountryActivity_ViewBinding(ConfirmCountryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmCountryActivity_ViewBinding(ConfirmCountryActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view is of another type.
    target.mRecyclerDefaultCountry = Utils.findRequiredViewAsType(source, R.id.recycler_default_country, "field 'mRecyclerDefaultCountry'", RecyclerView.class);
    target.mTvChoseContinent = Utils.findRequiredViewAsType(source, R.id.tv_chose_continent, "field 'mTvChoseContinent'", TextView.class);
    target.mRecyclerChoseCountry = Utils.findRequiredViewAsType(source, R.id.recycler_chose_country, "field 'mRecyclerChoseCountry'", RecyclerView.class);
    target.mTvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
    target.mTvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'mTvTotalPrice'", TextView.class);
    target.mTvOtherPrice = Utils.findRequiredViewAsType(source, R.id.tv_other_price, "field 'mTvOtherPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmCountryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second call hits the check above.
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.mRecyclerDefaultCountry = null;
    target.mTvChoseContinent = null;
    target.mRecyclerChoseCountry = null;
    target.mTvConfirm = null;
    target.mTvTotalPrice = null;
    target.mTvOtherPrice = null;
  }
}
