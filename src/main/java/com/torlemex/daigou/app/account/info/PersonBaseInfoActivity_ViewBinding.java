/*
 * Binds the @BindView fields of PersonBaseInfoActivity. The constructor looks up each id in the
 * source view and assigns the view to the matching activity field, and unbind nulls those fields
 * again. The one-argument constructor uses the window's decor view as the source. The layout must
 * already be set, because findRequiredViewAsType throws when an id is absent or of the wrong type.
 */
package com.torlemex.daigou.app.account.info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlemex.daigou.R;

public class PersonBaseInfoActivity_ViewBinding implements Unbinder
{
  /**
   * Set in the constructor and cleared in unbind. Null marks this binding as already released.
   */
  private PersonBaseInfoActivity target;

  @UiThread
  public PersonBaseInfoActivity_ViewBinding(PersonBaseInfoActivity target)
  {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonBaseInfoActivity_ViewBinding(PersonBaseInfoActivity target, View source)
  {
    this.target = target;

    //PersonBaseInfoActivity参数iv_head
    target.mIvHead = Utils.findRequiredViewAsType(
        source, R.id.iv_head, "field 'mIvHead'", ImageView.class);
    //PersonBaseInfoActivity参数tv_vip_name
    target.mTvVipName = Utils.findRequiredViewAsType(
        source, R.id.tv_vip_name, "field 'mTvVipName'", TextView.class);

    //PersonBaseInfoActivity参数relativeLayout_address
    target.mRelativeLayoutAddress = Utils.findRequiredViewAsType(
        source, R.id.relativeLayout_address, "field 'mRelativeLayoutAddress'", RelativeLayout.class);
    //PersonBaseInfoActivity参数relativeLayout_info
    target.mRelativeLayoutInfo = Utils.findRequiredViewAsType(
        source, R.id.relativeLayout_info, "field 'mRelativeLayoutInfo'", RelativeLayout.class);
    //PersonBaseInfoActivity参数btn_out_login
    target.mBtnOutLogin = Utils.findRequiredViewAsType(
        source, R.id.btn_out_login, "field 'mBtnOutLogin'", Button.class);
    //PersonBaseInfoActivity参数relativeLayout_language
    target.mRelativeLayoutLanguage = Utils.findRequiredViewAsType(
        source, R.id.relativeLayout_language, "field 'mRelativeLayoutLanguage'", RelativeLayout.class);
    //PersonBaseInfoActivity参数relativeLayout_version
    target.mRelativeLayoutVersion = Utils.findRequiredViewAsType(
        source, R.id.relativeLayout_version, "field 'mRelativeLayoutVersion'", RelativeLayout.class);
    //PersonBaseInfoActivity参数relativeLayout_share
    target.mRelativeLayoutShare = Utils.findRequiredViewAsType(
        source, R.id.relativeLayout_share, "field 'mRelativeLayoutShare'", RelativeLayout.class);
    //PersonBaseInfoActivity参数tv_version
    target.mTvVersion = Utils.findRequiredViewAsType(
        source, R.id.tv_version, "field 'mTvVersion'", TextView.class);
    // ivER is bound to R.id.iv_as; the field name and the id differ.
    target.ivER = Utils.findRequiredViewAsType(
            source, R.id.iv_as, "field 'ivER'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind()
  {
    PersonBaseInfoActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so this binding no longer holds the
    // activity even mid-unbind.
    this.target = null;
    target.mIvHead = null;
    target.mTvVipName = null;
    target.mRelativeLayoutAddress = null;
    target.mRelativeLayoutInfo = null;
    target.mBtnOutLogin = null;
    target.mRelativeLayoutLanguage = null;
    target.mRelativeLayoutVersion = null;
    target.mRelativeLayoutShare = null;
    target.mTvVersion = null;
    target.ivER=null;
  }
}
