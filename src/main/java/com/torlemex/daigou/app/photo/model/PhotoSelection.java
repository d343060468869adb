/*
 * Bundles the folder list with a flat list of all images as one load result; the activity shows
 * the empty state when it is null or has no folders, and otherwise lists the folders and grids the
 * flat list.
 */
package com.torlemex.daigou.app.photo.model;

import java.util.List;

public class PhotoSelection {

    private List<ImageBucket> buckets;

    private List<ImageItem> items;

    public PhotoSelection(List<ImageBucket> buckets, List<ImageItem> items) {
        this.buckets = buckets;
        this.items = items;
    }

    public PhotoSelection() {
    }


    public List<ImageBucket> getBuckets() {
        return buckets;
    }

    public void setBuckets(List<ImageBucket> buckets) {
        this.buckets = buckets;
    }

    public List<ImageItem> getItems() {
        return items;
    }

    public void setItems(List<ImageItem> items) {
        this.items = items;
    }
}
