/*
 * Forwards an avatar file to an attached AvatarContract.View, whose uploadAvatar does the work.
 * attachView must run before uploadAvatar, because the view field starts null.
 */
package com.torlemex.daigou.common.structure.upload.avatar;

import android.content.Context;

import com.torlemex.daigou.api.ApiClient;
import com.torlemex.daigou.app.RxDisposable;
import com.torlemex.daigou.common.data.http.AppSubscriber;
import com.torlemex.daigou.models.remote.User;
import com.torlemex.daigou.models.result.ResultBean;

import java.io.File;

import javax.inject.Inject;

/**
 * Hands the avatar to the attached view, which uploads it.
 */
public class ConnectivityHelper {
    private final ApiClient api;
    private final RxDisposable subscriptions;
    private AvatarContract.View view;

    /**
     * Built by ConnectivityHelper_Factory; the context argument is accepted but not kept.
     */
    @Inject
    public ConnectivityHelper(Context context, ApiClient api, RxDisposable subscriptions) {
        this.api = api;
        this.subscriptions = subscriptions;
    }

    public void attachView(AvatarContract.View view) {
        this.view = view;
    }

    public void uploadAvatar(File avatar) {
        // Throws NullPointerException if attachView has not been called yet.
        view.uploadAvatar(avatar);
    }
}
