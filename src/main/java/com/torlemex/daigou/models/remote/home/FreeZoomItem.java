/*
 * Mutable zone for the home list: four strings matching FreeZoom's fields and a list of
 * FreeGoodItem rows, each set through its own setter.
 */
package com.torlemex.daigou.models.remote.home;

import java.util.List;

/**
 * A free-shipping zone as the home list shows it, its shops flattened into goods.
 */
public class FreeZoomItem {
    /**
     * There is no constructor, so every field starts null and must be set one by one.
     */
    private String id;
    private String slogan;
    private String title;
    private String formula_id;
    /**
     * Null until setFreeGoodItems runs. The getter returns the stored list, so edits through it
     * change this item.
     */
    private List<FreeGoodItem> freeGoodItems;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSlogan() {
        return slogan;
    }

    public void setSlogan(String slogan) {
        this.slogan = slogan;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getFormula_id() {
        return formula_id;
    }

    public void setFormula_id(String formula_id) {
        this.formula_id = formula_id;
    }

    public List<FreeGoodItem> getFreeGoodItems() {
        return freeGoodItems;
    }

    public void setFreeGoodItems(List<FreeGoodItem> freeGoodItems) {
        this.freeGoodItems = freeGoodItems;
    }
}
