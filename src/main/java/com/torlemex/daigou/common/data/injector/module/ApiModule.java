/*
 * Supplies the network objects for dependency injection. The ApiClient is built from an injected
 * Retrofit and JsonUtil. The LoginRepository's LoginApi runs on its own Retrofit and OkHttpClient,
 * built here rather than taken from the component, and its host address comes from the ip_host
 * string resource. Both providers are singleton-scoped, so within one component each object is
 * built once.
 */
package com.torlemex.daigou.common.data.injector.module;

import android.support.annotation.NonNull;

import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;
import com.google.gson.GsonBuilder;
import com.torlemex.daigou.App;
import com.torlemex.daigou.R;
import com.torlemex.daigou.api.ApiClient;
import com.torlemex.daigou.api.LoginApi;
import com.torlemex.daigou.api.LoginRepository;
import com.torlemex.daigou.common.data.http.interceptor.LoggerInterceptor;
import com.torlemex.daigou.common.data.http.interceptor.SessionInterceptor;
import com.torlemex.daigou.common.data.utils.JsonUtil;
import com.torlemex.daigou.common.data.utils.ui.ResourcesUtil;

import dagger.Module;
import dagger.Provides;

import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
public class ApiModule {
    @Provides
    @Singleton
    public ApiClient provideApi(Retrofit retrofit , JsonUtil jsonUtil){
        ApiClient apiClient = new ApiClient(retrofit , jsonUtil);
        return apiClient;
    }

    @Provides
    @Singleton
    public LoginRepository provideDispatchApi(ResourcesUtil resourcesUtil){
        // This resource value becomes the Retrofit base URL. It must be a full http or https URL
        // ending in a slash, or Retrofit's builder throws.
        String ip = resourcesUtil.getString(R.string.ip_host);
        // A fresh OkHttpClient is built for this call, so the cookie, timeout and interceptor
        // settings below apply only to LoginApi requests.
        LoginApi modifyDispatchApi = getRetrofit(getDefaultOkHttpClient(),ip).create(LoginApi.class);
        return new LoginRepository(modifyDispatchApi);
    }

    @NonNull
    private Retrofit getRetrofit(OkHttpClient okHttpClient ,
                                 String baseIP) {
        // Lenient Gson accepts loosely formed JSON, and disabling HTML escaping keeps characters
        // such as < and & literal when serialising. The RxJava adapter lets LoginApi methods
        // return Observables.
        return new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create(
                        new GsonBuilder().setLenient().disableHtmlEscaping().create()))
                .baseUrl(baseIP)
                .client(okHttpClient)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }
    /**
     * Interceptors run in the order they are added, so LoggerInterceptor sees each request before
     * SessionInterceptor and each response after it. Cookies are persisted through App.getApp(),
     * which must already return a context when this runs.
     */
    @NonNull
    private OkHttpClient getDefaultOkHttpClient() {
        // Three 15-second timeouts, persistent cookies and request logging
        return new OkHttpClient.Builder()
                .connectTimeout(15L, TimeUnit.SECONDS)
                .writeTimeout(15L, TimeUnit.SECONDS)
                .readTimeout(15L, TimeUnit.SECONDS)
                .cookieJar(new PersistentCookieJar(new SetCookieCache(),
                        new SharedPrefsCookiePersistor(App.getApp())))
                .addInterceptor(new LoggerInterceptor("OkHttp", true))
                .addInterceptor(new SessionInterceptor())
                .build();
    }
}
