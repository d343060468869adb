/*
 * Binds the home menu item as a five-column grid of icon and label cells from the item's home
 * list. A tap on each of the first five cells goes to a fixed destination: the daigou screen, tab
 * 1 of MainActivity, the zhuanyun web page or login, the country chooser or login, and the Ali
 * main screen. The context must be a MainActivity, since several cases cast it to that class.
 */
package com.torlemex.daigou.app.main.transform;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torlemex.daigou.MainActivity;
import com.torlemex.daigou.R;
import com.torlemex.daigou.app.Navigator;
import com.torlemex.daigou.app.main.binder.ItemBinder;
import com.torlemex.daigou.models.remote.home.Home;
import com.torlemex.daigou.models.remote.home.HomeItem;

import java.util.List;

public class HomeMenuBinder implements ItemBinder<HomeItem> {

    private Context context;

    public HomeMenuBinder(Context context) {
        this.context = context;
    }

    @Override
    public void bind(BaseViewHolder holder, HomeItem item) {
        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.recycler_view);
        // Five columns, so the five menu cells fit in one row.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 5));
        HomeMenuAdapter adapter = new HomeMenuAdapter(R.layout.item_home_menu, item.getHomeList());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Cases follow the cell's position, not its data, so the order of getHomeList must
                // match them; a tap on position 5 or later does nothing.
                switch (position) {
                    case 0:
                        Navigator.openDaigou((Activity) context, 19);
                        break;
                    // Switches the hosting MainActivity's tab bar instead of opening a new screen.
                    case 1:
                        ((MainActivity) context).mTabLayout.setCurrentTab(1);
                        break;
                    case 2:
                        // Users who are not logged in are sent to mobile input first; cases 2 and
                        // 3 pass different codes to it.
                        if (!((MainActivity) context).isLogin()) {
                            Navigator.openMobileInputForType((Activity) context, -1, -1);
                        } else {
                            Navigator.openWebPageNoResult((Activity) context, context.getString(R.string.zhuanyun), "/zhuanyun", false);
                        }
                        break;
                    case 3:
                        if (!((MainActivity) context).isLogin()) {
                            Navigator.openMobileInputForType((MainActivity) context, 11, 11);
                        } else {
                            Navigator.openCountryChooserForResult((MainActivity) context, 19);
                        }
                        break;
                    case 4:
                        Navigator.openAliMain((FragmentActivity) context);
                        break;
                }
            }
        });
        recyclerView.setAdapter(adapter);
    }

    private class HomeMenuAdapter extends BaseQuickAdapter<Home, BaseViewHolder> {
        private HomeMenuAdapter(@LayoutRes int layoutResId, @Nullable List<Home> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, Home item) {
            holder.setText(R.id.tv_label, item.getTitle());
            ImageView imageView = (ImageView) holder.getView(R.id.iv_icon);
            // getDrwable is used as a drawable resource id, so the icon comes from app resources,
            // not a download.
            imageView.setImageResource(item.getDrwable());
        }
    }
}
