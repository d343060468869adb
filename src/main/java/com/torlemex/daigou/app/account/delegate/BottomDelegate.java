/*
 * Binds the bottom row of the account screen as a 4-column grid of PacketItem icons with titles. A
 * tap routes by the tile's URL. Three fixed paths open native screens through Navigator, and any
 * other URL opens a web page with the tile's title. The host Context is cast to MainActivity or
 * AliMainAcitivity, and that choice also fixes the request code passed along.
 */
package com.torlemex.daigou.app.account.delegate;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torlemex.daigou.MainActivity;
import com.torlemex.daigou.R;
import com.torlemex.daigou.app.Navigator;
import com.torlemex.daigou.app.alibaba.AliMainAcitivity;
import com.torlemex.daigou.app.main.binder.ItemBinder;
import com.torlemex.daigou.common.data.utils.glide.GlideUtil;
import com.torlemex.daigou.common.structure.ui.activity.BaseActivity;
import com.torlemex.daigou.models.remote.account.AccountItem;
import com.torlemex.daigou.models.remote.account.PacketItem;
import com.torlemex.daigou.ui.RecycleViewDivider;

import java.util.List;

public class BottomDelegate implements ItemBinder<AccountItem>{
    private Context context;

    public BottomDelegate(Context context) {
        this.context = context;
    }

    /**
     * Shared by every bind of this delegate. Only the RecyclerView seen on the first bind receives
     * the two dividers, and later binds never add decorations again.
     */
    private boolean firstLoad = true;

    @Override
    public void bind(BaseViewHolder helper, final AccountItem item) {
        GridLayoutManager layoutManager = new GridLayoutManager(context, 4);
        RecyclerView recyclerView = helper.getView(R.id.recycler_view);
        BottomGridAdapter bottomGridAdapter = new BottomGridAdapter(item.getList());
        // dividers are added only once
        if (firstLoad) {
            RecycleViewDivider divider1 = new RecycleViewDivider(context, 1, 3, R.color.bg_color);
            RecycleViewDivider divider2 = new RecycleViewDivider(context, 0, 30, R.color.bg_color);
            recyclerView.addItemDecoration(divider1);
            recyclerView.addItemDecoration(divider2);
            firstLoad = false;
        }
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(bottomGridAdapter);
        bottomGridAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                String url = item.getList().get(position).getUrl();
                BaseActivity activity;
                int requestCode;
                // the request code depends on the hosting activity
                if (context instanceof MainActivity) {
                    activity = (MainActivity) context;
                    requestCode = 19;
                } else {
                    // Any host other than MainActivity is cast to AliMainAcitivity. A Context of
                    // another type throws ClassCastException here.
                    activity = (AliMainAcitivity) context;
                    requestCode = 24;
                }
                // Exact string matches, literal first, so a null url skips all three and reaches
                // the web-page branch.
                if ("/myAccount.php?act=collect".equals(url)) {
                    Navigator.openCollect(activity, requestCode);
                } else if ("/myAccount.php?act=personalinfo".equals(url)) {
                    Navigator.openPersonInfo(activity, requestCode);
                } else if (("/freight.php".equals(url))) {
                    // The freight screen is opened without a request code, unlike the other
                    // branches.
                    Navigator.openFreightWay(activity);
                } else {
                    Navigator.openWebPage(activity, item.getList().get(position).getTitle(), item.getList().get(position).getUrl(), false, requestCode);
                }
            }
        });
    }

    /**
     * Grid tile adapter: each PacketItem shows its icon, loaded with the adapter's mContext, and
     * its title.
     */
    class BottomGridAdapter extends BaseQuickAdapter {


        @Override
        protected void convert(BaseViewHolder helper, Object item2) {
            convertItem(helper, (PacketItem) item2);
        }

        public BottomGridAdapter(@Nullable List<PacketItem> data) {
            super(R.layout.item_account_bottom, data);
        }

        protected void convertItem(final BaseViewHolder helper, PacketItem item) {
            final ImageView iv = helper.getView(R.id.iv_head);
            GlideUtil.load(mContext, item.getIcon(), iv);
            TextView tv_title = helper.getView(R.id.tv_title);
            tv_title.setText(item.getTitle());
        }
    }
}
