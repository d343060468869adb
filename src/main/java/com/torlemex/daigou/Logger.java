package com.torlemex.daigou;

import android.util.Log;

import java.util.Arrays;

/**
 * Static helpers over android.util.Log. The one-argument forms use the app's tag.
 */
public class Logger {
    private static final String TAG = "daigou";

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    public static void log(String msg) {
        Log.d(TAG, msg);
    }

    /**
     * Logs all values in one line, for example "[a, b, c]".
     */
    public static void logAll(String... msgs) {
        Log.d(TAG, Arrays.toString(msgs));
    }
}
