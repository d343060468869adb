/*
 * ButterKnife binding that finds the fragment's five views by id under the given root view and
 * stores them in its fields, throwing during construction if a required view is missing or of the
 * wrong type. unbind nulls those same fields and works only once: it clears target first, so a
 * second call throws IllegalStateException.
 */
package com.torlemex.daigou.app.collect.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlemex.daigou.R;

public class GoodCollectFragment_ViewBinding implements Unbinder {
  private GoodCollectFragment target;

  @UiThread
  public GoodCollectFragment_ViewBinding(GoodCollectFragment target, View source) {
    this.target = target;

    target.mTvAllLabel = Utils.findRequiredViewAsType(source, R.id.tv_all_label, "field 'mTvAllLabel'", TextView.class);
    target.mRecyclerType = Utils.findRequiredViewAsType(source, R.id.recycler_type, "field 'mRecyclerType'", RecyclerView.class);
    target.mRecyclerGood = Utils.findRequiredViewAsType(source, R.id.recycler_good, "field 'mRecyclerGood'", RecyclerView.class);
    target.mRecyclerLabel = Utils.findRequiredViewAsType(source, R.id.recycler_label, "field 'mRecyclerLabel'", RecyclerView.class);
    target.mBtnCancelCollection = Utils.findRequiredViewAsType(source, R.id.btn_cancel_collection, "field 'mBtnCancelCollection'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodCollectFragment target = this.target;
    // target serves as the bound flag: non-null means the fields are still set.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvAllLabel = null;
    target.mRecyclerType = null;
    target.mRecyclerGood = null;
    target.mRecyclerLabel = null;
    target.mBtnCancelCollection = null;
  }
}
