/*
 * Renders the top-level HyMainType entries, one row each, where a row's look depends only on the
 * entry's isChose flag: a chosen row gets the bg_color background, a visible line and
 * color_ali_common_text text, any other row a white background, a hidden line and
 * color_ali_good_blace text. The adapter only reads the flag, so a change to it shows once the row
 * is bound again.
 */
package com.torlemex.daigou.app.alibaba.type.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torlemex.daigou.R;
import com.torlemex.daigou.models.remote.huoyuan.type.HyMainType;

import java.util.List;

public class MainTypeAdapter extends BaseQuickAdapter<HyMainType, BaseViewHolder> {

    public MainTypeAdapter(@Nullable List<HyMainType> data) {
        super(R.layout.item_ali_type_layout,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HyMainType item) {
        bindMainType(helper,item);
    }

    protected void bindMainType(BaseViewHolder helper, HyMainType mainType){
        TextView textView=helper.getView(R.id.tv_title);
        View view=helper.getView(R.id.view_line);
        RelativeLayout layout=helper.getView(R.id.relativeLayout);
        textView.setText(mainType.getText());
        // INVISIBLE rather than GONE keeps the line's space in the layout, so rows do not shift
        // size when the chosen entry moves.
        if (mainType.isChose()){
            layout.setBackgroundColor(mContext.getResources().getColor(R.color.bg_color));
            view.setVisibility(View.VISIBLE);
            textView.setTextColor(mContext.getResources().getColor(R.color.color_ali_common_text));
        }else {
            layout.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            view.setVisibility(View.INVISIBLE);
            textView.setTextColor(mContext.getResources().getColor(R.color.color_ali_good_blace));
        }
    }
}
