package com.torlemex.daigou.common.structure.mvp;

/**
 * The presenter type the contracts extend: attachView(V) and detachView(). A presenter may instead
 * release its view in release(), which detachView then calls.
 */
public interface BasePresenter2<V> extends com.torlemex.daigou.common.structure.presenter.BasePresenter2<V> {
    default void release() {}

    @Override
    default void detachView() {
        release();
    }
}
