package com.torlemex.daigou.common.structure.mvp;

/**
 * View of the Taobao cart screen.
 */
public interface IView extends MvpView {
    default void onEmptyCart() {}

    default void hideProgress() {}
}
