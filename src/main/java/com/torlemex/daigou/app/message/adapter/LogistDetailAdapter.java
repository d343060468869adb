/*
 * Binds one tracking entry per row, showing date, time, and week joined to the info text with
 * three spaces. It also draws a vertical timeline whose line visibility, line colours and dot
 * image depend on the row's layout position and the data size. The first row gets the highlighted
 * dot and an accent line below it. Other rows get the plain dot.
 */
package com.torlemex.daigou.app.message.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torlemex.daigou.R;
import com.torlemex.daigou.models.remote.message.Logist;

import java.util.List;

/**
 * 物流详情adapter
 */

public class LogistDetailAdapter extends BaseQuickAdapter<Logist, BaseViewHolder> {

    public LogistDetailAdapter(@Nullable List<Logist> data) {
        super(R.layout.item_logistic_detail_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Logist item) {
        bindLogistic(helper, item);
    }

    protected void bindLogistic(BaseViewHolder helper, Logist item) {
        View topLine = helper.getView(R.id.view_top_line);
        View bottonLine = helper.getView(R.id.view_bottom_line);
        ImageView point = (ImageView) helper.getView(R.id.view_point);
        TextView date = (TextView) helper.getView(R.id.tv_date);
        TextView time = (TextView) helper.getView(R.id.tv_time);
        TextView info = (TextView) helper.getView(R.id.tv_detail);
        date.setText(item.getDate());
        time.setText(item.getTime());
        info.setText(item.getWeek() + "   " + item.getInfo());

        // A single entry hides both lines and uses the highlighted dot.
        if (mData.size() == 1) {
            topLine.setVisibility(View.INVISIBLE);
            bottonLine.setVisibility(View.INVISIBLE);
            point.setImageResource(R.drawable.ic_point_baoguo_is);
        }
        else if (mData.size() > 1 && helper.getLayoutPosition() == 0) {
            topLine.setVisibility(View.INVISIBLE);
            bottonLine.setVisibility(View.VISIBLE);
            point.setImageResource(R.drawable.ic_point_baoguo_is);
            bottonLine.setBackgroundColor(mContext.getResources().getColor(R.color.colorAccent));

        } else if (mData.size() > 1 && helper.getLayoutPosition() == mData.size() - 1) {
            topLine.setVisibility(View.VISIBLE);
            bottonLine.setVisibility(View.INVISIBLE);
            point.setImageResource(R.drawable.ic_point_baoguo_un);
        } else {
            // With 3 or more entries, position 1 gets an accent top line that meets the first
            // row's accent bottom line, and a gray83 bottom line, e.g. size 3: rows 0 and 1 are
            // joined in accent and row 2 ends the line.
            if (mData.size() > 2 && helper.getLayoutPosition() == 1) {
                topLine.setBackgroundColor(mContext.getResources().getColor(R.color.colorAccent));
                topLine.setVisibility(View.VISIBLE);
                bottonLine.setVisibility(View.VISIBLE);
                point.setImageResource(R.drawable.ic_point_baoguo_un);
                bottonLine.setBackgroundColor(mContext.getResources().getColor(R.color.gray83));
            } else {
                topLine.setVisibility(View.VISIBLE);
                bottonLine.setVisibility(View.VISIBLE);
                point.setImageResource(R.drawable.ic_point_baoguo_un);
                bottonLine.setBackgroundColor(mContext.getResources().getColor(R.color.gray83));
                topLine.setBackgroundColor(mContext.getResources().getColor(R.color.gray83));
            }
        }
    }
}
