/*
 * Supplies HomePresenter instances: get() asks each of the three providers for a value and builds
 * the presenter with ApiClient, Activity and RxDisposable in that order. It then applies the
 * members injector before returning the presenter. create() wraps the same four arguments in a new
 * factory.
 */
package com.torlemex.daigou.app.main;

import android.app.Activity;

import com.torlemex.daigou.api.ApiClient;
import com.torlemex.daigou.app.RxDisposable;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HomePresenter_Factory implements Factory<HomePresenter> {
  private final MembersInjector<HomePresenter> membersInjector;

  private final Provider<ApiClient> apiServiceProvider;

  private final Provider<Activity> activityProvider;

  private final Provider<RxDisposable> rxManagerProvider;

  public HomePresenter_Factory(
      MembersInjector<HomePresenter> membersInjector,
      Provider<ApiClient> apiServiceProvider,
      Provider<Activity> activityProvider,
      Provider<RxDisposable> rxManagerProvider) {
    // The asserts take effect only with assertions enabled; otherwise a null provider is kept and
    // fails on the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert rxManagerProvider != null;
    this.rxManagerProvider = rxManagerProvider;
  }

  @Override
  public HomePresenter get() {
    // This factory builds a fresh HomePresenter on every call and keeps no instance of its own.
    return MembersInjectors.injectMembers(
        membersInjector,
        new HomePresenter(
            apiServiceProvider.get(), activityProvider.get(), rxManagerProvider.get()));
  }

  public static Factory<HomePresenter> create(
      MembersInjector<HomePresenter> membersInjector,
      Provider<ApiClient> apiServiceProvider,
      Provider<Activity> activityProvider,
      Provider<RxDisposable> rxManagerProvider) {
    return new HomePresenter_Factory(membersInjector, apiServiceProvider, activityProvider, rxManagerProvider);
  }
}
