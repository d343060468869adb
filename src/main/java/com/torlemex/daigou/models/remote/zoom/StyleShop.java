package com.torlemex.daigou.models.remote.zoom;

import java.io.Serializable;
import java.util.List;

/**
 * py is the letter of the shop's group, set by the list screen.
 */
public class StyleShop implements Serializable {
    private String id;
    private String name;
    private String py;
    private List<StyleGood> product_list;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPy() {
        return py;
    }

    public void setPy(String py) {
        this.py = py;
    }

    public List<StyleGood> getProduct_list() {
        return product_list;
    }
}
