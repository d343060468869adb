/*
 * Connects AccountFragment's annotated view fields to the views in its inflated layout and
 * releases them afterwards. The constructor looks up each id in source and casts it to the field's
 * type. unbind nulls each field and drops the target.
 */
package com.torlemex.daigou.app.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlemex.daigou.R;
import com.torlemex.daigou.ui.PullScrollView;

public class AccountFragment_ViewBinding implements Unbinder {
    private AccountFragment target;

    @UiThread
    public AccountFragment_ViewBinding(AccountFragment target, View source) {
      this.target = target;

      // findRequiredViewAsType fails with the quoted field description if the id is missing from
      // the layout or has a different view type.
      target.mIvBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'mIvBg'", ImageView.class);
      target.mDumpScrollView = Utils.findRequiredViewAsType(source, R.id.dampView, "field 'mDumpScrollView'", PullScrollView.class);
      target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", ImageView.class);
      target.mTvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'mTvNickName'", TextView.class);
      target.mTvVip = Utils.findRequiredViewAsType(source, R.id.tv_vip, "field 'mTvVip'", TextView.class);
      target.mTvPaper = Utils.findRequiredViewAsType(source, R.id.tv_paper, "field 'mTvPaper'", TextView.class);
      target.mTvPoints = Utils.findRequiredViewAsType(source, R.id.tv_points, "field 'mTvPoints'", TextView.class);
      target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mTvAmount'", TextView.class);
      target.mTvcharge = Utils.findRequiredViewAsType(source, R.id.tv_charge, "field 'mTvcharge'", TextView.class);
      target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_center, "field 'mRecyclerView'", RecyclerView.class);
      target.mLinearLayoutPaper = Utils.findRequiredViewAsType(source, R.id.linear_paper, "field 'mLinearLayoutPaper'", LinearLayout.class);
      target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.linear_point, "field 'mLinearLayout'", LinearLayout.class);
    }

    /**
     * Must run only once per binding; after it returns, the fragment's view fields are null.
     */
    @Override
    @CallSuper
    public void unbind() {
      AccountFragment target = this.target;
      // A second unbind finds target already null and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // The target is cleared before the fields, so any later call hits the check above.
      this.target = null;

      target.mIvBg = null;
      target.mDumpScrollView = null;
      target.mIvHead = null;
      target.mTvNickName = null;
      target.mTvVip = null;
      target.mTvPaper = null;
      target.mTvPoints = null;
      target.mTvAmount = null;
      target.mTvcharge = null;
      target.mRecyclerView = null;
      target.mLinearLayoutPaper = null;
      target.mLinearLayout = null;
    }
}
