/*
 * Hosts two collection pages, goods at index 0 and shops at index 1, in a ViewPagerSlide, switched
 * by two tab labels whose colours and underline views follow the selected page. The
 * goodTabSelected flag is the shared state: initData, the tab clicks and the page listener all
 * pass it to updateTabs, so labels, underlines and the edit button stay in step. The edit button
 * only shows on the goods tab and forwards its mode to the goods fragment. The injected presenter
 * is attached in initViews, while the view callbacks it could call are empty here. Results for
 * requests 19 and 24 that carry data are handed back and the activity closes.
 */
package com.torlemex.daigou.app.collect;

import android.content.Intent;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.util.statusbar.StatusBarUtil;
import com.torlemex.daigou.DaggerActivityComponent;
import com.torlemex.daigou.R;
import com.torlemex.daigou.app.collect.fragment.GoodCollectFragment;
import com.torlemex.daigou.app.collect.fragment.ShopCollecFragment;
import com.torlemex.daigou.common.structure.ui.activity.BaseActivity;
import com.torlemex.daigou.common.structure.mvp.BasePresenter2;
import com.torlemex.daigou.models.remote.collect.CollectAllGood;
import com.torlemex.daigou.models.remote.collect.CollectShop;
import com.torlemex.daigou.ui.ViewPagerSlide;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CollectActivity extends BaseActivity implements CollectContract.CollectView {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_good)
    TextView mTvGood;
    @BindView(R.id.view_good)
    View mViewGood;
    @BindView(R.id.tv_shop)
    TextView mTvShop;
    @BindView(R.id.view_shop)
    View mViewShop;
    @BindView(R.id.tv_edit)
    TextView mTvEdit;
    @BindView(R.id.viewpager)
    ViewPagerSlide mViewpager;

    private GoodCollectFragment goodFragment;
    private ShopCollecFragment shopFragment;

    /**
     * Filled in initViews; index 0 is the goods title and index 1 the shops title, the same order
     * as fragments.
     */
    private String[] tabTitles = null;
    boolean goodTabSelected = true;

    /**
     * Order is fixed, goodFragment at 0 and shopFragment at 1; the page listener and both tab
     * clicks rely on it.
     */
    private List<Fragment> fragments;
    @Inject
    CollectPresenterImpl presenter;
    @Override
    public void injectDependencies() {
        // Fills presenter through the activity component; initViews calls presenter.attachView, so
        // this injection has to have happened before that.
        DaggerActivityComponent.builder().applicationComponent(getApplicationComponent()).activityModule(getActivityModule()).build()
                .inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_collect;
    }

    @Override
    protected BasePresenter2 createPresenter() {
        return null;
    }

    @Override
    protected void initViews() {
        tabTitles = new String[]{getString(R.string.good_collection), getString(R.string.shop_collection)};
        // The status bar helper is only called on API 23 and up; older versions keep the default
        // status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtil.setStatusBarColor(this, 0, true);
        }
        presenter.attachView(this);
        // With sliding switched off on the custom pager, the page changes made in this class come
        // from setCurrentItem in the tab clicks.
        mViewpager.setSlide(false);
    }

    @Override
    protected void initData() {
        fragments = new ArrayList<>();
        goodFragment = new GoodCollectFragment();
        shopFragment = new ShopCollecFragment();
        fragments.add(goodFragment);
        fragments.add(shopFragment);
        // Paints the initial tab state from goodTabSelected, which starts true, so goods is shown
        // first.
        updateTabs(goodTabSelected);
    }

    @Override
    protected void initListeners() {
        mTvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // editMode starts false; each tap flips it, swaps the button label between the two
                // strings and passes the new mode to goodFragment only.
                editMode = !editMode;
                if (editMode) {
                    mTvEdit.setText(getString(R.string.compete));
                } else {
                    mTvEdit.setText(getString(R.string.edit));
                }
                goodFragment.setEditMode(editMode);
            }
        });
        // getItem hands back the instances kept in fragments, so initData must have filled that
        // list before the pager asks for a page.
        mViewpager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tabTitles[position];
            }
        });
        mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Position 0 means goods and any other position means shops, which keeps the
                // labels right however the page changed.
                goodTabSelected = position == 0;
                updateTabs(goodTabSelected);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Tabs are repainted before the pager moves; if the page really changes, onPageSelected
        // repeats the same update with the same value.
        mTvShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goodTabSelected = false;
                updateTabs(goodTabSelected);
                mViewpager.setCurrentItem(1);
            }
        });
        mTvGood.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goodTabSelected = true;
                updateTabs(goodTabSelected);
                mViewpager.setCurrentItem(0);
            }
        });
        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Exactly one label gets red3c and one underline is visible; the edit button is GONE on the
     * shops tab so it takes no space there.
     */
    void updateTabs(boolean goodActive) {
        if (goodActive) {
            mTvGood.setTextColor(getResources().getColor(R.color.red3c));
            mTvShop.setTextColor(getResources().getColor(R.color.common_black));
            mViewGood.setVisibility(View.VISIBLE);
            mViewShop.setVisibility(View.INVISIBLE);
            mTvEdit.setVisibility(View.VISIBLE);
        } else {
            mTvGood.setTextColor(getResources().getColor(R.color.common_black));
            mTvShop.setTextColor(getResources().getColor(R.color.red3c));
            mViewGood.setVisibility(View.INVISIBLE);
            mViewShop.setVisibility(View.VISIBLE);
            mTvEdit.setVisibility(View.GONE);
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void showError(int code, String msg) {

    }

    @Override
    public void showGoods(CollectAllGood goods) {

    }

    @Override
    public void onGoodRemoved() {

    }

    @Override
    public void showShops(List<CollectShop> shops) {

    }

    @Override
    public void onShopRemoved() {

    }

    @Override
    public void onFollowed() {

    }

    /**
     * Shared with the edit click handler; switching tabs does not reset it, so the goods fragment
     * keeps its last mode.
     */
    boolean editMode = false;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null result intent is ignored, as is any request code besides 19 and 24; for both
        // handled codes the data goes back with RESULT_OK and the activity finishes.
        if (data!=null){
            switch (requestCode){
                case 19:
                    // For request 19 the received intent is passed on as well.
                    setResult(RESULT_OK,data);
                    finish();
                    break;
                case 24:
                    setResult(RESULT_OK,data);
                    finish();
                    break;
            }
        }
    }
}
