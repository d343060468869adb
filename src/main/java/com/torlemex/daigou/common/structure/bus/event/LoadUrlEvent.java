package com.torlemex.daigou.common.structure.bus.event;

/**
 * Asks an open web page to load a URL. The LoadUrlEvent classes in EventModels and Events extend
 * this one, so a posted event reaches observers of any of them higher up.
 */
public class LoadUrlEvent {
    public final String url;
    public final String title;
    public final String content;
    /**
     * The content under the name the cart screen reads.
     */
    public final String params;

    public LoadUrlEvent(String url, String title, String content) {
        this.url = url;
        this.title = title;
        this.content = content;
        this.params = content;
    }
}
