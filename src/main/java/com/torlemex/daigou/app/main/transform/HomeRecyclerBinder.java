/*
 * Shows the HomeItem's home list as a vertical list in which each row holds its own two-column
 * grid of products. bind fills the outer RecyclerView through HomeTypeAdapter.
 * HomeTypeAdapter.convert then fills each row's inner RecyclerView with a HomeMallAdapter over
 * that row's getHomeProduceItems().
 */
package com.torlemex.daigou.app.main.transform;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torlemex.daigou.R;
import com.torlemex.daigou.app.main.adapter.HomeMallAdapter;
import com.torlemex.daigou.app.main.binder.ItemBinder;
import com.torlemex.daigou.models.remote.home.Home;
import com.torlemex.daigou.models.remote.home.HomeItem;

import java.util.List;

public class HomeRecyclerBinder implements ItemBinder<HomeItem> {

    private Context context;

    public HomeRecyclerBinder(Context context) {
        this.context = context;
    }

    @Override
    public void bind(BaseViewHolder helper, HomeItem item) {
        RecyclerView recyclerView = helper.getView(R.id.recycler_view);
        // Nested scrolling is turned off, so this list takes no part in nested-scroll handling
        // with an enclosing scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // A new layout manager and adapter are set on every bind, so a recycled holder shows only
        // the current item's list.
        recyclerView.setAdapter(new HomeTypeAdapter(item.getHomeList()));
    }

    private class HomeTypeAdapter extends BaseQuickAdapter<Home, BaseViewHolder> {
        private HomeTypeAdapter(@Nullable List<Home> data) {
            super(R.layout.item_home_type_content, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, Home item) {
            RecyclerView recyclerView = helper.getView(R.id.recycler_view);
            // Each converted row gets a fresh grid layout manager and adapter, so a recycled row
            // never keeps the previous row's products.
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
            recyclerView.setAdapter(new HomeMallAdapter(R.layout.item_home_product, item.getHomeProduceItems()));
        }
    }
}
