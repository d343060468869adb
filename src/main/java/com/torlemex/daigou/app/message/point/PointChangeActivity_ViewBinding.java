/*
 * Finds the RecyclerView with id recycler_point under the activity's window decor view, or under a
 * given root view, and stores it in the activity's mRecyclerPoint. unbind clears that field and
 * drops the held activity reference. findRequiredViewAsType throws if the view is missing or has
 * another type.
 */
package com.torlemex.daigou.app.message.point;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlemex.daigou.R;

public class PointChangeActivity_ViewBinding implements Unbinder {
  private PointChangeActivity target;

  @UiThread
  public PointChangeActivity_ViewBinding(PointChangeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PointChangeActivity_ViewBinding(PointChangeActivity target, View source) {
    this.target = target;

    target.mRecyclerPoint = Utils.findRequiredViewAsType(source, R.id.recycler_point, "field 'mRecyclerPoint'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PointChangeActivity target = this.target;
    // A second unbind finds target already null and throws an IllegalStateException, so unbinding
    // can happen only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerPoint = null;
  }
}
