/*
 * Each request method sends one ApiClient call, subscribes with an AppSubscriber built on the
 * current view and adds the subscription to rxManager, so detachView can clear all outstanding
 * calls together. On success the next callback hands the result to a small handle method that
 * forwards it to the matching view callback; the User objects returned by removal and tagging are
 * not read. attachView must run before any request, since both the subscriber and the handlers use
 * view.
 */
package com.torlemex.daigou.app.collect;

import android.app.Activity;

import com.torlemex.daigou.api.ApiClient;
import com.torlemex.daigou.app.RxDisposable;
import com.torlemex.daigou.common.data.http.AppSubscriber;
import com.torlemex.daigou.common.data.injector.PerActivity;
import com.torlemex.daigou.common.structure.mvp.BasePresenter;
import com.torlemex.daigou.models.remote.CommList;
import com.torlemex.daigou.models.remote.User;
import com.torlemex.daigou.models.remote.collect.CollectAllGood;
import com.torlemex.daigou.models.remote.collect.CollectShop;

import java.util.List;

import javax.inject.Inject;

@PerActivity
public class CollectPresenterImpl extends BasePresenter implements CollectContract.CollectPresenter {
    private ApiClient apiService;
    /**
     * Held only so detachView can drop the reference.
     */
    private Activity activity;
    private RxDisposable rxManager;

    /**
     * Set by attachView and set to null by detachView; the handle methods call it without a null
     * check.
     */
    private CollectContract.CollectView view;

    @Inject
    public CollectPresenterImpl(ApiClient apiService, Activity activity, RxDisposable rxManager) {
        this.apiService = apiService;
        this.activity = activity;
        this.rxManager = rxManager;
    }

    @Override
    public void attachView(CollectContract.CollectView baseView) {
        this.view = baseView;
    }


    @Override
    public void detachView() {
        // The subscriptions in rxManager are cleared before view is set to null further down,
        // because the handlers call view directly.
        if (rxManager != null) {
            rxManager.clear();
        }

        if (activity != null) {
            activity = null;
        }

        this.view = null;

    }

    @Override
    public void loadGoods(String keyword) {
        rxManager.add(apiService.loadCollectedGoodsByTag(keyword)
                .subscribe(new AppSubscriber<CollectAllGood>(view) {
                    @Override
                    public void next(CollectAllGood good) {
                        handleGoods(good);
                    }
                }));
    }

    /**
     * Passes the whole response object on unchanged.
     */
    void handleGoods(CollectAllGood goods) {
        view.showGoods(goods);
    }

    @Override
    public void removeGood(String goodId) {
        rxManager.add(apiService.removeCollectedGood(goodId)
                .subscribe(new AppSubscriber<User>(view) {
                    @Override
                    public void next(User user) {
                        handleUser(user);
                    }
                }));
    }

    /**
     * The returned User is not inspected; any successful response is reported as a removal.
     */
    void handleUser(User result) {
        view.onGoodRemoved();
    }

    @Override
    public void loadShops() {
        rxManager.add(apiService.loadCollectedShops()
                .subscribe(new AppSubscriber<CommList<List<CollectShop>>>(view) {
                    @Override
                    public void next(CommList<List<CollectShop>> list) {
                        handleShops(list);
                    }
                }));
    }

    /**
     * Unwraps the CommList envelope and passes only its list to the view; whatever getList
     * returns, including null, goes through as is.
     */
    void handleShops(CommList<List<CollectShop>> shops) {
        view.showShops(shops.getList());
    }

    @Override
    public void removeShop(String shopId) {
        rxManager.add(apiService.removeCollectedShop(shopId)
                .subscribe(new AppSubscriber<User>(view) {
                    @Override
                    public void next(User user) {
                        handleShop(user);
                    }
                }));
    }

    void handleShop(User result) {
        view.onShopRemoved();
    }

    /**
     * Forwards its first argument as the id and its second as the keyword to tagCollectedGood;
     * success is reported through onFollowed.
     */
    @Override
    public void follow(String id, String keyword) {
        rxManager.add(apiService.tagCollectedGood(id, keyword)
                .subscribe(new AppSubscriber<User>(view) {
                    @Override
                    public void next(User user) {
                        handleFollow(user);
                    }
                }));
    }

    void handleFollow(User result) {
        view.onFollowed();
    }


}
