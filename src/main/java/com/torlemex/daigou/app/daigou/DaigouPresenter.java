/*
 * Runs keyword searches for DaigouActivity through ApiClient and hands each result to the attached
 * view. attachView has to come before search, because the subscriber is built with the current
 * view and the result is delivered through the view field. detachView clears the shared
 * RxDisposable and drops the activity and view references.
 */
package com.torlemex.daigou.app.daigou;

import android.app.Activity;

import com.torlemex.daigou.api.ApiClient;
import com.torlemex.daigou.app.RxDisposable;
import com.torlemex.daigou.common.data.http.AppSubscriber;
import com.torlemex.daigou.common.data.injector.PerActivity;
import com.torlemex.daigou.common.structure.mvp.BasePresenter;
import com.torlemex.daigou.models.remote.KeyWord;

import javax.inject.Inject;

@PerActivity
public class DaigouPresenter extends BasePresenter implements DaigouContract.Presenter{
    private ApiClient dataManager;
    private Activity activity;
    private DaigouContract.View2 view;
    private RxDisposable subscriptions;
    @Inject
    public DaigouPresenter(ApiClient api, Activity activity, RxDisposable rxDisposable){
        this.dataManager=api;
        this.activity=activity;
        this.subscriptions=rxDisposable;
    }
    @Override
    public void detachView() {
        if(subscriptions!=null){
            subscriptions.clear();
        }
        if(activity!=null){
            activity=null;
        }
        view=null;
    }
    @Override
    public void attachView(DaigouContract.View2 view) {
        this.view=view;
    }
    @Override
    public void search(String keyWord) {
        // Each search adds its subscription to the shared RxDisposable so that detachView can
        // clear it. The response is cast to KeyWord before it is passed on.
        subscriptions.add(dataManager.searchKeyWord(keyWord).subscribe(new AppSubscriber(view) {
            @Override
            public void next(Object data) {
                showKeyWord((KeyWord) data);
            }
            public void showKeyWord(KeyWord keyWord) {
                // Reads the view field when the result is delivered, not the view given to
                // AppSubscriber, so it uses whichever view is attached at that moment.
                DaigouPresenter.this.view.showKeyWord(keyWord);
            }
        }));
    }
}
