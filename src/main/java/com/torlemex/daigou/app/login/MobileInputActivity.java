/*
 * Hosts phone login and account login as two pages of a ViewPager with a tab bar, and also drives
 * third-party login and binding. A platform login asks the share API for the user's platform info.
 * Its callback stores the uid and name and calls the account-login presenter. On success, the
 * token, user id and password flag are stored, a phone check runs, and after that passes an email
 * check runs. When the email check passes, the screen posts login events, shows a toast and
 * finishes with RESULT_OK. The thirdParty, thirdValue and thirdName fields start from the intent,
 * the auth callback can overwrite them, and they are passed on to both fragments and to the
 * binding screen.
 */
package com.torlemex.daigou.app.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.torlemex.daigou.Logger;
import com.torlemex.daigou.R;
import com.torlemex.daigou.app.Navigator;
import com.torlemex.daigou.app.RxDisposable;
import com.torlemex.daigou.app.login.fragment.AccountLoginFragment;
import com.torlemex.daigou.app.login.fragment.PhoneLoginFragment;
import com.torlemex.daigou.common.data.injector.HasComponent;
import com.torlemex.daigou.common.data.utils.SpUtil;
import com.torlemex.daigou.common.data.utils.ui.DialogUtil;
import com.torlemex.daigou.common.data.utils.ui.ToastUtil;
import com.torlemex.daigou.common.structure.bus.EventBus;
import com.torlemex.daigou.common.structure.presenter.BasePresenter2;
import com.torlemex.daigou.common.structure.ui.activity.AppToolbarActivity;
import com.torlemex.daigou.models.remote.User;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.functions.Action1;

public class MobileInputActivity extends AppToolbarActivity implements MobileInputContract.View2, AccountLoginContract.View2, HasComponent {


    @Inject
    AccountLoginPresenter presenter;


    LoginComponent component;
    PhoneLoginFragment phoneLoginFragment;
    AccountLoginFragment accountLoginFragment;
    @Inject
    RxDisposable subscriptions;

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
    private UMShareAPI shareApi;
    /**
     * Records which tab is chosen. The two tab buttons set it, and switchPage turns it into page 0
     * or page 1.
     */
    private boolean phoneLoginSelected = true;
    private String thirdValue = "";

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    public Object getComponent() {
        return getActivityComponent();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        statusBar.init();
        // An empty or null thirdParty means plain login. Any other value switches the title and
        // tab labels to binding wording and shows a first-bind notice dialog.
        if (TextUtils.isEmpty(thirdParty)) {
            toolbar.setTitle(getString(R.string.login));
        } else {
            toolbar.setTitle(getString(R.string.binding));
            mTvPhoneLogin.setText(getString(R.string.phone_fase_bind));
            mTvAccountLogin.setText(getString(R.string.account_bind));
            DialogUtil.createDialog(context, getString(R.string.tips), getString(R.string.first_bind), false, getString(R.string.cancel), null, getString(R.string.confirm), null);
        }
    }

    @Override
    protected void initData() {
        presenter.attachView(this);
        userPresenter.attachView(this);
        // A missing type extra leaves loginType at -1, and the string extras become null when
        // absent.
        loginType = getIntent().getIntExtra("type", -1);
        thirdValue = getIntent().getStringExtra("THIRD_VALUE");
        thirdParty = getIntent().getStringExtra("third_party");
        thirdName = getIntent().getStringExtra("THIRD_NAME");
        shareApi = UMShareAPI.get(this);
    }


    int loginType;

    String thirdParty = "";
    String thirdName = "";

    @Inject
    MobileInputPresenter userPresenter;

