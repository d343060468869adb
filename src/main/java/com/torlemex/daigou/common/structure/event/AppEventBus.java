package com.torlemex.daigou.common.structure.event;

/**
 * Another name for EventBus; getInstance() returns the same bus.
 */
public class AppEventBus extends EventBus {
    private AppEventBus() {
    }
}
