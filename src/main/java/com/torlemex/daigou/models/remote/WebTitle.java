package com.torlemex.daigou.models.remote;

/**
 * Bus event: the web page asks for a new toolbar title.
 */
public class WebTitle {
    private String title;

    public WebTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
