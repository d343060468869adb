/*
 * Android service that only logs its lifecycle; it returns null from onBind, so it cannot be
 * bound, and returns START_STICKY from onStartCommand, so the system recreates it after killing
 * it.
 */
package com.torlemex.daigou.app;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.torlemex.daigou.Logger;

public class MessageForegroundService extends Service {

    private static final String TAG = "MessageForegroundService";

    @Override
    public void onCreate() {
        super.onCreate();
        Logger.debug(TAG, "onCreate");
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Logger.debug(TAG, "onStartCommand");

        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.debug(TAG, "onDestroy");
    }
}
