// Stand-in for the status-bar helper library (com.util.statusbar.StatusBarUtil), which is not served here: only the members the app calls.
package com.util.statusbar;

import android.app.Activity;

/**
 * The same helper under its other package name.
 */
public class StatusBarUtil {

    public static void setStatusBarColor(Activity activity, int color, boolean lightStatusBar) {
        com.statusbar.util.StatusBarUtil.setStatusBarColor(activity, color, lightStatusBar);
    }
}
