package com.torlemex.daigou.app.message.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torlemex.daigou.R;
import com.torlemex.daigou.common.data.utils.glide.GlideUtil;
import com.torlemex.daigou.models.remote.message.Message;

import java.util.List;

public class OrderMessageSimpleAdapter extends BaseQuickAdapter<Message, BaseViewHolder> {
    public OrderMessageSimpleAdapter(@Nullable List<Message> data) {
        super(R.layout.item_order_msg, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Message item) {
        bindOrderMessageSimple(helper, item);
    }

    protected void bindOrderMessageSimple(BaseViewHolder helper, Message item) {
        TextView timeTxtView = (TextView) helper.getView(R.id.tv_time);
        ImageView imageView = (ImageView) helper.getView(R.id.iv_head);
        ImageView pointView = (ImageView) helper.getView(R.id.iv_point1);
        TextView titleTxtView = (TextView) helper.getView(R.id.tv_title);
        TextView contentTxtView = (TextView) helper.getView(R.id.tv_content);
        // Loads only when img is non-empty. Unlike OrderMessageAdapter, there is no fallback icon
        // and no 50dp size override.
        if (!TextUtils.isEmpty(item.getImg())) {
            GlideUtil.load(mContext, item.getImg(), imageView);
        }
        // Dot shows only for read == 0.
        pointView.setVisibility(item.getRead() == 0 ? View.VISIBLE : View.GONE);
        titleTxtView.setText(item.getTitle());
        timeTxtView.setText(item.getAddtime());
        contentTxtView.setText(item.getContent());
    }
}
