package com.torlemex.daigou.common.structure.ui.widget;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.view.WindowManager;

import com.torlemex.daigou.R;

/**
 * Colours the status bar of an activity.
 */
public class StatusBarHelper {
    private final Activity activity;

    public StatusBarHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * Gives the status bar the app's dark primary colour.
     */
    public void init() {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, R.color.colorPrimaryDark));
    }

    /**
     * Makes the status bar translucent over the content.
     */
    public void setTranslucent() {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }
}
