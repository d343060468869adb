package com.torlemex.daigou.common.data.utils.ui;

import android.content.Context;

/**
 * Provided by the application module; no caller uses a member yet.
 */
public class UIUtil {
    private final Context context;

    public UIUtil(Context context) {
        this.context = context;
    }
}
