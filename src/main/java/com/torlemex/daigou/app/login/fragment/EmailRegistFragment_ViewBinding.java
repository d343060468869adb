/*
 * Connects EmailRegistFragment's fields to its layout views. The constructor looks up each id in
 * the given root view and assigns the matching field, and unbind sets those fields back to null.
 * Every lookup uses findRequiredViewAsType, which fails with a message naming the field if the id
 * cannot be resolved to the expected type.
 */
package com.torlemex.daigou.app.login.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlemex.daigou.R;
import com.torlemex.daigou.ui.InputView;

public class EmailRegistFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; a null value marks the bindings as already
   * cleared.
   */
  private EmailRegistFragment target;

  @UiThread
  public EmailRegistFragment_ViewBinding(EmailRegistFragment target, View source) {
    this.target = target;

    target.mInputAccount = Utils.findRequiredViewAsType(source, R.id.input_account, "field 'mInputAccount'", EditText.class);
    target.mInputPwd = Utils.findRequiredViewAsType(source, R.id.input_pwd, "field 'mInputPwd'", EditText.class);
    target.mInputPicCode = Utils.findRequiredViewAsType(source, R.id.input_pic_code, "field 'mInputPicCode'", InputView.class);
    target.mIvPicCode = Utils.findRequiredViewAsType(source, R.id.iv_pic_code, "field 'mIvPicCode'", ImageView.class);
    target.mCbAgree = Utils.findRequiredViewAsType(source, R.id.cb_agree, "field 'mCbAgree'", CheckBox.class);
    target.mTvAgree = Utils.findRequiredViewAsType(source, R.id.tv_agree, "field 'mTvAgree'", TextView.class);
    target.mLinearAgree = Utils.findRequiredViewAsType(source, R.id.linear_agree, "field 'mLinearAgree'", LinearLayout.class);
    target.mBtnCommit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'mBtnCommit'", Button.class);
    target.mHasAccountLogin = Utils.findRequiredViewAsType(source, R.id.has_account_login, "field 'mHasAccountLogin'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmailRegistFragment target = this.target;
    // A second unbind throws instead of silently running again, because the first call set target
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment drop its references to the old view hierarchy, so the
    // fragment must not touch these views after unbind.
    target.mInputAccount = null;
    target.mInputPwd = null;
    target.mInputPicCode = null;
    target.mIvPicCode = null;
    target.mCbAgree = null;
    target.mTvAgree = null;
    target.mLinearAgree = null;
    target.mBtnCommit = null;
    target.mHasAccountLogin = null;
  }
}
