/*
 * Shows each CollectTag in the horizontal type strip as one text cell of the form name(count); for
 * example a tag named Shoes with count 3 reads Shoes(3). Tap handling is attached by the fragment
 * that owns this adapter.
 */
package com.torlemex.daigou.app.collect.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torlemex.daigou.R;
import com.torlemex.daigou.models.remote.collect.CollectTag;

import java.util.List;

public class TopTypeAdapter extends BaseQuickAdapter<CollectTag, BaseViewHolder> {
    public TopTypeAdapter(@Nullable List<CollectTag> data) {
        super(R.layout.item_collection_top_type, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectTag item) {
        bindTopTypeView(helper, item);
    }

    protected void bindTopTypeView(BaseViewHolder helper, CollectTag tag) {
        TextView typeText = helper.getView(R.id.tv_label);
        // String concatenation is used, so an empty count reads Shoes() and a null one reads
        // Shoes(null).
        typeText.setText(tag.getName() + "(" + tag.getNum() + ")");
    }
}
