/*
 * Binds MobileRegistActivity's views from a root view, wires the two tab buttons to onViewClicked,
 * and undoes all of it in unbind. The constructor looks up each view by id and fails if a required
 * view is missing or has the wrong type. It keeps the two clickable views so unbind can detach
 * their listeners. unbind may run only once: it nulls the target's fields and listeners, and a
 * second call throws IllegalStateException.
 */
package com.torlemex.daigou.app.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlemex.daigou.R;

public class MobileRegistActivity_ViewBinding implements Unbinder {
  private MobileRegistActivity target;

  private View view2131755280;

  private View view2131755283;

  @UiThread
  public MobileRegistActivity_ViewBinding(MobileRegistActivity target) {
    // Without an explicit source, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MobileRegistActivity_ViewBinding(final MobileRegistActivity target, View source) {
    this.target = target;

    View view;
    target.mTvPhoneLogin = Utils.findRequiredViewAsType(source, R.id.tv_phone_login, "field 'mTvPhoneLogin'", TextView.class);
    target.mViewLineLeft = Utils.findRequiredView(source, R.id.view_line_left, "field 'mViewLineLeft'");
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'mBtnLeft' and method 'onViewClicked'");
    target.mBtnLeft = Utils.castView(view, R.id.btn_left, "field 'mBtnLeft'", RelativeLayout.class);
    view2131755280 = view;
    // The debouncing listener forwards each accepted click to onViewClicked, which tells the two
    // buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvAccountLogin = Utils.findRequiredViewAsType(source, R.id.tv_account_login, "field 'mTvAccountLogin'", TextView.class);
    target.mViewLineRight = Utils.findRequiredView(source, R.id.view_line_right, "field 'mViewLineRight'");
    view = Utils.findRequiredView(source, R.id.btn_right, "field 'mBtnRight' and method 'onViewClicked'");
    target.mBtnRight = Utils.castView(view, R.id.btn_right, "field 'mBtnRight'", RelativeLayout.class);
    view2131755283 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MobileRegistActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail the check above.
    this.target = null;

    target.mTvPhoneLogin = null;
    target.mViewLineLeft = null;
    target.mBtnLeft = null;
    target.mTvAccountLogin = null;
    target.mViewLineRight = null;
    target.mBtnRight = null;
    target.mViewpager = null;

    // The stored button references let unbind remove the click listeners, so they no longer call
    // into the activity.
    view2131755280.setOnClickListener(null);
    view2131755280 = null;
    view2131755283.setOnClickListener(null);
    view2131755283 = null;
  }
}
