package com.torlemex.daigou.common.data.injector;

/**
 * A host (activity) that hands its injector component to its fragments.
 */
public interface HasComponent<C> {
    C getComponent();
}
