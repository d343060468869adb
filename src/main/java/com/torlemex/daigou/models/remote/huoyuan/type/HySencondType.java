/*
 * Middle level of the category tree: a text label and its HYType children, read-only.
 */
package com.torlemex.daigou.models.remote.huoyuan.type;

import java.io.Serializable;
import java.util.List;

public class HySencondType implements Serializable {
    private String text;
    private List<HYType> children;

    public String getText() {
        return text;
    }

    public List<HYType> getChildren() {
        return children;
    }
}
