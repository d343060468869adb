/*
 * Starts image loads into views through Glide 3; each method builds one request and returns at
 * once, and the picture is set on the view when it arrives. The plain, RGB and cache-skipping
 * loads differ only in request options. The two public circle loads pick a RequestManager from a
 * context or a fragment and share one private builder. The thumbnail loads put a small request
 * ahead of the full one and report how it ends to a progress bar or to the caller's listener.
 */
package com.torlemex.daigou.common.data.utils.glide;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.app.Fragment;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.Target;
import com.github.chrisbanes.photoview.PhotoView;

/**
 * Image loading through Glide 3.
 */
public class GlideUtil {

    public static void load(Context context, String url, ImageView imageView) {
        // The request follows the lifecycle Glide.with derives from the context, so an Activity
        // context stops it along with that activity.
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * Decodes to RGB_565 bitmaps.
     */
    public static void loadRGB(Context context, String url, ImageView imageView) {
        // RGB_565 stores 2 bytes a pixel and no alpha, so a 1000 by 1000 picture takes about 2 MB
        // instead of the 4 MB of ARGB_8888, and transparent parts lose their transparency.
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
        // Glide.with(fragment) ties the load to the fragment's lifecycle, while the drawable still
        // needs the fragment's context for its resources.
        loadCircle(Glide.with(fragment), fragment.getContext(), url, imageView);
    }

    // Center-cropped, then drawn as a circle.
    private static void loadCircle(RequestManager manager, final Context context, String url,
                                   final ImageView imageView) {
        // asBitmap is needed because RoundedBitmapDrawableFactory works on a Bitmap, and
        // centerCrop fills the view's size before the bitmap reaches setResource.
        manager.load(url).asBitmap().centerCrop().into(new BitmapImageViewTarget(imageView) {
            @Override
            protected void setResource(Bitmap resource) {
                RoundedBitmapDrawable circle = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                circle.setCircular(true);
                imageView.setImageDrawable(circle);
            }
        });
    }

    /**
     * Shows the small picture at thumbUrl while the full one at url loads, then the full one; the
     * progress bar goes away when the load ends, well or badly.
     */
    public static void loadThumbnail(Activity activity, String thumbUrl, String url, PhotoView photoView,
                                     final ProgressBar progressBar) {
        Glide.with(activity).load(url)
                .thumbnail(Glide.with(activity).load(thumbUrl))
                .dontAnimate()
                .listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                        progressBar.setVisibility(View.GONE);
                        // Returning false lets Glide go on with its own failure handling, such as
                        // showing an error drawable if one is set.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        progressBar.setVisibility(View.GONE);
                        // Returning false lets Glide put the picture in the view; returning true
                        // would leave setting it to the listener. The listener belongs to the full
                        // request, so the bar stays up while only the thumbnail shows.
                        return false;
                    }
                })
                .into(photoView);
    }

    /**
     * As loadThumbnail, with the caller's listener hearing how the full picture's load ends.
     */
    public static void loadThumbnailAddListener(Context context, String thumbUrl, String url, PhotoView photoView,
                                                RequestListener<String, GlideDrawable> listener) {
        Glide.with(context).load(url)
                .thumbnail(Glide.with(context).load(thumbUrl))
                .dontAnimate()
                .listener(listener)
                .into(photoView);
    }
}
