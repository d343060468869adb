package com.torlemex.daigou.common.data.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class SystemUitl {

    /**
     * The versionName of the app's own package, "" if it cannot be read.
     */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
