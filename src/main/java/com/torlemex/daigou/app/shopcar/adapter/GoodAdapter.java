/*
 * Renders one cart row per Good and turns taps in that row into changes on the Good plus calls to
 * a GoodActionListener. Quantity changes from the + and − buttons or the count dialog follow one
 * order. The new count is written into the Good first, then the row's layout position and the new
 * count go to the listener, then every row is redrawn. Without a listener set through setListener,
 * quantity taps and the check tap do nothing, but the delete tap still drops the row.
 */
package com.torlemex.daigou.app.shopcar.adapter;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torlemex.daigou.R;
import com.torlemex.daigou.common.data.utils.glide.GlideUtil;
import com.torlemex.daigou.common.data.utils.ui.DialogUtil;
import com.torlemex.daigou.common.data.utils.ui.ToastUtil;
import com.torlemex.daigou.models.remote.cart.Good;
import com.torlemex.daigou.ui.MyViewHolder;
import com.just.agentweb.LogUtils;

import java.math.BigDecimal;
import java.util.List;

public class GoodAdapter extends BaseQuickAdapter<Good, MyViewHolder> {


    public GoodAdapter(@Nullable List<Good> data) {
        super(R.layout.item_cart_layout, data);

    }

    @Override
    protected void convert(MyViewHolder helper, Good item) {
        bindGood(helper, item);

    }

