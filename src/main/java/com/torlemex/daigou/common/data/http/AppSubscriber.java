package com.torlemex.daigou.common.data.http;

import com.torlemex.daigou.common.execption.ApiException;
import com.torlemex.daigou.common.structure.mvp.MvpView;

import rx.Subscriber;

/**
 * Shows the view's loading state while the request runs, hands each item to next, and reports a
 * failure on the view: an ApiException with its code, anything else with its message.
 */
public abstract class AppSubscriber<T> extends Subscriber<T> {
    private final MvpView view;

    public AppSubscriber(MvpView view) {
        this.view = view;
    }

    @Override
    public void onStart() {
        if (view != null) view.showLoading();
    }

    @Override
    public void onCompleted() {
        if (view != null) view.hideLoading();
    }

    @Override
    public void onError(Throwable e) {
        if (view == null) return;
        view.hideLoading();
        if (e instanceof ApiException) {
            view.showError(((ApiException) e).getCode(), e.getMessage());
        } else {
            view.showError(e.getMessage());
        }
    }

    @Override
    public void onNext(T t) {
        next(t);
    }

    public abstract void next(T data);
}
