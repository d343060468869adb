/*
 * Builds the OkHttpClient and the Retrofit that API interfaces are created from. getOkHttpClient
 * makes a new client on every call, so sharing one client and its cookie store depends on the
 * caller keeping that instance. getRetrofit takes that client and reads the base address from the
 * ip_host string resource.
 */
package com.torlemex.daigou.common.data.http;

import android.content.Context;

import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;
import com.torlemex.daigou.R;
import com.torlemex.daigou.common.data.http.interceptor.LoggerInterceptor;
import com.torlemex.daigou.common.data.http.interceptor.SessionInterceptor;
import com.torlemex.daigou.common.data.utils.ui.ResourcesUtil;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the app's HTTP client (persistent cookies, logging, the stored session id) and the
 * Retrofit on the ip_host address that DaigouApi is created from.
 */
public class HttpHelp {
    private final Context context;

    public HttpHelp(Context context) {
        this.context = context;
    }

    public OkHttpClient getOkHttpClient() {
        // Connect, read and write each time out after 15 seconds. Cookies are held in a
        // SetCookieCache and written to SharedPreferences through SharedPrefsCookiePersistor.
        return new OkHttpClient.Builder()
                .connectTimeout(15L, TimeUnit.SECONDS)
                .readTimeout(15L, TimeUnit.SECONDS)
                .writeTimeout(15L, TimeUnit.SECONDS)
                .cookieJar(new PersistentCookieJar(new SetCookieCache(),
                        new SharedPrefsCookiePersistor(context)))
                .addInterceptor(new LoggerInterceptor("OkHttp", true))
                .addInterceptor(new SessionInterceptor())
                .build();
    }

    public Retrofit getRetrofit(OkHttpClient okHttpClient, ResourcesUtil resourcesUtil) {
        return new Retrofit.Builder()
                .baseUrl(resourcesUtil.getString(R.string.ip_host))
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }
}
