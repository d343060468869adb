/*
 * Card shared by category and country lists: name, picture, cid, a local isChose flag and an
 * optional HomeMall item list.
 */
package com.torlemex.daigou.models.remote.main;

import com.torlemex.daigou.models.remote.home.HomeMall;

import java.io.Serializable;
import java.util.List;

/**
 * A category or country card; isChose is the local selection.
 */
public class CategroyDetail implements Serializable {
    private String name;
    private String pic;
    private String cid;
    private boolean isChose;
    private List<HomeMall> itemList;

    /**
     * Sets only name, pic and cid. itemList stays null and isChose stays false, so code that
     * builds cards here must null-check getItemList.
     */
    public CategroyDetail(String name, String pic, String cid) {
        this.name = name;
        this.pic = pic;
        this.cid = cid;
    }

    public String getName() {
        return name;
    }

    public String getPic() {
        return pic;
    }

    public String getCid() {
        return cid;
    }

    public boolean isChose() {
        return isChose;
    }

    public void setChose(boolean chose) {
        isChose = chose;
    }

    public List<HomeMall> getItemList() {
        return itemList;
    }
}
