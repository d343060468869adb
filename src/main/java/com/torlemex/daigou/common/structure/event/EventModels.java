package com.torlemex.daigou.common.structure.event;

/**
 * Event types posted on the bus, under another name.
 */
public class EventModels {
    public static class LoadUrlEvent extends com.torlemex.daigou.common.structure.bus.EventModels.LoadUrlEvent {
        public LoadUrlEvent(String url, String title, String content) {
            super(url, title, content);
        }
    }
}
