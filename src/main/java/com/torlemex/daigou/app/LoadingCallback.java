/*
 * Ties a use case callback to an MvpView: it shows a loading indicator on start when showLoading
 * is set, hides it on error or completion, shows error messages, and hands successful data to
 * handleSuccess.
 */
package com.torlemex.daigou.app;

import com.torlemex.daigou.common.structure.mvp.MvpView;

/**
 * show or hide loading view before or after use case invoked
 */
public abstract class LoadingCallback<R> implements UseCase.Callback<R> {

    MvpView view;
    boolean showLoading;

    public LoadingCallback(MvpView view) {
        this(view, true);
    }

    public LoadingCallback(MvpView view, boolean showLoading) {
        this.view = view;
        this.showLoading = showLoading;
    }

    @Override
    public void onStart() {
        if (showLoading && view != null) {
            view.showLoading();
        }
    }

    @Override
    public void onSuccess(R data) {
        // A null view skips handleSuccess, so subclasses may assume view is set.
        if (view != null) {
            handleSuccess(data);
        }
    }

    @Override
    public void onError(String message) {
        if (showLoading && view != null) {
            view.hideLoading();
        }
        // The error message is shown whenever a view exists, even when showLoading is false.
        if (view != null) {
            view.showError(message);
        }
    }

    @Override
    public void onComplete() {
        if (showLoading && view != null) {
            view.hideLoading();
        }
    }

    protected abstract void handleSuccess(R data);
}
