/*
 * Lists every shop of one column, grouped under letter headers, with a SideBar for jumping between
 * groups. initData reads the column_id extra and asks StyleShopPresenter.loadStyles for it. The
 * reply in showStyleAll loads the banner, flattens the store groups into one shop list tagged with
 * each group's name, turns that list into header and shop rows with buildSectionList, and hands
 * them to ShopSectionAdapter. Side-bar touches scroll to the matching header, taps on shop rows
 * open the shop's featured_store page with request code 19, and results for 19 and 24 are
 * forwarded to the caller.
 */
package com.torlemex.daigou.app.zoom.style;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.SectionEntity;
import com.torlemex.daigou.DaggerActivityComponent;
import com.torlemex.daigou.Logger;
import com.torlemex.daigou.R;
import com.torlemex.daigou.app.Navigator;
import com.torlemex.daigou.app.RxDisposable;
import com.torlemex.daigou.app.zoom.adapter.ShopSectionAdapter;
import com.torlemex.daigou.common.data.utils.glide.GlideUtil;
import com.torlemex.daigou.common.structure.presenter.BasePresenter2;
import com.torlemex.daigou.common.structure.ui.activity.AppToolbarActivity;
import com.torlemex.daigou.common.structure.ui.control.SideBar;
import com.torlemex.daigou.models.remote.zoom.StyleAll;
import com.torlemex.daigou.models.remote.zoom.StyleShop;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class StyleShopListActivity extends AppToolbarActivity implements StyleShopContract.StyleShopView {

    @Inject
    StyleShopPresenter presenter;
    @Inject
    RxDisposable listPresenter;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.sidebar)
    SideBar mSidebar;
    @BindView(R.id.tv_index_show)
    TextView mTvIndexShow;


    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        super.initToolbar(savedInstanceState);
        mToolbar.setTitle(getString(R.string.all_shop));
        // The loading view stays up until showStyleAll has filled the list.
        mLoadingView.show();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_shop_list_style;
    }

    @Override
    protected void onViewCreated(View view) {

    }

    ShopSectionAdapter adapter;

    @BindView(R.id.iv_banner)
    ImageView mIvBanner;

    @Override
    protected void initData() {
        String columnId = getIntent().getStringExtra("column_id");
        Logger.e("---."+columnId);
        presenter.attachView(this);
        presenter.loadStyles(columnId);
    }

    @Override
    protected void initView() {
        // Starts with no rows; the list is filled later by setNewData in showStyleAll.
        adapter = new ShopSectionAdapter(null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
        mSidebar.setTextView(mTvIndexShow);
    }

    @Override
    protected void initListener() {
        mSidebar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                //该字母首次出现的位置
                if (adapter.getData().size() > 0) {
                    // The size check above matters: with no rows, a letter without a header would
                    // make getPositionForLetter return size()-1, which is -1.
                    int position = adapter.getPositionForLetter(s);
                    mRecyclerView.smoothScrollToPosition(position);
                }
            }
        });


        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View view, int i) {
                // Header rows are ignored. Only shop rows open a page, built from ip_host plus the
                // shop id, with the shop's name and id also passed to Navigator.
                boolean isHeader = adapter.getData().get(i).isHeader;
                if(!isHeader){
                    SectionEntity<StyleShop> shop = adapter.getData().get(i);
                    Navigator.openStyleShop(
                            mActivity,
                            19,
                            getString(R.string.ip_host)+"/featured_store?id="+shop.t.getId(),
                            shop.t.getName(),shop.t.getId() );
                }
            }
        });
    }

    @Override
    public void injectDependencies() {
        // Injects presenter and listPresenter; initData and onDestroy use them, so this must run
        // before either of those.
        DaggerActivityComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build()
                .inject(this);
    }

    @Override
    protected BasePresenter2 createPresenter() {
        return presenter;
    }

    @Override
    public void onLoadStart() {

    }
    @Override
    public void onLoadFinish() {

    }
    @Override
    public void onMessage(String message) {

    }
    @Override
    public void onFailure(int code, String message) {

    }

    @Override
    public void showStyleAll(StyleAll styleAll) {


        GlideUtil.load(this,styleAll.getColumn_image(),mIvBanner);

        List<StyleShop> stores = new ArrayList<>();
        // Flattens the groups in order and stamps each shop's py with its group's name: groups
        // a:[s1,s2] and b:[s3] give s1 and s2 with py "a" and s3 with py "b".
        for (int i = 0 ; i <styleAll.getStores_list().size() ; i++){
            for (int j= 0 ; j<styleAll.getStores_list().get(i).getShops().size() ; j++){
                StyleShop shop = styleAll.getStores_list().get(i).getShops().get(j);
                shop.setPy(styleAll.getStores_list().get(i).getName());
                stores.add(shop);
            }
        }
        // Raw List cast, because the adapter is typed on raw SectionEntity while buildSectionList
        // returns SectionEntity<StyleShop>.
        adapter.setNewData((List) buildSectionList(stores));
        mLoadingView.hide();
    }

    @Override
    public void showCollectResult(int code, String id) {

    }


    @Override
    protected void onDestroy() {
        // Clears listPresenter before the base class's own teardown.
        listPresenter.clear();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            switch (requestCode) {
                case 19:
                    setResult(Activity.RESULT_OK, data);
                    finish();
                    break;
                case 24:
                    setResult(Activity.RESULT_OK, data);
                    finish();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Walks the shops in their given order and starts a new header whenever the uppercased py
     * differs from the previous one. It does not sort, so a py that reappears later gets a second
     * header. Example: py "a", "a", "b" yields [header A, s1, s2, header B, s3]. Every shop must
     * have a non-null py, since toUpperCase is called on it.
     */
    private List<SectionEntity<StyleShop>> buildSectionList(List<StyleShop> stores) {
        List<SectionEntity<StyleShop>> sectionList = new ArrayList<>();
        // Header text of the current section; null only before the first shop.
        String site = null;
        for (int i = 0 ; i< stores.size() ; i++){
            StyleShop shopStyle = stores.get(i);
            String py = shopStyle.getPy().toUpperCase();
            if(site == null){
                // getPositionForLetter compares side-bar letters against this header text with
                // equals, so a letter finds a section only when it equals the uppercased group
                // name.
                SectionEntity sectionEntity = new SectionEntity<StyleShop>(true, py) {
                };
                sectionList.add(sectionEntity);
                // The first shop of each section keeps its uppercased py, and every later shop in
                // that section gets null. The py values are changed in place, so a second pass
                // over the same objects would throw NullPointerException at getPy().toUpperCase().
                onPYInsert(shopStyle,py);
                SectionEntity sectionEntity1 = new SectionEntity<StyleShop>(shopStyle) {
                };
                sectionList.add(sectionEntity1);
                site = py ;
            }else {
                if(!site.equals(py)){
                    SectionEntity sectionEntity = new SectionEntity<StyleShop>(true, py) {
                    };
                    sectionList.add(sectionEntity);
                    SectionEntity sectionEntity1 = new SectionEntity<StyleShop>(shopStyle) {
                    };
                    sectionList.add(sectionEntity1);
                    onPYInsert(shopStyle,py);
                    site = py;
                }else {
                    onPYInsert(shopStyle,null);
                    SectionEntity sectionEntity1 = new SectionEntity<StyleShop>(shopStyle) {
                    };
                    sectionList.add(sectionEntity1);
                }
            }
        }

        return sectionList;
    }

    /**
     * Sets py directly; passing null clears it.
     */
    private void onPYInsert(StyleShop shopStyle, String s) {
        shopStyle.setPy(s);
    }
}
