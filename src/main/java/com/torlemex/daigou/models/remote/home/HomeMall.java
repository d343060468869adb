/*
 * Read-only product card held in CategroyDetail item lists, with a title, picture link, detail
 * link and two prices, all strings and filled only by deserialization.
 */
package com.torlemex.daigou.models.remote.home;

import java.io.Serializable;

public class HomeMall implements Serializable {
    private String title;
    private String picLink;
    private String detailLink;
    private String nowPrice;
    private String salePrice;

    public String getTitle() {
        return title;
    }

    public String getPicLink() {
        return picLink;
    }

    public String getDetailLink() {
        return detailLink;
    }

    public String getNowPrice() {
        return nowPrice;
    }

    public String getSalePrice() {
        return salePrice;
    }
}
