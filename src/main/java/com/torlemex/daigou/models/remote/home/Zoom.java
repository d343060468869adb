/*
 * Read-only home zone with four strings and getters only. CategroyChose.Layout holds a list of
 * these as pic_list, and the class shares its simple name with cart.Zoom.
 */
package com.torlemex.daigou.models.remote.home;

import java.io.Serializable;

/**
 * A home zone: image path, link and titles.
 */
public class Zoom implements Serializable {
    private String title;
    private String sub_title;
    private String path;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getSub_title() {
        return sub_title;
    }

    public String getPath() {
        return path;
    }

    public String getUrl() {
        return url;
    }
}
