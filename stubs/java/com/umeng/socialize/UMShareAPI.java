// Stand-in for the Umeng share SDK (com.umeng.socialize): third-party sign-in reports cancelled unless a test handed it an answer.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {

    private static UMShareAPI instance;
    private static final Map<SHARE_MEDIA, Map<String, String>> answers = new EnumMap<>(SHARE_MEDIA.class);

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    /** Test hook: the next getPlatformInfo for this platform completes with this user info (e.g. uid, name). */
    public static synchronized void setPlatformAnswer(SHARE_MEDIA platform, Map<String, String> info) {
        answers.put(platform, info == null ? null : new HashMap<>(info));
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        Map<String, String> info;
        synchronized (UMShareAPI.class) {
            info = answers.remove(platform);
        }
        if (listener == null) {
            return;
        }
        listener.onStart(platform);
        if (info != null) {
            listener.onComplete(platform, UMAuthListener.ACTION_GET_PROFILE, info);
        } else {
            // No platform app can be reached here: the user is taken to have backed out.
            listener.onCancel(platform, UMAuthListener.ACTION_GET_PROFILE);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void release() {
    }
}
