/*
 * Butter Knife binding that finds the recycler_message view under a root view and assigns it to
 * SaleMessageActivity.mRecyclerView; unbind clears that field again.
 */
package com.torlemex.daigou.app.message.sale;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlemex.daigou.R;

public class SaleMessageActivity_ViewBinding implements Unbinder {
  private SaleMessageActivity target;

  @UiThread
  public SaleMessageActivity_ViewBinding(SaleMessageActivity target) {
    // Uses the window's decor view as the root, so the content layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SaleMessageActivity_ViewBinding(SaleMessageActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_message, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SaleMessageActivity target = this.target;
    // Because target is nulled on the first unbind, a second unbind throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
