/*
 * Lists coupons one per row, with a checked or unchecked icon taken from each coupon's chose flag
 * and a price label. getSelectedCoupons returns the first chosen coupon, so selection lives on the
 * items rather than in the adapter.
 */
package com.torlemex.daigou.app.shopcar.confirm.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torlemex.daigou.R;
import com.torlemex.daigou.models.remote.cart.Coupons;

import java.util.List;

public class CouponsAdapter extends BaseQuickAdapter<Coupons,BaseViewHolder> {

    public CouponsAdapter(@Nullable List<Coupons> data) {
        super(R.layout.item_cheap_paper_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Coupons item) {
        bindCoupons(helper,item);
    }

    protected void bindCoupons(BaseViewHolder helper, Coupons coupons){
        ImageView ivcheapPaper =  helper.getView(R.id.iv_check);
        TextView tvPrice = helper.getView(R.id.tv_title);
        // Both states set an image explicitly, so a recycled row cannot keep the previous coupon's
        // check icon.
        if (coupons.isChose()) {
            ivcheapPaper.setImageResource(R.drawable.ic_chose);
        } else {
            ivcheapPaper.setImageResource(R.drawable.ic_unchose);
        }
        // With coupon_type_money of 20, the text is the yuan_quan string, a space, 20, then the
        // yuan string.
        tvPrice.setText(mContext.getString(R.string.yuan_quan) + " " + coupons.getCoupon_type_money() + mContext.getString(R.string.yuan));
    }
    public Coupons getSelectedCoupons() {
        // Scans in list order and stops at the first chosen coupon. It returns null if none is
        // chosen or the list is empty.
        for (int i = 0; i < this.mData.size(); i++) {
            Coupons coupons = this.mData.get(i);
            if (coupons.isChose())
                return coupons;
        }
        return  null;
    }
}
