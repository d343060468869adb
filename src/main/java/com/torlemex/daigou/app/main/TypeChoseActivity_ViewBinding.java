/*
 * Fills TypeChoseActivity's four view fields by looking up their ids under a root view, and clears
 * them again in unbind. The one-argument constructor uses the window's decor view as that root. A
 * missing view or a view of the wrong type raises an exception naming the field.
 */
package com.torlemex.daigou.app.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlemex.daigou.R;
import com.torlemex.daigou.ui.ViewPagerSlide;

public class TypeChoseActivity_ViewBinding implements Unbinder {
  private TypeChoseActivity target;

  @UiThread
  public TypeChoseActivity_ViewBinding(TypeChoseActivity target) {
    // The decor view is the root of the whole window, so the lookups search the full activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TypeChoseActivity_ViewBinding(TypeChoseActivity target, View source) {
    this.target = target;

    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPagerSlide.class);
    target.mIvPoint1 = Utils.findRequiredViewAsType(source, R.id.iv_point1, "field 'mIvPoint1'", ImageView.class);
    target.mIvPoint2 = Utils.findRequiredViewAsType(source, R.id.iv_point2, "field 'mIvPoint2'", ImageView.class);
    target.mRelativeBg = Utils.findRequiredViewAsType(source, R.id.relative_bg, "field 'mRelativeBg'", RelativeLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    TypeChoseActivity target = this.target;
    // Clearing target first makes a second unbind call throw here instead of silently nulling
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewpager = null;
    target.mIvPoint1 = null;
    target.mIvPoint2 = null;
    target.mRelativeBg = null;
  }
}
