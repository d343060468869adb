package com.torlemex.daigou.common.data.utils.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.app.Fragment;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

/**
 * Image loading through Glide 3.
 */
public class GlideUtil {

    public static void load(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * Decodes to RGB_565 bitmaps.
     */
    public static void loadRGB(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).asBitmap().format(DecodeFormat.PREFER_RGB_565).into(imageView);
    }

    /**
     * Neither cache is used, so an url that serves a new picture each time (the verify code)
     * is fetched again.
     */
    public static void loadSkipMemery(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(imageView);
    }

    public static void loadCircle(Context context, String url, ImageView imageView) {
        loadCircle(Glide.with(context), context, url, imageView);
    }

    public static void loadCircle(Fragment fragment, String url, ImageView imageView) {
        loadCircle(Glide.with(fragment), fragment.getContext(), url, imageView);
    }

    // Center-cropped, then drawn as a circle.
    private static void loadCircle(RequestManager manager, final Context context, String url,
                                   final ImageView imageView) {
        manager.load(url).asBitmap().centerCrop().into(new BitmapImageViewTarget(imageView) {
            @Override
            protected void setResource(Bitmap resource) {
                RoundedBitmapDrawable circle = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                circle.setCircular(true);
                imageView.setImageDrawable(circle);
            }
        });
    }
}
