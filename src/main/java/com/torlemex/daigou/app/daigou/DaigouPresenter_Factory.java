/*
 * Builds DaigouPresenter instances for Dagger. Each get pulls an ApiClient, an Activity and an
 * RxDisposable from their providers, calls the injected constructor and then runs the members
 * injector on the new object. The constructor asserts that every argument is non-null, which only
 * takes effect when assertions are enabled. Nothing is cached here, so each get yields a new
 * presenter, and any reuse is left to whatever provider wraps this factory.
 */
package com.torlemex.daigou.app.daigou;

import android.app.Activity;

import com.torlemex.daigou.api.ApiClient;
import com.torlemex.daigou.app.RxDisposable;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DaigouPresenter_Factory implements Factory<DaigouPresenter> {
  private final MembersInjector<DaigouPresenter> membersInjector;

  private final Provider<ApiClient> dataManagerProvider;

  private final Provider<Activity> activityProvider;

  private final Provider<RxDisposable> subscriptionsProvider;

  public DaigouPresenter_Factory(
      MembersInjector<DaigouPresenter> membersInjector,
      Provider<ApiClient> dataManagerProvider,
      Provider<Activity> activityProvider,
      Provider<RxDisposable> subscriptionsProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert subscriptionsProvider != null;
    this.subscriptionsProvider = subscriptionsProvider;
  }

  @Override
  public DaigouPresenter get() {
    return createPresenter();
  }

  public DaigouPresenter createPresenter() {
    // MembersInjectors.injectMembers returns the same presenter after field injection, so callers
    // receive a fully injected object.
    return MembersInjectors.injectMembers(
        membersInjector,
        new DaigouPresenter(
            dataManagerProvider.get(), activityProvider.get(), subscriptionsProvider.get()));
  }

  public static Factory<DaigouPresenter> create(
      MembersInjector<DaigouPresenter> membersInjector,
      Provider<ApiClient> dataManagerProvider,
      Provider<Activity> activityProvider,
      Provider<RxDisposable> subscriptionsProvider) {
    return new DaigouPresenter_Factory(
        membersInjector, dataManagerProvider, activityProvider, subscriptionsProvider);
  }
}
