/*
 * Finds the title, follow icon, close icon and fragment container views for StyleShopActivity and
 * stores them in its fields; unbind sets all four back to null.
 */
package com.torlemex.daigou.app.zoom.style;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlemex.daigou.R;

public class StyleShopActivity_ViewBinding implements Unbinder {
    private StyleShopActivity target;

    /**
     * The one-argument form searches from the window's decor view, which must already hold the
     * activity's layout.
     */
    @UiThread
    public StyleShopActivity_ViewBinding(StyleShopActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StyleShopActivity_ViewBinding(StyleShopActivity target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing from the layout or the view found is not of the
        // requested class.
        target.mTvShopTitle = Utils.findRequiredViewAsType(source, R.id.tv_shop_title, "field 'mTvShopTitle'", TextView.class);
        target.mIvAttention = Utils.findRequiredViewAsType(source, R.id.iv_attention, "field 'mIvAttention'", ImageView.class);
        target.mIvClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'mIvClose'", ImageView.class);
        target.mFlContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'mFlContainer'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StyleShopActivity target = this.target;
        // Bindings can be cleared only once; another unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvShopTitle = null;
        target.mIvAttention = null;
        target.mIvClose = null;
        target.mFlContainer = null;
    }
}
