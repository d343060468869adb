/*
 * Wires the login screen's tab texts, tab underlines, tab buttons and pager to their layout ids,
 * and routes clicks on both tab buttons to onViewClicked. The button views are also kept in their
 * own fields, so unbind can remove their click listeners after clearing the activity's references.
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

public class MobileInputActivity_ViewBinding implements Unbinder {
  private MobileInputActivity target;

  /**
   * Holds the btn_left view only so unbind can detach its click listener.
   */
  private View btnLeftView;

  private View btnRightView;

  @UiThread
  public MobileInputActivity_ViewBinding(MobileInputActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MobileInputActivity_ViewBinding(final MobileInputActivity target, View source) {
    this.target = target;

    View view;
    target.mTvPhoneLogin = Utils.findRequiredViewAsType(source, R.id.tv_phone_login, "field 'mTvPhoneLogin'", TextView.class);
    target.mViewLineLeft = Utils.findRequiredView(source, R.id.view_line_left, "field 'mViewLineLeft'");
    // The left button is looked up once and used both for the mBtnLeft field, cast to
    // RelativeLayout, and for the click listener.
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'mBtnLeft' and method 'onViewClicked'");
    target.mBtnLeft = Utils.castView(view, R.id.btn_left, "field 'mBtnLeft'", RelativeLayout.class);
    btnLeftView = view;
    // The debouncing listener drops a click that comes too soon after another one. It then passes
    // the view to onViewClicked, which switches pages by the view's id.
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
    btnRightView = view;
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
    MobileInputActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvPhoneLogin = null;
    target.mViewLineLeft = null;
    target.mBtnLeft = null;
    target.mTvAccountLogin = null;
    target.mViewLineRight = null;
    target.mBtnRight = null;
    target.mViewpager = null;

    // Removing the listeners stops the buttons from calling back into the activity after
    // unbinding.
    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
    btnRightView.setOnClickListener(null);
    btnRightView = null;
  }
}
