/*
 * Binds the header row of the account screen: a title, a look-all link and a grid of PacketItem
 * tiles, optionally with a second tab fed by item.getFeautrue(). When that second list exists,
 * tapping the title or the second label swaps the one RecyclerView between a 4-column main adapter
 * and a 5-column sub adapter. The choice is written to the "center_left" preference, so the next
 * bind restores it. leftSelected is read from that preference on each bind and flipped by the tab
 * clicks. It decides which list's title and URL the link and the main-grid taps open.
 */
package com.torlemex.daigou.app.account.delegate;

import android.app.Activity;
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
import com.torlemex.daigou.app.main.binder.ItemBinder;
import com.torlemex.daigou.common.data.utils.SpUtil;
import com.torlemex.daigou.common.data.utils.glide.GlideUtil;
import com.torlemex.daigou.models.remote.account.AccountItem;
import com.torlemex.daigou.models.remote.account.PacketItem;

import java.util.List;

public class AccountHeaderDelegate implements ItemBinder<AccountItem> {
    private Context context;

    public AccountHeaderDelegate(Context context) {
        this.context = context;
    }

    /**
     * Per-delegate flag, not per row. The click listeners read it when they fire, so they see the
     * latest tab choice rather than the value at bind time.
     */
    boolean leftSelected = true;

