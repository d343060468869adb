/*
 * Dagger factory bound to the upgrade presenter. The constructor keeps one Provider per
 * UpgradeManager dependency. Each get() pulls a fresh value from all three and builds a new
 * UpgradeManager, so any reuse across calls depends on the component that wraps this factory.
 */
package com.torlemex.daigou.app.upgrade;

import android.app.Activity;

import com.torlemex.daigou.api.ApiClient;
import com.torlemex.daigou.app.RxDisposable;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory of the upgrade presenter: each get() builds a new UpgradeManager.
 */
public final class UpgradePresenter_Factory implements Factory<UpgradeManager> {
  private final Provider<ApiClient> apiServiceProvider;

  private final Provider<Activity> activityProvider;

  private final Provider<RxDisposable> rxDisposableProvider;

  public UpgradePresenter_Factory(
      Provider<ApiClient> apiServiceProvider,
      Provider<Activity> activityProvider,
      Provider<RxDisposable> rxDisposableProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider surfaces as a
    // NullPointerException on the first get().
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert rxDisposableProvider != null;
    this.rxDisposableProvider = rxDisposableProvider;
  }

  @Override
  public UpgradeManager get() {
    return new UpgradeManager(
        apiServiceProvider.get(), activityProvider.get(), rxDisposableProvider.get());
  }

  public static Factory<UpgradeManager> create(
      Provider<ApiClient> apiServiceProvider,
      Provider<Activity> activityProvider,
      Provider<RxDisposable> rxDisposableProvider) {
    return new UpgradePresenter_Factory(apiServiceProvider, activityProvider, rxDisposableProvider);
  }
}
