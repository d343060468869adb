/*
 * Butter Knife binding that finds the five views of DaigouActivity by id, stores them in its
 * fields and clears them again in unbind. The one-argument constructor searches the activity's
 * decor view. findRequiredViewAsType fails when an id is missing or the view has another type, and
 * puts the quoted field name in its message.
 */
package com.torlemex.daigou.app.daigou;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlemex.daigou.R;

public class DaigouActivity_ViewBinding implements Unbinder {
  private DaigouActivity target;

  @UiThread
  public DaigouActivity_ViewBinding(DaigouActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DaigouActivity_ViewBinding(DaigouActivity target, View source) {
    this.target = target;

    target.mEtSerach = Utils.findRequiredViewAsType(source, R.id.et_serach, "field 'mEtSerach'", EditText.class);
    target.mBtnSerach = Utils.findRequiredViewAsType(source, R.id.btn_serach, "field 'mBtnSerach'", TextView.class);
    target.mBtnTaoCodeTips = Utils.findRequiredViewAsType(source, R.id.btn_tao_code_tips, "field 'mBtnTaoCodeTips'", TextView.class);
    target.mTvGte = Utils.findRequiredViewAsType(source, R.id.tv_gte, "field 'mTvGte'", TextView.class);
    target.mLinearLayoutAddCart = Utils.findRequiredViewAsType(source, R.id.linear_add_cart, "field 'mLinearLayoutAddCart'", LinearLayout.class);
  }

  /**
   * The target is cleared before the fields are, so a second unbind throws IllegalStateException
   * instead of running twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    DaigouActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtSerach = null;
    target.mBtnSerach = null;
    target.mBtnTaoCodeTips = null;
    target.mTvGte = null;
    target.mLinearLayoutAddCart = null;
  }
}
