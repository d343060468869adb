/*
 * Fetches point entries through ApiClient.loadPoints and hands the list inside the returned
 * CommList to the attached view. attachView must be called before loadPoints, because the
 * subscriber is built with the current view and calls view.showPoints. Each subscription is added
 * to the shared RxDisposable. detachView clears those subscriptions and drops the activity and
 * view references.
 */
package com.torlemex.daigou.app.message.point;

import android.app.Activity;

import com.torlemex.daigou.api.ApiClient;
import com.torlemex.daigou.app.RxDisposable;
import com.torlemex.daigou.common.data.http.AppSubscriber;
import com.torlemex.daigou.common.data.injector.PerActivity;
import com.torlemex.daigou.common.structure.mvp.AbstractPresenter;
import com.torlemex.daigou.models.remote.CommList;
import com.torlemex.daigou.models.remote.message.Point;

import java.util.List;

import javax.inject.Inject;

@PerActivity
public class PointChangePresenter extends AbstractPresenter implements PointChangeContract.Presenter {
    private ApiClient dataManager;
    private Activity activity;
    private PointChangeContract.View2 view;
    /**
     * Collects active subscriptions so that detachView can clear them together.
     */
    private RxDisposable subscriptions;

    @Inject
    public PointChangePresenter(ApiClient dataManager, Activity activity, RxDisposable subscriptions) {
        this.dataManager = dataManager;
        this.activity = activity;
        this.subscriptions = subscriptions;
    }

    @Override
    public void attachView(PointChangeContract.View2 view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        // Clears the tracked subscriptions first, before the view they would report to is
        // released.
        if (subscriptions != null) {
            subscriptions.clear();
        }

        if (activity != null) {
            activity = null;
        }

        if (view != null) {
            view = null;
        }
    }

    @Override
    public void loadPoints() {
        // The AppSubscriber is given the view as it is at call time; a later attachView does not
        // change which view this load reports to.
        subscriptions.add(dataManager.loadPoints().subscribe(new AppSubscriber(view){
            @Override
            public void next(Object result) {
                // The untyped result is cast to CommList<List<Point>>; any other payload type
                // would throw a ClassCastException here.
                onPointsLoaded((CommList<List<Point>>)result);
            }

            public void onPointsLoaded(CommList<List<Point>> dataList) {
                view.showPoints(dataList.getList());
            }
        }));
    }
}
