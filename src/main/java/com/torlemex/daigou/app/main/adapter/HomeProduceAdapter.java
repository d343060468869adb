/*
 * Fills one product card per HomeProduceItem in a layout chosen by the caller. Each card shows the
 * title, a price with the money symbol resource, an image and an optional discount badge loaded
 * through GlideUtil, and a struck-through original price. A tap on the card opens the item's url
 * as a goods detail page.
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
import com.torlemex.daigou.models.remote.home.HomeProduceItem;

import java.util.List;

public class HomeProduceAdapter extends BaseQuickAdapter<HomeProduceItem, BaseViewHolder> {

    public HomeProduceAdapter(int layoutResId, @Nullable List<HomeProduceItem> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, final HomeProduceItem item) {
        holder.setText(R.id.tv_title, item.getTitle()).setText(R.id.tv_price, mContext.getString(R.string.money_symbol) + item.getPrice());
        ImageView pic = (ImageView) holder.getView(R.id.iv_pic);
        GlideUtil.load(mContext, item.getPic_path(), pic);

        TextView old_price = (TextView) holder.getView(R.id.tv_old_price);
        // Unlike the current price, the original price is left blank when empty or null, so an
        // item with no original price shows nothing struck through.
        old_price.setText(TextUtils.isEmpty(item.getOrg_price()) ? "" : mContext.getString(R.string.money_symbol) + item.getOrg_price());
        old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        ImageView iv_photo_discount = (ImageView) holder.getView(R.id.iv_photo_discount);
        // The discount view is looked up by id in a layout passed in by the caller, so this null
        // check lets layouts without the badge reuse the adapter.
        if (iv_photo_discount != null) {
            // getDiscount holds an image address for the badge; visibility is set in both branches
            // because a recycled card may still show a previous item's badge.
            if (TextUtils.isEmpty(item.getDiscount())) {
                iv_photo_discount.setVisibility(View.GONE);
            } else {
                iv_photo_discount.setVisibility(View.VISIBLE);
                GlideUtil.load(mContext, item.getDiscount(), iv_photo_discount);
            }
        }

        holder.getView(R.id.linear_out).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.openWebPage((Activity) mContext, mContext.getString(R.string.good_detail), item.getUrl(), false, 19);
            }
        });
    }
}
