/*
 * Binds four views of StyleShopListActivity to its fields through Butter Knife and releases them
 * again in unbind. A constructor looks up each view by id under a root view and casts it to the
 * field's type. unbind sets this binding's target and every bound field to null, after which the
 * binding cannot be used again.
 */
package com.torlemex.daigou.app.zoom.style;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlemex.daigou.R;
import com.torlemex.daigou.common.structure.ui.control.SideBar;

public class StyleShopListActivity_ViewBinding implements Unbinder
{
    private StyleShopListActivity target;

    @UiThread
    public StyleShopListActivity_ViewBinding(StyleShopListActivity target)
    {
        // With no root given, the search starts at the window's decor view, so the activity's
        // content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StyleShopListActivity_ViewBinding(StyleShopListActivity target, View source)
    {
        this.target = target;

        target.mIvBanner =
            Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'mIvBanner'", ImageView.class);
        target.mRecyclerView =
            Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'",
                RecyclerView.class);
        target.mTvIndexShow =
            Utils.findRequiredViewAsType(source, R.id.tv_index_show, "field 'mTvIndexShow'", TextView.class);
        target.mSidebar =
            Utils.findRequiredViewAsType(source, R.id.sidebar, "field 'mSidebar'", SideBar.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        StyleShopListActivity target = this.target;
        // A second call finds target already null and throws, because target is cleared before the
        // fields are.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mIvBanner = null;
        target.mRecyclerView = null;
        target.mTvIndexShow = null;
        target.mSidebar = null;
    }
}
