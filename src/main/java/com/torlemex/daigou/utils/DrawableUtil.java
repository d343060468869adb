package com.torlemex.daigou.utils;

/**
 * Uris of the app's own drawables, for loaders that take a String.
 */
public class DrawableUtil {

    /**
     * For example "android.resource://com.torlemex.daigou/2131165300".
     */
    public static String getDrawableUri(int resId) {
        return SignUtil.getDrawableUri(resId);
    }
}
