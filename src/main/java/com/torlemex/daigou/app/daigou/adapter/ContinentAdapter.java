/*
 * Binds Continent items into item_f_continet_layout rows for a BaseQuickAdapter list, with one
 * name label per row. The label shows the Chinese name when the stored LANGUAGE setting is 'cn' or
 * unset, and the English name otherwise. Its background marks whether the continent is chosen.
 */
package com.torlemex.daigou.app.daigou.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torlemex.daigou.R;
import com.torlemex.daigou.common.data.utils.SpUtil;
import com.torlemex.daigou.models.remote.cart.Continent;

import java.util.List;

public class ContinentAdapter extends BaseQuickAdapter<Continent,BaseViewHolder> {
    public ContinentAdapter(@Nullable List<Continent> data) {
        super(R.layout.item_f_continet_layout,data);
    }

    @Override
    protected void convert(BaseViewHolder holder, Continent item) {
        bindContinent(holder,item);
    }
    protected void bindContinent(BaseViewHolder holder, Continent item) {
        TextView tvName = (TextView) holder.getView(R.id.tv_name);
        String localLanguage = SpUtil.getInstance().getString("LANGUAGE", "cn");
        if("cn".equals(localLanguage)) {
            tvName.setText(item.getName());
        } else {
            tvName.setText(item.getEn_name());
        }
        // isChose is read directly as a field, so changing it only updates the background after
        // the row is bound again.
        if(item.isChose) {
            tvName.setBackgroundResource(R.drawable.ic_pic_zhou);
        } else {
            tvName.setBackgroundResource(R.drawable.ic_pic_unzhou);
        }
    }
}
