/*
 * Describes one image with a display name, thumbnail and full path, plus the selected and origin
 * flags that the picker toggles and returns. Only thumbPath, path, selected and origin go through
 * a Parcel, so an item read back has null name and bucket; writeToParcel and the Parcel
 * constructor must keep that field order.
 */
package com.torlemex.daigou.app.photo.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ImageItem implements Parcelable {

    private String name;

    private String thumbPath;

    private String path;

    /**
     * Both flags start false on a new item and are changed by the grid when the user picks images
     * or ticks the original checkbox.
     */
    private boolean selected = false;

    private boolean origin = false;

    private ImageBucket bucket;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getThumbPath() {
        return thumbPath;
    }

    public void setThumbPath(String thumbPath) {
        this.thumbPath = thumbPath;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public ImageBucket getBucket() {
        return bucket;
    }

    public void setBucket(ImageBucket bucket) {
        this.bucket = bucket;
    }

    public ImageItem() {
    }

    public boolean isOrigin() {
        return origin;
    }

    public void setOrigin(boolean origin) {
        this.origin = origin;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.thumbPath);
        dest.writeString(this.path);
        // Each flag is stored as one byte, 1 or 0; on reading, any nonzero byte counts as true.
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
        dest.writeByte(this.origin ? (byte) 1 : (byte) 0);
    }

    protected ImageItem(Parcel in) {
        this.thumbPath = in.readString();
        this.path = in.readString();
        this.selected = in.readByte() != 0;
        this.origin = in.readByte() != 0;
    }

    public static final Parcelable.Creator<ImageItem> CREATOR = new Parcelable.Creator<ImageItem>() {
        @Override
        public ImageItem createFromParcel(Parcel source) {
            return new ImageItem(source);
        }

        @Override
        public ImageItem[] newArray(int size) {
            return new ImageItem[size];
        }
    };
}
