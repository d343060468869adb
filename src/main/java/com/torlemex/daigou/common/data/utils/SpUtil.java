package com.torlemex.daigou.common.data.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings, kept in one SharedPreferences file. The last one built is the one that
 * getInstance() returns, so it works once the application component has made one.
 */
public class SpUtil {
    private static final String NAME = "daigou_settings";
    private static SpUtil instance;

    private final SharedPreferences sp;

    public SpUtil(Context context) {
        sp = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
        instance = this;
    }

    public static SpUtil getInstance() {
        return instance;
    }

    /**
     * Returns "" when the key was never stored.
     */
    public String getString(String key) {
        return sp.getString(key, "");
    }

    public String getString(String key, String def) {
        return sp.getString(key, def);
    }

    // Writes are committed at once: some callers restart or end the process right after.
    public void putString(String key, String value) {
        sp.edit().putString(key, value).commit();
    }

    public boolean getBoolean(String key, boolean def) {
        return sp.getBoolean(key, def);
    }

    public void putBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).commit();
    }

    public int getInt(String key, int def) {
        return sp.getInt(key, def);
    }

    public void putInt(String key, int value) {
        sp.edit().putInt(key, value).commit();
    }
}
