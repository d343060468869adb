/*
 * Read-only shop of a free-shipping zone. Its six descriptive strings match the first six fields
 * of FreeGoodItem, and it also holds its list of FreeGood products.
 */
package com.torlemex.daigou.models.remote.home;

import java.io.Serializable;
import java.util.List;

/**
 * A shop of a free-shipping zone with its products.
 */
public class FreeShop implements Serializable {
    private String id;
    private String name;
    private String image;
    private String formula_id;
    private String var_a;
    private String var_b;
    private List<FreeGood> product;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getFormula_id() {
        return formula_id;
    }

    public String getVar_a() {
        return var_a;
    }

    public String getVar_b() {
        return var_b;
    }

    /**
     * Null when the reply has no product key, so check it before iterating.
     */
    public List<FreeGood> getProduct() {
        return product;
    }
}
