/*
 * Assigns only TypeChoseFragment's commit button from its root view and clears it on unbind. The
 * grid is looked up directly in the fragment, so it is not handled here.
 */
package com.torlemex.daigou.app.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlemex.daigou.R;

public class TypeChoseFragment_ViewBinding implements Unbinder {
  private TypeChoseFragment target;

  @UiThread
  public TypeChoseFragment_ViewBinding(TypeChoseFragment target, View source) {
    this.target = target;

    target.btnCommit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btnCommit'", Button.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    TypeChoseFragment target = this.target;
    // A repeated unbind finds target null and throws rather than clearing the button field twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnCommit = null;
  }
}
