/*
 * Read-only title and url pair with getters only; both stay null unless deserialization fills
 * them.
 */
package com.torlemex.daigou.models.remote.cart;

import java.io.Serializable;

public class Zoom implements Serializable {
    private String title;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
