/*
 * Supplies application-wide helpers for injection: the application Context, UI, JSON, file and
 * preference utilities, two system services and the HTTP stack. Providers that take a Context
 * receive the one from provideApplicationContext, not the constructor argument.
 * provideOkHttpHelper is the exception and uses the stored field directly. The API OkHttpClient
 * and Retrofit both come from the same HttpHelp, and the Retrofit is built on top of the injected
 * client.
 */
package com.torlemex.daigou.common.data.injector.module;

import android.app.NotificationManager;
import android.content.Context;
import android.view.LayoutInflater;

import com.torlemex.daigou.common.data.http.HttpHelp;
import com.torlemex.daigou.common.data.utils.FileUtil;
import com.torlemex.daigou.common.data.utils.JsonUtil;
import com.torlemex.daigou.common.data.utils.SpUtil;
import com.torlemex.daigou.common.data.utils.ui.ResourcesUtil;
import com.torlemex.daigou.common.data.utils.ui.ToastUtil;
import com.torlemex.daigou.common.data.utils.ui.UIUtil;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@Module
public class ApplicationModule {

    /**
     * Holds the context passed in, which is kept so the application context can be derived from
     * it.
     */
    private final Context context;

    public ApplicationModule(Context context) {
        this.context = context;
    }

    @Provides
    @Singleton
    public Context provideApplicationContext() {
        // Returning the application context rather than an Activity keeps singletons from holding
        // on to a single screen.
        return context.getApplicationContext();
    }

    @Provides
    @Singleton
    public ToastUtil provideToastUtil(Context context) {
        return new ToastUtil(context);
    }

    @Provides
    @Singleton
    public JsonUtil provideJsonUtil() {
        return new JsonUtil();
    }

    @Provides
    @Singleton
    public ResourcesUtil provideResourcesUtil(Context context) {
        return new ResourcesUtil(context);
    }

    @Provides
    @Singleton
    public UIUtil provideUIUtil(Context context) {
        return new UIUtil(context);
    }

    @Provides
    @Singleton
    public FileUtil provideFileUtil(Context context, ResourcesUtil resourcesUtil) {
        return new FileUtil(context, resourcesUtil);
    }

    @Provides
    @Singleton
    public SpUtil provideSpUtil(Context context) {
        return new SpUtil(context);
    }

    @Provides
    @Singleton
    OkHttpClient provideApiOkHttpClient(HttpHelp httpHelp) {
        return httpHelp.getOkHttpClient();
    }


    @Provides
    @Singleton
    Retrofit provideApiRetrofit(HttpHelp httpHelp, OkHttpClient okHttpClient, ResourcesUtil resourcesUtil) {
        return httpHelp.getRetrofit(okHttpClient, resourcesUtil);
    }

    @Provides
    @Singleton
    LayoutInflater provideLayoutInflater(Context context) {
        // The cast matches the LAYOUT_INFLATER_SERVICE constant, and the Context is the injected
        // application Context.
        return (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Provides
    @Singleton
    NotificationManager provideNotificationManager(Context context) {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Provides
    @Singleton
    HttpHelp provideOkHttpHelper() {
        // Uses the raw constructor context, which may not be the application context, rather than
        // the injected one.
        return new HttpHelp(context);
    }
}
