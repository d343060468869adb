/*
 * Declares the callbacks a presenter can call on its screen. Each has an empty default body, so an
 * implementing class overrides only the ones its screen reacts to, and any other call does
 * nothing.
 */
package com.torlemex.daigou.common.structure.mvp;

/**
 * View of most screens. Besides MvpView it carries the other loading, error and message callbacks
 * the screens override, all no-ops by default.
 */
public interface BaseView extends MvpView {
    default void showProgress() {}

    default void hideProgress() {}

    default void showItemError(int position, String message) {}

    /**
     * The forms that take a code let a screen react to the numeric status, not only to the text.
     */
    default void showErrorCode(int code, String message) {}

    default void showErrorMessage(String message) {}

    default void showErrorWithCode(int code, String message) {}

    default void showEmpty(String message) {}

    default void showEmptyWithCode(int code, String message) {}

    default void onError(String message) {}

    default void onError(int code, String message) {}

    default void onErrorResult(int code, String message) {}

    default void onFailure(int code, String message) {}

    default void onVerifyCodeError(String message) {}

    default void onRefreshError(String message) {}

    default void onRefreshDone() {}

    default void onMessage(String message) {}

    default void onTokenResult(String token) {}

    default void onLoadStart() {}

    default void onLoadEnd() {}

    default void onLoadFinish() {}
}
