/*
 * Looks up string resources through the Context it is given, which it keeps for its whole life.
 */
package com.torlemex.daigou.common.data.utils.ui;

import android.content.Context;

public class ResourcesUtil {
    private final Context context;

    public ResourcesUtil(Context context) {
        this.context = context;
    }

    public String getString(int resId) {
        return context.getResources().getString(resId);
    }
}
