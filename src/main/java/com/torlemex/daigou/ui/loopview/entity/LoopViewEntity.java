package com.torlemex.daigou.ui.loopview.entity;

/**
 * One banner page: its image and the text shown over it (none when empty).
 */
public class LoopViewEntity {
    private String imageUrl;
    private String descript;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getDescript() {
        return descript;
    }

    public void setDescript(String descript) {
        this.descript = descript;
    }
}
