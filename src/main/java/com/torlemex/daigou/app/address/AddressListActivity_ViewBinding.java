/*
 * Finds the address RecyclerView and the commit button in the activity's view tree and stores them
 * in its fields. unbind clears them again. The one-argument constructor searches from the window's
 * decor view, so it must run after the content view is set.
 */
package com.torlemex.daigou.app.address;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlemex.daigou.R;

public class AddressListActivity_ViewBinding implements Unbinder {
  private AddressListActivity target;

  @UiThread
  public AddressListActivity_ViewBinding(AddressListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressListActivity_ViewBinding(AddressListActivity target, View source) {
    this.target = target;

    // Throws if either id is missing or has another view type, naming the field in the message.
    target.mRecyclerAddress = Utils.findRequiredViewAsType(source, R.id.recycler_address, "field 'mRecyclerAddress'", RecyclerView.class);
    target.mBtnCommit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'mBtnCommit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressListActivity target = this.target;
    // unbind can succeed only once; after it, target is null and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerAddress = null;
    target.mBtnCommit = null;
  }
}