    @Override
    public void bind(BaseViewHolder helper, final AccountItem item) {

        // A fresh manager and adapter are built on every bind. The tab listeners capture these
        // exact instances, so switching back to the main tab reattaches them instead of
        // rebuilding.
        final GridLayoutManager mainManager = new GridLayoutManager(context, 4);
        final RecyclerView recycler = helper.getView(R.id.recycler_main);
        final SubItemAdapter mainAdapter = new SubItemAdapter(item.getList());
        recycler.setLayoutManager(mainManager);
        recycler.setAdapter(mainAdapter);
        final TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tvMore = helper.getView(R.id.tv_too_much);
        final TextView tv_baoyou = helper.getView(R.id.tv_baoyou);
        final View tvGoodSS = helper.getView(R.id.tv_goodSS);

        // the selected tab (left = main list) is remembered in the preferences
        leftSelected = SpUtil.getInstance().getBoolean("center_left",true);
        tvTitle.setText(item.getTitle());
        tvMore.setText(context.getString(R.string.look_all) + " ");
        // Request code sent with every page opened from this row: 19 when hosted by MainActivity,
        // 24 for any other host. The context is also cast to Activity when navigating.
        final int requestCode = context instanceof MainActivity ? 19 : 24;
        tvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String title;
                String url;
                // Without a second list the link always opens the main title and more_url.
                // Otherwise leftSelected picks the main list or the second list.
                if(item.getFeautrue() == null) {
                    title = item.getTitle();
                    url = item.getMore_url();
                } else {
                    title = leftSelected ?  item.getTitle() :item.getFeautrue().getTitle();
                    url = leftSelected ? item.getMore_url() : item.getFeautrue().getMore_url();
                }
                Navigator.openWebPage((Activity) context, title, url, false, requestCode);
            }
        });

        mainAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String title;
                String url;
                // position is looked up in the main list when there is no second list or
                // leftSelected is true. Otherwise the same index is read from the second list,
                // e.g. position 2 gives item.getFeautrue().getList().get(2).
                if(item.getFeautrue() == null) {
                    title = item.getList().get(position).getTitle();
                    url = item.getList().get(position).getUrl();
                } else {
                    title = leftSelected ? item.getList().get(position).getTitle() : item.getFeautrue().getList().get(position).getTitle();
                    url = leftSelected ? item.getList().get(position).getUrl() : item.getFeautrue().getList().get(position).getUrl();
                }
                Navigator.openWebPage((Activity) context, title, url, false, requestCode);
            }
        });

        // No second list: hide the second-tab views and draw the title black and unclickable, so
        // it no longer acts as a tab.
        if (item.getFeautrue() == null) {
            tvGoodSS.setVisibility(View.GONE);
            tv_baoyou.setVisibility(View.GONE);
            tvTitle.setTextColor(context.getResources().getColor(R.color.black));
            tvTitle.setClickable(false);
        } else {
            tvTitle.setClickable(true);
            tv_baoyou.setText(item.getFeautrue().getTitle());
            tvGoodSS.setVisibility(View.VISIBLE);
            tv_baoyou.setVisibility(View.VISIBLE);
            // The second tab gets its own adapter and a 5-column grid. Both are kept for the tab
            // listener to swap in.
            final SubItemAdapter subAdapter = new SubItemAdapter(item.getFeautrue().getList());
            final GridLayoutManager subManager = new GridLayoutManager(context, 5);
            tvTitle.setTextColor(context.getResources().getColor(R.color.colorAccent));
            tv_baoyou.setTextColor(context.getResources().getColor(R.color.black));


            tvTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Persist the choice before redrawing, so a later bind restores this tab.
                    leftSelected = true;
                    SpUtil.getInstance().putBoolean("center_left",leftSelected);

                    tvTitle.setTextColor(context.getResources().getColor(R.color.colorAccent));
                    tv_baoyou.setTextColor(context.getResources().getColor(R.color.black));
                    recycler.setLayoutManager(mainManager);
                    recycler.setAdapter(mainAdapter);
                }
            });

            tv_baoyou.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    leftSelected = false;
                    SpUtil.getInstance().putBoolean("center_left",leftSelected);

                    tvTitle.setTextColor(context.getResources().getColor(R.color.black));
                    tv_baoyou.setTextColor(context.getResources().getColor(R.color.colorAccent));
                    recycler.setLayoutManager(subManager);
                    recycler.setAdapter(subAdapter);
                }
            });

            subAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // This listener takes the tapped entry from the sub adapter's own data rather
                    // than from item.
                    PacketItem item = (PacketItem) subAdapter.getData().get(position);
                    Navigator.openWebPage((Activity) context, item.getTitle(), item.getUrl(), false, requestCode);
                }
            });
            // Restore the persisted tab. The title colors and the attached adapter must match the
            // leftSelected value read at the top of bind.
            if (leftSelected) {
                tvTitle.setTextColor(context.getResources().getColor(R.color.colorAccent));
                tv_baoyou.setTextColor(context.getResources().getColor(R.color.black));
                recycler.setLayoutManager(mainManager);
                recycler.setAdapter(mainAdapter);
            } else {
                tvTitle.setTextColor(context.getResources().getColor(R.color.black));
                tv_baoyou.setTextColor(context.getResources().getColor(R.color.colorAccent));
                recycler.setLayoutManager(subManager);
                recycler.setAdapter(subAdapter);
            }
        }
    }

    /**
     * Tile adapter used by both tabs. Each PacketItem becomes an icon, a title and a count badge.
     */
    class SubItemAdapter extends BaseQuickAdapter {

        @Override
        protected void convert(BaseViewHolder helper, Object item2) {
            convertItem(helper, (PacketItem) item2);
        }

        public SubItemAdapter(@Nullable List<PacketItem> data) {
            super(R.layout.item_account_layout, data);
        }

        protected void convertItem(final BaseViewHolder helper, PacketItem item) {
            TextView tv_title = helper.getView(R.id.tv_title);
            final ImageView iv = helper.getView(R.id.iv_title);
            TextView tv_msg_num = helper.getView(R.id.tv_msg_num);
            // A total of 0 hides the badge, but its text is still set below. A recycled view
            // therefore carries the right number once it is shown again.
            if (item.getTotal() == 0) {
                tv_msg_num.setVisibility(View.GONE);
            } else {
                tv_msg_num.setVisibility(View.VISIBLE);
            }
            tv_msg_num.setText(String.valueOf(item.getTotal()));
            tv_title.setText(item.getTitle());
            // mContext is BaseQuickAdapter's own field, not the delegate's context.
            GlideUtil.load(mContext, item.getIcon(), iv);
        }
    }
}
