/*
 * Binds each FreeZoomItem section: a title, a slogan, a change button and a horizontal list of
 * goods shown two per column. convert splits the section's goods by index into a top row (even
 * indices) and a bottom row (odd indices) and merges each pair into one FreeGoodEnd. The inner
 * FreeGoodAdapter draws the top good of each pair and, when present, the bottom good. A tap on
 * change reports the section's position to the OnPositionChangeListener, and a tap on a good opens
 * its detail link.
 */
package com.torlemex.daigou.app.main.transform;

import android.app.Activity;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torlemex.daigou.R;
import com.torlemex.daigou.app.Navigator;
import com.torlemex.daigou.app.main.listener.OnPositionChangeListener;
import com.torlemex.daigou.common.data.utils.glide.GlideUtil;
import com.torlemex.daigou.models.remote.home.FreeGoodEnd;
import com.torlemex.daigou.models.remote.home.FreeGoodItem;
import com.torlemex.daigou.models.remote.home.FreeZoomItem;

import java.util.ArrayList;
import java.util.List;

public class FreeZoomAdapter extends BaseQuickAdapter<FreeZoomItem, BaseViewHolder> {

    public FreeZoomAdapter(@Nullable List<FreeZoomItem> data) {
        super(R.layout.item_ball_shop_layout, data);
    }

    @Override
    protected void convert(final BaseViewHolder holder, FreeZoomItem item) {
        TextView textView = (TextView) holder.getView(R.id.tv_title);
        TextView tv_kk = (TextView) holder.getView(R.id.tv_kk);
        TextView tv_change = (TextView) holder.getView(R.id.tv_change);

        textView.setText(item.getTitle());
        tv_kk.setText(item.getSlogan());

        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.recycler_top);
        // A new horizontal layout manager and adapter are set on each bind, so a recycled section
        // shows only its current goods.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        //添加两行的数据
        List<FreeGoodEnd> odds = new ArrayList<>();

        int size = item.getFreeGoodItems().size();

        List<FreeGoodItem> datas = new ArrayList<>();
        List<FreeGoodItem> datasBottom = new ArrayList<>();
        // With 5 goods, indices 0, 2 and 4 go to the top list and 1 and 3 go to the bottom list.
        for (int i = 0; i < size; i++) {
            if (i % 2 != 0) {
                datasBottom.add(item.getFreeGoodItems().get(i));
            } else {
                datas.add(item.getFreeGoodItems().get(i));
            }
        }
        // Each top good starts one FreeGoodEnd column; the fields it does not copy are passed as
        // null.
        for (int i = 0; i < datas.size(); i++) {
            FreeGoodItem good = datas.get(i);
            FreeGoodEnd goodEnd = new FreeGoodEnd(good.getId(), good.getName(), good.getImage(), good.getFormula_id(),
                    null, null, good.getGoodId(), good.getTitle(),
                    good.getSub_title(), good.getGoodImage(), good.getPromo_price(), good.getGood_formula_id(),
                    good.getCurrent_price(), null, null, null, null, null, null, null);
            goodEnd.setDetail_link(good.getDetail_link());
            odds.add(goodEnd);
        }
        // The bottom list never outnumbers the top list (2 versus 3 for 5 goods, 2 versus 2 for
        // 4), so odds.get(i) is always in range; with an odd count the last column gets no bottom
        // good.
        for (int i = 0; i < datasBottom.size(); i++) {
            FreeGoodItem good = datasBottom.get(i);
            FreeGoodEnd goodEnd = odds.get(i);
            // A non-empty bottom good id is what FreeGoodAdapter checks to show the lower half of
            // a column.
            goodEnd.setBottm_goodId(good.getGoodId());
            goodEnd.setBottom_current_price(good.getCurrent_price());
            goodEnd.setBottom_good_formula_id(good.getGood_formula_id());
            goodEnd.setBottom_sub_title(good.getSub_title());
            goodEnd.setBottom_title(good.getTitle());
            goodEnd.setBottom_goodImage(good.getGoodImage());
            goodEnd.setBottom_promo_price(good.getPromo_price());
            goodEnd.setBottom_detail_link(good.getDetail_link());
        }
        tv_change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The layout position is read at tap time, not captured at bind time, so it
                    // matches the section's current place in the list.
                    listener.onSelected(holder.getLayoutPosition());
                }
            }
        });
        FreeGoodAdapter adapter = new FreeGoodAdapter(odds);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Draws one column per FreeGoodEnd: the top good always, and the bottom good only when a
     * bottom good id is set.
     */
    class FreeGoodAdapter extends BaseQuickAdapter<FreeGoodEnd, BaseViewHolder> {

        public FreeGoodAdapter(@Nullable List<FreeGoodEnd> data) {
            super(R.layout.item_free_shop_layout, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, final FreeGoodEnd item) {
            ImageView iv_top_good = (ImageView) holder.getView(R.id.iv_top_good);
            TextView tv_top_price = (TextView) holder.getView(R.id.tv_top_price);
            TextView tv_top_old_price = (TextView) holder.getView(R.id.tv_top_old_price);
            tv_top_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

            LinearLayout lienar_top = (LinearLayout) holder.getView(R.id.lienar_top);

            ImageView iv_bottom_good = (ImageView) holder.getView(R.id.iv_bottom_good);
            TextView tv_bottom_price = (TextView) holder.getView(R.id.tv_bottom_price);
            TextView tv_bottom_old_price = (TextView) holder.getView(R.id.tv_bottom_old_price);
            LinearLayout linear_bottom = (LinearLayout) holder.getView(R.id.linear_bottom);

            tv_bottom_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            // When the column has no bottom good, as in the last column of an odd-sized list, the
            // bottom half is hidden rather than left empty; both branches set visibility because
            // rows are recycled.
            if (!TextUtils.isEmpty(item.getBottm_goodId())) {
                linear_bottom.setVisibility(View.VISIBLE);
                GlideUtil.load(mContext, item.getBottom_goodImage(), iv_bottom_good);
                // For both halves, the current price fills the struck-through old-price view and
                // the promo price fills the price view.
                tv_bottom_old_price.setText(item.getBottom_current_price());
                tv_bottom_price.setText(item.getBottom_promo_price());
            }
            else{
                linear_bottom.setVisibility(View.GONE);
            }
            GlideUtil.load(mContext, item.getGoodImage(), iv_top_good);

            tv_top_old_price.setText(item.getCurrent_price());
            tv_top_price.setText(item.getPromo_price());

            // The top and bottom halves open different detail links, so each has its own click
            // handler.
            lienar_top.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Navigator.openWebPage((Activity) mContext, mContext.getString(R.string.good_detail), item.getDetail_link(), false, 19);
                }
            });

            linear_bottom.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Navigator.openWebPage((Activity) mContext, mContext.getString(R.string.good_detail), item.getBottom_detail_link(), false, 19);

                }
            });
        }
    }

    /**
     * Optional; while it is null, taps on the change button do nothing.
     */
    private OnPositionChangeListener listener;

    public void setListener(OnPositionChangeListener listener) {
        this.listener = listener;
    }
}
