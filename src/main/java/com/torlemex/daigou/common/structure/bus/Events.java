package com.torlemex.daigou.common.structure.bus;

/**
 * Event types posted on the bus, under another name.
 */
public class Events {
    public static class LoadUrlEvent extends EventModels.LoadUrlEvent {
        public LoadUrlEvent(String url, String title, String content) {
            super(url, title, content);
        }
    }
}
