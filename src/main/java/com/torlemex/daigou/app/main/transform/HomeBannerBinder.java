/*
 * Sets up the home-screen ViewPager of packets for one HomeItem. It narrows the pager to part of
 * the screen width, keeps every page in memory, adds a scaling page transform and opens on the
 * second page. The pager settings and adapter are rebuilt from item.getVpPackets() on each bind.
 */
package com.torlemex.daigou.app.main.transform;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseViewHolder;
import com.torlemex.daigou.R;
import com.torlemex.daigou.app.main.adapter.PacketPagerAdapter;
import com.torlemex.daigou.app.main.adapter.ScalePageTransformer;
import com.torlemex.daigou.app.main.binder.ItemBinder;
import com.torlemex.daigou.models.remote.home.HomeItem;

import java.util.ArrayList;

public class HomeBannerBinder implements ItemBinder<HomeItem> {

    private Context context;

    public HomeBannerBinder(Context context) {
        this.context = context;
    }

    @Override
    public void bind(BaseViewHolder holder, HomeItem item) {
        ViewPager viewPager = holder.getView(R.id.viewPager);
        // 设置ViewPager的左右间距
        viewPager.setPageMargin(50);
        // 超过缓存的数量，调用destoryItem
        viewPager.setOffscreenPageLimit(item.getVpPackets().size());
        // The pager width is 3.2/6 of the screen width, truncated to an int; for example, 1080 px
        // gives 576 px.
        int width = (int) (context.getResources().getDisplayMetrics().widthPixels * 3.2f / 6);
        ViewGroup.LayoutParams layoutParams = viewPager.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT);
        } else {
            layoutParams.width = width;
        }
        viewPager.setLayoutParams(layoutParams);
        viewPager.setPageTransformer(true, new ScalePageTransformer());
        // The cast requires getVpPackets() to return an ArrayList at runtime; any other List type
        // throws ClassCastException here.
        viewPager.setAdapter(new PacketPagerAdapter(context, (ArrayList) item.getVpPackets()));
        viewPager.setCurrentItem(1);
    }
}
