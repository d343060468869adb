package com.torlemex.daigou.common.structure.presenter;

/**
 * Root of every presenter: the screen bases detach it when they are destroyed.
 */
public interface IPresenter {
    void detachView();
}
