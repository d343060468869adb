package com.torlemex.daigou;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.Gson;
import com.torlemex.daigou.app.Navigator;
import com.torlemex.daigou.app.RxDisposable;
import com.torlemex.daigou.app.account.AccountFragment;
import com.torlemex.daigou.app.login.MobileInputContract;
import com.torlemex.daigou.app.login.MobileInputPresenter;
import com.torlemex.daigou.app.main.HomeFragment;
import com.torlemex.daigou.app.shopcar.ShoppingCarFragment;
import com.torlemex.daigou.app.type.TypeFragment;
import com.torlemex.daigou.app.upgrade.UpgradeContract;
import com.torlemex.daigou.app.upgrade.UpgradeManager;
import com.torlemex.daigou.common.data.injector.HasComponent;
import com.torlemex.daigou.common.data.utils.SpUtil;
import com.torlemex.daigou.common.data.utils.SystemUitl;
import com.torlemex.daigou.common.structure.ActivityLifecycleBinder;
import com.torlemex.daigou.common.structure.bus.EventBus;
import com.torlemex.daigou.common.structure.ui.activity.BaseActivity;
import com.torlemex.daigou.constants.HomeActionConstants;
import com.torlemex.daigou.models.remote.Money;
import com.torlemex.daigou.models.remote.Upgrade;
import com.torlemex.daigou.models.remote.User;
import com.torlemex.daigou.models.remote.main.TabEntity;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Main screen: the home, type, cart and account tabs. The cart and account tabs need a logged-in
 * user; without one the login screen opens and the bar stays on the last free tab. Its component
 * injects the tab fragments. On start it loads the currency list, the user and the upgrade check.
 */
