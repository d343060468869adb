package com.torlemex.daigou.common.data.utils;

import android.content.Context;

import com.torlemex.daigou.R;
import com.torlemex.daigou.common.data.utils.ui.ResourcesUtil;

import java.io.File;

/**
 * The app's folders in its external files area: a root named after the app, and "header" in it
 * for avatar pictures. Each getter creates its folder when missing.
 */
public class FileUtil {
    private final Context context;
    private final ResourcesUtil resourcesUtil;

    public FileUtil(Context context, ResourcesUtil resourcesUtil) {
        this.context = context;
        this.resourcesUtil = resourcesUtil;
    }

    public File getRootDir() {
        return context.getExternalFilesDir(resourcesUtil.getString(R.string.app_name));
    }

    public File getHeaderDir() {
        File dir = new File(getRootDir(), "header");
        dir.mkdirs();
        return dir;
    }
}
