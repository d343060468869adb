package com.torlemex.daigou.common.structure.bus;

/**
 * Another name for event.EventBus; getDefault() and getInstance() return the same bus.
 */
public class EventBus extends com.torlemex.daigou.common.structure.event.EventBus {
    private EventBus() {
    }
}
