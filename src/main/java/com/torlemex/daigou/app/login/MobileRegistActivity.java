/*
 * Hosts the registration screen as a two-page ViewPager, with a PhoneLoginFragment on page 0 and
 * an EmailRegistFragment on page 1; two header buttons act as tabs. initData builds the pages and
 * picks the starting tab from the intent's type extra. initComponent builds the LoginComponent
 * that getComponent exposes. Page selection, by swipe or by button, drives updateTabStyle. The
 * activity injects nothing into itself.
 */
package com.torlemex.daigou.app.login;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torlemex.daigou.R;
import com.torlemex.daigou.app.login.fragment.EmailRegistFragment;
import com.torlemex.daigou.app.login.fragment.PhoneLoginFragment;
import com.torlemex.daigou.common.data.injector.HasComponent;
import com.torlemex.daigou.common.structure.mvp.BasePresenter2;
import com.torlemex.daigou.common.structure.ui.activity.AppToolbarActivity;

import java.util.ArrayList;
import java.util.List;

public class MobileRegistActivity extends AppToolbarActivity implements HasComponent<LoginComponent> {

    @BindView(R.id.tv_phone_login)
    TextView mTvPhoneLogin;
    @BindView(R.id.view_line_left)
    View mViewLineLeft;
    @BindView(R.id.btn_left)
    RelativeLayout mBtnLeft;
    @BindView(R.id.tv_account_login)
    TextView mTvAccountLogin;
    @BindView(R.id.view_line_right)
    View mViewLineRight;
    @BindView(R.id.btn_right)
    RelativeLayout mBtnRight;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;

    /**
     * Created in initData and returned by the adapter as these same instances rather than new
     * ones.
     */
    PhoneLoginFragment phoneLoginFragment;
    EmailRegistFragment emailRegistFragment;
    LoginComponent activityComponent;
    /**
     * Tracks the last tab chosen by button; swiping changes the page but not this flag.
     */
    private boolean phoneSelected = true;

    /**
     * Returns null until initComponent has run.
     */
    @Override
    public LoginComponent getComponent() {
        return getActivityComponent();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        statusBarUtil.setTranslucent();
        toolbar.setTitle(getString(R.string.regist));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mobile_regist;
    }

    @Override
    protected void initListener(View v) {

    }

    @Override
    protected void initData() {
        // Type 4, which is also the default when the extra is missing, opens the phone tab; any
        // other value opens the email tab.
        int type = getIntent().getIntExtra("type", 4);
        phoneLoginFragment = new PhoneLoginFragment();
        Bundle pbundle = new Bundle();
        // The phone page always receives type 4, whatever type the intent carried.
        pbundle.putInt("type", 4);
        phoneLoginFragment.setArguments(pbundle);
        emailRegistFragment = new EmailRegistFragment();
        Bundle ebundle = new Bundle();
        emailRegistFragment.setArguments(ebundle);
        final List<Fragment> fragments = new ArrayList<>();
        fragments.add(phoneLoginFragment);
        fragments.add(emailRegistFragment);
        // getItem indexes the prebuilt list, so positions 0 and 1 are the only valid ones.
        mViewpager.setAdapter(new FragmentStatePagerAdapter(this.getSupportFragmentManager()) {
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
                return "";
            }
        });
        mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Keeps the tab styling in step with the visible page, including pages reached by
                // swiping.
                if (i == 0) {
                    updateTabStyle(true);
                } else {
                    updateTabStyle(false);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // phoneSelected is still true at this point, so this amounts to selectTab(type == 4). For
        // example, type 5 selects page 1.
        selectTab(type == 4 ? phoneSelected : !phoneSelected);
    }

    @Override
    protected void initFragments() {

    }

    @Override
    protected void subscribeEvents() {

    }

    @Override
    public void initComponent() {
        // A null module or application component makes the builder throw before any component
        // exists.
        this.activityComponent = DaggerLoginComponent.builder()
                .activityModule(getActivityModule())
                .applicationComponent(getApplicationComponent())
                .build();
        // Sets no fields, because the component uses a no-op injector for this activity.
        activityComponent.injectMobileRegistActivity(this);
    }

    @Override
    protected BasePresenter2 getPresenter() {
        // No presenter belongs to this activity itself.
        return null;
    }

    @OnClick({R.id.btn_left, R.id.btn_right})
    public void onViewClicked(View view) {
        // Each button records the choice in phoneSelected and moves the pager. The style then
        // follows from onPageSelected when the page actually changes.
        switch (view.getId()) {
            case R.id.btn_left:
                phoneSelected = true;
                selectTab(phoneSelected);
                break;
            case R.id.btn_right:
                phoneSelected = false;
                selectTab(phoneSelected);
                break;
        }
    }

    /**
     * 切换登录方式
     *
     * @param phoneMethod 是否短信登录
     */
    public void selectTab(boolean phoneMethod) {
        // Only moves the pager; the page listener takes care of styling.
        if (phoneMethod) {
            mViewpager.setCurrentItem(0);
        } else {
            mViewpager.setCurrentItem(1);
        }
    }

    /**
     * 根据登录方式更新TAB样式
     *
     * @param phoneMethod 是否短信登录
     */
    public void updateTabStyle(boolean phoneMethod) {
        // The chosen tab gets colorPrimary text and a visible underline; the other tab gets
        // black3d text and its underline is hidden.
        if (phoneMethod) {
            mTvPhoneLogin.setTextColor(context.getResources().getColor(R.color.colorPrimary));
            mTvAccountLogin.setTextColor(context.getResources().getColor(R.color.black3d));
            mViewLineLeft.setVisibility(View.VISIBLE);
            mViewLineRight.setVisibility(View.GONE);
        } else {
            mTvPhoneLogin.setTextColor(context.getResources().getColor(R.color.black3d));
            mTvAccountLogin.setTextColor(context.getResources().getColor(R.color.colorPrimary));
            mViewLineRight.setVisibility(View.VISIBLE);
            mViewLineLeft.setVisibility(View.GONE);
        }
    }

    public LoginComponent getActivityComponent() {
        return activityComponent;
    }
}
