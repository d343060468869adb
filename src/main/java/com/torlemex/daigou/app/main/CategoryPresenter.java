/*
 * Implements the category presenter over ApiClient: each public action subscribes to one request,
 * adds that subscription to the shared RxDisposable, and forwards the result to the attached view.
 * attachView must run before any action, since the view is handed to each AppSubscriber when the
 * request starts and is read again from the field when a result arrives. detachView clears the
 * RxDisposable and drops the activity and view references.
 */
package com.torlemex.daigou.app.main;

import android.app.Activity;

import com.torlemex.daigou.api.ApiClient;
import com.torlemex.daigou.app.RxDisposable;
import com.torlemex.daigou.common.data.http.AppSubscriber;
import com.torlemex.daigou.common.data.injector.PerActivity;
import com.torlemex.daigou.common.structure.mvp.BasePresenter;
import com.torlemex.daigou.models.remote.User;
import com.torlemex.daigou.models.remote.main.CategroyChose;
import com.torlemex.daigou.models.result.ResultBean;

import javax.inject.Inject;

@PerActivity
public class CategoryPresenter extends BasePresenter implements CategoryContract.CategoryContractPresenter {

    private Activity activity;
    private ApiClient apiService;
    private CategoryContract.CategoryContractView view;
    private RxDisposable rxManager;

    /**
     * The Activity argument, though named view, is kept as activity; the real view arrives only
     * through attachView.
     */
    @Inject
    public CategoryPresenter(ApiClient apiService, Activity view, RxDisposable rxManager) {
        this.apiService = apiService;
        this.activity = view;
        this.rxManager = rxManager;
    }

    @Override
    public void detachView() {
        if (rxManager != null) {
            rxManager.clear();
        }
        if (activity != null) {
            activity = null;
        }
        view = null;
    }

    @Override
    public void attachView(CategoryContract.CategoryContractView view) {
        this.view = view;
    }

    @Override public void loadCategories() {

        rxManager.add(apiService.loadCategories()
            .subscribe(new AppSubscriber<ResultBean<CategroyChose>>(view) {
                @Override public void next(ResultBean<CategroyChose> result) {
                    onCategoriesLoaded(result);
                }
                /**
                 * 加载
                 */
                public void onCategoriesLoaded(ResultBean<CategroyChose> result) {
                    // The boxed status is unboxed for the comparison with 1, so the check is
                    // numeric; any other status shows nothing and the view is not told.
                    if (Integer.valueOf(result.getStatus()) == 1) {
                        CategoryPresenter.this.view.showCategories(result.getData());
                    }
                }

            }));
    }

    @Override public void submitCode(String params) {
        rxManager.add(apiService.checkEmailAccount(params)
            .subscribe(new AppSubscriber<ResultBean<User>>(view) {
                @Override
                public void next(ResultBean<User> result) {
                    onSubmitCodeResult(result);
                }

                public void onSubmitCodeResult(ResultBean<User> result) {
                    // Every status, success or not, is passed on together with the message, so the
                    // view decides what to show; the status is turned into an int first.
                    CategoryPresenter.this.view.showStatusMessage(Integer.valueOf(result.getStatus()), result.getMsg());
                }
            }));
    }

    @Override public void logout() {
        // Only a status of 1 from this request leads to showLogout; any other status leaves the
        // view untouched.
        rxManager.add(apiService.loadCartSummary()
            .subscribe(new AppSubscriber<ResultBean<User>>(view) {
                @Override public void next(ResultBean<User> result) {
                    onLogoutResult(result);
                }

                public void onLogoutResult(ResultBean<User> result) {
                    if (Integer.valueOf(result.getStatus()) == 1) {
                        CategoryPresenter.this.view.showLogout();
                    }
                }
            }));
    }
}
