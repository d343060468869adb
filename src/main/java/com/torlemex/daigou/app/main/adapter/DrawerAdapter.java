/*
 * Binds each drawer entry to one row of item_drawaer_layout inside a BaseQuickAdapter list. The
 * entry's icon resource is set on every bind. Its type code decides whether the title is hidden
 * (type 0) or shown with one of five fixed string resources (types 1 to 5).
 */
package com.torlemex.daigou.app.main.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torlemex.daigou.R;
import com.torlemex.daigou.models.remote.main.Drawer;

import java.util.List;

public class DrawerAdapter extends BaseQuickAdapter<Drawer, BaseViewHolder> {
    public DrawerAdapter(@Nullable List<Drawer> data) {
        super(R.layout.item_drawaer_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, Drawer drawer) {
        TextView textView = (TextView) holder.getView(R.id.tv_title);
        ImageView imageView = (ImageView) holder.getView(R.id.iv_head);
        // getDrawable is taken as a drawable resource id, not a loaded image, so it must name a
        // resource in this app.
        imageView.setImageResource(drawer.getDrawable());
        // Each listed case sets visibility as well as text because rows are recycled: a row last
        // bound as type 0 would otherwise keep its title hidden.
        switch (drawer.getType()) {

            case 0:
                textView.setVisibility(View.GONE);
                break;
            case 1:
                //汇率切换
                textView.setVisibility(View.VISIBLE);
                textView.setText(mContext.getString(R.string.money_type_chose));
                break;
            case 2:
                //语言切换
                textView.setVisibility(View.VISIBLE);
                textView.setText(mContext.getString(R.string.langue_chose));
                break;
            case 3:
                //版本更新
                textView.setVisibility(View.VISIBLE);
                textView.setText(mContext.getString(R.string.about_banben));
                break;
            case 4:
                //帮助中心
                textView.setVisibility(View.VISIBLE);
                textView.setText(mContext.getString(R.string.help_center));
                break;
            case 5:
                //充值
                textView.setVisibility(View.VISIBLE);
                textView.setText(mContext.getString(R.string.chongzhi));
                break;
            default:
                break;
        }
    }
}
