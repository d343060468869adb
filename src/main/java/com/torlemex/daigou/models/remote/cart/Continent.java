package com.torlemex.daigou.models.remote.cart;

import java.io.Serializable;
import java.util.List;

/**
 * isChose is a plain field that the screens set for the selected continent.
 */
public class Continent implements Serializable {
    private String name;
    private String en_name;
    private List<Country> country;
    public boolean isChose;

    public String getName() {
        return name;
    }

    public String getEn_name() {
        return en_name;
    }

    public List<Country> getCountry() {
        return country;
    }
}
