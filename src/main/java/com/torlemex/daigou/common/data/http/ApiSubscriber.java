package com.torlemex.daigou.common.data.http;

import com.torlemex.daigou.common.structure.mvp.MvpView;

/**
 * The same subscriber as AppSubscriber, under the name one presenter uses.
 */
public abstract class ApiSubscriber<T> extends AppSubscriber<T> {
    public ApiSubscriber(MvpView view) {
        super(view);
    }
}
