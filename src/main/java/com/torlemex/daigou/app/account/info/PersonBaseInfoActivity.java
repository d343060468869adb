/*
 * Personal settings screen. It shows the cached avatar, nickname and app version, and offers the
 * address list, a profile web page, a share sheet, an upgrade check, a language choice and logout.
 * Views come from the binding class and both presenters from Dagger in inject(). initData attaches
 * both presenters to this activity, and checkUpgrade results come back through showUpgrade.
 * Confirmed logout passes the stored token to the account presenter. logout2 then unregisters the
 * push alias, blanks the cached session and profile keys, signs out of Alibc, wipes web cookies
 * and disk cache, rebuilds the injector and returns RESULT_OK with goHome=1.
 */
package com.torlemex.daigou.app.account.info;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ali.auth.third.login.callback.LogoutCallback;
import com.alibaba.baichuan.android.trade.adapter.login.AlibcLogin;
import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.torlemex.daigou.App;
import com.torlemex.daigou.DaggerActivityComponent;
import com.torlemex.daigou.Logger;
import com.torlemex.daigou.R;
import com.torlemex.daigou.app.Navigator;
import com.torlemex.daigou.app.account.AccountContract;
import com.torlemex.daigou.app.account.AccountPresenter;
import com.torlemex.daigou.app.upgrade.UpgradeContract;
import com.torlemex.daigou.app.upgrade.UpgradeManager;
import com.torlemex.daigou.common.data.utils.SpUtil;
import com.torlemex.daigou.common.data.utils.SystemUitl;
import com.torlemex.daigou.common.data.utils.glide.GlideUtil;
import com.torlemex.daigou.common.data.utils.glide.OkHttpUrlLoader;
import com.torlemex.daigou.common.data.utils.ui.DialogUtil;
import com.torlemex.daigou.common.data.utils.ui.ToastUtil;
import com.torlemex.daigou.common.structure.event.EventBus;
import com.torlemex.daigou.common.structure.presenter.BasePresenter2;
import com.torlemex.daigou.common.structure.ui.activity.AppToolbarActivity;
import com.torlemex.daigou.models.remote.Upgrade;
import com.torlemex.daigou.models.remote.User;
import com.torlemex.daigou.models.remote.account.Account;
import com.torlemex.daigou.models.remote.account.AccountPublic;
import com.torlemex.daigou.utils.SignUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.shareboard.ShareBoardConfig;

import java.io.InputStream;

import javax.inject.Inject;

public class PersonBaseInfoActivity extends AppToolbarActivity implements AccountContract.View2, UpgradeContract.UpgradeView {
    @BindView(R.id.iv_head)
    ImageView mIvHead;
    @BindView(R.id.tv_vip_name)
    TextView mTvVipName;
    @BindView(R.id.relativeLayout_address)
    RelativeLayout mRelativeLayoutAddress;
    @BindView(R.id.relativeLayout_info)
    RelativeLayout mRelativeLayoutInfo;
    @BindView(R.id.btn_out_login)
    Button mBtnOutLogin;
    @BindView(R.id.relativeLayout_language)
    RelativeLayout mRelativeLayoutLanguage;
    @BindView(R.id.relativeLayout_version)
    RelativeLayout mRelativeLayoutVersion;
    @BindView(R.id.relativeLayout_share)
    RelativeLayout mRelativeLayoutShare;
    @BindView(R.id.tv_version)
    TextView mTvVersion;
    /**
     * Filled by inject(). initData then attaches both presenters to this activity as their view.
     */
    @Inject
    UpgradeManager upgradePresenter;
    @Inject
    AccountPresenter accountPresenter;
    @BindView(R.id.iv_as)
    ImageView ivER;
    @Override
    protected void initActivity(Bundle savedInstanceState) {
        super.initActivity(savedInstanceState);
        mToolbarHelper.setup();
        mToolbar.setTitle(getString(R.string.base_info_person));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_person_base_info;
    }

    @Override
    protected void initViews(View contentView) {

    }

