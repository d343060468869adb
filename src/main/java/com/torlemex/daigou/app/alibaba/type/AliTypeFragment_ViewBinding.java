/*
 * Binds AliTypeFragment's two RecyclerView fields to recycler_left and recycler_right inside the
 * given source view. unbind nulls both fields and the target, so a second call throws
 * IllegalStateException, and the fragment must not use the lists after unbinding.
 */
package com.torlemex.daigou.app.alibaba.type;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlemex.daigou.R;

public class AliTypeFragment_ViewBinding implements Unbinder {
  private AliTypeFragment target;

  @UiThread
  public AliTypeFragment_ViewBinding(AliTypeFragment target, View source) {
    this.target = target;

    target.mRecyclerViewLeft = Utils.findRequiredViewAsType(source, R.id.recycler_left, "field 'mRecyclerViewLeft'", RecyclerView.class);
    target.mRecyclerViewRight = Utils.findRequiredViewAsType(source, R.id.recycler_right, "field 'mRecyclerViewRight'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AliTypeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerViewLeft = null;
    target.mRecyclerViewRight = null;
  }
}
