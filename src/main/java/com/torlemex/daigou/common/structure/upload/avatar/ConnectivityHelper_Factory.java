/*
 * Dagger factory for ConnectivityHelper. It holds one provider per constructor argument and asks
 * each provider for a value on every get().
 */
package com.torlemex.daigou.common.structure.upload.avatar;

import android.content.Context;

import com.torlemex.daigou.api.ApiClient;
import com.torlemex.daigou.app.RxDisposable;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new ConnectivityHelper; any scoping comes from whoever wraps this factory.
 */
public final class ConnectivityHelper_Factory implements Factory<ConnectivityHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<ApiClient> apiProvider;

  private final Provider<RxDisposable> subscriptionsProvider;

  public ConnectivityHelper_Factory(
      Provider<Context> contextProvider,
      Provider<ApiClient> apiProvider,
      Provider<RxDisposable> subscriptionsProvider) {
    this.contextProvider = contextProvider;
    this.apiProvider = apiProvider;
    this.subscriptionsProvider = subscriptionsProvider;
  }

  @Override
  public ConnectivityHelper get() {
    // Providers are queried in the order context, api, subscriptions, matching the constructor
    // parameters. Their types differ, so a wrong order would not compile.
    return new ConnectivityHelper(contextProvider.get(), apiProvider.get(), subscriptionsProvider.get());
  }

  /**
   * Static alternative to the constructor. It only stores the providers, so nothing is resolved
   * until get() runs.
   */
  public static Factory<ConnectivityHelper> create(
      Provider<Context> contextProvider,
      Provider<ApiClient> apiProvider,
      Provider<RxDisposable> subscriptionsProvider) {
    return new ConnectivityHelper_Factory(contextProvider, apiProvider, subscriptionsProvider);
  }
}
