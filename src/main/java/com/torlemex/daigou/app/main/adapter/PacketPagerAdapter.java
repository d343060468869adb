/*
 * Supplies ViewPager pages built from a list of VpPacket items. instantiateItem inflates each page
 * fresh, fills it with title, image, discount text and price, adds it to the container and returns
 * it as its own key. destroyItem removes that same view, and isViewFromObject matches by identity,
 * so page view and key are one object.
 */
package com.torlemex.daigou.app.main.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.torlemex.daigou.R;
import com.torlemex.daigou.app.Navigator;
import com.torlemex.daigou.common.data.utils.glide.GlideUtil;
import com.torlemex.daigou.models.remote.home.VpPacket;

import java.util.ArrayList;

public class PacketPagerAdapter extends PagerAdapter {
    /**
     * getCount reads this list's size on each call, so any change to it must be followed by
     * notifyDataSetChanged.
     */
    private ArrayList<VpPacket> packets;
    private Context context;

    public PacketPagerAdapter(Context context, ArrayList<VpPacket> packets) {
        this.context = context;
        this.packets = packets;
    }

    @Override
    public int getCount() {
        return packets.size();
    }

    @Override
    public Object instantiateItem(ViewGroup viewGroup, final int position) {

        // Inflated without a parent so the view can be added to the container explicitly below.
        View layout = View.inflate(viewGroup.getContext(), R.layout.item_pakcet_adapter_layot, null);
        ImageView iv_icon = (ImageView) layout.findViewById(R.id.iv_icon);
        TextView tv_title = (TextView) layout.findViewById(R.id.tv_title);
        TextView tv_price = (TextView) layout.findViewById(R.id.tv_price);
        TextView tv_baoyou = (TextView) layout.findViewById(R.id.tv_baoyou);
        tv_title.setText(packets.get(position).getTitle());

        tv_price.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        View linear = layout.findViewById(R.id.linear);
        GlideUtil.load(context, packets.get(position).getImage(), iv_icon);
        // position is final, so the click opens the detail link of the packet this page was built
        // for.
        linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.openWebPage((Activity) context, context.getString(R.string.good_detail), packets.get(position).getDetail_link(), false, 19);
            }
        });
        tv_baoyou.setText(packets.get(position).getDiscount_txt());
        tv_price.setText(packets.get(position).getDiscount());
        viewGroup.addView(layout);
        return layout;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

}
