/*
 * Scales ViewPager pages by their distance from the centre: the scale is 1 - |position|, floored
 * at MIN_SCALE, and every branch applies that same value.
 */
package com.torlemex.daigou.app.main.adapter;

import android.support.v4.view.ViewPager;
import android.view.View;

public class ScalePageTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.85f;

    @Override
    public void transformPage(View page, float position) {
        // For example, position 0 gives 1.0, 0.1 gives 0.9, and 0.5 or any off-screen page gives
        // 0.85.
        float scaleFactor = Math.max(MIN_SCALE, 1 - Math.abs(position));
        if (position < -1) {
            page.setScaleX(scaleFactor);
            page.setScaleY(scaleFactor);
        } else if (position < 0) {
            page.setScaleX(scaleFactor);
            page.setScaleY(scaleFactor);
        } else if (position >= 0 && position < 1) {
            page.setScaleX(scaleFactor);
            page.setScaleY(scaleFactor);
        } else if (position >= 1) {
            page.setScaleX(scaleFactor);
            page.setScaleY(scaleFactor);
        }
    }
}
