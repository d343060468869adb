/*
 * Binds the layout's views to FreightWayAcivity's fields and clears them again. The one-argument
 * constructor uses the activity window's decor view as the search root. The two-argument one looks
 * up each id under source with Utils.findRequiredViewAsType, which fails when a view is missing or
 * has the wrong type. unbind nulls the stored target first, so a second call throws
 * IllegalStateException, and then nulls every bound field.
 */
package com.torlemex.daigou.app.daigou.freight;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlemex.daigou.R;

/**
 * Describe：运费查询
 */
public class FreightWayAcivity_ViewBinding implements Unbinder {
    /**
     * Non-null only between binding and unbind; its null state is the guard against unbinding
     * twice.
     */
    private FreightWayAcivity target;

    @UiThread
    public FreightWayAcivity_ViewBinding(FreightWayAcivity target) {
        // The decor view is the root of the whole window, so every id in the activity's content
        // layout can be reached from it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FreightWayAcivity_ViewBinding(FreightWayAcivity target, View source) {
        this.target = target;

        // The description string names the field, so a failed lookup reports which binding broke.
        target.mRecyclerArea = Utils.findRequiredViewAsType(source, R.id.recycler_area, "field 'mRecyclerArea'", RecyclerView.class);
        target.mRecyclerCountry = Utils.findRequiredViewAsType(source, R.id.recycler_country, "field 'mRecyclerCountry'", RecyclerView.class);
        target.mIvDown = Utils.findRequiredViewAsType(source, R.id.iv_down, "field 'mIvDown'", ImageView.class);
        target.mTvSendCountry = Utils.findRequiredViewAsType(source, R.id.tv_send_country, "field 'mTvSendCountry'", TextView.class);
        target.mTvDownload = Utils.findRequiredViewAsType(source, R.id.tv_download, "field 'mTvDownload'", TextView.class);
        target.mRecyclerWays = Utils.findRequiredViewAsType(source, R.id.recycler_ways, "field 'mRecyclerWays'", RecyclerView.class);
        target.mTvUnchoseArea = Utils.findRequiredViewAsType(source, R.id.tv_unchose_area, "field 'mTvUnchoseArea'", TextView.class);
        target.mRelativeGte = Utils.findRequiredViewAsType(source, R.id.relative_gte, "field 'mRelativeGte'", RelativeLayout.class);
        target.mRelativeCount = Utils.findRequiredViewAsType(source, R.id.relative_count, "field 'mRelativeCount'", RelativeLayout.class);
        target.mRelativeDiscount = Utils.findRequiredViewAsType(source, R.id.relative_discount, "field 'mRelativeDiscount'", RelativeLayout.class);
        target.mCardView = Utils.findRequiredViewAsType(source, R.id.cd, "field 'mCardView'", CardView.class);
        target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
        target.mIvTT = Utils.findRequiredViewAsType(source, R.id.iv_tt, "field 'mIvTT'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so the field can be cleared before the view fields are released.
        FreightWayAcivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the activity's references to these views once the bindings are
        // cleared.
        target.mRecyclerArea = null;
        target.mRecyclerCountry = null;
        target.mIvDown = null;
        target.mTvSendCountry = null;
        target.mTvDownload = null;
        target.mRecyclerWays = null;
        target.mTvUnchoseArea = null;
        target.mRelativeGte = null;
        target.mRelativeCount = null;
        target.mRelativeDiscount = null;
        target.mCardView = null;
        target.mTvCount = null;
        target.mIvTT = null;
    }
}
