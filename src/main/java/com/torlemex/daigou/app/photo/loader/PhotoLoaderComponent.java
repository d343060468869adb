/*
 * Dagger component for the picker screens, scoped PerActivity and built from an ActivityModule
 * plus the ApplicationComponent. Its two inject methods fill the fields of PhotoLoaderActivity and
 * PhotoMaxListSelectActivity.
 */
package com.torlemex.daigou.app.photo.loader;

import com.torlemex.daigou.app.photo.PhotoMaxListSelectActivity;
import com.torlemex.daigou.app.photo.loader.ui.PhotoLoaderActivity;
import com.torlemex.daigou.common.data.injector.PerActivity;
import com.torlemex.daigou.common.data.injector.component.ApplicationComponent;
import com.torlemex.daigou.common.data.injector.module.ActivityModule;

import dagger.Component;

/**
 * Injector of the album picker and its preview screen.
 */
@PerActivity
@Component(modules = ActivityModule.class, dependencies = ApplicationComponent.class)
public interface PhotoLoaderComponent {
    void inject(PhotoLoaderActivity activity);

    void inject(PhotoMaxListSelectActivity activity);
}
