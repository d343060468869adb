/*
 * Read-only coupon packet with five strings: title, image, detail_link, discount and discount_txt.
 */
package com.torlemex.daigou.models.remote.home;

import java.io.Serializable;

/**
 * A V-coupon packet shown on the home page.
 */
public class VpPacket implements Serializable {
    private String title;
    private String image;
    private String detail_link;
    /**
     * discount is a string, like discount_txt, so any numeric use needs parsing.
     */
    private String discount;
    private String discount_txt;

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getDetail_link() {
        return detail_link;
    }

    public String getDiscount() {
        return discount;
    }

    public String getDiscount_txt() {
        return discount_txt;
    }
}
