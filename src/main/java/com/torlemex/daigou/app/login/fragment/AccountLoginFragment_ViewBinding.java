/*
 * Binds AccountLoginFragment's views from an inflated layout and releases them again. The
 * constructor looks up every required view by id, stores it in the fragment's fields, and routes
 * clicks on the commit button and the forgot link to onViewClicked. unbind clears those fields and
 * listeners. The two clickable views are also kept here, because unbind still needs them after the
 * fragment's fields are nulled.
 */
package com.torlemex.daigou.app.login.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.torlemex.daigou.R;
import com.torlemex.daigou.ui.InputView;

public class AccountLoginFragment_ViewBinding implements Unbinder {
  private AccountLoginFragment target;

  private View btnCommitView;
  private View tvForgetView;

  @UiThread
  public AccountLoginFragment_ViewBinding(final AccountLoginFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the layout or the view has another
    // type, so a layout mismatch surfaces at bind time.
    target.mInputAccount = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.input_account, "field 'mInputAccount'", InputView.class);
    target.mInputPwd = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.input_pwd, "field 'mInputPwd'", InputView.class);
    View view;
    view = butterknife.internal.Utils.findRequiredView(source, R.id.btn_commit, "field 'mBtnCommit' and method 'onViewClicked'");
    target.mBtnCommit = butterknife.internal.Utils.castView(view, R.id.btn_commit, "field 'mBtnCommit'", Button.class);
    btnCommitView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not submit the bind
    // request twice.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.tv_forget, "field 'mTvForget' and method 'onViewClicked'");
    target.mTvForget = butterknife.internal.Utils.castView(view, R.id.tv_forget, "field 'mTvForget'", TextView.class);
    tvForgetView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIvPicCode = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iv_pic_code, "field 'mIvPicCode'", ImageView.class);
    target.mIvWeixin = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iv_weixin, "field 'mIvWeixin'", ImageView.class);
    target.mIvFacebook = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iv_facebook, "field 'mIvFacebook'", ImageView.class);
    target.mLinearLine = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.linear_line, "field 'mLinearLine'", LinearLayout.class);
    target.mLinearThird = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.linear_third, "field 'mLinearThird'", LinearLayout.class);
    target.mTvRegist = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_regist, "field 'mTvRegist'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountLoginFragment t = this.target;
    // A second unbind throws instead of silently doing nothing, because target is nulled on the
    // first call.
    if (t == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    t.mInputAccount = null;
    t.mInputPwd = null;
    t.mBtnCommit = null;
    t.mTvForget = null;
    t.mIvPicCode = null;
    t.mIvWeixin = null;
    t.mIvFacebook = null;
    t.mLinearLine = null;
    t.mLinearThird = null;
    t.mTvRegist = null;

    // Listeners are removed so the views no longer hold references back to the fragment.
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
    tvForgetView.setOnClickListener(null);
    tvForgetView = null;
  }
}
