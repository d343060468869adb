/*
 * Binds a sale message row: the item's image, title, time and content, and chooses between the
 * title and the completed-activity label from the expire flag.
 */
package com.torlemex.daigou.app.message.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torlemex.daigou.R;
import com.torlemex.daigou.common.data.utils.glide.GlideUtil;
import com.torlemex.daigou.models.remote.message.Message;

import java.util.List;

public class SaleMessageAdapter extends BaseQuickAdapter<Message, BaseViewHolder> {
    public SaleMessageAdapter(@Nullable List<Message> data) {
        super(R.layout.item_sale_message_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Message item) {
        bindSaleMessage(helper, item);
    }

    protected void bindSaleMessage(BaseViewHolder helper, Message item) {
        TextView timeTxtView = (TextView) helper.getView(R.id.tv_time);
        ImageView imageView = (ImageView) helper.getView(R.id.iv_image);
        TextView activeCompleteTxtView = (TextView) helper.getView(R.id.tv_activity_complete);
        TextView titleTxtView = (TextView) helper.getView(R.id.tv_title);
        TextView contentTxtView = (TextView) helper.getView(R.id.tv_content);
        // img goes to the loader as it is, without the default image used for order messages.
        GlideUtil.load(mContext, item.getImg(), imageView);
        // expire 1 shows the completed label and hides the title; 0 shows the title and hides the
        // label; any other value hides both.
        activeCompleteTxtView.setVisibility(item.getExpire() == 1 ? View.VISIBLE : View.GONE);
        titleTxtView.setVisibility(item.getExpire() == 0 ? View.VISIBLE : View.GONE);
        // The title text is set even when it is hidden.
        titleTxtView.setText(item.getTitle());
        timeTxtView.setText(item.getAddtime());
        contentTxtView.setText(item.getContent());
    }
}
