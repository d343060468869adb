/*
 * Shows the cart as shop rows, each holding a nested list driven by a new GoodAdapter over that
 * shop's own goods list, so both levels read and change the same Good objects. Good events are
 * relayed to a ShopActionListener with the shop's current layout position added. Selection lives
 * in the chosen flags of Shop and Good, and the total, the chosen list and the removal helpers all
 * walk every shop's goods. setListener must be called before the user taps anything, because the
 * relays call the listener without a null check.
 */
package com.torlemex.daigou.app.shopcar.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torlemex.daigou.R;
import com.torlemex.daigou.app.Navigator;
import com.torlemex.daigou.models.remote.cart.Good;
import com.torlemex.daigou.models.remote.cart.Shop;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class ShopAdapter extends BaseQuickAdapter<Shop, BaseViewHolder> {

    public ShopAdapter(@Nullable List<Shop> list) {

        super(R.layout.item_shop_layout, list);


    }

    @Override
    protected void convert(final BaseViewHolder helper, Shop item) {
        bindShop(helper, item);



    }


    protected void bindShop(final BaseViewHolder helper, final Shop shop) {


        RecyclerView recycler_good = (RecyclerView) helper.getView(R.id.recycler_good);
        recycler_good.setFocusableInTouchMode(false);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        // A fresh GoodAdapter is made on every bind; it wraps the shop's goods list itself.
        final GoodAdapter adapter = new GoodAdapter(shop.getGoods());
        recycler_good.setLayoutManager(manager);
        TextView title = (TextView) helper.getView(R.id.tv_title);

        title.setText(shop.getShopName());
        // The inner list takes no part in nested scrolling, so the outer list handles the scroll.
        recycler_good.setNestedScrollingEnabled(false);
        recycler_good.setAdapter(adapter);
        // Swipe a good to uncover its delete button. The helper of an earlier bind is detached.
        ItemTouchHelper swipe = (ItemTouchHelper) recycler_good.getTag(R.id.recycler_good);
        if (swipe != null) swipe.attachToRecyclerView(null);
        swipe = new ItemTouchHelper(new GoodSwipeCallback(adapter));
        swipe.attachToRecyclerView(recycler_good);
        // The helper is stored on the view, so the next bind of this recycled view can find and
        // detach it.
        recycler_good.setTag(R.id.recycler_good, swipe);

        final ImageView choseView = helper.getView(R.id.iv_chose_shop);


        choseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                int count =0;
                boolean over = false;
                // Counts the shop's free_shipping_99 goods. With flags [1, 0, 1] the count reaches
                // 2 at the third good and the toggle is refused, while a single such good is
                // allowed.
                for (int j = 0; j < mData.get(helper.getLayoutPosition()).getGoods().size(); j++) {

                Good good = mData.get(helper.getLayoutPosition()).getGoods().get(j);
                    if (good.getFree_shipping_99()==1)
                        count++;

                    if (count>1) {
                        over = true;
                        break;
                    }

            }
                if (over)
                {
                    //超过一件
                    ToastUtils.showShort(mContext.getString(R.string.count99_tips));
                    return;

                }else


               mData.get(helper.getLayoutPosition()).setChose(!mData.get(helper.getLayoutPosition()).isChose());



                    for (int j = 0; j < mData.get(helper.getLayoutPosition()).getGoods().size(); j++) {
                        mData.get(helper.getLayoutPosition()).getGoods().get(j).setChose(mData.get(helper.getLayoutPosition()).isChose());

                    }

                // -1 as the good position marks a toggle of the whole shop.
                listener.onShopChose(helper.getLayoutPosition(),-1);


            }
        });

        choseView.setImageResource(shop.isChose() ? R.drawable.ic_chose : R.drawable.ic_unchose);

        adapter.setListener(new GoodAdapter.GoodActionListener() {
            @Override
            public void onChoseToggled(int goodPosition) {

                // The listener runs before the shop flag is recomputed, so the new shop flag
                // reflects good flags as they stand after the listener returns.
                listener.onShopChose(helper.getLayoutPosition(),goodPosition);

                mData.get(helper.getLayoutPosition()).setChose( isShopAllChosen(helper.getLayoutPosition()));

                choseView.setImageResource(shop.isChose() ? R.drawable.ic_chose : R.drawable.ic_unchose);

            }

            @Override
            public void onDecrease(int shopPosition, int goodPosition) {

                listener.onGoodDecrease(helper.getLayoutPosition(), shopPosition, goodPosition);
            }

            @Override
            public void onIncrease(int shopPosition, int goodPosition) {

                listener.onGoodIncrease(helper.getLayoutPosition(), shopPosition, goodPosition);

            }

            @Override
            public void onNumberInput(int shopPosition, int goodPosition) {

                listener.onGoodNumberInput(helper.getLayoutPosition(), shopPosition, goodPosition);

            }

            @Override
            public void onDelete(Good good) {
                listener.onGoodDelete(good);
            }
        });


        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                // Opens the tapped good's cart_p_url in a web page; mContext must be an Activity.
                Navigator.openWebPageNoResult((Activity) mContext, mContext.getString(R.string.good_detail), adapter.getData().get(position).getCart_p_url(), false);

            }
        });

    }

    /**
     * Sums price × count over chosen goods in every shop, then rounds half-up to two decimals. For
     * example, 19.99 × 2 + 5 × 1 gives 44.98.
     */
    public double getTotalPrice() {

        double price = 0;

        for (int i = 0; i < mData.size(); i++) {

            for (Good good : mData.get(i).getGoods()) {

                if (good.isChose())
                price = price + (good.getPrice() * good.getNumber());

            }

        }
        BigDecimal b = new BigDecimal(price);
        return b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }




    private ShopActionListener listener;

    public interface ShopActionListener {

        void onShopChose(int shopPosition,int goodPosition);

        void onGoodNumberInput(int goodPosition, int shopPosition, int number);

        void onGoodIncrease(int goodPosition, int shopPosition, int number);

        void onGoodDecrease(int goodPosition, int shopPosition, int number);

        void onGoodDelete(Good good);

    }

    public void setListener(ShopActionListener listener) {
        this.listener = listener;
    }



    /**
     * 是否该商铺全部选中
     */
    private boolean isShopAllChosen(int shopPosition) {

        boolean allChose = true;

        for (Good good : mData.get(shopPosition).getGoods()) {

            if (!good.isChose()) {
                allChose = false;
                break;
            }

        }

        return allChose;
    }

    /**
     * 是否全部选中
     */
    public boolean isAllChose() {

        boolean allChose = true;

        // Reads only the shop flags, not the goods; an empty list counts as all chosen.
        for (Shop shop : mData) {

            if (!shop.isChose()) {
                allChose = false;
                break;
            }

        }

        return allChose;
    }

    /**
     * 设置所有商铺及商品是否选中
     */
    public void setAllChose(boolean allChose) {

        // Sets every shop flag and every good flag, then redraws; no listener is told.
        for (int i = 0; i < mData.size(); i++) {

            mData.get(i).setChose(allChose);
            for (Good good : mData.get(i).getGoods()) {

                good.setChose(allChose);
            }

        }

        notifyDataSetChanged();

    }



    /**
     * 移除选中
     *
     * @param goods 需要移除的商品列表
     */
    public void removeChosenGoods(Set<Good> goods) {

        // Removes chosen goods from the cart and from the given set, so the set keeps only the
        // entries that were not found chosen. Matching in the set relies on Good's equals and
        // hashCode.
        Iterator<Shop> shopIterator = mData.iterator();
        Iterator<Good> goodIterator;
        while (shopIterator.hasNext()) {
            Shop shop = shopIterator.next();


            goodIterator = shop.getGoods().iterator();



            while (goodIterator.hasNext()) {
                Good good = goodIterator.next();
                if (good.isChose()) {
                    goods.remove(good);
                    goodIterator.remove();
                }
            }

            // Any shop left with no goods is dropped, including one that was already empty.
            if (shop.getGoods().size() == 0) {
                shopIterator.remove();
            }
        }

        notifyDataSetChanged();
    }

    // 移除选中
    public void clearChosenGoods() {

        // Same walk as removeChosenGoods, but without a set to update.
        Iterator<Shop> shopIterator = mData.iterator();
        Iterator<Good> goodIterator;
        while (shopIterator.hasNext()) {
            Shop shop = shopIterator.next();

            goodIterator = shop.getGoods().iterator();
            while (goodIterator.hasNext()) {
                Good good = goodIterator.next();
                if (good.isChose())
                    goodIterator.remove();
            }

            if (shop.getGoods().size() == 0) {
                shopIterator.remove();
            }
        }

        notifyDataSetChanged();
    }

    /**
     * 得到选中的商品列表
     */
    public List<Good> getChosenGoods() {

        // Goods come out in shop order, then in their order inside each shop.
        List<Good> goods = new ArrayList<>();

        for (int i = 0; i < mData.size(); i++) {
            for (int j = 0; j < mData.get(i).getGoods().size(); j++) {
                if (mData.get(i).getGoods().get(j).isChose()) {

                    goods.add(mData.get(i).getGoods().get(j));

                }

            }
        }

        return goods;
    }

    public boolean hasChosenGoods() {

        boolean has = false;

        for (int i = 0; i < mData.size(); i++) {

            for (int j = 0; j < mData.get(i).getGoods().size(); j++) {
                if (mData.get(i).getGoods().get(j).isChose()) {
                    has = true;
                    break;
                }

            }
        }

        return has;
    }

    /**
     * shop选中或者取消
     *
     * @param allChose 选中策略
     */
    public void setAllShopsChose(boolean allChose) {

        // Changes only shop flags, leaving goods untouched, and does not redraw.
        for (int i = 0; i < mData.size(); i++) {
            mData.get(i).setChose(allChose);
        }

    }

    /**
     * 该shop是否全部选中
     */
    public boolean isShopAllChose(int position) {

        boolean allChose = true;

        // Same rule as isShopAllChosen: a shop with no goods counts as all chosen.
        for (int i = 0; i < mData.get(position).getGoods().size(); i++) {
            if (mData.get(position).getGoods().get(i).isChose() == false) {
                allChose = false;
                break;
            }

        }

        return allChose;
    }
}
