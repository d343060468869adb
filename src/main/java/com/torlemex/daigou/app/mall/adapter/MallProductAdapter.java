/*
 * Binds each HomeProduce row of a list. The row's top image is loaded from the item's image URL. A
 * nested horizontal RecyclerView shows the item's sublist through a HomeProduceAdapter. Tapping
 * the image opens the item's search URL as a web page titled with the item's title.
 */
package com.torlemex.daigou.app.mall.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torlemex.daigou.R;
import com.torlemex.daigou.app.Navigator;
import com.torlemex.daigou.app.main.adapter.HomeProduceAdapter;
import com.torlemex.daigou.common.data.utils.glide.GlideUtil;
import com.torlemex.daigou.models.remote.home.HomeProduce;

import java.util.List;

public class MallProductAdapter extends BaseQuickAdapter<HomeProduce, BaseViewHolder> {
    @Override
    protected void convert(BaseViewHolder helper, HomeProduce item) {
        // All binding lives in bindProduce, which is protected so a subclass can reuse or extend
        // it.
        bindProduce(helper, item);
    }

    public MallProductAdapter(@Nullable List<HomeProduce> data) {
        super(R.layout.item_mall_recycler, data);
    }

    protected void bindProduce(BaseViewHolder helper, final HomeProduce produce) {
        ImageView topImage = helper.getView(R.id.iv_top);
        RecyclerView recyclerView = helper.getView(R.id.recycler_view);
        GlideUtil.load(mContext, produce.getImg_url(), topImage);
        // A new layout manager and adapter are made on every bind, so a recycled row never keeps
        // the previous item's sublist.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        HomeProduceAdapter adapter = new HomeProduceAdapter(R.layout.item_home_type_content_mall, produce.getItem_list());
        recyclerView.setAdapter(adapter);
        topImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mContext is cast to Activity, so the click throws ClassCastException unless the
                // list sits in an Activity context.
                Navigator.openWebPage((Activity) mContext, produce.getTitle(), produce.getSearch_url(), false, 19);
            }
        });
    }
}
