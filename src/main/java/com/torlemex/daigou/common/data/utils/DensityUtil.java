package com.torlemex.daigou.common.data.utils;

import android.content.res.Resources;

public class DensityUtil {

    /**
     * dp to px with the system display density, so no Context is needed.
     */
    public static int dip2px(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
