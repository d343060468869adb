/*
 * Fills one mall product card per HomeMall item, using whatever layout the caller passes in, which
 * must contain the ids read here. Each card shows the title, the current price with the money
 * symbol resource, an image loaded through GlideUtil and a struck-through original price, and a
 * tap on it opens the product's detail page.
 */
package com.torlemex.daigou.app.main.adapter;

import android.app.Activity;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torlemex.daigou.R;
import com.torlemex.daigou.app.Navigator;
import com.torlemex.daigou.common.data.utils.glide.GlideUtil;
import com.torlemex.daigou.models.remote.home.HomeMall;

import java.util.List;

public class HomeMallAdapter extends BaseQuickAdapter<HomeMall, BaseViewHolder> {

    public HomeMallAdapter(int layoutResId, @Nullable List<HomeMall> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, final HomeMall item) {
        holder.setText(R.id.tv_title, item.getTitle()).setText(R.id.tv_price, mContext.getString(R.string.money_symbol) + item.getNowPrice());
        ImageView pic = (ImageView) holder.getView(R.id.iv_pic);
        GlideUtil.load(mContext, item.getPicLink(), pic);
        TextView old_price = (TextView) holder.getView(R.id.tv_old_price);
        // An empty or null sale price gives blank text, so no lone currency sign is struck
        // through; otherwise the price is prefixed with a literal yen sign.
        old_price.setText(TextUtils.isEmpty(item.getSalePrice()) ? "" : "¥" + item.getSalePrice());
        old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        ImageView iv_photo_discount = (ImageView) holder.getView(R.id.iv_photo_discount);

        holder.getView(R.id.linear_out).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // item is final, so this click handler opens the detail link of the item bound at
                // this moment.
                Navigator.openWebPage((Activity) mContext, mContext.getString(R.string.good_detail), item.getDetailLink(), false, 19);
            }
        });
    }
}