    protected void bindGood(final MyViewHolder holder, final Good good) {

        // Logs the row's layout view on every bind.
        LogUtils.i("item_recycer_", holder.layout.toString());

        holder.delete.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The item leaves this adapter's list, and the listener deletes it on the server.
                if (listener != null) listener.onDelete(good);
                // The row is found by its current layout position, so the right row goes even
                // after earlier rows were removed. The Good passed to the listener is the one
                // captured when this row was bound.
                remove(holder.getLayoutPosition());
            }
        });

        final TextView number = (TextView) holder.getView(R.id.tv_number);
        TextView tips_1 = (TextView) holder.getView(R.id.tv_tips_1_go);
        number.setText("" + good.getNumber());
        ImageView chose = ((ImageView) holder.getView(R.id.iv_check));
        ImageView image = (ImageView) holder.getView(R.id.iv_good);
        TextView title = (TextView) holder.getView(R.id.tv_title);
        TextView tv_attribute = (TextView) holder.getView(R.id.tv_attribute);
        // The attribute line shows when at least one of the attribute text or the note is
        // non-empty.
        tv_attribute.setVisibility(!TextUtils.isEmpty(good.getCart_p_note()) || !TextUtils.isEmpty(good.getCart_p_attr_txt()) ? View.VISIBLE : View.GONE);
        ImageView remove = (ImageView) holder.getView(R.id.tv_remove);
        ImageView add = (ImageView) holder.getView(R.id.tv_add);

        chose.setImageResource(good.isChose() ? R.drawable.ic_chose : R.drawable.ic_unchose);
        chose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only the position is passed on; this adapter does not flip the Good's chosen
                // flag, so the check icon changes only when the row is bound again.
                if (listener != null)
                    listener.onChoseToggled(holder.getLayoutPosition());


            }
        });

        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (listener != null) {

                    // A Good flagged free_shipping_99 == 1 cannot be increased here; the toast is
                    // shown and the count stays as it is.
                    if (good.getFree_shipping_99() == 1) {
                        ToastUtil.getToastUtil().showShort(mContext.getString(R.string.count99_tips));

                        return;
                    } else {
                        // Counts stop at 99999, so a tap at 99999 changes nothing and calls no
                        // listener.
                        if (good.getNumber() < 99999) {
                            good.setNumber(good.getNumber() + 1);

                            // The listener gets the count after the change, not the step: 3
                            // becomes 4 and 4 is passed.
                            listener.onIncrease(holder.getLayoutPosition(), good.getNumber());
                            // Redraws all rows, which refreshes the count text set in bind.
                            notifyDataSetChanged();
                        }

                    }


                }
            }
        });
        remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {

                    // Counts never go below 1; a tap at 1 is ignored.
                    if (good.getNumber() > 1) {
                        good.setNumber(good.getNumber() - 1);
                        listener.onDecrease(holder.getLayoutPosition(), good.getNumber());
                        notifyDataSetChanged();
                    }
                }
            }
        });

        // disable_edit == 1 hides both step buttons and shows the tip in their place; the count
        // dialog is not covered by this switch.
        if (good.getDisable_edit() == 1) {
            add.setVisibility(View.GONE);
            remove.setVisibility(View.GONE);
            tips_1.setVisibility(View.VISIBLE);

        } else {
            add.setVisibility(View.VISIBLE);
            remove.setVisibility(View.VISIBLE);
            tips_1.setVisibility(View.GONE);
        }
        TextView price = (TextView) holder.getView(R.id.tv_price);
        double price_a = good.getPrice();
        BigDecimal b = new BigDecimal(price_a);
        // Rounds half-up to two decimals, e.g. 3.14159 shows as 3.14. Because the result is a
        // double, 2.50 shows as "2.5".
        double money_after = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

        price.setText(mContext.getString(R.string.money_symbol) + money_after);

        GlideUtil.load(mContext, good.getCart_p_image(), image);
        title.setText(good.getCart_p_name());
        // Attribute text and note are joined with no separator, e.g. "Red" and "gift" give
        // "Redgift".
        tv_attribute.setText((TextUtils.isEmpty(good.getCart_p_attr_txt()) ? "" : (good.getCart_p_attr_txt())) + (TextUtils.isEmpty(good.getCart_p_note()) ? "" : (good.getCart_p_note())));
        tv_attribute.setMovementMethod(ScrollingMovementMethod.getInstance());
        // While a finger is down or moving on the attribute text, the parent lists are asked not
        // to take the gesture, so the text can scroll inside the row. Lifting the finger gives the
        // gesture back.
        tv_attribute.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {


                if (event.getAction() == MotionEvent.ACTION_DOWN)
                    v.getParent().requestDisallowInterceptTouchEvent(true);

                if (event.getAction() == MotionEvent.ACTION_MOVE)
                    v.getParent().requestDisallowInterceptTouchEvent(true);

                if (event.getAction() == MotionEvent.ACTION_UP)
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                // Returning false lets the TextView still run its own scrolling movement method.
                return false;
            }
        });

        number.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Like the + button, this needs a listener and refuses free_shipping_99 goods.
                if (listener != null)
                if (good.getFree_shipping_99() == 1) {
                    ToastUtil.getToastUtil().showShort(mContext.getString(R.string.count99_tips));

                    return;
                } else {
                    // mContext must be an Activity for this cast to hold.
                    DialogUtil.createDialog(((Activity) mContext), mContext.getString(R.string.input_buy_number), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {


                            // The dialog's view must be an AlertDialog holding an EditText with id
                            // et_say.
                            EditText et_say = (EditText) ((AlertDialog) dialog).findViewById(R.id.et_say);

                            // Empty or unreadable input, a count below 1, or a value equal to the
                            // current count leaves the item and the listener untouched.
                            if (!TextUtils.isEmpty(et_say.getText())) {
                                int input;
                                try {
                                    input = Integer.parseInt(et_say.getText().toString());
                                } catch (NumberFormatException e) {
                                    return;
                                }
                                // Unlike the + button, this path has no 99999 cap, so 150000 is
                                // accepted.
                                if (input >= 1 && input != good.getNumber()) {

                                    good.setNumber(input);

                                    listener.onNumberInput(holder.getLayoutPosition(), good.getNumber());
                                    notifyDataSetChanged();
                                }
                            }
                        }
                    }, String.valueOf(good.getNumber()));
                }

            }
        });

    }

    /**
     * Replaces any earlier listener; ShopAdapter sets a fresh one each time a shop row is bound.
     */
    public void setListener(GoodActionListener listener) {
        this.listener = listener;
    }

    /**
     * 设置所有商品是否选中
     */
    public void setAllChose(boolean allChose) {

        // Changes only the flags and redraws; no listener is told.
        for (int i = 0; i < mData.size(); i++) {

            mData.get(i).setChose(allChose);


        }

        notifyDataSetChanged();

    }

    private GoodActionListener listener;

    /**
     * Each position passed is a layout position within this adapter's own list.
     */
    public interface GoodActionListener {

        void onChoseToggled(int position);

        void onNumberInput(int goodPosition, int number);

        void onIncrease(int goodPosition, int number);

        void onDecrease(int goodPosition, int number);

        void onDelete(Good good);

    }

}
