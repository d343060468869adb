/*
 * Lists countries in a quick adapter. Each row shows the English name directly followed by the
 * Chinese name, plus an optional dialing suffix. getPositionForLetter maps an index letter to the
 * first matching non-hot entry, so callers can jump to that letter's section.
 */
package com.torlemex.daigou.app.login.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torlemex.daigou.R;
import com.torlemex.daigou.models.remote.login.Country;

import java.util.List;

public class CountryAdapter extends BaseQuickAdapter<Country,BaseViewHolder> {

    public CountryAdapter(@Nullable List<Country> data) {
        super(R.layout.item_country_layout,data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Country item) {
        convertCountry(baseViewHolder,item);
    }

    protected void convertCountry(BaseViewHolder helper,Country country){
        final TextView tv_country = helper.getView(R.id.tv_country);
        String name = country.getEn_name()+country.getCn_name();
        // The suffix is added only for a non-empty area number; for example an area number of 44
        // appends " +44".
        if (!TextUtils.isEmpty(country.getArea_num()))
            name+=" +"+country.getArea_num();
        tv_country.setText(name);
    }

    /**
     * Scans from the top, skips hot entries, and returns the first index whose English name starts
     * with letter after upper-casing, so letter must already be upper case. Returns -1 when
     * nothing matches. Example: for "C" with [hot Canada, Chile] it returns 1.
     */
    public int getPositionForLetter(String letter){
        for (int i = 0; i < mData.size(); i++) {
            if (!mData.get(i).isHot() && (mData.get(i).getEn_name().charAt(0)+"").toUpperCase().equals(letter))
                return i;
        }
        return -1;
    }
}
