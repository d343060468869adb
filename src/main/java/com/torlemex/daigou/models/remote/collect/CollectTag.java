package com.torlemex.daigou.models.remote.collect;

import java.io.Serializable;

/**
 * A favourites label and its count; isChose is the local selection.
 */
public class CollectTag implements Serializable {
    private String name;
    private String num;
    private boolean isChose;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNum() {
        return num;
    }

    public boolean isChose() {
        return isChose;
    }

    public void setChose(boolean chose) {
        isChose = chose;
    }
}
