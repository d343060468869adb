/*
 * Adapts use case callbacks: start, error and complete go to an optional delegate callback, while
 * success goes only to the subclass's handleSuccess, so the delegate never receives the result
 * data.
 */
package com.torlemex.daigou.app;

/**
 * 通过构造方法传入其它回调，开始、出错和完成时转发给它
 */
public abstract class DelegatingCallback<R> implements UseCase.Callback<R> {

    /**
     * May be null; each forwarding method checks it before calling.
     */
    UseCase.Callback delegate;

    public DelegatingCallback(UseCase.Callback delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onStart() {
        if (delegate != null) {
            delegate.onStart();
        }
    }

    @Override
    public void onSuccess(R data) {
        handleSuccess(data);
    }

    @Override
    public void onError(String message) {
        if (delegate != null) {
            delegate.onError(message);
        }
    }

    @Override
    public void onComplete() {
        if (delegate != null) {
            delegate.onComplete();
        }
    }

    protected abstract void handleSuccess(R data);
}
