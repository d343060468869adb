/*
 * Fetches the user profile and money list through ApiClient and forwards each result to the
 * attached view. attachView must come before loadUser or loadMoney. Each load adds its
 * subscription to the shared RxDisposable, and detachView clears that container and drops the view
 * and activity references.
 */
package com.torlemex.daigou;

import android.app.Activity;

import com.torlemex.daigou.api.ApiClient;
import com.torlemex.daigou.app.RxDisposable;
import com.torlemex.daigou.common.data.http.AppSubscriber;
import com.torlemex.daigou.common.data.injector.PerActivity;
import com.torlemex.daigou.common.structure.mvp.BasePresenter;
import com.torlemex.daigou.models.remote.Money;
import com.torlemex.daigou.models.remote.User;

import javax.inject.Inject;

@PerActivity
public class MainPresenter extends BasePresenter implements MainContract.MainContractPresenter {
    private MainContract.MainContractView view;
    private ApiClient api;
    private Activity activity;
    private RxDisposable rxManager;

    @Inject
    public MainPresenter(ApiClient api, Activity activity, RxDisposable rxManager) {
        this.api = api;
        this.activity = activity;
        this.rxManager = rxManager;
    }

    @Override
    public void attachView(MainContract.MainContractView view) {
        this.view = view;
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
    public void loadUser() {
        // The callback reads MainPresenter.this.view when data arrives, not the view handed to
        // AppSubscriber at subscription, so it reaches whichever view is attached at delivery
        // time.
        rxManager.add(api.loadUserProfile()
                .subscribe(new AppSubscriber<User>(view) {
                    @Override
                    public void next(User data) {
                        showUser(data);
                    }

                    public void showUser(User user) {
                        MainPresenter.this.view.showUser(user);
                    }
                }));
    }

    @Override
    public void loadMoney() {
        rxManager.add(api.loadMoneyList()
                .subscribe(new AppSubscriber<Money[]>(view) {
                    @Override
                    public void next(Money[] data) {
                        showMoney(data);
                    }

                    public void showMoney(Money[] monies) {
                        MainPresenter.this.view.showMoney(monies);
                    }
                }));
    }
}
