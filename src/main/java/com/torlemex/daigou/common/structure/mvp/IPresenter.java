package com.torlemex.daigou.common.structure.mvp;

/**
 * A presenter bound to one view. Presenters of this kind release it in onDetach.
 */
public interface IPresenter<V> extends com.torlemex.daigou.common.structure.presenter.IPresenter {
    void attachView(V view);

    void onDetach();

    @Override
    default void detachView() {
        onDetach();
    }
}
