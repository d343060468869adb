package com.torlemex.daigou.common.structure.mvp;

/**
 * Root of every view a presenter talks to. All methods are no-ops by default, so a view overrides
 * only the ones it shows.
 */
public interface MvpView {
    default void showLoading() {}

    default void hideLoading() {}

    default void showError(String message) {}

    default void showError(int code, String message) {}

    default void showMessage(String message) {}

    default void showMessage(int code, String message) {}

    default void showToast(String message) {}
}
