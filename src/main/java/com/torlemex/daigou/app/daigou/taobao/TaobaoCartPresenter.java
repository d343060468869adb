/*
 * Sends the cart payload string through ApiClient.submitItemList and, when a User result arrives,
 * calls onAddCartSuccess on the attached view. Each subscription goes into the RxDisposable, so
 * onDetach can clear them all along with the view and activity references. attachView must run
 * before addCart, because the AppSubscriber is built with the view current at that moment.
 */
package com.torlemex.daigou.app.daigou.taobao;

import android.app.Activity;

import com.torlemex.daigou.api.ApiClient;
import com.torlemex.daigou.app.RxDisposable;
import com.torlemex.daigou.common.data.http.AppSubscriber;
import com.torlemex.daigou.common.data.injector.PerActivity;
import com.torlemex.daigou.common.structure.mvp.BasePresenter;
import com.torlemex.daigou.models.remote.User;

import javax.inject.Inject;

@PerActivity
public class TaobaoCartPresenter extends BasePresenter implements TaobaoCartContract.Presenter {
    private RxDisposable subscriptions;
    private ApiClient dataManager;
    private TaobaoCartContract.View2 view;
    private Activity activity;

    @Inject
    public TaobaoCartPresenter(ApiClient dataManager, Activity activity, RxDisposable subscriptions) {
        this.dataManager = dataManager;
        this.activity = activity;
        this.subscriptions = subscriptions;
    }

    @Override
    public void onDetach() {
        if (subscriptions != null) {
            subscriptions.clear();
        }
        // Dropping the activity here means the per-activity presenter holds no reference to it
        // after detaching.
        if (activity != null)
            activity = null;
        view = null;
    }

    @Override
    public void attachView(TaobaoCartContract.View2 view) {
        this.view = view;
    }

    @Override
    public void addCart(String x) {
        subscriptions.add(dataManager.submitItemList(x)
                .subscribe(new AppSubscriber<User>(view) {
                    @Override
                    public void next(User user) {
                        onAddCartSuccess(user);
                    }

                    public void onAddCartSuccess(User user) {
                        TaobaoCartPresenter.this.view.onAddCartSuccess();
                    }
                }));
    }
}
