package com.torlemex.daigou.models.remote.account;

import java.io.Serializable;

/**
 * One cell of an account grid; total is the badge count.
 */
public class PacketItem implements Serializable {
    private String title;
    private String url;
    private String icon;
    private int total;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getIcon() {
        return icon;
    }

    public int getTotal() {
        return total;
    }
}
