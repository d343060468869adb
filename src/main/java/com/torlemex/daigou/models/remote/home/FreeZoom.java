/*
 * Read-only free-shipping zone with id, title, slogan, formula_id and its shops. The same four
 * string fields appear on FreeZoomItem.
 */
package com.torlemex.daigou.models.remote.home;

import java.io.Serializable;
import java.util.List;

/**
 * A free-shipping zone; store may be null.
 */
public class FreeZoom implements Serializable {
    private String id;
    private String title;
    private String slogan;
    private String formula_id;
    private List<FreeShop> store;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSlogan() {
        return slogan;
    }

    public String getFormula_id() {
        return formula_id;
    }

    /**
     * Returns the stored list, not a copy.
     */
    public List<FreeShop> getStore() {
        return store;
    }
}
