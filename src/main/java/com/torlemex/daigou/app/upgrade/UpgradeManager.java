/*
 * Asks the API for the newest version and passes the reply to the attached view. attachView must
 * come before checkUpgrade, because the subscriber takes the view at call time. detachView clears
 * the shared RxDisposable that each request's subscription was added to, then drops the view and
 * the activity.
 */
package com.torlemex.daigou.app.upgrade;

import android.app.Activity;

import com.torlemex.daigou.api.ApiClient;
import com.torlemex.daigou.app.RxDisposable;
import com.torlemex.daigou.common.data.http.AppSubscriber;
import com.torlemex.daigou.common.data.injector.PerActivity;
import com.torlemex.daigou.common.structure.mvp.BasePresenter;
import com.torlemex.daigou.models.remote.Upgrade;

import javax.inject.Inject;

/**
 * Checks for a new version through /tools/update_version and hands the answer to the view.
 */
@PerActivity
public class UpgradeManager extends BasePresenter implements UpgradePresenter {

    private UpgradeContract.UpgradeView view;
    private ApiClient apiService;
    private Activity activity;
    private RxDisposable rxDisposable;

    @Inject
    public UpgradeManager(ApiClient apiService, Activity activity, RxDisposable rxDisposable) {
        this.apiService = apiService;
        this.activity = activity;
        this.rxDisposable = rxDisposable;
    }

    @Override
    public void attachView(UpgradeContract.UpgradeView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        if (rxDisposable != null) {
            rxDisposable.clear();
        }
        activity = null;
        view = null;
    }

    @Override
    public void checkUpgrade(String version) {
        // The subscriber is built with the current view; if none is attached, loading and errors
        // are not shown.
        rxDisposable.add(apiService.checkUpgrade(version).subscribe(new AppSubscriber<Upgrade>(view) {
            @Override
            public void next(Upgrade upgrade) {
                // The reply can arrive after detachView has set view to null, so the view is
                // checked again here.
                if (view != null) {
                    view.showUpgrade(upgrade);
                }
            }
        }));
    }
}
