// Stand-in for AgentWeb (com.just.agentweb): its debug log.
package com.just.agentweb;

import android.util.Log;

public class LogUtils {

    private LogUtils() {
    }

    public static void i(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }
}
