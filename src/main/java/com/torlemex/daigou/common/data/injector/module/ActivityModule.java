package com.torlemex.daigou.common.data.injector.module;

import android.app.Activity;

import com.torlemex.daigou.common.data.injector.PerActivity;

import dagger.Module;
import dagger.Provides;

/**
 * Binds the activity that builds the component, for presenters that take an Activity.
 */
@Module
public class ActivityModule {
    private final Activity activity;

    public ActivityModule(Activity activity) {
        this.activity = activity;
    }

    @Provides
    @PerActivity
    Activity provideActivity() {
        return activity;
    }
}
