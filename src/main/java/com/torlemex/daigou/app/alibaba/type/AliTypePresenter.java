/*
 * Loads main categories for AliTypeFragment and hands them to its showTypes. attachView must come
 * before loadTypes, whose subscriber is built with the view present at that moment. Each
 * subscription is added to the shared RxDisposable, and detachView clears it and drops both the
 * activity and the view.
 */
package com.torlemex.daigou.app.alibaba.type;

import android.app.Activity;

import com.torlemex.daigou.api.ApiClient;
import com.torlemex.daigou.app.RxDisposable;
import com.torlemex.daigou.common.data.http.AppSubscriber;
import com.torlemex.daigou.common.data.injector.PerActivity;
import com.torlemex.daigou.common.structure.mvp.BasePresenter;
import com.torlemex.daigou.models.remote.huoyuan.type.HyMainType;

import java.util.List;

import javax.inject.Inject;

@PerActivity
public class AliTypePresenter extends BasePresenter implements AliTypeContract.Presenter {
    private Activity activity;
    private AliTypeContract.View2 view;
    private ApiClient dataManager;
    private RxDisposable subscriptions;

    @Inject
    public AliTypePresenter(ApiClient dataManager, Activity activity,
                            RxDisposable subscriptions) {
        this.dataManager = dataManager;
        this.activity = activity;
        this.subscriptions = subscriptions;
    }

    @Override
    public void attachView(AliTypeContract.View2 view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        if (subscriptions != null) {
            subscriptions.clear();
        }
        if (activity != null) {
            this.activity = null;
        }
        this.view = null;
    }

    @Override
    public void loadTypes() {
        // Keeping the subscription in subscriptions lets detachView clear a load that has not
        // finished.
        subscriptions.add(dataManager.loadMainTypes()
                .subscribe(new AppSubscriber(view) {
                    @Override
                    public void next(Object o) {
                        // The result arrives as Object and is cast unchecked to a list of
                        // HyMainType.
                        onTypesLoaded((List<HyMainType>) o);
                    }

                    public void onTypesLoaded(List<HyMainType> types) {
                        // Reads the presenter's view field at the moment the result arrives, not
                        // the view given to AppSubscriber.
                        AliTypePresenter.this.view.showTypes(types);
                    }
                }));
    }
}
