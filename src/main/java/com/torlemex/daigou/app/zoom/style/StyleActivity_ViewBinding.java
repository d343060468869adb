/*
 * Looks up the back icon and title views for StyleActivity and assigns them to its fields; unbind
 * clears both.
 */
package com.torlemex.daigou.app.zoom.style;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlemex.daigou.R;

public class StyleActivity_ViewBinding implements Unbinder {
    private StyleActivity target;

    /**
     * With no explicit root, views are searched from the activity window's decor view.
     */
    @UiThread
    public StyleActivity_ViewBinding(StyleActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StyleActivity_ViewBinding(StyleActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from the layout or the view found has a different
        // type.
        target.mImageView = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mImageView'", ImageView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StyleActivity target = this.target;
        // A second unbind throws, because target is set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImageView = null;
        target.mTvTitle = null;
    }
}
