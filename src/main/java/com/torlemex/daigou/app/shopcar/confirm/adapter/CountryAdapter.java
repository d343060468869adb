/*
 * Shows Country items one per row. The label text depends on a constructor flag and on the stored
 * LANGUAGE setting, and the row colours depend on whether the item is chosen. getSelectedCountry
 * scans the current data for the first chosen country, so choosing is tracked on the items
 * themselves rather than in the adapter.
 */
package com.torlemex.daigou.app.shopcar.confirm.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torlemex.daigou.R;
import com.torlemex.daigou.common.data.utils.SpUtil;
import com.torlemex.daigou.models.remote.cart.Country;

import java.util.List;

public class CountryAdapter extends BaseQuickAdapter<Country,BaseViewHolder> {

    /**
     * Fixed at construction. True shows a single name; false shows both names together.
     */
    private final boolean showEnglishName;

    public CountryAdapter(@Nullable List<Country> data,boolean showEnglishName) {
        super(R.layout.item_confirm_country, data);
        this.showEnglishName = showEnglishName;
    }

    @Override
    protected void convert(BaseViewHolder helper, Country item) {
        bindCountry(helper,item);
    }

    protected void bindCountry(BaseViewHolder helper, Country country){
        final TextView tvCountry =  helper.getView(R.id.tv_country);
        // A stored LANGUAGE of exactly "en" gives the English name; any other value, including
        // none, gives country_name.
        if (showEnglishName) {
            tvCountry.setText(
                TextUtils.equals("en", SpUtil.getInstance().getString("LANGUAGE"))
                    ? country.getCountry_en_name()
                    : country.getCountry_name()
            );
        } else {
            // For example, a country_name of "A" and an English name of "B" produce "A(B)".
            tvCountry.setText(country.getCountry_name() + "(" + country.getCountry_en_name() + ")");
        }
        // Both branches set text and background colours, so a recycled row never keeps the colours
        // of the item it showed before.
        if (country.isChose()) {
            tvCountry.setTextColor(mContext.getResources().getColor(R.color.white));
            tvCountry.setBackgroundColor(mContext.getResources().getColor(R.color.red3c));
        } else {
            tvCountry.setTextColor(mContext.getResources().getColor(R.color.colorBlack98));
            tvCountry.setBackgroundColor(mContext.getResources().getColor(R.color.bg_color));
        }
    }
    public Country getSelectedCountry() {
        // Returns the first chosen item in list order, so later chosen items are ignored. It
        // returns null when nothing is chosen or the list is empty.
        for (int i = 0; i < this.mData.size(); i++) {
            Country country = this.mData.get(i);
            if (country.isChose())
                return country;
        }
        return  null;
    }

}
