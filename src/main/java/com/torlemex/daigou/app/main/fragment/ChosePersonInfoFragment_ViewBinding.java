/*
 * Fills ChosePersonInfoFragment's two grid fields from the fragment's root view and nulls them on
 * unbind. Each lookup must find a RecyclerView with the given id, or it throws with the field name
 * in the message.
 */
package com.torlemex.daigou.app.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlemex.daigou.R;

public class ChosePersonInfoFragment_ViewBinding implements Unbinder {
  private ChosePersonInfoFragment target;

  @UiThread
  public ChosePersonInfoFragment_ViewBinding(ChosePersonInfoFragment target, View source) {
    this.target = target;

    target.mRecyclerSex = Utils.findRequiredViewAsType(source, R.id.recycler_sex, "field 'mRecyclerSex'", RecyclerView.class);
    target.mRecyclerId = Utils.findRequiredViewAsType(source, R.id.recycler_id, "field 'mRecyclerId'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    ChosePersonInfoFragment target = this.target;
    // A second unbind finds target already null and throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerSex = null;
    target.mRecyclerId = null;
  }
}
