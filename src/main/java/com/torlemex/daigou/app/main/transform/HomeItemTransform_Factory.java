/*
 * Dagger factory as a single-element enum: get builds a new HomeItemTransform on every call, and
 * create returns the one INSTANCE.
 */
package com.torlemex.daigou.app.main.transform;

import dagger.internal.Factory;

public enum HomeItemTransform_Factory implements Factory<HomeItemTransform> {
    INSTANCE;

    @Override
    public HomeItemTransform get() {
        return new HomeItemTransform();
    }

    public static Factory<HomeItemTransform> create() {
        return INSTANCE;
    }
}
