/*
 * Adapts ApiModule.provideApi to a Factory. Each get() pulls a Retrofit and then a JsonUtil from
 * their providers and passes them to the module, rejecting a null result. get() caches nothing, so
 * every call runs provideApi again.
 */
package com.torlemex.daigou.common.data.injector.module;

import com.torlemex.daigou.api.ApiClient;
import com.torlemex.daigou.common.data.utils.JsonUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideApiFactory implements Factory<ApiClient> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<JsonUtil> jsonUtilProvider;

  public ApiModule_ProvideApiFactory(
      ApiModule module,
      Provider<Retrofit> retrofitProvider,
      Provider<JsonUtil> jsonUtilProvider) {
    // These checks run only when assertions are enabled. Otherwise a null argument surfaces as a
    // NullPointerException on the first get().
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
    assert jsonUtilProvider != null;
    this.jsonUtilProvider = jsonUtilProvider;
  }

  @Override
  public ApiClient get() {
    // A null from provideApi becomes a NullPointerException carrying this message instead of
    // reaching the caller.
    return Preconditions.checkNotNull(
        module.provideApi(retrofitProvider.get(), jsonUtilProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ApiClient> create(
      ApiModule module,
      Provider<Retrofit> retrofitProvider,
      Provider<JsonUtil> jsonUtilProvider) {
    return new ApiModule_ProvideApiFactory(module, retrofitProvider, jsonUtilProvider);
  }
}
