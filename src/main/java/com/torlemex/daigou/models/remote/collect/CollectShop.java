/*
 * Read-only followed-shop record whose fields are all strings except store_type, an int code.
 */
package com.torlemex.daigou.models.remote.collect;

import java.io.Serializable;

/**
 * A followed shop; store_type 2 is a style shop opened in the app.
 */
public class CollectShop implements Serializable {
    private String id;
    /**
     * Stays 0 when the reply omits it, so a missing value never equals 2.
     */
    private int store_type;
    private String storeid;
    private String storename;
    private String storeurl;
    private String storeimage;

    public String getId() {
        return id;
    }

    public int getStore_type() {
        return store_type;
    }

    public String getStoreid() {
        return storeid;
    }

    public String getStorename() {
        return storename;
    }

    public String getStoreurl() {
        return storeurl;
    }

    public String getStoreimage() {
        return storeimage;
    }
}
