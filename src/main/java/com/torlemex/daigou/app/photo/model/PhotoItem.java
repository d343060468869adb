package com.torlemex.daigou.app.photo.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * One picture of the full-screen viewer: the original address and the compressed one shown first.
 * It travels in the "photos" extra, which is read as a parcelable list.
 */
public class PhotoItem implements Parcelable, Serializable {

    private String originUrl;

    private String compressUrl;

    public PhotoItem(String originUrl, String compressUrl) {
        this.originUrl = originUrl;
        this.compressUrl = compressUrl;
    }

    public String getOriginUrl() {
        return originUrl;
    }

    public String getCompressUrl() {
        return compressUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.originUrl);
        dest.writeString(this.compressUrl);
    }

    protected PhotoItem(Parcel in) {
        this.originUrl = in.readString();
        this.compressUrl = in.readString();
    }

    public static final Parcelable.Creator<PhotoItem> CREATOR = new Parcelable.Creator<PhotoItem>() {
        @Override
        public PhotoItem createFromParcel(Parcel source) {
            return new PhotoItem(source);
        }

        @Override
        public PhotoItem[] newArray(int size) {
            return new PhotoItem[size];
        }
    };
}
