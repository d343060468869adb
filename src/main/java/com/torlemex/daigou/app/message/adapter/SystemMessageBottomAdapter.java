/*
 * Binds one row per message category: an icon chosen by row position, the category name, and its
 * last message text and time, plus a marker hidden when the count is 0.
 */
package com.torlemex.daigou.app.message.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torlemex.daigou.R;
import com.torlemex.daigou.models.remote.message.Message;

import java.util.List;

/**
 * 消息列表adapter
 */

public class SystemMessageBottomAdapter extends BaseQuickAdapter<Message, BaseViewHolder> {

    public SystemMessageBottomAdapter(@Nullable List<Message> data) {
        super(R.layout.item_system_message_bottom_layout, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final Message item) {
        bindSystemMessageBottom(helper, item);
    }

    protected void bindSystemMessageBottom(BaseViewHolder helper, Message item) {
        ImageView messageIcon = (ImageView) helper.getView(R.id.iv_icon);
        View view = helper.getView(R.id.view_message);
        TextView titleTxtView = (TextView) helper.getView(R.id.tvTitle);
        TextView timeTxtView = (TextView) helper.getView(R.id.tv_time);
        TextView contentTxtView = (TextView) helper.getView(R.id.tv_content);
        // The icon depends only on layout position, not on the item, so rows 0 to 3 are tied to
        // this order of categories; for position 4 and later no icon is set here.
        switch (helper.getLayoutPosition()) {
            case 0:
                messageIcon.setImageResource(R.drawable.ic_sys_msg);
                break;
            case 1:
                messageIcon.setImageResource(R.drawable.ic_order_msg);
                break;
            case 2:
                messageIcon.setImageResource(R.drawable.ic_wuliuchaxun);
                break;
            case 3:
                messageIcon.setImageResource(R.drawable.ic_zhekou_msg);
                break;
            default:
                break;
        }
        // num 0 hides view_message completely; any other value, including a negative one, shows
        // it.
        view.setVisibility(item.getNum() == 0 ? View.GONE : View.VISIBLE);
        // This binds name, last_msg and last_time, not the title and content fields used by the
        // other message adapters.
        titleTxtView.setText(item.getName());
        contentTxtView.setText(item.getLast_msg());
        timeTxtView.setText(item.getLast_time());
    }
}
