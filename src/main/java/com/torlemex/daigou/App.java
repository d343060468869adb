package com.torlemex.daigou;

import android.app.Application;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.torlemex.daigou.common.data.injector.component.ApplicationComponent;
import com.torlemex.daigou.common.data.injector.component.DaggerApplicationComponent;
import com.torlemex.daigou.common.data.injector.module.ApiModule;
import com.torlemex.daigou.common.data.injector.module.ApplicationModule;
import com.torlemex.daigou.common.data.utils.glide.OkHttpUrlLoader;

import java.io.InputStream;

/**
 * The application: holds the app-wide component, and with it the static SpUtil and ToastUtil.
 */
public class App extends Application {
    private static App app;
    private ApplicationComponent applicationComponent;

    public static App getApp() {
        return app;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        initInjector();
        Glide.get(this).register(GlideUrl.class, InputStream.class,
                new OkHttpUrlLoader.Factory(applicationComponent.getOkHttpClient()));
    }

    /**
     * Builds a new component, so a new HTTP client; SpUtil and ToastUtil are created with it.
     */
    public void initInjector() {
        applicationComponent = DaggerApplicationComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .apiModule(new ApiModule())
                .build();
        applicationComponent.getSpUtil();
        applicationComponent.getToastUtil();
    }

    public ApplicationComponent getApplicationComponent() {
        return applicationComponent;
    }
}