    /**
     * Receives the result of the getPlatformInfo request started by loginByPlatform.
     */
    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            // The platform's "uid" and "name" entries replace the intent values, so a later
            // onAccountNotRegistered passes these on.
            thirdValue = map.get("uid");
            thirdName = map.get("name");
            Logger.e("uid:" + thirdValue);
            // loginByPlatform set thirdParty just before the request, so it names the same
            // platform as this uid.
            presenter.login(thirdValue, thirdParty);
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            ToastUtils.showShort(getString(R.string.auth_failed));
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            ToastUtils.showShort(getString(R.string.cancel_auth));
        }
    };

    @Override
    protected void setupViews() {
        // Both fragments receive the same four arguments under the same keys, so each can tell
        // plain login from binding by itself.
        phoneLoginFragment = new PhoneLoginFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", loginType);
        bundle.putString("third_party", thirdParty);
        bundle.putString("THIRD_VALUE", thirdValue);
        bundle.putString("THIRD_NAME", thirdName);
        phoneLoginFragment.setArguments(bundle);
        accountLoginFragment = new AccountLoginFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putInt("type", loginType);
        bundle2.putString("third_party", thirdParty);
        bundle2.putString("THIRD_VALUE", thirdValue);
        bundle2.putString("THIRD_NAME", thirdName);
        accountLoginFragment.setArguments(bundle2);

        final List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(phoneLoginFragment);
        fragmentList.add(accountLoginFragment);
        // The adapter hands out the two instances built above instead of creating new ones: index
        // 0 is phone login and index 1 is account login.
        FragmentStatePagerAdapter pagerAdapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }

            @Override
            public int getCount() {
                return fragmentList.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return "";
            }
        };
        mViewpager.setAdapter(pagerAdapter);
        mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab bar in step with swipes. Page 0 highlights the phone tab, and any
                // other page highlights the account tab.
                if (position == 0) {
                    updateTabs(true);
                } else {
                    MobileInputActivity.this.updateTabs(false);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        switchPage(phoneLoginSelected);
    }

    @Override
    protected void setListeners() {
        // The subscription is kept in subscriptions so onDestroy can clear it. Only the string
        // "third_bind_success" finishes this screen with RESULT_OK; other strings are ignored.
        subscriptions.add(EventBus.getDefault().toObservable(String.class).subscribe(new Action1<String>() {
            @Override
            public void call(String s) {
                if ("third_bind_success".equals(s)) {
                    setResult(RESULT_OK, new Intent());
                    finish();
                }
            }
        }));
    }

    /**
     * The selected tab's text gets colorPrimary and its underline is shown. The other tab's text
     * gets black3d and its underline is set to GONE.
     */
    public void updateTabs(boolean isPhoneLogin) {
        if (isPhoneLogin) {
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

    @Override
    public void initComponent() {
        component = DaggerLoginComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build();
        component.injectMobileInputActivity(this);
    }


    public void switchPage(boolean phoneLogin) {
        if (phoneLogin) {
            mViewpager.setCurrentItem(0);
        } else {
            mViewpager.setCurrentItem(1);
        }
    }

    @OnClick({R.id.btn_left, R.id.btn_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                phoneLoginSelected = true;
                switchPage(phoneLoginSelected);
                break;
            case R.id.btn_right:
                phoneLoginSelected = false;
                switchPage(phoneLoginSelected);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mobile_input;
    }

    @Override
    protected void initListener(View v) {

    }

    @Override
    protected BasePresenter2 getPresenter() {
        return presenter;
    }

    public LoginComponent getActivityComponent() {
        return component;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showToast(String msg) {
        ToastUtil.getToastUtil().showShort(msg);
    }

    @Override
    public void onCodeSent() {

    }

    @Override
    public void onLoginSuccess(User user) {
        // Saves the token, password flag and user id under fixed keys, then starts the phone check
        // with the same access token.
        SpUtil.getInstance().putString("access_token", user.getAccess_token());
        SpUtil.getInstance().putString("set_password", user.getSet_password());
        SpUtil.getInstance().putString("user_id", user.getU_id());
        userPresenter.checkPhone(user.getAccess_token());
    }

    @Override
    public void onAccountNotRegistered() {
        // Passes on the platform, uid and name current at this point, which come from the auth
        // callback or from the intent.
        Navigator.openMobileInputThirdParty(context, thirdParty, thirdValue, thirdName);
    }


    public void loginByPlatform(int platform) {
        // Platform 1 requests WeChat info and platform 2 requests Facebook info. Any other number
        // changes nothing and starts no request.
        switch (platform) {
            case 1:
                thirdParty = "weixin";
                shareApi.getPlatformInfo(context, SHARE_MEDIA.WEIXIN, authListener);
                break;
            case 2:
                thirdParty = "facebook";
                shareApi.getPlatformInfo(context, SHARE_MEDIA.FACEBOOK, authListener);
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding the result lets the share API complete the platform authorization and call
        // authListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // Disposing the event-bus subscription stops it from finishing this activity after
        // destruction.
        if (subscriptions != null) {
            subscriptions.clear();
        }
        super.onDestroy();
        // Releases the share API for this activity after the activity's own teardown.
        UMShareAPI.get(this).release();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        UMShareAPI.get(this).onSaveInstanceState(outState);
    }

    @Override
    public void onPhoneCheckPassed() {
        // The phone check passed, so the email check runs as the second step.
        userPresenter.checkEmail(getUserParams());
    }

    @Override
    public void onEmailCheckPassed() {
        finishLoading();
        // Both event strings are posted before finishing so that subscribers elsewhere learn of
        // the login.
        EventBus.getDefault().post("login_success");
        EventBus.getDefault().post("accountCheckSuccessAccount");
        ToastUtil.getToastUtil().showShort(getString(R.string.login_success));
        setResult(RESULT_OK, new Intent());
        finish();
    }

    @Override
    public void onEmailCheckFailed() {

    }

    @Override
    public void onPhoneCheckFailed() {

    }
}
