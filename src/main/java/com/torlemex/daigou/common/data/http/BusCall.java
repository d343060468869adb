package com.torlemex.daigou.common.data.http;

import com.torlemex.daigou.Logger;

import rx.Subscriber;

/**
 * A subscriber for bus events: each event goes to call; an error is logged.
 */
public abstract class BusCall<T> extends Subscriber<T> {
    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        Logger.error("BusCall", String.valueOf(e));
    }

    @Override
    public void onNext(T t) {
        call(t);
    }

    public abstract void call(T t);
}
