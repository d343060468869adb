// Stand-in for the Umeng analytics SDK (com.umeng.analytics): profile sign-in/out are noted in the log; nothing is sent.
package com.umeng.analytics;

import android.util.Log;

public class MobclickAgent {

    private static final String TAG = "MobclickAgent";

    private MobclickAgent() {
    }

    public static void onProfileSignIn(String provider, String puid) {
        Log.i(TAG, "profile sign-in: " + provider);
    }

    public static void onProfileSignOff() {
        Log.i(TAG, "profile sign-off");
    }
}
