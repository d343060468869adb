/*
 * Binds an order message row: a 50dp square head image, the item's image or a default drawable
 * when it has none, a dot shown only for read flag 0, and title, time and content text. convert
 * only forwards to bindOrderMessage.
 */
package com.torlemex.daigou.app.message.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torlemex.daigou.R;
import com.torlemex.daigou.common.data.utils.glide.GlideUtil;
import com.torlemex.daigou.models.remote.message.Message;
import com.torlemex.daigou.utils.SignUtil;

import java.util.List;

public class OrderMessageAdapter extends BaseQuickAdapter<Message, BaseViewHolder> {
    public OrderMessageAdapter(@Nullable List<Message> data) {
        super(R.layout.item_order_msg, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Message item) {
        bindOrderMessage(helper, item);
    }

    protected void bindOrderMessage(BaseViewHolder helper, Message item) {
        TextView timeTxtView = (TextView) helper.getView(R.id.tv_time);
        ImageView imageView = (ImageView) helper.getView(R.id.iv_head);
        ImageView pointView = (ImageView) helper.getView(R.id.iv_point1);
        TextView titleTxtView = (TextView) helper.getView(R.id.tv_title);
        TextView contentTxtView = (TextView) helper.getView(R.id.tv_content);
        // The cast requires the head image's parent in item_order_msg to be a RelativeLayout;
        // width and height are set to 50dp on every bind, converted with dp2px.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
        params.width = SignUtil.dp2px(mContext, 50);
        params.height = SignUtil.dp2px(mContext, 50);
        imageView.setLayoutParams(params);
        // A null or empty img loads the drawable URI of ic_wuliuchaxun instead.
        GlideUtil.load(mContext, TextUtils.isEmpty(item.getImg()) ? SignUtil.getDrawableUri(R.drawable.ic_wuliuchaxun) : item.getImg(), imageView);
        // GONE rather than INVISIBLE, so the dot takes no space for rows with read flag 1 or any
        // other nonzero value.
        pointView.setVisibility(item.getRead() == 0 ? View.VISIBLE : View.GONE);
        titleTxtView.setText(item.getTitle());
        timeTxtView.setText(item.getAddtime());
        contentTxtView.setText(item.getContent());
    }
}
