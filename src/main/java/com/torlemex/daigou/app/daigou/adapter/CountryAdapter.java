/*
 * Binds Country items into item_f_country_layout rows, each holding a single name label. The label
 * shows the country name followed by the English name in parentheses. It is coloured with the
 * accent colour when the country is chosen and black otherwise.
 */
package com.torlemex.daigou.app.daigou.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torlemex.daigou.R;
import com.torlemex.daigou.models.remote.cart.Country;

import java.util.List;

public class CountryAdapter extends BaseQuickAdapter<Country,BaseViewHolder> {
    public CountryAdapter(@Nullable List<Country> data) {
        super(R.layout.item_f_country_layout,data);
    }
    @Override
    protected void convert(BaseViewHolder holder, Country item) {
        bindCountry(holder,item);
    }
    protected void bindCountry(BaseViewHolder holder, Country item) {
        TextView tvName = (TextView) holder.getView(R.id.tv_name);
        // Country name 'X' with English name 'Y' gives 'X(Y)', while an empty English name adds
        // nothing.
        tvName.setText(item.getCountry_name()+(TextUtils.isEmpty(item.getCountry_en_name())?"":"("+item.getCountry_en_name()+")"));
        if(item.isChose()) {
            tvName.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
        } else {
            tvName.setTextColor(mContext.getResources().getColor(R.color.black));
        }
        // A country without an English name has its label hidden entirely, so the bare name built
        // above is never seen.
        if(TextUtils.isEmpty(item.getCountry_en_name())){
            tvName.setVisibility(View.GONE);
        } else{
            tvName.setVisibility(View.VISIBLE);

        }
    }
}
