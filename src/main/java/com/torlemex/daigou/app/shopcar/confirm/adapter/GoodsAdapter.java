/*
 * Binds each Good in the order confirmation list: image, name, attribute text, price, shipping fee
 * and an editable remark. Typing in the remark writes it straight back into the Good's note, so
 * the data list always holds what the user typed. A tap on the remark row flips the Good's isMark
 * flag and rebinds the whole list, which switches that row between an open remark box and a "write
 * remark" prompt. The EditText's tag holds the current watcher, so a recycled row never has more
 * than one watcher attached.
 */
package com.torlemex.daigou.app.shopcar.confirm.adapter;

import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.ScrollingMovementMethod;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torlemex.daigou.R;
import com.torlemex.daigou.common.data.utils.glide.GlideUtil;
import com.torlemex.daigou.models.remote.cart.Good;

import java.util.List;

public class GoodsAdapter extends BaseQuickAdapter<Good,BaseViewHolder> {

    public GoodsAdapter(@Nullable List<Good> data) {
        super(R.layout.item_confirm_order_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Good item) {
        bindGood(helper,item);
    }

    protected void bindGood(BaseViewHolder helper, final Good good) {
        LinearLayout linearLayout = helper.getView(R.id.linear_remark);
        TextView tvWrite = helper.getView(R.id.tv_write);
        ImageView ivEdit = helper.getView(R.id.iv_edit);
        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvAttr = helper.getView(R.id.tv_attribute);
        EditText etRemark = helper.getView(R.id.et_remark);
        TextView tvPrice = helper.getView(R.id.tv_price);
        TextView tvTrainPay = helper.getView(R.id.tv_train_pay);
        ImageView ivthumb = helper.getView(R.id.iv_head);
        GlideUtil.load(mContext, good.getCart_p_image(), ivthumb);
        tvName.setText(good.getCart_p_name());
        tvAttr.setText(good.getCart_p_attr_txt());
        tvPrice.setText(mContext.getString(R.string.money_symbol) + good.getPrice());
        tvTrainPay.setText(good.getCart_p_shipping_fee());
        // Both visibility states are set, so a recycled row that hid an empty attribute shows it
        // again for the next good. GONE also removes the blank space.
        if (TextUtils.isEmpty(good.getCart_p_attr_txt())) {
            tvAttr.setVisibility(View.GONE);
        } else {
            tvAttr.setVisibility(View.VISIBLE);
        }
        // The watcher left by the previous bind of this view is tied to a different Good. It has
        // to be removed before setText, or setText would fire it and copy this good's note into
        // that other Good.
        Object oldWatcher = etRemark.getTag(R.id.et_remark);
        if (oldWatcher instanceof TextWatcher) {
            etRemark.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        etRemark.setText(good.getCart_p_note());
        // This watcher captures the Good being bound now. Every edit overwrites that good's note
        // with the full current text.
        TextWatcher remarkWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                good.setCart_p_note(s.toString());
            }
        };
        etRemark.addTextChangedListener(remarkWatcher);
        // Stored under the view's own id, so the next bind of this recycled view can find this
        // watcher and remove it.
        etRemark.setTag(R.id.et_remark, remarkWatcher);
        // Together with the touch listener below, this lets long attribute text scroll inside its
        // own TextView.
        tvAttr.setMovementMethod(ScrollingMovementMethod.getInstance());
        // On DOWN and MOVE the parent list is told not to intercept, so a drag scrolls the
        // attribute text instead of the list. UP hands control back to the parent. Returning false
        // still lets the TextView handle the event itself, which does the actual scrolling.
        tvAttr.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == android.view.MotionEvent.ACTION_DOWN) {
                    // Disallow parent to intercept touch events.
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (event.getAction() == android.view.MotionEvent.ACTION_MOVE) {
                    // Disallow parent to intercept touch events.
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (event.getAction() == android.view.MotionEvent.ACTION_UP) {
                    // Allow parent to intercept touch events again.
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
                return false;
            }
        });
        // When isMark is true the remark box is shown and the prompt and edit icon are hidden.
        // INVISIBLE keeps their space in the layout. Otherwise the box is removed and the prompt
        // and icon appear.
        if (good.getIsMark()) {
            etRemark.setVisibility(View.VISIBLE);
            tvWrite.setText(mContext.getString(R.string.please_write));
            ivEdit.setVisibility(View.INVISIBLE);
            tvWrite.setVisibility(View.INVISIBLE);
        } else {
            etRemark.setVisibility(View.GONE);
            tvWrite.setText(mContext.getString(R.string.write_beizhu));
            ivEdit.setVisibility(View.VISIBLE);
            tvWrite.setVisibility(View.VISIBLE);
        }
        // A tap flips isMark on the Good, then notifyDataSetChanged rebinds every row so the
        // branch above runs again. For example, a good with isMark false gets true after one tap
        // and its remark box opens.
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                good.setIsMark(!good.getIsMark());
                notifyDataSetChanged();
            }
        });
    }


}
