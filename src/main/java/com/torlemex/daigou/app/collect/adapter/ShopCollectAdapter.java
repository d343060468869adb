/*
 * Binds each followed shop into a row of item_shop_collection_layout showing the shop name and a
 * circular head image, using a bundled default drawable URI when the shop has no image of its own.
 * The logo image is always made invisible. Tapping a row's cancel area passes that row's layout
 * position to the OnShopCancelListener, which the fragment turns into a removal request, so the
 * listener must be set before such a tap.
 */
package com.torlemex.daigou.app.collect.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torlemex.daigou.R;
import com.torlemex.daigou.common.data.utils.glide.GlideUtil;
import com.torlemex.daigou.models.remote.collect.CollectShop;
import com.torlemex.daigou.utils.SignUtil;

import java.util.List;

public class ShopCollectAdapter extends BaseQuickAdapter<CollectShop, BaseViewHolder> {

    public ShopCollectAdapter(@Nullable List<CollectShop> data) {
        super(R.layout.item_shop_collection_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectShop item) {
        bindShopView(helper, item);
    }

    protected void bindShopView(final BaseViewHolder helper, CollectShop shop) {
        ImageView headImage = helper.getView(R.id.iv_head);
        ImageView logoImage = helper.getView(R.id.iv_logo);
        LinearLayout cancelLL = helper.getView(R.id.linear_cancel);
        TextView nameText = helper.getView(R.id.tv_name);
        nameText.setText(shop.getStorename());
        // TextUtils.isEmpty is true for both null and "", so either case loads the default shop
        // icon through the resource URI.
        GlideUtil.loadCircle(mContext, TextUtils.isEmpty(shop.getStoreimage()) ? SignUtil.getResourceUri(R.drawable.ic_default_shop) : shop.getStoreimage(), headImage);
        logoImage.setVisibility(View.INVISIBLE);
        cancelLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Position is read when the click happens rather than captured at bind time, so it
                // matches the row's place in the current data.
                cancelListener.onShopCancel(helper.getLayoutPosition());
            }
        });
    }

    /**
     * Package-private and unset until setCancelListener is called.
     */
    OnShopCancelListener cancelListener;

    public void setCancelListener(OnShopCancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public interface OnShopCancelListener {
        void onShopCancel(int index);
    }

}
