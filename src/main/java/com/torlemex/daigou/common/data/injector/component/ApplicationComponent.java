/*
 * Dagger generates DaggerApplicationComponent from this interface and the two modules. A component
 * that depends on this one sees only the types exposed by a method here, so a new shared
 * dependency needs both a module binding and an accessor.
 */
package com.torlemex.daigou.common.data.injector.component;

import android.content.Context;

import com.torlemex.daigou.api.ApiClient;
import com.torlemex.daigou.api.LoginRepository;
import com.torlemex.daigou.app.RxDisposable;
import com.torlemex.daigou.common.data.injector.module.ApiModule;
import com.torlemex.daigou.common.data.injector.module.ApplicationModule;
import com.torlemex.daigou.common.data.utils.FileUtil;
import com.torlemex.daigou.common.data.utils.SpUtil;
import com.torlemex.daigou.common.data.utils.ui.ResourcesUtil;
import com.torlemex.daigou.common.data.utils.ui.ToastUtil;

import javax.inject.Singleton;

import dagger.Component;
import okhttp3.OkHttpClient;

/**
 * The app-wide bindings that the activity components read.
 */
@Singleton
@Component(modules = {ApplicationModule.class, ApiModule.class})
public interface ApplicationComponent {
    Context getContext();

    ToastUtil getToastUtil();

    ResourcesUtil getResourcesUtil();

    ApiClient getApiService();

    // Unlike the other accessors, the generated implementation does not cache this one.
    RxDisposable getRxDisposable();

    LoginRepository getPCHostApiService();

    FileUtil getFileUtil();

    SpUtil getSpUtil();

    OkHttpClient getOkHttpClient();
}
