/*
 * Fills SelectCountryFragment's grid, button, layout and prompt fields from its root view and
 * nulls all four on unbind. A missing id or a mismatched view type makes the matching lookup throw
 * with that field's name.
 */
package com.torlemex.daigou.app.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlemex.daigou.R;

public class SelectCountryFragment_ViewBinding implements Unbinder {
  private SelectCountryFragment target;

  @UiThread
  public SelectCountryFragment_ViewBinding(SelectCountryFragment target, View source) {
    this.target = target;

    target.mRecyclerType = Utils.findRequiredViewAsType(source, R.id.recycler_type, "field 'mRecyclerType'", RecyclerView.class);
    target.mBtnCommit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'mBtnCommit'", Button.class);
    target.mRelativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout, "field 'mRelativeLayout'", RelativeLayout.class);
    target.mTvChose = Utils.findRequiredViewAsType(source, R.id.tv_chose, "field 'mTvChose'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    SelectCountryFragment target = this.target;
    // Repeat calls throw because target was cleared on the first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerType = null;
    target.mBtnCommit = null;
    target.mRelativeLayout = null;
    target.mTvChose = null;
  }
}
