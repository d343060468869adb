package com.torlemex.daigou.models.remote;

import java.io.Serializable;

/**
 * Two keywords are equal when their titles are, so the search history holds each title once.
 */
public class KeyWord implements Serializable {
    private String title;
    private String item_url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getItem_url() {
        return item_url;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof KeyWord)) return false;
        String other = ((KeyWord) o).title;
        return title == null ? other == null : title.equals(other);
    }

    @Override
    public int hashCode() {
        return title == null ? 0 : title.hashCode();
    }
}
