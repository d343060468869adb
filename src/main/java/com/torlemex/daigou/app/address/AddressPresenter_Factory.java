/*
 * Builds a new AddressPresenter on each get() call from the ApiClient, Activity and RxDisposable
 * providers. create is a static shortcut for the constructor. Any sharing of presenter instances
 * comes from the scope applied around this factory; the factory itself never caches one.
 */
package com.torlemex.daigou.app.address;

import android.app.Activity;

import com.torlemex.daigou.api.ApiClient;
import com.torlemex.daigou.app.RxDisposable;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddressPresenter_Factory implements Factory<AddressPresenter> {
  private final Provider<ApiClient> apiServiceProvider;
  private final Provider<Activity> activityProvider;
  private final Provider<RxDisposable> subscriptionManagerProvider;

  public AddressPresenter_Factory(
      Provider<ApiClient> apiServiceProvider,
      Provider<Activity> activityProvider,
      Provider<RxDisposable> subscriptionManagerProvider) {  
    // With assertions disabled a null provider is stored silently, and the first get() throws
    // NullPointerException.
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert subscriptionManagerProvider != null;
    this.subscriptionManagerProvider = subscriptionManagerProvider;
  }

  @Override
  public AddressPresenter get() {  
    // The providers are called in constructor-parameter order: ApiClient first, then Activity,
    // then RxDisposable.
    return new AddressPresenter(
        apiServiceProvider.get(),
        activityProvider.get(),
        subscriptionManagerProvider.get());
  }

  public static Factory<AddressPresenter> create(
      Provider<ApiClient> apiServiceProvider,
      Provider<Activity> activityProvider,
      Provider<RxDisposable> subscriptionManagerProvider) {  
    return new AddressPresenter_Factory(
        apiServiceProvider, activityProvider, subscriptionManagerProvider);
  }
}
