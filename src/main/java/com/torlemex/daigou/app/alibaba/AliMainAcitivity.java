/*
 * Hosts a four-tab home screen: tab indices 0 to 3 hold AliMainFragment, AliTypeFragment,
 * ShoppingCarFragment and AccountFragment, and CommonTabLayout shows them in the fl_container
 * frame. Selecting tab 2 or 3 is gated by isLogin(). When the user is logged out,
 * Navigator.openMobileInputForType is called with a request code and the bar is put back on the
 * tab recorded in selectedTab; onActivityResult later switches to the tab that matches the request
 * code. The current tab index is saved into the instance state bundle and restored from it.
 * initInjector builds the ActivityComponent that getComponent hands out.
 */
package com.torlemex.daigou.app.alibaba;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.torlemex.daigou.ActivityComponent;
import com.torlemex.daigou.DaggerActivityComponent;
import com.torlemex.daigou.R;
import com.torlemex.daigou.app.Navigator;
import com.torlemex.daigou.app.account.AccountFragment;
import com.torlemex.daigou.app.alibaba.main.AliMainFragment;
import com.torlemex.daigou.app.alibaba.type.AliTypeFragment;
import com.torlemex.daigou.app.shopcar.ShoppingCarFragment;
import com.torlemex.daigou.common.data.injector.HasComponent;
import com.torlemex.daigou.common.structure.bus.EventBus;
import com.torlemex.daigou.common.structure.mvp.BasePresenter2;
import com.torlemex.daigou.common.structure.ui.activity.BaseActivity;
import com.torlemex.daigou.models.remote.main.TabEntity;

import java.util.ArrayList;

/**
 * Description  : 阿里巴巴主页
 */
