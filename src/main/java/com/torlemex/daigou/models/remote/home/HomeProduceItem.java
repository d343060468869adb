/*
 * Read-only product entry: title, picture path, current and original price, badge and link, all
 * strings with getters only.
 */
package com.torlemex.daigou.models.remote.home;

import java.io.Serializable;

/**
 * discount is the url of the badge image.
 */
public class HomeProduceItem implements Serializable {
    private String title;
    private String pic_path;
    /**
     * Both prices are kept as strings, so any comparison needs parsing first.
     */
    private String price;
    private String org_price;
    private String discount;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getPic_path() {
        return pic_path;
    }

    public String getPrice() {
        return price;
    }

    public String getOrg_price() {
        return org_price;
    }

    public String getDiscount() {
        return discount;
    }

    public String getUrl() {
        return url;
    }
}
