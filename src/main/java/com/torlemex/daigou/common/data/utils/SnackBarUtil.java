package com.torlemex.daigou.common.data.utils;

import android.support.design.widget.Snackbar;
import android.view.View;

/**
 * Snackbars with one action button.
 */
public class SnackBarUtil {

    /**
     * Shows msg under the given view's window with an action button; tapping the button runs
     * listener and closes the bar.
     */
    public static void showStatic(View view, String msg, String action, View.OnClickListener listener) {
        Snackbar.make(view, msg, Snackbar.LENGTH_LONG)
                .setAction(action, listener)
                .show();
    }
}
