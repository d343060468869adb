/*
 * Wraps ApplicationModule.provideApiRetrofit as a Factory. Each get() pulls an HttpHelp, an
 * OkHttpClient and a ResourcesUtil from their providers, then lets the module build the Retrofit.
 * Nothing is cached here, so repeated calls reach the providers and the module again.
 */
package com.torlemex.daigou.common.data.injector.module;

import com.torlemex.daigou.common.data.http.HttpHelp;
import com.torlemex.daigou.common.data.utils.ui.ResourcesUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ApplicationModule_ProvideApiRetrofitFactory implements Factory<Retrofit> {
  private final ApplicationModule module;

  private final Provider<HttpHelp> httpHelpProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<ResourcesUtil> resourcesUtilProvider;

  public ApplicationModule_ProvideApiRetrofitFactory(
      ApplicationModule module,
      Provider<HttpHelp> httpHelpProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<ResourcesUtil> resourcesUtilProvider) {
    // These asserts check only when assertions are enabled. Otherwise a null provider is caught
    // only when get() dereferences it.
    assert module != null;
    this.module = module;
    assert httpHelpProvider != null;
    this.httpHelpProvider = httpHelpProvider;
    assert okHttpClientProvider != null;
    this.okHttpClientProvider = okHttpClientProvider;
    assert resourcesUtilProvider != null;
    this.resourcesUtilProvider = resourcesUtilProvider;
  }

  @Override
  public Retrofit get() {
    // Java evaluates the three provider calls left to right, so HttpHelp is obtained first, then
    // the client, then ResourcesUtil. A null Retrofit from the module becomes a
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideApiRetrofit(
            httpHelpProvider.get(), okHttpClientProvider.get(), resourcesUtilProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Retrofit> create(
      ApplicationModule module,
      Provider<HttpHelp> httpHelpProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<ResourcesUtil> resourcesUtilProvider) {
    return new ApplicationModule_ProvideApiRetrofitFactory(
        module, httpHelpProvider, okHttpClientProvider, resourcesUtilProvider);
  }
}
