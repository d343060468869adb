/*
 * Looks up each view of CollectActivity's layout by id and stores it in the matching field, and
 * clears them all again on unbind. The one-argument constructor searches the window's decor view,
 * so the layout has to be set before binding.
 */
package com.torlemex.daigou.app.collect;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlemex.daigou.R;
import com.torlemex.daigou.ui.ViewPagerSlide;

public class CollectActivity_ViewBinding implements Unbinder {
    private CollectActivity target;

    @UiThread
    public CollectActivity_ViewBinding(CollectActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CollectActivity_ViewBinding(CollectActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an exception naming the field when an id is missing
        // and checks the view against the given class; the two underline views use
        // findRequiredView because they are kept as plain View.
        target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        target.mTvGood = Utils.findRequiredViewAsType(source, R.id.tv_good, "field 'mTvGood'", TextView.class);
        target.mViewGood = Utils.findRequiredView(source, R.id.view_good, "field 'mViewGood'");
        target.mTvShop = Utils.findRequiredViewAsType(source, R.id.tv_shop, "field 'mTvShop'", TextView.class);
        target.mViewShop = Utils.findRequiredView(source, R.id.view_shop, "field 'mViewShop'");
        target.mTvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'mTvEdit'", TextView.class);
        target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPagerSlide.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CollectActivity target = this.target;
        // A second unbind fails with IllegalStateException; target is dropped before the fields
        // are cleared, so the binding no longer holds the activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvBack = null;
        target.mTvGood = null;
        target.mViewGood = null;
        target.mTvShop = null;
        target.mViewShop = null;
        target.mTvEdit = null;
        target.mViewpager = null;
    }
}
