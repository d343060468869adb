/*
 * Read-only product of a free-shipping shop: ids, texts, image, link and two prices, all strings.
 * It has no setters, so it is filled only by deserialization.
 */
package com.torlemex.daigou.models.remote.home;

import java.io.Serializable;

/**
 * A product of a shop in a free-shipping zone.
 */
public class FreeGood implements Serializable {
    private String id;
    private String title;
    private String sub_title;
    private String image;
    private String promo_price;
    private String formula_id;
    /**
     * Both prices and formula_id are kept as text, so any arithmetic or comparison needs parsing
     * first.
     */
    private String current_price;
    private String detail_link;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSub_title() {
        return sub_title;
    }

    public String getImage() {
        return image;
    }

    public String getPromo_price() {
        return promo_price;
    }

    public String getFormula_id() {
        return formula_id;
    }

    public String getCurrent_price() {
        return current_price;
    }

    public String getDetail_link() {
        return detail_link;
    }
}
