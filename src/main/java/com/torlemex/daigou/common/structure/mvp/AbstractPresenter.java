package com.torlemex.daigou.common.structure.mvp;

/**
 * Common superclass of the presenters, under another name.
 */
public abstract class AbstractPresenter {
}
