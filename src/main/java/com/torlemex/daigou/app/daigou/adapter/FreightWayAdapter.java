/*
 * Binds FreightWay shipping options into item_freight_way rows. Each row shows the method name,
 * the delivery cycle, first-weight and continued-weight pricing, the maximum weight, an optional
 * hot marker and an HTML feature title. Unit suffixes come from string resources.
 */
package com.torlemex.daigou.app.daigou.adapter;

import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torlemex.daigou.R;
import com.torlemex.daigou.models.remote.freight.FreightWay;

import java.util.List;

public class FreightWayAdapter extends BaseQuickAdapter<FreightWay,BaseViewHolder> {
    public FreightWayAdapter(@Nullable List<FreightWay> data) {
        super(R.layout.item_freight_way,data);
    }
    @Override
    protected void convert(BaseViewHolder holder, FreightWay item) {
        bindFreightWay(holder,item);
    }
    protected void bindFreightWay(BaseViewHolder holder, FreightWay item) {
        TextView tvWay = (TextView) holder.getView(R.id.tv_way);
        TextView tvDay = (TextView) holder.getView(R.id.tv_day);
        TextView tvWeight = (TextView) holder.getView(R.id.tv_weight);
        TextView tvEndWeight = (TextView) holder.getView(R.id.tv_end_weight);
        TextView tvLimitWeight = (TextView) holder.getView(R.id.tv_limit_weight);
        TextView tvSpacial = (TextView) holder.getView(R.id.tv_spacial);
        ImageView ivZ = (ImageView) holder.getView(R.id.iv_z);
        // The hot icon shows only when is_hot equals the string '1', and TextUtils.equals treats a
        // null is_hot as not hot.
        ivZ.setVisibility(TextUtils.equals("1",item.getIs_hot())?View.VISIBLE:View.GONE);
        tvWay.setText(item.getD_shipping_method());
        tvDay.setText(item.getDistribution_cycle());
        // Each pricing line joins three values with slashes and appends the gram unit. For
        // example, start price 10, gte price 12 and weight 500 give '10/12/500' followed by the g
        // string.
        tvWeight.setText(item.getD_start_price()+"/"+item.getD_start_gte_price()+"/"+item.getD_start_weight()+ mContext.getString(R.string.g));
        tvEndWeight.setText(item.getD_continue_price()+"/"+item.getD_continue_gte_price()+"/"+item.getD_continue_weight()+mContext.getString(R.string.g));
        // The maximum weight gets the kg unit, unlike the two gram-based lines above.
        tvLimitWeight.setText(item.getMax_weight()+mContext.getString(R.string.kg));
        // tese_title is parsed as HTML, so its markup shows as styled text.
        tvSpacial.setText(Html.fromHtml(item.getTese_title()));
    }
}
