/*
 * Binds HomeFragment's view fields with ButterKnife: the constructor looks up fourteen views by id
 * in the source view and assigns them, and unbind() sets every one back to null. The fragment is
 * kept as target so that unbind can tell whether it has already run.
 */
package com.torlemex.daigou.app.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlemex.daigou.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Must run on the UI thread. Each lookup throws if the id is missing from source or the view is
   * not of the named class, and the quoted field name is used in that error.
   */
  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    target.mRecyclerMall = Utils.findRequiredViewAsType(source, R.id.recycler_mall, "field 'mRecyclerMall'", RecyclerView.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
    target.mIvLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'mIvLogo'", ImageView.class);
    target.mSearchEtInput = Utils.findRequiredViewAsType(source, R.id.search_et_input, "field 'mSearchEtInput'", EditText.class);
    target.mSearchIvDelete = Utils.findRequiredViewAsType(source, R.id.search_iv_delete, "field 'mSearchIvDelete'", ImageView.class);
    target.mLinearTop = Utils.findRequiredViewAsType(source, R.id.linear_top, "field 'mLinearTop'", LinearLayout.class);
    target.mTvMsgNum = Utils.findRequiredViewAsType(source, R.id.tv_msg_num, "field 'mTvMsgNum'", TextView.class);
    target.mRelativeLayoutMsg = Utils.findRequiredViewAsType(source, R.id.relativeLayout_msg, "field 'mRelativeLayoutMsg'", RelativeLayout.class);
    // mLinearSerach is typed RelativeLayout and bound to R.id.linear_bg, so the layout's view with
    // that id must be a RelativeLayout.
    target.mLinearSerach = Utils.findRequiredViewAsType(source, R.id.linear_bg, "field 'mLinearSerach'", RelativeLayout.class);
    target.mRelativeLayoutSerach = Utils.findRequiredViewAsType(source, R.id.relativeLayout_serach, "field 'mRelativeLayoutSerach'", RelativeLayout.class);
    target.mRecyclerDrawer = Utils.findRequiredViewAsType(source, R.id.recycler_drawer, "field 'mRecyclerDrawer'", RecyclerView.class);
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerlayout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.mRelativeLayoutDrawer = Utils.findRequiredViewAsType(source, R.id.relativeLayout_drawer, "field 'mRelativeLayoutDrawer'", RelativeLayout.class);
    target.mBtnBackTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'mBtnBackTop'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind finds target null and throws, so each binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first is what marks this binding as used; the local copy still
    // reaches the fragment for the field resets below.
    this.target = null;

    target.mRecyclerMall = null;
    target.mSwipeRefresh = null;
    target.mIvLogo = null;
    target.mSearchEtInput = null;
    target.mSearchIvDelete = null;
    target.mLinearTop = null;
    target.mTvMsgNum = null;
    target.mRelativeLayoutMsg = null;
    target.mLinearSerach = null;
    target.mRelativeLayoutSerach = null;
    target.mRecyclerDrawer = null;
    target.mDrawerLayout = null;
    target.mRelativeLayoutDrawer = null;
    target.mBtnBackTop = null;
  }
}
