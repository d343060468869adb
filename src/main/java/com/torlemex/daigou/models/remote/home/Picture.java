/*
 * Read-only banner entry with an id, title, image link, target url and the is_native int flag.
 */
package com.torlemex.daigou.models.remote.home;

import java.io.Serializable;

/**
 * A banner picture; is_native 1 opens a screen of the app.
 */
public class Picture implements Serializable {
    private String id;
    private String title;
    private String picLink;
    private String url;
    /**
     * Defaults to 0 when the reply omits it.
     */
    private int is_native;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPicLink() {
        return picLink;
    }

    public String getUrl() {
        return url;
    }

    public int getIs_native() {
        return is_native;
    }
}
