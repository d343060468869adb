/*
 * Binds PhoneLoginFragment's views from an inflated layout and releases them again. The
 * constructor looks up each required view by id, stores it in the matching fragment field, and
 * wires the commit button to onViewClicked. unbind reverses this by nulling every field and
 * removing that listener, and it may run only once per binding.
 */
package com.torlemex.daigou.app.login.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlemex.daigou.R;
import com.torlemex.daigou.ui.InputView;

public class PhoneLoginFragment_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can reach the fragment; null marks a binding that has already been cleared.
   */
  private PhoneLoginFragment target;

  /**
   * Held only so unbind can remove the click listener set in the constructor.
   */
  private View viewBtnCommit;

  @UiThread
  public PhoneLoginFragment_ViewBinding(final PhoneLoginFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view has another
    // type; the quoted text names the field in that message.
    target.mInputCountry = Utils.findRequiredViewAsType(source, R.id.input_country, "field 'mInputCountry'", InputView.class);
    target.mInputPhone = Utils.findRequiredViewAsType(source, R.id.input_phone, "field 'mInputPhone'", InputView.class);
    target.mIvPicCode = Utils.findRequiredViewAsType(source, R.id.iv_pic_code, "field 'mIvPicCode'", ImageView.class);
    target.mInputPicCode = Utils.findRequiredViewAsType(source, R.id.input_pic_code, "field 'mInputPicCode'", InputView.class);
    target.mInputCode = Utils.findRequiredViewAsType(source, R.id.input_code, "field 'mInputCode'", InputView.class);
    // The commit button is looked up untyped first, because the same view both fills mBtnCommit
    // and receives the click listener.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'mBtnCommit' and method 'onViewClicked'");
    target.mBtnCommit = Utils.castView(view, R.id.btn_commit, "field 'mBtnCommit'", Button.class);
    viewBtnCommit = view;
    // The debouncing listener drops a click that arrives right after another, so a double tap
    // sends a single login request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mIvWeixin = Utils.findRequiredViewAsType(source, R.id.iv_weixin, "field 'mIvWeixin'", ImageView.class);
    target.mIvFacebook = Utils.findRequiredViewAsType(source, R.id.iv_facebook, "field 'mIvFacebook'", ImageView.class);
    target.mLinearLine = Utils.findRequiredViewAsType(source, R.id.linear_line, "field 'mLinearLine'", LinearLayout.class);
    target.mLinearThird = Utils.findRequiredViewAsType(source, R.id.linear_third, "field 'mLinearThird'", LinearLayout.class);
    target.mLinearAgree = Utils.findRequiredViewAsType(source, R.id.linear_agree, "field 'mLinearAgree'", LinearLayout.class);
    target.mTvRegist = Utils.findRequiredViewAsType(source, R.id.tv_regist, "field 'mTvRegist'", TextView.class);
    target.mTvAgree = Utils.findRequiredViewAsType(source, R.id.tv_agree, "field 'mTvAgree'", TextView.class);
    target.mCbAgree = Utils.findRequiredViewAsType(source, R.id.cb_agree, "field 'mCbAgree'", CheckBox.class);
    target.mTvHasAccount = Utils.findRequiredViewAsType(source, R.id.has_account_login, "field 'mTvHasAccount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhoneLoginFragment target = this.target;
    // A second unbind fails here instead of running against fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInputCountry = null;
    target.mInputPhone = null;
    target.mIvPicCode = null;
    target.mInputPicCode = null;
    target.mInputCode = null;
    target.mBtnCommit = null;
    target.mIvWeixin = null;
    target.mIvFacebook = null;
    target.mLinearLine = null;
    target.mLinearThird = null;
    target.mLinearAgree = null;
    target.mTvRegist = null;
    target.mTvAgree = null;
    target.mCbAgree = null;
    target.mTvHasAccount = null;

    // Removing the listener stops a later click from calling onViewClicked on a fragment whose
    // views are gone.
    viewBtnCommit.setOnClickListener(null);
    viewBtnCommit = null;
  }
}
