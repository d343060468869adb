/*
 * Read-only reply with a title, a layout and two CategroyDetail lists, country and categoryList,
 * which share one card type.
 */
package com.torlemex.daigou.models.remote.main;

import com.torlemex.daigou.models.remote.home.Zoom;

import java.io.Serializable;
import java.util.List;

/**
 * Categories, countries and the home layout for the type wizard and the home page.
 */
public class CategroyChose implements Serializable {
    private String title;
    private Layout layout;
    private List<CategroyDetail> country;
    private List<CategroyDetail> categoryList;

    public String getTitle() {
        return title;
    }

    public Layout getLayout() {
        return layout;
    }

    public List<CategroyDetail> getCountry() {
        return country;
    }

    public List<CategroyDetail> getCategoryList() {
        return categoryList;
    }

    /**
     * Static, so it can be created without an enclosing CategroyChose instance. It wraps pic_list,
     * the list of home Zoom pictures.
     */
    public static class Layout implements Serializable {
        private List<Zoom> pic_list;

        public List<Zoom> getPic_list() {
            return pic_list;
        }
    }
}
