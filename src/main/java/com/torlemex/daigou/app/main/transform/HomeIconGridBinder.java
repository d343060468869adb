/*
 * Fills a fixed grid of eight cells from the first eight entries of item.getHomeList(). Each cell
 * gets a title, a description line and an image loaded through GlideUtil, and tapping the image
 * calls Navigator.openStyle with that entry's URL and title. List index 0 maps to the "one" views,
 * index 1 to the "two" views, and so on up to index 7. Every view id read below must exist in the
 * holder's layout for the following setText, load and listener calls to work.
 */
package com.torlemex.daigou.app.main.transform;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.torlemex.daigou.R;
import com.torlemex.daigou.app.Navigator;
import com.torlemex.daigou.app.main.binder.ItemBinder;
import com.torlemex.daigou.common.data.utils.glide.GlideUtil;
import com.torlemex.daigou.models.remote.home.HomeItem;

public class HomeIconGridBinder implements ItemBinder<HomeItem> {

    private Context context;

    public HomeIconGridBinder(Context context) {
        this.context = context;
    }

    @Override
    public void bind(BaseViewHolder holder, HomeItem item) {
        // The eight image views, eight title views and eight description views are paired by
        // position, so the "one" image, title and description all show list entry 0.
        ImageView ivOne = holder.getView(R.id.iv_first);
        ImageView ivTwo = holder.getView(R.id.iv_two);
        ImageView ivThree = holder.getView(R.id.iv_three);
        ImageView ivFour = holder.getView(R.id.iv_four);
        ImageView ivFive = holder.getView(R.id.iv_five);
        ImageView ivSix = holder.getView(R.id.iv_six);
        ImageView ivSeven = holder.getView(R.id.iv_seven);
        ImageView ivEight = holder.getView(R.id.iv_eight);
        TextView tvOne = holder.getView(R.id.tv_one);
        TextView tvTwo = holder.getView(R.id.tv_two);
        TextView tvThree = holder.getView(R.id.tv_three);
        TextView tvFour = holder.getView(R.id.tv_four);
        TextView tvFive = holder.getView(R.id.tv_five);
        TextView tvSix = holder.getView(R.id.tv_six);
        TextView tvSeven = holder.getView(R.id.tv_seven);
        TextView tvEight = holder.getView(R.id.tv_eight);
        TextView tvEOne = holder.getView(R.id.tv_e_one);
        TextView tvETwo = holder.getView(R.id.tv_e_two);
        TextView tvEThree = holder.getView(R.id.tv_e_three);
        TextView tvEFour = holder.getView(R.id.tv_e_four);
        TextView tvEFive = holder.getView(R.id.tv_e_five);
        TextView tvESix = holder.getView(R.id.tv_e_six);
        TextView tvESeven = holder.getView(R.id.tv_e_seven);
        TextView tvEEight = holder.getView(R.id.tv_e_eight);
        // The list must hold at least eight entries; with seven or fewer, get(7) throws
        // IndexOutOfBoundsException after the earlier titles are already set. Entries past index 7
        // are never shown.
        tvOne.setText(item.getHomeList().get(0).getTitle());
        tvTwo.setText(item.getHomeList().get(1).getTitle());
        tvThree.setText(item.getHomeList().get(2).getTitle());
        tvFour.setText(item.getHomeList().get(3).getTitle());
        tvFive.setText(item.getHomeList().get(4).getTitle());
        tvSix.setText(item.getHomeList().get(5).getTitle());
        tvSeven.setText(item.getHomeList().get(6).getTitle());
        tvEight.setText(item.getHomeList().get(7).getTitle());
        // Description text comes from getDescTitle() of the same entry whose getTitle() fills the
        // matching title view, so entry 3 fills both tvFour and tvEFour.
        tvEOne.setText(item.getHomeList().get(0).getDescTitle());
        tvETwo.setText(item.getHomeList().get(1).getDescTitle());
        tvEThree.setText(item.getHomeList().get(2).getDescTitle());
        tvEFour.setText(item.getHomeList().get(3).getDescTitle());
        tvEFive.setText(item.getHomeList().get(4).getDescTitle());
        tvESix.setText(item.getHomeList().get(5).getDescTitle());
        tvESeven.setText(item.getHomeList().get(6).getDescTitle());
        tvEEight.setText(item.getHomeList().get(7).getDescTitle());
        // Each image is loaded into its view from the entry's getPic_path() value as it stands at
        // bind time, using the binder's stored context.
        GlideUtil.loadRGB(context, item.getHomeList().get(0).getPic_path(), ivOne);
        GlideUtil.loadRGB(context, item.getHomeList().get(1).getPic_path(), ivTwo);
        GlideUtil.loadRGB(context, item.getHomeList().get(2).getPic_path(), ivThree);
        GlideUtil.loadRGB(context, item.getHomeList().get(3).getPic_path(), ivFour);
        GlideUtil.loadRGB(context, item.getHomeList().get(4).getPic_path(), ivFive);
        GlideUtil.loadRGB(context, item.getHomeList().get(5).getPic_path(), ivSix);
        GlideUtil.loadRGB(context, item.getHomeList().get(6).getPic_path(), ivSeven);
        GlideUtil.loadRGB(context, item.getHomeList().get(7).getPic_path(), ivEight);
        // Listeners read item.getHomeList() when tapped, not at bind time, so a tap uses whatever
        // entry sits at that index then. Only the image views are clickable; the title and
        // description views get no listener.
        ivOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The cast requires the binder's context to be an Activity; a non-Activity context
                // binds without error but throws ClassCastException on the first tap.
                Navigator.openStyle((Activity) context, 19, item.getHomeList().get(0).getUrl(), item.getHomeList().get(0).getTitle());
            }
        });
        // setOnClickListener keeps a single listener, so rebinding a recycled holder replaces the
        // earlier one, and each image view acts on the item from its latest bind.
        ivTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Navigator.openStyle((Activity) context, 19, item.getHomeList().get(1).getUrl(), item.getHomeList().get(1).getTitle());
            }
        });
        ivThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Navigator.openStyle((Activity) context, 19, item.getHomeList().get(2).getUrl(), item.getHomeList().get(2).getTitle());
            }
        });
        ivFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Navigator.openStyle((Activity) context, 19, item.getHomeList().get(3).getUrl(), item.getHomeList().get(3).getTitle());
            }
        });
        ivFive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Navigator.openStyle((Activity) context, 19, item.getHomeList().get(4).getUrl(), item.getHomeList().get(4).getTitle());
            }
        });
        ivSix.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Navigator.openStyle((Activity) context, 19, item.getHomeList().get(5).getUrl(), item.getHomeList().get(5).getTitle());
            }
        });
        ivSeven.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Navigator.openStyle((Activity) context, 19, item.getHomeList().get(6).getUrl(), item.getHomeList().get(6).getTitle());
            }
        });
        ivEight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Navigator.openStyle((Activity) context, 19, item.getHomeList().get(7).getUrl(), item.getHomeList().get(7).getTitle());
            }
        });
    }
}