public class MainActivity extends BaseActivity implements HasComponent<ActivityComponent>,
        MainContract.MainContractView, MobileInputContract.View2, UpgradeContract.UpgradeView {

    @Inject
    ActivityLifecycleBinder permissionRequester;
    @Inject
    MobileInputPresenter loginPresenter;
    @Inject
    RxDisposable subscriptions;
    @Inject
    UpgradeManager upgradePresenter;
    @Inject
    MainPresenter accountPresenter;

    @BindView(R.id.tab_layout)
    public CommonTabLayout mTabLayout;

    @BindView(R.id.fl_container)
    FrameLayout mContainerLayout;

    private ActivityComponent activityComponent;

    /**
     * Tab order: 0 home, 1 type, 2 cart, 3 account. The listener and onActivityResult address tabs
     * by these indexes.
     */
    private ArrayList<Fragment> fragments;

    /**
     * Screens opened from this activity and its tabs use 19; their results may carry "goHome".
     * Login opened by the cart or account tab uses 22 or 23.
     */
    public static final int REQUEST_MAIN_RETURN = 19;
    public static final int REQUEST_CART = 22;
    public static final int REQUEST_ACCOUNT = 23;

    public static final String CURRENT_TAB_KEY = "currentTab";

    /**
     * The last tab opened without login (0 or 1), the one to fall back to.
     */
    int selectedTab;

    /**
     * The "key_home_action" extra this screen was started with (HomeActionConstants).
     */
    int homeAction;

    @Override
    protected void initInjector() {
        activityComponent = DaggerActivityComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build();
        activityComponent.inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        String[] mTitles = getResources().getStringArray(R.array.main_tabs);
        fragments = new ArrayList<>();
        fragments.add(HomeFragment.newInstance());
        fragments.add(TypeFragment.newInstance());
        fragments.add(ShoppingCarFragment.newInstance());
        fragments.add(AccountFragment.newInstance());

        ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
        mTabEntities.add(new TabEntity(mTitles[0], R.drawable.ic_tab_home_true, R.drawable.ic_tab_home));
        mTabEntities.add(new TabEntity(mTitles[1], R.drawable.ic_tab_type_true, R.drawable.ic_tab_type));
        mTabEntities.add(new TabEntity(mTitles[2], R.drawable.ic_tab_cart_true, R.drawable.ic_tab_cart));
        mTabEntities.add(new TabEntity(mTitles[3], R.drawable.ic_tab_mine_true, R.drawable.ic_tab_mine));

        mTabLayout.setTextSelectColor(getResources().getColor(R.color.colorPrimary));
        mTabLayout.setTextsize(10f);
        mTabLayout.setTabData(mTabEntities, this, R.id.fl_container, fragments);
    }

    @Override
    protected void initData() {
        homeAction = getIntent().getIntExtra(HomeActionConstants.homeActionKey, HomeActionConstants.actionNone);

        accountPresenter.attachView(this);
        loginPresenter.attachView(this);
        upgradePresenter.attachView(this);

        // The currency list fills "MONEYS", which the drawer and the price screens read.
        accountPresenter.loadMoney();
        String token = SpUtil.getInstance().getString("access_token");
        if (!TextUtils.isEmpty(token)) {
            loginPresenter.checkPhone(token);
        } else {
            accountPresenter.loadUser();
        }
        upgradePresenter.checkUpgrade(SystemUitl.getVersionName(this));
    }

    @Override
    protected void initListener() {
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {

            @Override
            public void onTabSelect(int position) {
                // The cart and account tabs need a logged-in user; otherwise login opens and the
                // bar goes back to the last free tab.
                if (position == 2 || position == 3) {
                    if (!isLogin()) {
                        Navigator.openMobileInputForType(activity, position == 2 ? REQUEST_CART : REQUEST_ACCOUNT, position);
                        mTabLayout.setCurrentTab(selectedTab);
                    } else {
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
    public ActivityComponent getComponent() {
        return activityComponent;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(CURRENT_TAB_KEY, mTabLayout.getCurrentTab());
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        int currentTab = savedInstanceState.getInt(CURRENT_TAB_KEY, 0);
        if (mContainerLayout != null && mContainerLayout.getChildCount() > 0) {
            mContainerLayout.removeAllViews();
        }
        mTabLayout.setCurrentTab(currentTab);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results without an Intent leave the current tab as it is.
        if (data != null) {
            switch (requestCode) {
                case REQUEST_MAIN_RETURN:
                    // A chosen country (the Taobao import) opens the Taobao cart; otherwise goHome
                    // 1 opens home and 3 opens account, and any other value opens the cart.
                    if (data.hasExtra("country")) {
                        Navigator.openTaobaoCart(this, REQUEST_MAIN_RETURN);
                    } else if (data.getIntExtra("goHome", -1) == 1) {
                        mTabLayout.setCurrentTab(0);
                    } else if (data.getIntExtra("goHome", -1) == 3) {
                        mTabLayout.setCurrentTab(3);
                    } else {
                        mTabLayout.setCurrentTab(2);
                    }
                    break;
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

    @Override
    protected void onDestroy() {
        accountPresenter.detachView();
        loginPresenter.detachView();
        super.onDestroy();
    }

    @Override
    public void showUser(User user) {
        if (user != null && !TextUtils.isEmpty(user.getU_id())) {
            SpUtil.getInstance().putString("user_id", user.getU_id());
        }
    }

    /**
     * Stores the currency list as JSON under "MONEYS". Without a chosen currency, the first one
     * becomes the current: its id, rate, symbol and abbreviation, at position 0.
     */
    @Override
    public void showMoney(Money[] monies) {
        SpUtil.getInstance().putString("MONEYS", new Gson().toJson(monies));
        if (monies != null && monies.length > 0
                && TextUtils.isEmpty(SpUtil.getInstance().getString("MONEY_ID"))) {
            SpUtil.getInstance().putString("MONEY_ID", monies[0].getId());
            SpUtil.getInstance().putInt("MONEY_LOCATION", 0);
            SpUtil.getInstance().putString("currency_rate", monies[0].getRate());
            SpUtil.getInstance().putString("CURRENCY_LABEL", monies[0].getSymbol());
            SpUtil.getInstance().putString("CURRENCY_ABBR", monies[0].getAbbr());
        }
    }

    /**
     * An available update opens the upgrade screen; force_update 1 makes it mandatory.
     */
    @Override
    public void showUpgrade(Upgrade upgrade) {
        if (upgrade.getIs_update() == 1 && !TextUtils.isEmpty(upgrade.getUpdate_url())) {
            Navigator.openUpgrade(this, upgrade.getForce_update() == 1, upgrade.getUpdate_url());
        }
    }

    /**
     * The stored token was checked and its session opened.
     */
    @Override
    public void onPhoneCheckPassed() {

    }

    /**
     * The server refused the stored token: it and the user id are dropped, so the tabs' login
     * gate opens login.
     */
    @Override
    public void onPhoneCheckFailed() {
        SpUtil.getInstance().putString("access_token", "");
        SpUtil.getInstance().putString("user_id", "");
    }

    @Override
    public void onEmailCheckPassed() {

    }

    @Override
    public void onEmailCheckFailed() {

    }
}
