/*
 * Runs runtime permission requests for a screen through an RxPermissions instance. bind or
 * register must set that instance before any request, because request reads the field. The
 * Subscription that request returns lets the caller unsubscribe.
 */
package com.torlemex.daigou.common.structure;

import android.app.Activity;

import com.tbruyelle.rxpermissions.Permission;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.torlemex.daigou.R;
import com.torlemex.daigou.common.data.utils.ui.ResourcesUtil;
import com.torlemex.daigou.common.data.utils.ui.ToastUtil;

import javax.inject.Inject;

import rx.Subscription;
import rx.functions.Action1;

/**
 * Asks for runtime permissions through the RxPermissions bound to the screen: onGranted runs once
 * all are granted, otherwise a toast names what was refused (the label).
 */
public class ActivityLifecycleBinder {
    private final Activity activity;
    private final ToastUtil toastUtil;
    private final ResourcesUtil resourcesUtil;
    private RxPermissions rxPermissions;

    @Inject
    public ActivityLifecycleBinder(Activity activity, ToastUtil toastUtil, ResourcesUtil resourcesUtil) {
        this.activity = activity;
        this.toastUtil = toastUtil;
        this.resourcesUtil = resourcesUtil;
    }

    public void bind(RxPermissions rxPermissions) {
        this.rxPermissions = rxPermissions;
    }

    public void register(RxPermissions rxPermissions) {
        bind(rxPermissions);
    }

    public Subscription request(final Action1<Permission> onGranted, final String label, final String[] permissions) {
        // request emits one Boolean for the whole set, true only when every permission was
        // granted.
        return rxPermissions.request(permissions).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean granted) {
                if (granted) {
                    // onGranted receives a Permission built from the first name only, marked as
                    // granted.
                    onGranted.call(new Permission(permissions[0], true));
                } else {
                    // The label fills the format placeholder of the permission_refused string.
                    toastUtil.showShort(String.format(resourcesUtil.getString(R.string.permission_refused), label));
                }
            }
        });
    }

    public Subscription requestPermission(Action1<Permission> onGranted, String label, String[] permissions) {
        return request(onGranted, label, permissions);
    }
}
