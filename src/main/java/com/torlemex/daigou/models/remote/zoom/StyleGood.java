/*
 * Serializable product entry of a style shop's list, giving an id and an image.
 */
package com.torlemex.daigou.models.remote.zoom;

import java.io.Serializable;

public class StyleGood implements Serializable {
    private String id;
    private String image;

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }
}
