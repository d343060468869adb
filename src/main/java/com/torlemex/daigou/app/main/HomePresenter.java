/*
 * Implements the home presenter over ApiClient: each of the six actions starts one request,
 * registers its subscription with the shared RxDisposable, and on each result calls the matching
 * show method of the view. Unlike the category presenter, none of these checks a status, so every
 * delivered result reaches the view unchanged. attachView must come first, because the view is
 * handed to each AppSubscriber when the request starts and is read again from the field when a
 * result arrives. detachView clears the RxDisposable and drops both references.
 */
package com.torlemex.daigou.app.main;

import android.app.Activity;

import com.torlemex.daigou.api.ApiClient;
import com.torlemex.daigou.app.RxDisposable;
import com.torlemex.daigou.common.data.http.AppSubscriber;
import com.torlemex.daigou.common.data.injector.PerActivity;
import com.torlemex.daigou.common.structure.mvp.BasePresenter;
import com.torlemex.daigou.models.remote.CommList;
import com.torlemex.daigou.models.remote.home.FreeZoom;
import com.torlemex.daigou.models.remote.home.HomeProduce;
import com.torlemex.daigou.models.remote.home.Picture;
import com.torlemex.daigou.models.remote.main.MessageReadNumber;
import com.torlemex.daigou.models.result.ResultBean;

import java.util.List;

import javax.inject.Inject;

@PerActivity
public class HomePresenter extends BasePresenter implements HomeContract.HomeContractPresenter {

    private Activity activity;
    private ApiClient apiService;
    private HomeContract.HomeContractView view;
    private RxDisposable rxManager;

    /**
     * The Activity argument, though named view, is kept as activity; the real view arrives only
     * through attachView.
     */
    @Inject
    public HomePresenter(ApiClient apiService, Activity view, RxDisposable rxManager) {
        this.apiService = apiService;
        this.activity = view;
        this.rxManager = rxManager;
    }

    @Override
    public void detachView() {
        // The null checks let detachView run without failing when rxManager or activity was never
        // set, while view is nulled in every case.
        if (rxManager != null) {
            rxManager.clear();
        }
        if (activity != null) {
            activity = null;
        }
        view = null;
    }

    @Override
    public void attachView(HomeContract.HomeContractView view) {
        this.view = view;
    }

    @Override public void loadProduce() {
        rxManager.add(apiService.loadHomeProducts()
            .subscribe(new AppSubscriber<CommList<List<HomeProduce>>>(view) {
                @Override
                public void next(CommList<List<HomeProduce>> result) {
                    onProduceLoaded(result);
                }

                /**
                 * 加载得到首页商品列表
                 */
                public void onProduceLoaded(CommList<List<HomeProduce>> result) {
                    // The whole CommList wrapper is passed on, not just its inner list.
                    HomePresenter.this.view.showProduceList(result);
                }
            }));
    }

    @Override public void requestPictures() {
        rxManager.add(apiService.loadPictures()
            .subscribe(new AppSubscriber<CommList<List<Picture>>>(view) {
                @Override
                public void next(CommList<List<Picture>> result) {
                    onPicturesLoaded(result);
                }

                /**
                 * 加载
                 */
                public void onPicturesLoaded(CommList<List<Picture>> result) {
                    HomePresenter.this.view.showPictureList(result);
                }
            }));
    }

    @Override public void loadMessageNumbers() {
        // Unlike the two list loads above, this result is a bare List with no CommList wrapper.
        rxManager.add(apiService.loadUnreadCounts()
            .subscribe(new AppSubscriber<List<MessageReadNumber>>(view) {
                @Override public void next(List<MessageReadNumber> result) {
                    onMessageNumbersLoaded(result);
                }

                /**
                 * 加载消息提示
                 */
                public void onMessageNumbersLoaded(List<MessageReadNumber> result) {
                    HomePresenter.this.view.showMessageCount(result);
                }
            }));
    }

    @Override public void loadFreeZoomList() {
        // Same shape as loadMessageNumbers: a bare List of FreeZoom goes straight to
        // showFreeZoomList.
        rxManager.add(apiService.loadFreeZooms()
            .subscribe(new AppSubscriber<List<FreeZoom>>(view) {
                @Override public void next(List<FreeZoom> result) {
                    onFreeZoomsLoaded(result);
                }

                /**
                 * 加载自由区
                 */
                public void onFreeZoomsLoaded(List<FreeZoom> result) {
                    HomePresenter.this.view.showFreeZoomList(result);
                }
            }));
    }

    @Override public void loadFreeZoomDetail(String id) {
        // The id goes to the request unchanged; the single FreeZoom that comes back goes to
        // showFreeZoom.
        rxManager.add(apiService.loadFreeZoom(id)
            .subscribe(new AppSubscriber<FreeZoom>(view) {
                @Override
                public void next(FreeZoom result) {
                    onFreeZoomLoaded(result);
                }

                public void onFreeZoomLoaded(FreeZoom freeZoom) {
                    HomePresenter.this.view.showFreeZoom(freeZoom);
                }
            }));
    }

    @Override public void requestResult(int code) {
        // The code is sent as its decimal string, so 42 becomes "42" and -7 becomes "-7"; the raw
        // ResultBean, whatever its status, goes to showResult.
        rxManager.add(apiService.checkStatus(String.valueOf(code))
            .subscribe(new AppSubscriber<ResultBean>(view) {
                @Override
                public void next(ResultBean result) {
                    onResultReceived(result);
                }

                /**
                 * 校验结果
                 */
                public void onResultReceived(ResultBean result) {
                    HomePresenter.this.view.showResult(result);
                }
            }));
    }
}
