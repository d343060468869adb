/*
 * Binds the banner item: each Home in the item's list becomes one LoopView slide showing its
 * picture with no description. A tap on a slide is routed by that Home's fields to a native screen
 * or a web page.
 */
package com.torlemex.daigou.app.main.transform;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.torlemex.daigou.R;
import com.torlemex.daigou.app.Navigator;
import com.torlemex.daigou.app.main.binder.ItemBinder;
import com.torlemex.daigou.models.remote.home.Home;
import com.torlemex.daigou.models.remote.home.HomeItem;
import com.torlemex.daigou.ui.loopview.LoopView;
import com.torlemex.daigou.ui.loopview.entity.LoopViewEntity;

import java.util.ArrayList;
import java.util.List;

public class LoopBannerBinder implements ItemBinder<HomeItem> {

    private Context context;

    public LoopBannerBinder(Context context) {
        this.context = context;
    }

    @Override
    public void bind(BaseViewHolder holder, HomeItem item) {
        // Final so the click listener can index into it; slide order matches this list, so a
        // tapped position is a direct index.
        final List<Home> homes = item.getHomeList();
        LoopView loopView = (LoopView) holder.getView(R.id.loopView);
        List<LoopViewEntity> mDatas = new ArrayList<>();
        ArrayList<String> urls = new ArrayList<>();
        for (int i = 0; i < homes.size(); i++) {
            LoopViewEntity loopViewEntity = new LoopViewEntity();
            loopViewEntity.setImageUrl(homes.get(i).getPicLink());
            loopViewEntity.setDescript("");
            urls.add(homes.get(i).getUrl());
            mDatas.add(loopViewEntity);
        }
        loopView.setLoopData(mDatas);

        loopView.setOnItemClickListener(new LoopView.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Home home = homes.get(position);
                // Native slides are routed by url text: exactly "huoyuan" opens the Ali main
                // screen, any url containing "featured_store" opens the style shop with its url,
                // title and id, and anything else opens the mall.
                if (home.getIs_native() == 1) {//如果是原生的
                    if ("huoyuan".equals(home.getUrl())) {//如果是货源
                        Navigator.openAliMain((FragmentActivity) context);
                    } else if (home.getUrl().contains("featured_store")) {//如果是风格馆
                        Navigator.openStyleShop((Activity) context, 19, home.getUrl(), home.getTitle(), home.getId());
                    } else {//商城
                        Navigator.openMall((Activity) context, 19);
                    }
                } else {
                    // Non-native slides with an empty or null url do nothing; the others open as a
                    // web page titled with the slide's title.
                    if (!TextUtils.isEmpty(home.getUrl()))
                        Navigator.openWebPageNoResult((Activity) context, home.getTitle(), home.getUrl(), true);
                }
            }
        });
    }
}
