package com.torlemex.daigou.common.structure.mvp;

/**
 * Common superclass of the presenters.
 */
public abstract class BasePresenter {
}
