/*
 * Connects the activity's country list and letter index RecyclerViews to the views with ids
 * recycler_country and recycler_char, and nulls both fields again on unbind.
 */
package com.torlemex.daigou.app.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlemex.daigou.R;

public class ChoseCountryActivity_ViewBinding implements Unbinder {
  private ChoseCountryActivity target;

  @UiThread
  public ChoseCountryActivity_ViewBinding(ChoseCountryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoseCountryActivity_ViewBinding(ChoseCountryActivity target, View source) {
    this.target = target;

    // Each lookup is required. The description string names the field in the error raised when the
    // id is not found under source.
    target.mRecyclerCountry = Utils.findRequiredViewAsType(source, R.id.recycler_country, "field 'mRecyclerCountry'", RecyclerView.class);
    target.mRecyclerChar = Utils.findRequiredViewAsType(source, R.id.recycler_char, "field 'mRecyclerChar'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoseCountryActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerCountry = null;
    target.mRecyclerChar = null;
  }
}
