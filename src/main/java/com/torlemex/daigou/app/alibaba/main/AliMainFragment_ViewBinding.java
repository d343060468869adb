/*
 * Binds AliMainFragment's mContainer to R.id.mContainer inside the given view and nulls it on
 * unbind; calling unbind a second time throws IllegalStateException.
 */
package com.torlemex.daigou.app.alibaba.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlemex.daigou.R;

public class AliMainFragment_ViewBinding implements Unbinder {
  private AliMainFragment target;

  @UiThread
  public AliMainFragment_ViewBinding(AliMainFragment target, View source) {
    this.target = target;

    target.mContainer = Utils.findRequiredViewAsType(source, R.id.mContainer, "field 'mContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AliMainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContainer = null;
  }
}
