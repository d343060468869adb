/*
 * Fetches hot search keywords for the history screen and hands them to the attached view.
 * attachView must run before loadHotKeywords, because the current view is passed into the
 * AppSubscriber when the request is subscribed. The subscription is kept in subscriptions so that
 * detachView can cancel it before dropping the view and activity references.
 */
package com.torlemex.daigou.app.serach;

import android.app.Activity;

import com.torlemex.daigou.api.ApiClient;
import com.torlemex.daigou.app.RxDisposable;
import com.torlemex.daigou.common.data.http.AppSubscriber;
import com.torlemex.daigou.common.data.injector.PerActivity;
import com.torlemex.daigou.common.structure.mvp.BasePresenter;
import com.torlemex.daigou.models.remote.CommList;
import com.torlemex.daigou.models.remote.KeyWord;

import java.util.List;

import javax.inject.Inject;

@PerActivity
public class SerachHistoryPresenter extends BasePresenter implements SerachHistoryContract.Presenter {

    private ApiClient dataManager;
    private Activity activity;
    private RxDisposable subscriptions;
    private SerachHistoryContract.View view;

    @Inject
    public SerachHistoryPresenter(ApiClient dataManager, Activity activity, RxDisposable subscriptions) {
        this.dataManager = dataManager;
        this.activity = activity;
        this.subscriptions = subscriptions;
    }

    @Override
    public void attachView(SerachHistoryContract.View view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        // Clearing subscriptions ends pending requests before view is set to null, and
        // handleHotKeywords reads view.
        if (subscriptions != null) {
            subscriptions.clear();
        }

        if (activity != null) {
            activity = null;
        }
        view = null;
    }


    @Override
    public void loadHotKeywords() {
        // loadKeyWords emits Object, and next casts it to CommList<List<KeyWord>>, so the API must
        // deliver that type here.
        subscriptions.add(dataManager.loadKeyWords()
                .subscribe(new
 AppSubscriber<Object>(view) {

                    @Override
                    public void next(Object model) {
                        handleHotKeywords((CommList<List<KeyWord>>) model);
                    }

                    public void handleHotKeywords(CommList<List<KeyWord>> arrayDocumentCommList) {
                        SerachHistoryPresenter.this.view.showHotKeywords(arrayDocumentCommList);
                    }
                }));

    }
}
