/*
 * Mutable delivery country with four string fields, each with a getter and setter, plus an isChose
 * flag that starts false and changes only through setChose.
 */
package com.torlemex.daigou.models.remote.cart;

import java.io.Serializable;

/**
 * A delivery country; isChose is the local selection.
 */
public class Country implements Serializable {
    private String country_id;
    private String country_name;
    private String country_en_name;
    private String area_id;
    /**
     * Defaults to false. Setting one country does not clear any other, so callers must reset the
     * previous choice themselves to keep a single selection.
     */
    private boolean isChose;

    public String getCountry_id() {
        return country_id;
    }

    public void setCountry_id(String country_id) {
        this.country_id = country_id;
    }

    public String getCountry_name() {
        return country_name;
    }

    public void setCountry_name(String country_name) {
        this.country_name = country_name;
    }

    public String getCountry_en_name() {
        return country_en_name;
    }

    public void setCountry_en_name(String country_en_name) {
        this.country_en_name = country_en_name;
    }

    public String getArea_id() {
        return area_id;
    }

    public void setArea_id(String area_id) {
        this.area_id = area_id;
    }

    public boolean isChose() {
        return isChose;
    }

    public void setChose(boolean chose) {
        isChose = chose;
    }
}
