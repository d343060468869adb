/*
 * Binds AliMainAcitivity's view fields to their layout ids and clears them again on unbind. Each
 * lookup uses Utils.findRequiredViewAsType, which finds the id under the source view and casts it
 * to the field's type.
 */
package com.torlemex.daigou.app.alibaba;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.torlemex.daigou.R;

public class AliMainAcitivity_ViewBinding implements Unbinder {
  private AliMainAcitivity target;

  @UiThread
  public AliMainAcitivity_ViewBinding(AliMainAcitivity target) {
    // When no source view is given, the window's decor view is searched, so the activity's content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AliMainAcitivity_ViewBinding(AliMainAcitivity target, View source) {
    this.target = target;

    target.mContainerLayout = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'mContainerLayout'", FrameLayout.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", CommonTabLayout.class);
    target.mTabLayout1 = Utils.findRequiredViewAsType(source, R.id.tab_layout1, "field 'mTabLayout1'", RelativeLayout.class);
    target.mActivityMain = Utils.findRequiredViewAsType(source, R.id.activity_main, "field 'mActivityMain'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AliMainAcitivity target = this.target;
    // unbind can run only once; a second call finds target null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContainerLayout = null;
    target.mTabLayout = null;
    target.mTabLayout1 = null;
    target.mActivityMain = null;
  }
}
