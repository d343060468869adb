package com.torlemex.daigou.common.structure.presenter;

import com.torlemex.daigou.common.structure.mvp.IPresenter;

/**
 * A presenter that releases its view in detachView.
 */
public interface BasePresenter2<V> extends IPresenter<V> {
    @Override
    void detachView();

    @Override
    default void onDetach() {
        detachView();
    }
}
