/*
 * Binds one Shop per row: its name, item count, shipping fee line and a total built from shipping
 * fee and total price through SignUtil.formatMoney. Each row then fills a nested RecyclerView with
 * a new GoodsAdapter over the shop's goods. Before that, every good's isMark flag is reset from
 * whether its note is non-empty, so goods that already have a remark open with the remark box
 * showing.
 */
package com.torlemex.daigou.app.shopcar.confirm.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torlemex.daigou.R;
import com.torlemex.daigou.models.remote.cart.Good;
import com.torlemex.daigou.models.remote.cart.Shop;
import com.torlemex.daigou.ui.SimpleDividerDecoration;
import com.torlemex.daigou.utils.SignUtil;

import java.util.List;

public class ShopAdapter extends BaseQuickAdapter<Shop,BaseViewHolder> {

    public ShopAdapter(@Nullable List<Shop> data) {
        super(R.layout.item_comfirm_contrain_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Shop item) {
        bindShop(helper,item);
    }

    protected void bindShop(BaseViewHolder helper, final Shop shop) {
        TextView tvName =  helper.getView(R.id.tv_shop_name);
        RecyclerView recyclerView =  helper.getView(R.id.recycler_shop);
        TextView tvDec =  helper.getView(R.id.tv_good_total);
        TextView tvShopPrice =  helper.getView(R.id.tv_shop_price);
        TextView tvTrainPay =  helper.getView(R.id.tv_train_pay);
        tvName.setText(shop.getShopName());
        tvDec.setText(mContext.getString(R.string.shop_total) + shop.getItem_total() + mContext.getString(R.string.shop_total_goods));
        tvTrainPay.setText(mContext.getString(R.string.contrain_contry_train_pay2) + shop.getShipping_fee() + mContext.getString(R.string.other_yuan));
        // formatMoney receives shipping_fee + total_price, and the money symbol is put in front of
        // its result.
        tvShopPrice.setText(mContext.getString(R.string.money_symbol) + SignUtil.formatMoney(shop.getShipping_fee() + shop.getTotal_price()));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        // Nested scrolling is turned off so the inner goods list does not take part in nested
        // scrolling with the outer shop list.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(linearLayoutManager);
        List<Good> goods = shop.getGoods();
        // This reset runs on every bind of the shop row. A remark box opened in GoodsAdapter with
        // no text typed closes again when this row is rebound.
        for (int i = 0; i < goods.size(); i++) {
            goods.get(i).setIsMark(TextUtils.isEmpty(goods.get(i).getCart_p_note()) ? false : true);
        }
        // A new GoodsAdapter is built on each bind, over the shop's own goods list, so remark
        // edits land in the Shop's data.
        GoodsAdapter adapter = new GoodsAdapter(goods);
        // A RecyclerView keeps its item decorations across rebinds. The tag records that the
        // divider is already added, so a recycled row does not stack one more divider each time it
        // binds.
        if (recyclerView.getTag(R.id.recycler_shop) == null) {
            recyclerView.addItemDecoration(new SimpleDividerDecoration(mContext,3,R.color.bg_color));
            recyclerView.setTag(R.id.recycler_shop, Boolean.TRUE);
        }
        recyclerView.setAdapter(adapter);
    }
}
