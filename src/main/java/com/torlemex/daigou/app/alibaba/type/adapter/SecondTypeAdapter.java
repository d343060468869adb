/*
 * Shows each HySencondType as a titled section holding its own three-column grid of children,
 * drawn by a new GoodTypeAdapter. A tap on a child opens a web page through Navigator with that
 * child's text and URL, passing false and 24.
 */
package com.torlemex.daigou.app.alibaba.type.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torlemex.daigou.R;
import com.torlemex.daigou.app.Navigator;
import com.torlemex.daigou.models.remote.huoyuan.type.HySencondType;

import java.util.List;

public class SecondTypeAdapter extends BaseQuickAdapter<HySencondType, BaseViewHolder> {
    public SecondTypeAdapter(@Nullable List<HySencondType> data) {
        super(R.layout.item_ali_type_main_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HySencondType item) {
        bindSecondType(helper, item);
    }

    protected void bindSecondType(BaseViewHolder helper, HySencondType secondType) {
        TextView textView = helper.getView(R.id.tv_title);
        textView.setText(secondType.getText());
        RecyclerView recyclerView = helper.getView(R.id.recycler_view);
        // A new layout manager and child adapter are built on every bind, so a recycled row always
        // shows the current entry's children rather than those of the entry it last held.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        GoodTypeAdapter adapter = new GoodTypeAdapter(secondType.getChildren());
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes secondType.getChildren(), the same list the nested adapter
                // was given, so it matches the tapped cell; the cast needs this adapter's context
                // to be an Activity, otherwise the click throws ClassCastException.
                Navigator.openWebPage((Activity) mContext, secondType.getChildren().get(position).getText(), secondType.getChildren().get(position).getUrl(), false, 24);
            }
        });
    }
}
