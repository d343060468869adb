/*
 * Binder for home items with nothing to fill in: bind leaves the holder's views exactly as they
 * are.
 */
package com.torlemex.daigou.app.main.transform;

import com.chad.library.adapter.base.BaseViewHolder;
import com.torlemex.daigou.app.main.binder.ItemBinder;
import com.torlemex.daigou.models.remote.home.HomeItem;

public class EmptyBinder implements ItemBinder<HomeItem> {
    @Override
    public void bind(BaseViewHolder holder, HomeItem item) {

    }
}