public class AliMainAcitivity
        extends BaseActivity implements HasComponent {

    /**
     * Built in initInjector and returned by both getActivityComponent and getComponent; it stays
     * null until initInjector has run.
     */
    private ActivityComponent activityComponent;

    @BindView(R.id.tab_layout)
    public CommonTabLayout mTabLayout;

    @BindView(R.id.fl_container)
    FrameLayout mContainerLayout;

    @BindView(R.id.tab_layout1)
    RelativeLayout mTabLayout1;

    @BindView(R.id.activity_main)
    RelativeLayout mActivityMain;

    /**
     * A fragment's index in this list is its tab index, because initView adds the fragments in the
     * same order as the tab entities.
     */
    private ArrayList<Fragment> fragments;

    /**
     * Passed to Navigator when a logged-out user taps the cart (22) or account (23) tab;
     * onActivityResult switches to tab 2 or tab 3 for these codes.
     */
    public static final int REQUEST_CART = 22;
    public static final int REQUEST_ACCOUNT = 23;

    /**
     * Handled only in onActivityResult: 24 chooses a tab from the goHome extra, and 25 always
     * returns to tab 0.
     */
    public static final int REQUEST_MAIN_RETURN = 24;
    public static final int REQUEST_HOME = 25;

    /**
     * Last tab reached without a login check. Only tabs 0 and 1 update it, so a logged-out user
     * who taps tab 3 while on tab 1 is put back on tab 1.
     */
    int selectedTab;

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // alibaba_tabs must hold at least four titles, since indices 0 to 3 are read below.
        String[] mTitles = getResources().getStringArray(R.array.alibaba_tabs);
        fragments = new ArrayList<>();
        fragments.add(AliMainFragment.newInstance());
        fragments.add(AliTypeFragment.newInstance());
        fragments.add(ShoppingCarFragment.newInstance());
        fragments.add(AccountFragment.newInstance());

        ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
        mTabEntities.add(new TabEntity(mTitles[0], R.drawable.ic_ali_main_true, R.drawable.ic_ali_main));
        mTabEntities.add(new TabEntity(mTitles[1], R.drawable.ic_ali_type_true, R.drawable.ic_ali_type));
        mTabEntities.add(new TabEntity(mTitles[2], R.drawable.ic_in_god_true, R.drawable.ic_in_goods));
        mTabEntities.add(new TabEntity(mTitles[3], R.drawable.ic_ali_mine_true, R.drawable.ic_ali_mine));

        mTabLayout.setTextSelectColor(getResources().getColor(R.color.color_ali_common_text));
        mTabLayout.setTextsize(10f);
        // Gives the tab layout both the fragment list and the container id, so selecting index i
        // shows fragments.get(i) in fl_container; the two lists must keep the same length and
        // order.
        mTabLayout.setTabData(mTabEntities, this, R.id.fl_container, fragments);
    }

    @Override
    protected void initListener() {
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {

            @Override
            public void onTabSelect(int position) {
                // Cart and account tabs require a logged-in user; otherwise stay on the previous tab
                if (position == 2 || position == 3) {
                    if (!isLogin()) {
                        // Tab 2 maps to REQUEST_CART and tab 3 to REQUEST_ACCOUNT; the tapped
                        // position is passed along as well.
                        Navigator.openMobileInputForType(activity, position == 2 ? REQUEST_CART : REQUEST_ACCOUNT, position);
                        // Reverts the selection the tap just made, going back to the tab held in
                        // selectedTab.
                        mTabLayout.setCurrentTab(selectedTab);
                    } else {
                        // A logged-in user stays on the chosen tab, and the posted string tells
                        // bus subscribers which of the two tabs passed the check.
                        EventBus.getDefault().post(position == 2 ? "accountCheckSuccessCart" : "accountCheckSuccessAccount");
                    }
                } else {
                    selectedTab = position;
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_alibaba_main;
    }

    @Override
    protected BasePresenter2 getPresenter() {
        return null;
    }

    public ActivityComponent getActivityComponent() {
        return activityComponent;
    }

    @Override
    public void initInjector() {
        // Combines the application-wide component with this activity's module, then performs
        // member injection on this activity.
        activityComponent = DaggerActivityComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build();
        activityComponent.inject(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under CURRENT_TAB_KEY so that onRestoreInstanceState can reselect the same tab
        // after the activity is recreated.
        outState.putInt(CURRENT_TAB_KEY, mTabLayout.getCurrentTab());
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Falls back to tab 0 when no index was saved.
        int currentTab = savedInstanceState.getInt(CURRENT_TAB_KEY, 0);
        if (mContainerLayout != null && mContainerLayout.getChildCount() > 0) {
            // Empties fl_container of any existing child views before the saved tab is reselected.
            mContainerLayout.removeAllViews();
        }
        mTabLayout.setCurrentTab(currentTab);
    }

    public static final String CURRENT_TAB_KEY = "currentTab";

    @Override
    protected boolean hasActionBar() {
        return true;
    }

    @Override
    public Object getComponent() {
        return getActivityComponent();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results that carry a data intent are handled; resultCode is not consulted, so each
        // case below depends on requestCode alone.
        if (data != null) {
            switch (requestCode) {
                // goHome decides the tab: 1 gives tab 0, 3 gives tab 3, and any other value,
                // including the -1 returned when the extra is absent, gives tab 2.
                case REQUEST_MAIN_RETURN:
                    if (data.getIntExtra("goHome", -1) == 1) {
                        mTabLayout.setCurrentTab(0);
                    } else if (data.getIntExtra("goHome", -1) == 3) {
                        mTabLayout.setCurrentTab(3);
                    } else {
                        mTabLayout.setCurrentTab(2);
                    }
                    break;
                case REQUEST_HOME:
                    mTabLayout.setCurrentTab(0);
                    break;
                // After the cart login flow, opens tab 2 and posts the same event that a logged-in
                // cart tap posts.
                case REQUEST_CART:
                    mTabLayout.setCurrentTab(2);
                    EventBus.getDefault().post("accountCheckSuccessCart");
                    break;
                case REQUEST_ACCOUNT:
                    mTabLayout.setCurrentTab(3);
                    break;
                default:
                    break;
            }
        }
    }
}