    @Override
    protected void initData() {
        // Avatar and nickname come from preferences, not from a network call. logout2 blanks these
        // same keys.
        GlideUtil.loadCircle(this, SpUtil.getInstance().getString("head_url"), mIvHead);

        mTvVipName.setText(SpUtil.getInstance().getString("nick_name"));
        accountPresenter.attachView(this);
        // The label uses SignUtil.getVersionName(), while the upgrade check passes
        // SystemUitl.getVersionName(activity).
        mTvVersion.setText(getString(R.string.now_banben)+SignUtil.getVersionName());
        upgradePresenter.attachView(this);
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void setListeners() {
        mBtnOutLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtil.createDialog(mActivity, getString(R.string.tips), getString(R.string.is_out_login),
                        true, getString(R.string.cancel), null, getString(R.string.confirm),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The token must be read here, before logout2 blanks access_token.
                                // Swapping these two calls would send an empty string.
                                accountPresenter.login(SpUtil.getInstance().getString("access_token"));
                                logout2();
                            }
                        });
            }
        });
        mRelativeLayoutAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.openAddressList(mActivity, false);
            }
        });
        mRelativeLayoutInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.openWebPageNoResult(mActivity, getString(R.string.base_info), "/myAccount.php?act=personal", false);
            }
        });
        mRelativeLayoutShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The share board lists only the two WEIXIN targets and shares a bundled image as
                // its own thumbnail. Only errors are reported, as a toast with the throwable's
                // message.
                ShareBoardConfig dialog = new ShareBoardConfig();
                dialog.setIndicatorVisibility(false);
                UMImage image = new UMImage(mActivity, R.drawable.ic_share_code);//资源文件
                image.setThumb(image);
                new ShareAction(mActivity).withMedia(image)
                        .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                        .setCallback(new UMShareListener() {
                            @Override
                            public void onStart(SHARE_MEDIA shareMedia) {
                            }

                            @Override
                            public void onResult(SHARE_MEDIA shareMedia) {

                            }

                            @Override
                            public void onError(SHARE_MEDIA shareMedia, Throwable throwable) {
                                ToastUtil.getToastUtil().showShort(throwable.getMessage());
                            }

                            @Override
                            public void onCancel(SHARE_MEDIA shareMedia) {
                            }
                        })
                        .open(dialog);
            }
        });
        mRelativeLayoutVersion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The upgrade presenter delivers its answer to showUpgrade on this attached view.
                upgradePresenter.checkUpgrade(SystemUitl.getVersionName(activity));

            }
        });
        //添加语言选择
        mRelativeLayoutLanguage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Preselects index 0 when LANGUAGE is "en" and 1 otherwise, so an unset value
                // shows the second entry checked.
                DialogUtil.createSingleChoiceItemsDialog(mActivity, getString(R.string.langue_chose), getResources().getStringArray(R.array.language_select_items), TextUtils.equals("en", SpUtil.getInstance().getString("LANGUAGE")) ? 0 : 1,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Choice 0 stores "en" and any other index stores "cn". The main
                                // screen is then relaunched with a cleared task.
                                SpUtil.getInstance().putString("LANGUAGE", which == 0 ? "en" : "cn");
                                Logger.e("SystemLanguage----->" + SpUtil.getInstance().getString("LANGUAGE"));
                                Navigator.startMainClearTask((Activity) mActivity);
                            }
                        }).show();



            }
        });

        ivER.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @Override
    public void inject() {
        // Builds the activity component from the application component and activity module, then
        // fills the @Inject fields.
        DaggerActivityComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build().inject(this);
    }

    /**
     * Handed to the base class as this screen's presenter. upgradePresenter is only attached in
     * initData.
     */
    @Override
    protected BasePresenter2 getPresenter() {
        return accountPresenter;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onTokenResult(String toKen) {

    }

    @Override
    public void onErrorResult(int code, String msg) {

    }

    @Override
    public void onLoginSuccess() {
        ToastUtil.getToastUtil().showShort(getString(R.string.out_success));
    }

    @Override
    public void showAccount(Account account) {

    }

    @Override
    public void showAccountPublic(AccountPublic accountPublic) {

    }

    @Override
    public void showUser(User user) {

    }

    /**
     * The alias is the device id plus "-" and user_id, or the device id alone when user_id is
     * empty. For device id "abc" and user 42 the alias is "abc-42". user_id is read here, before
     * it is blanked further down.
     */
    private void logout2() {
        String userId = SpUtil.getInstance().getString("user_id", "");
        CloudPushService pushService = PushServiceFactory.getCloudPushService();
        pushService.removeAlias(SignUtil.getDeviceId(mActivity) + (TextUtils.isEmpty(userId) ? "" : "-" + userId), new CommonCallback() {
            @Override
            public void onSuccess(String s) {
                //解绑成功
                Logger.e("注销：" + s);

            }

            @Override
            public void onFailed(String s, String s1) {
                //解绑失败
                Logger.e(s + "---" + s1);
            }
        });
        // The string event is posted while the session keys still hold their values; they are
        // blanked right after.
        EventBus.getDefault().post("login_success");

        // Keys are overwritten with empty strings rather than removed.
        SpUtil.getInstance().putString("access_token", "");
        SpUtil.getInstance().putString("PHPSESSID", "");

            SpUtil.getInstance().putBoolean("IS_LANDINGPAGE_REG", false);

            SpUtil.getInstance().putString("user_id", "");
            SpUtil.getInstance().putString("head_url", "");
            SpUtil.getInstance().putString("nick_name", "");
            AlibcLogin.getInstance().logout(mActivity, new LogoutCallback() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onFailure(int code, String msg) {

                }
            });
            com.just.agentweb.AgentWebConfig.removeAllCookies();
            com.just.agentweb.AgentWebConfig.clearDiskCache(mActivity);
            // Rebuilding the injector replaces the application component. Glide is then
            // re-registered with the new component's OkHttpClient for GlideUrl loads.
            App.getApp().initInjector();
            Glide.get(mActivity).register(GlideUrl.class, InputStream.class,
                    new OkHttpUrlLoader.Factory(App.getApp().getApplicationComponent().getOkHttpClient()));
            // The opener receives RESULT_OK with goHome=1 under whatever request code it used.
            Intent intent = new Intent();
            intent.putExtra("goHome", 1);
            setResult(RESULT_OK,intent);
        finish();

    }

    @Override
    public void showUpgrade(Upgrade upgrade) {
        // Opens the upgrade screen only when is_update is 1 and update_url is non-empty, with
        // force_update 1 passed as true. Every other case shows the has_new_version toast.
        if (upgrade.getIs_update() == 1 && !TextUtils.isEmpty(upgrade.getUpdate_url())) {
            Navigator.openUpgrade(mActivity, upgrade.getForce_update() == 1, upgrade.getUpdate_url());
        } else {
            ToastUtil.getToastUtil().showShort(getString(R.string.has_new_version));
        }
    }
}
