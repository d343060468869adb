/*
 * Binds one points-change record per row: time, note, the before and after totals, and the signed
 * difference, with icon and colour chosen by its sign.
 */
package com.torlemex.daigou.app.message.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torlemex.daigou.R;
import com.torlemex.daigou.models.remote.message.Point;

import java.util.List;

/**
 * 积分变化信息告诉adapter
 */

public class PointChangeAdapter extends BaseQuickAdapter<Point, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder helper, Point item) {
        bindPointChange(helper, item);
    }

    public PointChangeAdapter(@Nullable List<Point> data) {
        super(R.layout.item_point_chagne_layout, data);
    }

    protected void bindPointChange(BaseViewHolder helper, Point item) {
        TextView changePoint = (TextView) helper.getView(R.id.point_up);
        ImageView imageView = (ImageView) helper.getView(R.id.iv_add);
        TextView oldPoint = (TextView) helper.getView(R.id.tv_old_point);
        TextView newPoint = (TextView) helper.getView(R.id.tv_new_point);
        TextView changeDetail = (TextView) helper.getView(R.id.tv_point_msg);
        TextView time = (TextView) helper.getView(R.id.tv_time);

        time.setText(item.getSpendlog_addtime());
        changeDetail.setText(item.getSpendlog_note());
        oldPoint.setText(String.valueOf(item.getSpendlog_point_before()));
        newPoint.setText(String.valueOf(item.getSpendlog_point_after()));
        // The change is after minus before, e.g. before 100 and after 80 give -20, shown with the
        // remove icon and red colour as "-20", since the minus sign comes from String.valueOf.
        int i = item.getSpendlog_point_after() - item.getSpendlog_point_before();
        if (i < 0) {
            imageView.setImageResource(R.drawable.ic_point_remove);
            changePoint.setText(String.valueOf(i));
            changePoint.setTextColor(mContext.getResources().getColor(R.color.red_color_remove_poine));
        } else {
            imageView.setImageResource(R.drawable.ic_point_add);
            changePoint.setText("+" + i);
            changePoint.setTextColor(mContext.getResources().getColor(R.color.green_color_add_poine));
        }
    }
}
