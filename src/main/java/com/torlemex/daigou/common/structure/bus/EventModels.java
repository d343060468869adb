/*
 * Holds a LoadUrlEvent subclass that only passes its three fields to the base in bus.event.
 */
package com.torlemex.daigou.common.structure.bus;

/**
 * Event types posted on the bus.
 */
public class EventModels {
    public static class LoadUrlEvent extends com.torlemex.daigou.common.structure.bus.event.LoadUrlEvent {
        public LoadUrlEvent(String url, String title, String content) {
            super(url, title, content);
        }
    }
}
