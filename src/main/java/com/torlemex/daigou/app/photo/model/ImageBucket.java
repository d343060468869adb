/*
 * Holds one folder of images, its name and item list, and can be passed through a Parcel.
 * writeToParcel and the Parcel constructor must keep the same order: the name first, then the
 * typed item list read back with ImageItem.CREATOR. Items inside lose their name and bucket on
 * that trip, since ImageItem does not write them.
 */
package com.torlemex.daigou.app.photo.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ImageBucket implements Parcelable {

    private String name;

    private List<ImageItem> images;


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<ImageItem> getImages() {
        return images;
    }

    public void setImages(List<ImageItem> images) {
        this.images = images;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeTypedList(this.images);
    }

    public ImageBucket() {
    }

    protected ImageBucket(Parcel in) {
        this.name = in.readString();
        this.images = in.createTypedArrayList(ImageItem.CREATOR);
    }

    public static final Parcelable.Creator<ImageBucket> CREATOR = new Parcelable.Creator<ImageBucket>() {
        @Override
        public ImageBucket createFromParcel(Parcel source) {
            return new ImageBucket(source);
        }

        @Override
        public ImageBucket[] newArray(int size) {
            return new ImageBucket[size];
        }
    };
}
