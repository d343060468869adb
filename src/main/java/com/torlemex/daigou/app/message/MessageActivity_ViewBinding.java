/*
 * Binds MessageActivity's seven view fields to the views found by id under a root view, and clears
 * them again on unbind. The one-argument constructor uses the activity window's decor view as that
 * root. unbind works once: it drops the target before the fields, so a second call throws
 * IllegalStateException.
 */
package com.torlemex.daigou.app.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlemex.daigou.R;

public class MessageActivity_ViewBinding implements Unbinder {
  private MessageActivity target;

  @UiThread
  public MessageActivity_ViewBinding(MessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageActivity_ViewBinding(MessageActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is absent or the view has another class, so the
    // layout must contain all seven ids with these types.
    target.mLinearTopSysMsg = Utils.findRequiredViewAsType(source, R.id.linear_top_sys_msg, "field 'mLinearTopSysMsg'", LinearLayout.class);
    target.mLinearTopOrderMsg = Utils.findRequiredViewAsType(source, R.id.linear_top_order_msg, "field 'mLinearTopOrderMsg'", LinearLayout.class);
    target.mLinearTopWuliuMsg = Utils.findRequiredViewAsType(source, R.id.linear_top_wuliu_msg, "field 'mLinearTopWuliuMsg'", LinearLayout.class);
    target.mLinearTopYouhuiMsg = Utils.findRequiredViewAsType(source, R.id.linear_top_youhui_msg, "field 'mLinearTopYouhuiMsg'", LinearLayout.class);
    target.mRecyclerMessage = Utils.findRequiredViewAsType(source, R.id.recycler_message, "field 'mRecyclerMessage'", RecyclerView.class);
    target.mRelativeLayoutClean = Utils.findRequiredViewAsType(source, R.id.relativeLayout_clean, "field 'mRelativeLayoutClean'", RelativeLayout.class);
    target.mImageViewTps = Utils.findRequiredViewAsType(source, R.id.iv_tps, "field 'mImageViewTps'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field stops the activity from holding on to its views after unbind.
    target.mLinearTopSysMsg = null;
    target.mLinearTopOrderMsg = null;
    target.mLinearTopWuliuMsg = null;
    target.mLinearTopYouhuiMsg = null;
    target.mRecyclerMessage = null;
    target.mRelativeLayoutClean = null;
    target.mImageViewTps = null;
  }
}
