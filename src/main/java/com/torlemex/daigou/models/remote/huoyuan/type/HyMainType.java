/*
 * Top level of a three-level category tree: the children of HyMainType are HySencondType entries,
 * whose own children are HYType entries. Only isChose can change, through setChose.
 */
package com.torlemex.daigou.models.remote.huoyuan.type;

import java.io.Serializable;
import java.util.List;

/**
 * A 1688 main category; isChose is the local selection.
 */
public class HyMainType implements Serializable {
    private String text;
    private List<HySencondType> children;
    private boolean isChose;

    public String getText() {
        return text;
    }

    public List<HySencondType> getChildren() {
        return children;
    }

    public boolean isChose() {
        return isChose;
    }

    public void setChose(boolean chose) {
        isChose = chose;
    }
}
