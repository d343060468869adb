/*
 * Binds a system message row: an optional image block, a dot shown only for read flag 0, and
 * title, time and content text. convert only forwards to bindSystemMessage.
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

import java.util.List;

public class SystemMessageAdapter extends BaseQuickAdapter<Message, BaseViewHolder> {

    public SystemMessageAdapter(@Nullable List<Message> data) {
        super(R.layout.item_system_msg_layout, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final Message item) {
        bindSystemMessage(helper, item);
    }

    protected void bindSystemMessage(BaseViewHolder helper, Message item) {
        TextView timeTxtView = (TextView) helper.getView(R.id.tv_time);
        ImageView imageView = (ImageView) helper.getView(R.id.iv_head);
        ImageView pointView = (ImageView) helper.getView(R.id.iv_point1);
        TextView titleTxtView = (TextView) helper.getView(R.id.tv_title);
        TextView contentTxtView = (TextView) helper.getView(R.id.tv_content);
        RelativeLayout layout = (RelativeLayout) helper.getView(R.id.recycler_as);
        // With no image, the whole recycler_as block is hidden and nothing is loaded; otherwise it
        // is made visible again, which a reused row needs after being hidden, and then the image
        // is loaded.
        if (TextUtils.isEmpty(item.getImg())) {
            layout.setVisibility(View.GONE);
        } else {
            layout.setVisibility(View.VISIBLE);
            GlideUtil.load(mContext, item.getImg(), imageView);
        }
        // Every read flag other than 0 removes the dot without keeping its space.
        pointView.setVisibility(item.getRead() == 0 ? View.VISIBLE : View.GONE);
        titleTxtView.setText(item.getTitle());
        timeTxtView.setText(item.getAddtime());
        contentTxtView.setText(item.getContent());
    }
}
