/*
 * Implements ItemBinder for HomeItem with a bind that does nothing, so any holder passed to it
 * keeps whatever its views already show.
 */
package com.torlemex.daigou.app.main.transform;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.torlemex.daigou.app.main.binder.ItemBinder;
import com.torlemex.daigou.models.remote.home.HomeItem;

/**
 * 这个类没有实际功能
 */
public class NoopHomeItemBinder implements ItemBinder<HomeItem> {

    private Context context;
    private boolean enabled = true;

    public NoopHomeItemBinder(Context context) {
        this.context = context;
    }

    @Override
    public void bind(BaseViewHolder helper, HomeItem item) {
    }
}
