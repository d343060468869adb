/*
 * Launch screen that requests phone-state and storage permissions each time it starts and, once
 * they are granted, waits 1300 ms before leaving. If the version name stored under VERSION equals
 * the installed one it opens the main screen, otherwise the onboarding screen, and it finishes in
 * both cases. A refusal shows a dialog whose cancel button finishes the activity and whose other
 * button opens this app's system settings. The permission request and the timer are held in the
 * injected rxDisposable and cleared in onDestroy.
 */
package com.torlemex.daigou.app.splash;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.torlemex.daigou.R;
import com.torlemex.daigou.app.Navigator;
import com.torlemex.daigou.app.RxDisposable;
import com.torlemex.daigou.common.data.AppStatusManager;
import com.torlemex.daigou.common.data.utils.SpUtil;
import com.torlemex.daigou.common.data.utils.SystemUitl;
import com.torlemex.daigou.common.data.utils.ui.DialogUtil;
import com.torlemex.daigou.common.structure.presenter.BasePresenter2;
import com.torlemex.daigou.common.structure.ui.activity.BaseActivity;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;

/**
 * 启动页
 */
public class WelcomeActivity extends BaseActivity {
    @Inject SpUtil spUtil;
    @Inject RxDisposable rxDisposable;

    private AlertDialog permissionDialog;
    private RxPermissions permissions;

    private boolean sameVersion;
    private Subscription navigationSubscription;

    @Override
    protected void initViews() {}

    @Override
    protected void markAppStarted() {
        super.markAppStarted();
        AppStatusManager.getInstance().setAppStatus(2);
    }

    @Override
    protected void initData() {
        permissions = new RxPermissions(this);
        // TextUtils.equals treats two nulls as equal, so a missing stored version matches only
        // when getVersionName also returns null; any other mismatch leads to onboarding.
        sameVersion = TextUtils.equals(spUtil.getString("VERSION"), SystemUitl.getVersionName(this));
        // The dialog is created here but shown only from onGranted when a permission is refused.
        permissionDialog = DialogUtil.createDialogNoShow(activity, getString(R.string.tips), getString(R.string.refuse_read_storage), false,
                getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                }, getString(R.string.go_set), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        permissionDialog.dismiss();
                        final Uri uri = Uri.parse("package:" + activity.getPackageName());
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri);
                        activity.startActivity(intent);
                    }
                });
    }

    @Override
    protected void setupListeners() {}

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }

    @Override
    public void inject() {
        DaggerSplashComponent.builder()
                .activityModule(getActivityModule())
                .applicationComponent(getApplicationComponent())
                .build()
                .injectWelcome(this);
    }

    private void navigateNext() {
        // sameVersion was computed once in initData, so it reflects the stored version at the
        // moment the screen was created.
        if (sameVersion) {
            Navigator.startMainClearTop((Activity) activity);
        } else {
            Navigator.openSplash(activity);
        }
        finish();
    }

    private void scheduleNavigation() {
        // The previous timer, which is null on the first call, is passed to remove before it is
        // replaced, so only the newest timer is tracked when onStart grants the permissions more
        // than once.
        rxDisposable.remove(navigationSubscription);
        // timer emits a single value after 1300 ms; the value is ignored and navigateNext runs.
        navigationSubscription = Observable.timer(1300L, TimeUnit.MILLISECONDS).subscribe(new Action1<Long>() {
            @Override
            public void call(Long time) {
                onTick(time);
            }

            void onTick(Long time) {
                navigateNext();
            }
        });
        rxDisposable.add(navigationSubscription);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // This subscription is made on every onStart, so each return to the screen, for example
        // from settings, triggers a new request and adds one more subscription.
        rxDisposable.add(
                permissions.request(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Action1<Boolean>() {
                            @Override
                            public void call(Boolean aBoolean) {
                                onGranted(aBoolean);
                            }

                            // Navigation is scheduled only when all permissions are granted;
                            // otherwise the refusal dialog is shown.
                            void onGranted(Boolean aBoolean) {
                                if (aBoolean) {
                                    scheduleNavigation();
                                } else {
                                    permissionDialog.show();
                                }
                            }
                        })
        );
    }

    @Override
    public void onDestroy() {
        if (rxDisposable != null) {
            rxDisposable.clear();
        }
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    protected BasePresenter2 createPresenter() {
        return null;
    }
}
