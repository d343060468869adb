/*
 * Binds the free-zoom home item as a vertical list of FreeZoomAdapter sections built from the
 * item's freezoom entries. Change-button taps are passed on as positions to the
 * OnTabSelectedListener.
 */
package com.torlemex.daigou.app.main.transform;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.torlemex.daigou.R;
import com.torlemex.daigou.app.main.binder.ItemBinder;
import com.torlemex.daigou.app.main.listener.OnPositionChangeListener;
import com.torlemex.daigou.app.main.listener.OnTabSelectedListener;
import com.torlemex.daigou.models.remote.home.HomeItem;

public class FreeZoomBinder implements ItemBinder<HomeItem> {

    private Context context;

    public FreeZoomBinder(Context context) {
        this.context = context;
    }

    @Override
    public void bind(BaseViewHolder holder, HomeItem item) {
        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Nested scrolling is off, so this inner list does not scroll on its own and moves with
        // the outer page.
        recyclerView.setNestedScrollingEnabled(false);
        FreeZoomAdapter adapter = new FreeZoomAdapter(item.getFreezoomItems());
        adapter.setListener(new OnPositionChangeListener() {
            @Override
            public void onSelected(int position) {
                // The listener field is read at tap time, so the one set most recently through
                // setListener gets the position.
                listener.onSelected(position);
            }
        });
        recyclerView.setAdapter(adapter);
    }

    private OnTabSelectedListener listener;

    public void setListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }
}
