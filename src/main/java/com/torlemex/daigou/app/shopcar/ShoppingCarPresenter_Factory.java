/*
 * Builds a ShoppingCarPresenter for Dagger. get reads an ApiClient, an Activity and an
 * RxDisposable from the three providers and calls the @Inject constructor. It then passes the new
 * object through the members injector before returning it.
 */
package com.torlemex.daigou.app.shopcar;

import android.app.Activity;

import com.torlemex.daigou.api.ApiClient;
import com.torlemex.daigou.app.RxDisposable;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ShoppingCarPresenter_Factory implements Factory<ShoppingCarPresenter> {
  private final MembersInjector<ShoppingCarPresenter> presenterMembersInjector;

  private final Provider<ApiClient> apiServiceProvider;

  private final Provider<Activity> activityProvider;

  private final Provider<RxDisposable> rxDisposableProvider;

  // The arguments are checked with assert, which runs only when assertions are enabled.
  public ShoppingCarPresenter_Factory(
      MembersInjector<ShoppingCarPresenter> presenterMembersInjector,
      Provider<ApiClient> apiServiceProvider,
      Provider<Activity> activityProvider,
      Provider<RxDisposable> rxDisposableProvider) {
    assert presenterMembersInjector != null;
    this.presenterMembersInjector = presenterMembersInjector;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert rxDisposableProvider != null;
    this.rxDisposableProvider = rxDisposableProvider;
  }

  @Override
  public ShoppingCarPresenter get() {
    // Each call creates a new presenter, reading the providers in constructor-argument order. Any
    // caching has to come from wrapping this factory, for example in DoubleCheck.
    return MembersInjectors.injectMembers(presenterMembersInjector, new ShoppingCarPresenter(apiServiceProvider.get(), activityProvider.get(), rxDisposableProvider.get()));
  }

  // Does the same as the constructor, so callers can wire the factory through a static method.
  public static Factory<ShoppingCarPresenter> create(
      MembersInjector<ShoppingCarPresenter> presenterMembersInjector,
      Provider<ApiClient> apiServiceProvider,
      Provider<Activity> activityProvider,
      Provider<RxDisposable> rxDisposableProvider) {
    return new ShoppingCarPresenter_Factory(presenterMembersInjector, apiServiceProvider, activityProvider, rxDisposableProvider);
  }
}
