/*
 * Shows the payment ways as rows with an icon, a name and a check mark, and keeps the
 * single-choice state inside each Recharge item itself. selectItem writes that flag across the
 * whole list and redraws, getSelectedItem reads it back, and bindItem turns it into the check
 * drawable.
 */
package com.torlemex.daigou.app.recharge;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torlemex.daigou.R;
import com.torlemex.daigou.common.data.utils.glide.GlideUtil;
import com.torlemex.daigou.models.remote.recharge.Recharge;

import java.util.List;

public class PayWayAdapter extends BaseQuickAdapter {


    public PayWayAdapter(@Nullable List<Recharge> data) {
        super(R.layout.item_pay_way, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // The adapter is raw, so every item is cast here; data of any other type would throw
        // ClassCastException.
        bindItem(helper,(Recharge)item);
    }
    protected void bindItem(BaseViewHolder helper, Recharge item) {
        ImageView imgIcon=helper.getView(R.id.iv_bank);
        TextView tvTitle=helper.getView(R.id.tv_bank_name);
        ImageView choseIcon=helper.getView(R.id.ic_chose);
        GlideUtil.load(mContext,item.getIcon(),imgIcon);
        tvTitle.setText(item.getName());
        choseIcon.setImageResource(item.isChose()?R.drawable.ic_bank_gou:R.drawable.ic_bank_gou_unchek);
    }

    /**
     * Scans the whole list and keeps the last item whose flag is set, so if several are set the
     * later one wins; an empty list or no chosen item yields null.
     */
    public Recharge getSelectedItem() {
        Recharge recharge=null;
        for (int i = 0; i < mData.size(); i++) {
           recharge=((Recharge) mData.get(i)).isChose()?(Recharge) mData.get(i):recharge;
        }
        return recharge;
    }

    /**
     * 选中指定位置item.
     * @param position item的位置.
     */
    public void selectItem(int position) {
        // A position outside the list matches no index, so every flag ends up cleared.
        for (int i = 0; i < mData.size(); i++) {
            if (i == position) {
                ((Recharge) mData.get(i)).setChose(true);
            } else {
                ((Recharge) mData.get(i)).setChose(false);
            }
        }
        notifyDataSetChanged();
    }
}
