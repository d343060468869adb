/*
 * Shows shops grouped under letter header rows. convertHead writes a header's text into tv_head,
 * while convert casts every other row to a StyleShop entry and binds its name plus a horizontal
 * list of its product images. Tapping a product opens its featured_product page and tapping the
 * shop row opens its featured_store page, both through Navigator with request code 19 and the
 * adapter's context cast to an Activity. getPositionForLetter turns a side-bar letter into an
 * adapter position for scrolling.
 */
package com.torlemex.daigou.app.zoom.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.SectionEntity;
import com.torlemex.daigou.R;
import com.torlemex.daigou.app.Navigator;
import com.torlemex.daigou.common.data.utils.glide.GlideUtil;
import com.torlemex.daigou.common.structure.ui.control.SideBar;
import com.torlemex.daigou.models.remote.zoom.StyleGood;
import com.torlemex.daigou.models.remote.zoom.StyleShop;

import java.util.List;

public class ShopSectionAdapter extends BaseSectionQuickAdapter<SectionEntity, BaseViewHolder> {


    @Override
    protected void convertHead(BaseViewHolder helper, SectionEntity section) {
        helper.setText(R.id.tv_head, section.header);
    }

    /**
     * Raw list: every non-header entry must carry a StyleShop in t, since convert casts it
     * unchecked and convertShop calls getName on it.
     */
    public ShopSectionAdapter(@Nullable List data) {
        super(R.layout.item_style_shop_list,R.layout.item_py_head, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SectionEntity item) {
        SectionEntity<StyleShop> shop = item;
        convertShop(helper, shop);
    }

    protected void convertShop(BaseViewHolder helper, SectionEntity<StyleShop> section) {
        helper.setText(R.id.tv_shop, section.t.getName());
        RelativeLayout relativeLayout_shop = helper.getView(R.id.relativeLayout_shop);
        RecyclerView recyclerView = helper.getView(R.id.recycler_good);
        // A new layout manager and GoodAdapter are built on every bind, so a recycled row shows
        // the products of the shop it is now bound to.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false);
        GoodAdapter adapter = new GoodAdapter(R.layout.item_style_good_desc_layout, section.t.getProduct_list());

        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // This adapter parameter is the inner GoodAdapter, so position indexes the shop's
                // product list, not the section rows.
                List<StyleGood> data = adapter.getData();
                Navigator.openWebPage((Activity) mContext,
                        mContext.getResources().getString(R.string.good_detail),
                        mContext.getString(R.string.ip_host)+"/featured_product?id=" + data.get(position).getId(),
                        false,
                        19);
            }
        });

        relativeLayout_shop.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Navigator.openStyleShop(
                        (Activity)  mContext,
                        19,
                        mContext.getString(R.string.ip_host)+"/featured_store?id="+section.t.getId(),
                        section.t.getName(),
                        section.t.getId() );
            }
        });
    }

    /**
     * Returns 0 for the first two SideBar letters. Otherwise it returns the first header equal to
     * letter plus getHeaderLayoutCount(), and if no header matches, mData.size()-1. Example with
     * no header views and rows [header A, shop, header B, shop]: "B" gives 2 and an absent letter
     * gives 3; with no rows an absent letter gives -1.
     */
    public int getPositionForLetter(String letter) {
        int position = 0;
        if(!letter.equals(SideBar.letters[0])){
            if(!letter.equals(SideBar.letters[1])){
                for (int i = 0; i < mData.size(); i++) {
                    SectionEntity entity = mData.get(i);
                    // Shop rows have no header text, so the isEmpty check skips them before the
                    // comparison.
                    if (!TextUtils.isEmpty(entity.header)){
                        if (entity.header.equals(letter)) {
                            position = getHeaderLayoutCount() + i ;
                            return position;
                        }
                    }
                }
                position = mData.size()-1;
            }
        }
        return position;
    }

    class GoodAdapter extends BaseQuickAdapter<StyleGood,BaseViewHolder>{

        public GoodAdapter(int layoutResId, @Nullable List<StyleGood> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, StyleGood item) {

            StyleGood good = item;
            convertGood(helper,good);
        }

        protected void convertGood(BaseViewHolder helper, StyleGood item) {
            ImageView imageView = helper.getView(R.id.iv_photo);
            // Only the image is bound: each StyleGood's getImage value is handed to GlideUtil for
            // iv_photo.
            GlideUtil.load(mContext,item.getImage(),imageView);
        }
    }
}
