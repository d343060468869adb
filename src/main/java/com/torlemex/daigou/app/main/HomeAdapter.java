/*
 * Renders the home screen list by choosing a layout and a binder for each item type. The
 * constructor registers seven types with the base adapter's layout table and, under the same key,
 * a binder in a SparseArray. convert hands each item to the binder found for its holder's view
 * type. The binder for type 5 forwards its tab selections to the listener set through
 * setItemListener.
 */
package com.torlemex.daigou.app.main;

import android.content.Context;
import android.util.SparseArray;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torlemex.daigou.R;
import com.torlemex.daigou.app.main.binder.ItemBinder;
import com.torlemex.daigou.app.main.listener.OnItemSelectedListener;
import com.torlemex.daigou.app.main.listener.OnTabSelectedListener;
import com.torlemex.daigou.app.main.transform.EmptyBinder;
import com.torlemex.daigou.app.main.transform.FreeZoomBinder;
import com.torlemex.daigou.app.main.transform.HomeBannerBinder;
import com.torlemex.daigou.app.main.transform.HomeIconGridBinder;
import com.torlemex.daigou.app.main.transform.HomeMenuBinder;
import com.torlemex.daigou.app.main.transform.HomeRecyclerBinder;
import com.torlemex.daigou.app.main.transform.LoopBannerBinder;
import com.torlemex.daigou.models.remote.home.HomeItem;

import java.util.List;

public class HomeAdapter extends BaseMultiItemQuickAdapter {

    /**
     * Keyed by the same int that addItemType uses, so a type registered on one side but not the
     * other binds nothing.
     */
    private SparseArray<ItemBinder> transforms;

    private Context context;

    private OnItemSelectedListener itemListener;

    public void setItemListener(OnItemSelectedListener itemListener) {
        this.itemListener = itemListener;
    }

    public HomeAdapter(List<HomeItem> data, Context context) {
        super(data);
        this.context = context;
        transforms = new SparseArray<>();
        // each item type gets its layout and the binder that fills it
        addItemType(1, R.layout.item_loopview_layout);
        transforms.put(1, new LoopBannerBinder(context));
        addItemType(2, R.layout.item_base_recycler);
        transforms.put(2, new HomeMenuBinder(context));
        addItemType(-1, R.layout.item_new_copous);
        transforms.put(-1, new EmptyBinder());
        addItemType(3, R.layout.item_home_zoom_layout);
        transforms.put(3, new HomeIconGridBinder(context));
        addItemType(6, R.layout.item_home_99_packet_layout);
        transforms.put(6, new HomeBannerBinder(context));
        addItemType(5, R.layout.item_base_recycler);
        FreeZoomBinder freeZoomBinder = new FreeZoomBinder(context);
        // itemListener is read when a tab is selected, not here, so setItemListener may be called
        // after construction but must come before the first selection.
        freeZoomBinder.setListener(new OnTabSelectedListener() {
            @Override public void onSelected(int position) {
                HomeAdapter.this.itemListener.onSelected(position);
            }
        });
        transforms.put(5, freeZoomBinder);
        addItemType(4, R.layout.item_base_recycler);
        transforms.put(4, new HomeRecyclerBinder(context));
    }

    @Override protected void convert(BaseViewHolder helper, Object item) {
        dispatchConvert(helper, (HomeItem) item);
    }

    protected void dispatchConvert(BaseViewHolder helper, HomeItem item) {
        // For example, a holder of view type 6 gets the HomeBannerBinder; a type with no entry
        // finds null, and the row stays as inflated.
        ItemBinder transform = transforms.get(helper.getItemViewType());
        if (transform != null) {
            transform.bind(helper, item);
        }
    }
}
