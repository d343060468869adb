/*
 * Builds a new PointChangePresenter on each get call. It draws an ApiClient, an Activity and an
 * RxDisposable from their providers, passes them to the constructor, and then runs the members
 * injector on the new instance. The static create method is a shorthand for the constructor with
 * the same four arguments.
 */
package com.torlemex.daigou.app.message.point;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import com.torlemex.daigou.api.ApiClient;
import com.torlemex.daigou.app.RxDisposable;

import javax.inject.Provider;

public final class PointChangePresenter_Factory implements Factory<PointChangePresenter> {
  private final MembersInjector<PointChangePresenter> membersInjector;
  private final Provider<ApiClient> apiClientProvider;
  private final Provider<Activity> activityProvider;
  private final Provider<RxDisposable> rxDisposableProvider;

  public PointChangePresenter_Factory(MembersInjector<PointChangePresenter> membersInjector,
      Provider<ApiClient> apiClientProvider,
      Provider<Activity> activityProvider,
      Provider<RxDisposable> rxDisposableProvider) {
    // Each argument is checked with assert, which only has an effect when assertions are enabled
    // at runtime.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiClientProvider != null;
    this.apiClientProvider = apiClientProvider;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert rxDisposableProvider != null;
    this.rxDisposableProvider = rxDisposableProvider;
  }

  @Override
  public PointChangePresenter get() {
    // Constructor injection comes first, then member injection through
    // MembersInjectors.injectMembers, which returns the same instance it was given.
    return MembersInjectors.injectMembers(
        membersInjector, new PointChangePresenter(apiClientProvider.get(), activityProvider.get(), rxDisposableProvider.get()));
  }

  public static Factory<PointChangePresenter> create(
      MembersInjector<PointChangePresenter> membersInjector,
      Provider<ApiClient> apiClientProvider,
      Provider<Activity> activityProvider,
      Provider<RxDisposable> rxDisposableProvider) {
    return new PointChangePresenter_Factory(
        membersInjector, apiClientProvider, activityProvider, rxDisposableProvider);
  }
}
