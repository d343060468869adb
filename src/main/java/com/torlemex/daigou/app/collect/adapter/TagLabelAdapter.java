/*
 * Draws each CollectTag as a label cell in item_collect_label_layout, in one of two looks chosen
 * by the tag's chose flag. A chosen tag shows the check icon, the highlighted background and red3c
 * text with the count hidden; an unchosen tag shows grey background and text with the count. The
 * chose flags are set by the fragment, which then refreshes this adapter.
 */
package com.torlemex.daigou.app.collect.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torlemex.daigou.R;
import com.torlemex.daigou.models.remote.collect.CollectTag;

import java.util.List;

public class TagLabelAdapter extends BaseQuickAdapter<CollectTag, BaseViewHolder> {

    public TagLabelAdapter(@Nullable List<CollectTag> data) {
        super(R.layout.item_collect_label_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectTag item) {
        bindTagView(helper, item);
    }

    protected void bindTagView(BaseViewHolder helper, CollectTag tag) {
        TextView nameText = helper.getView(R.id.tv_name);
        TextView allText = helper.getView(R.id.tv_all);
        ImageView allIcon = helper.getView(R.id.iv_all);
        RelativeLayout labelLayout = helper.getView(R.id.linear_label);
        nameText.setText(tag.getName());
        // getNum is text; a null count would show as "null", but the empty check at the end hides
        // the count whenever it is null or "".
        allText.setText(tag.getNum() + "");
        if (tag.isChose()) {
            allIcon.setVisibility(View.VISIBLE);
            allText.setVisibility(View.GONE);
            labelLayout.setBackgroundResource(R.drawable.shap_collection_all);
            nameText.setTextColor(mContext.getResources().getColor(R.color.red3c));
        } else {
            // INVISIBLE keeps the icon's space reserved, whereas the count in the chosen branch is
            // GONE and frees its space.
            allIcon.setVisibility(View.INVISIBLE);
            allText.setVisibility(View.VISIBLE);
            labelLayout.setBackgroundResource(R.drawable.shap_collection_grey_label);
            nameText.setTextColor(mContext.getResources().getColor(R.color.textGrayColor));
        }
        // Runs after the chosen/unchosen branch so it overrides the VISIBLE set there; the
        // all-labels entry the fragment builds has no count and so never shows one.
        if (TextUtils.isEmpty(tag.getNum())) {
            allText.setVisibility(View.GONE);
        }
    }
}
