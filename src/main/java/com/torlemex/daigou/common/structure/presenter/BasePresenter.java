package com.torlemex.daigou.common.structure.presenter;

/**
 * Superclass of the presenters that the bases create through createPresenter.
 */
public abstract class BasePresenter implements IPresenter {
}
