// Stand-in for the Umeng share SDK (com.umeng.socialize): an image to share, from a url or a drawable resource.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage extends BaseMediaObject {

    private final int resId;

    public UMImage(Context context, String imageUrl) {
        this.url = imageUrl;
        this.resId = 0;
    }

    public UMImage(Context context, int resId) {
        this.resId = resId;
    }

    public int getResId() {
        return resId;
    }
}
