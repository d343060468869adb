package com.torlemex.daigou.models.remote.zoom;

import java.io.Serializable;
import java.util.List;

/**
 * A style column: its banner and its shops grouped by letter.
 */
public class StyleAll implements Serializable {
    private String column_image;
    private List<Stores> stores_list;

    public String getColumn_image() {
        return column_image;
    }

    public List<Stores> getStores_list() {
        return stores_list;
    }

    /**
     * The shops under one letter (name).
     */
    public static class Stores implements Serializable {
        private String name;
        private List<StyleShop> shops;

        public String getName() {
            return name;
        }

        public List<StyleShop> getShops() {
            return shops;
        }
    }
}
