/*
 * Binds each HYType to one cell of item_ali_type_good_layout, putting its text in the TextView and
 * loading its picture link into the ImageView through GlideUtil.loadRGB; SecondTypeAdapter builds
 * one of these for each nested three-column grid.
 */
package com.torlemex.daigou.app.alibaba.type.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torlemex.daigou.R;
import com.torlemex.daigou.common.data.utils.glide.GlideUtil;
import com.torlemex.daigou.models.remote.huoyuan.type.HYType;

import java.util.List;

public class GoodTypeAdapter extends BaseQuickAdapter<HYType, BaseViewHolder> {
    public GoodTypeAdapter( @Nullable List<HYType> data) {
        super(R.layout.item_ali_type_good_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HYType item) {
        bindGoodType(helper, item);
    }

    /**
     * Runs for every bound cell through convert; the inherited mContext is the context handed to
     * the image load, and the image view is refilled on each bind so a recycled cell never keeps
     * the previous picture request's target unchanged.
     */
    protected void bindGoodType(BaseViewHolder helper, HYType type) {
        ImageView imageView = helper.getView(R.id.iv_good);
        TextView textView = helper.getView(R.id.tv_good);
        textView.setText(type.getText());
        GlideUtil.loadRGB(mContext, type.getPicLink(), imageView);
    }
}
