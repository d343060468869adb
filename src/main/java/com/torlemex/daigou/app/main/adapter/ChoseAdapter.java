package com.torlemex.daigou.app.main.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torlemex.daigou.R;
import com.torlemex.daigou.common.data.utils.glide.GlideUtil;
import com.torlemex.daigou.models.remote.main.CategroyDetail;

import java.util.List;

/**
 * Choice cells of the type wizard: picture, name and a chosen mark. The pages set the chosen state
 * on the items (single or multiple choice) and read the result through getSelectedCid. The short
 * constructor shows small grid cells (countries, categories); with small false the cells are large
 * cards (sex and identity).
 */
public class ChoseAdapter extends BaseQuickAdapter<CategroyDetail, BaseViewHolder> {

    public ChoseAdapter(@Nullable List<CategroyDetail> data) {
        this(data, true);
    }

    public ChoseAdapter(@Nullable List<CategroyDetail> data, boolean small) {
        super(small ? R.layout.item_chose_layout : R.layout.item_chose_card_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, CategroyDetail item) {
        holder.setText(R.id.tv_name, item.getName());
        GlideUtil.load(mContext, item.getPic(), (ImageView) holder.getView(R.id.iv_pic));
        holder.getView(R.id.iv_chose).setVisibility(item.isChose() ? View.VISIBLE : View.INVISIBLE);
        holder.itemView.setSelected(item.isChose());
    }

    /**
     * The cids of the chosen items joined by commas, in list order; "" when none is chosen.
     */
    public String getSelectedCid() {
        StringBuilder cids = new StringBuilder();
        for (CategroyDetail detail : getData()) {
            if (detail.isChose()) {
                if (cids.length() > 0) {
                    cids.append(",");
                }
                cids.append(detail.getCid());
            }
        }
        return TextUtils.isEmpty(cids) ? "" : cids.toString();
    }
}
