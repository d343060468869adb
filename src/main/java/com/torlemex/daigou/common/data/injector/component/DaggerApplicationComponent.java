/*
 * Dagger's implementation of ApplicationComponent. The builder requires an ApplicationModule and
 * supplies a default ApiModule. The constructor then wires the providers in dependency order: from
 * the context through HttpHelp, the OkHttpClient and Retrofit, to the API clients, file and
 * settings utilities. Each accessor only calls get() on a provider, so objects are created on
 * first request.
 */
package com.torlemex.daigou.common.data.injector.component;

import android.content.Context;

import com.torlemex.daigou.api.ApiClient;
import com.torlemex.daigou.api.LoginRepository;
import com.torlemex.daigou.app.RxDisposable;
import com.torlemex.daigou.app.RxDisposable_Factory;
import com.torlemex.daigou.common.data.http.HttpHelp;
import com.torlemex.daigou.common.data.injector.module.ApiModule;
import com.torlemex.daigou.common.data.injector.module.ApiModule_ProvideApiFactory;
import com.torlemex.daigou.common.data.injector.module.ApiModule_ProvideDispatchApiFactory;
import com.torlemex.daigou.common.data.injector.module.ApplicationModule;
import com.torlemex.daigou.common.data.injector.module.ApplicationModule_ProvideApiOkHttpClientFactory;
import com.torlemex.daigou.common.data.injector.module.ApplicationModule_ProvideApiRetrofitFactory;
import com.torlemex.daigou.common.data.injector.module.ApplicationModule_ProvideApplicationContextFactory;
import com.torlemex.daigou.common.data.injector.module.ApplicationModule_ProvideFileUtilFactory;
import com.torlemex.daigou.common.data.injector.module.ApplicationModule_ProvideJsonUtilFactory;
import com.torlemex.daigou.common.data.injector.module.ApplicationModule_ProvideOkHttpHelperFactory;
import com.torlemex.daigou.common.data.injector.module.ApplicationModule_ProvideResourcesUtilFactory;
import com.torlemex.daigou.common.data.injector.module.ApplicationModule_ProvideSpUtilFactory;
import com.torlemex.daigou.common.data.injector.module.ApplicationModule_ProvideToastUtilFactory;
import com.torlemex.daigou.common.data.utils.FileUtil;
import com.torlemex.daigou.common.data.utils.JsonUtil;
import com.torlemex.daigou.common.data.utils.SpUtil;
import com.torlemex.daigou.common.data.utils.ui.ResourcesUtil;
import com.torlemex.daigou.common.data.utils.ui.ToastUtil;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Every binding but RxDisposable is a singleton of this component, so one OkHttpClient (and its
 * cookies) serves the whole app until App builds a new component.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Each provider field is set once in initialize and wrapped by DoubleCheck, which creates the
   * value on the first get() and returns that same object, under locking, to later callers on any
   * thread.
   */
  private Provider<Context> provideApplicationContextProvider;

  private Provider<ToastUtil> provideToastUtilProvider;

  private Provider<ResourcesUtil> provideResourcesUtilProvider;

  private Provider<HttpHelp> provideOkHttpHelperProvider;

  private Provider<OkHttpClient> provideApiOkHttpClientProvider;

  private Provider<Retrofit> provideApiRetrofitProvider;

  private Provider<JsonUtil> provideJsonUtilProvider;

  private Provider<ApiClient> provideApiProvider;

  private Provider<LoginRepository> provideDispatchApiProvider;

  private Provider<FileUtil> provideFileUtilProvider;

  private Provider<SpUtil> provideSpUtilProvider;

  /**
   * Assertions are normally disabled, so this check does not run in a default runtime; build() is
   * the only caller and never passes null.
   */
  private DaggerApplicationComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. Each factory captures the provider fields it is given at create time, so a
   * provider must be assigned before any line that passes it. Moving one up would hand a null
   * field to a factory whose assert may not run.
   */
  private void initialize(final Builder builder) {
    this.provideApplicationContextProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideApplicationContextFactory.create(builder.applicationModule));
    this.provideToastUtilProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideToastUtilFactory.create(
                builder.applicationModule, provideApplicationContextProvider));
    this.provideResourcesUtilProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideResourcesUtilFactory.create(
                builder.applicationModule, provideApplicationContextProvider));
    this.provideOkHttpHelperProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideOkHttpHelperFactory.create(builder.applicationModule));
    // The client is built once from the shared HttpHelp, so the cookie jar and interceptors it
    // carries are shared by every user of this provider.
    this.provideApiOkHttpClientProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideApiOkHttpClientFactory.create(
                builder.applicationModule, provideOkHttpHelperProvider));
    // Retrofit receives the same cached client provider that getOkHttpClient() reads.
    this.provideApiRetrofitProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideApiRetrofitFactory.create(
                builder.applicationModule,
                provideOkHttpHelperProvider,
                provideApiOkHttpClientProvider,
                provideResourcesUtilProvider));
    this.provideJsonUtilProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideJsonUtilFactory.create(builder.applicationModule));
    // ApiClient is built from the cached Retrofit and the JsonUtil, while LoginRepository below
    // needs only the resources utility, not Retrofit.
    this.provideApiProvider =
        DoubleCheck.provider(
            ApiModule_ProvideApiFactory.create(
                builder.apiModule, provideApiRetrofitProvider, provideJsonUtilProvider));
    this.provideDispatchApiProvider =
        DoubleCheck.provider(
            ApiModule_ProvideDispatchApiFactory.create(
                builder.apiModule, provideResourcesUtilProvider));
    this.provideFileUtilProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideFileUtilFactory.create(
                builder.applicationModule,
                provideApplicationContextProvider,
                provideResourcesUtilProvider));
    this.provideSpUtilProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideSpUtilFactory.create(
                builder.applicationModule, provideApplicationContextProvider));
  }

  /**
   * Accessors return cached values. The first call to getApiService, for example, builds HttpHelp,
   * the OkHttpClient, ResourcesUtil, the context, Retrofit and JsonUtil as needed, if none exist
   * yet.
   */
  @Override
  public Context getContext() {
    return provideApplicationContextProvider.get();
  }

  @Override
  public ToastUtil getToastUtil() {
    return provideToastUtilProvider.get();
  }

  @Override
  public ResourcesUtil getResourcesUtil() {
    return provideResourcesUtilProvider.get();
  }

  @Override
  public ApiClient getApiService() {
    return provideApiProvider.get();
  }

  @Override
  public RxDisposable getRxDisposable() {
    // No provider field backs this binding: each call runs RxDisposable_Factory.create().get()
    // with no DoubleCheck, so this component keeps no RxDisposable of its own.
    return RxDisposable_Factory.create().get();
  }

  @Override
  public LoginRepository getPCHostApiService() {
    return provideDispatchApiProvider.get();
  }

  @Override
  public FileUtil getFileUtil() {
    return provideFileUtilProvider.get();
  }

  @Override
  public SpUtil getSpUtil() {
    return provideSpUtilProvider.get();
  }

  @Override
  public OkHttpClient getOkHttpClient() {
    return provideApiOkHttpClientProvider.get();
  }

  /**
   * Collects the modules before build(); the setters reject null through
   * Preconditions.checkNotNull, which throws NullPointerException.
   */
  public static final class Builder {
    private ApplicationModule applicationModule;

    private ApiModule apiModule;

    private Builder() {}

    public ApplicationComponent build() {
      // ApplicationModule has no fallback, so build() without applicationModule(...) throws
      // IllegalStateException naming the module class. ApiModule, by contrast, is created with its
      // no-argument constructor when not set.
      if (applicationModule == null) {
        throw new IllegalStateException(
            ApplicationModule.class.getCanonicalName() + " must be set");
      }
      if (apiModule == null) {
        this.apiModule = new ApiModule();
      }
      return new DaggerApplicationComponent(this);
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public Builder apiModule(ApiModule apiModule) {
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }
  }
}
