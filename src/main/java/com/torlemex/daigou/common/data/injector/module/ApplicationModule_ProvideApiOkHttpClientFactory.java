/*
 * Wraps ApplicationModule.provideApiOkHttpClient as a Factory. Each get() fetches an HttpHelp from
 * its provider and asks the module for the client. No caching happens here.
 */
package com.torlemex.daigou.common.data.injector.module;

import com.torlemex.daigou.common.data.http.HttpHelp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApplicationModule_ProvideApiOkHttpClientFactory implements Factory<OkHttpClient> {
  private final ApplicationModule module;

  private final Provider<HttpHelp> httpHelpProvider;

  public ApplicationModule_ProvideApiOkHttpClientFactory(
      ApplicationModule module, Provider<HttpHelp> httpHelpProvider) {
    // These asserts check only when assertions are enabled. A null module or provider otherwise
    // fails later, in get().
    assert module != null;
    this.module = module;
    assert httpHelpProvider != null;
    this.httpHelpProvider = httpHelpProvider;
  }

  @Override
  public OkHttpClient get() {
    // A null client becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideApiOkHttpClient(httpHelpProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(
      ApplicationModule module, Provider<HttpHelp> httpHelpProvider) {
    return new ApplicationModule_ProvideApiOkHttpClientFactory(module, httpHelpProvider);
  }
}
