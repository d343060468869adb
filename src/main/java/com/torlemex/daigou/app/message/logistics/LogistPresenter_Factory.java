/*
 * Creates a presenter on each request. get asks the three providers for the API client, the
 * activity and the subscription set, passes them to the injecting constructor in that order, and
 * runs the members injector over the new instance before returning it. create is a static shortcut
 * for the constructor with the same four arguments.
 */
package com.torlemex.daigou.app.message.logistics;

import android.app.Activity;

import com.torlemex.daigou.api.ApiClient;
import com.torlemex.daigou.app.RxDisposable;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LogistPresenter_Factory implements Factory<LogistPresenter> {
  private final MembersInjector<LogistPresenter> membersInjector;

  private final Provider<ApiClient> repositoryProvider;

  private final Provider<Activity> activityProvider;

  private final Provider<RxDisposable> subscriptionsProvider;

  public LogistPresenter_Factory(
      MembersInjector<LogistPresenter> membersInjector,
      Provider<ApiClient> repositoryProvider,
      Provider<Activity> activityProvider,
      Provider<RxDisposable> subscriptionsProvider) {
    // These checks run only when assertions are enabled; a null provider otherwise shows up as an
    // exception inside get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert subscriptionsProvider != null;
    this.subscriptionsProvider = subscriptionsProvider;
  }

  @Override
  public LogistPresenter get() {
    // The providers are asked again on every call, so whether two presenters share an API client
    // or a subscription set depends on how those providers scope their values.
    return MembersInjectors.injectMembers(
        membersInjector,
        new LogistPresenter(
            repositoryProvider.get(), activityProvider.get(), subscriptionsProvider.get()));
  }

  public static Factory<LogistPresenter> create(
      MembersInjector<LogistPresenter> membersInjector,
      Provider<ApiClient> repositoryProvider,
      Provider<Activity> activityProvider,
      Provider<RxDisposable> subscriptionsProvider) {
    return new LogistPresenter_Factory(
        membersInjector, repositoryProvider, activityProvider, subscriptionsProvider);
  }
}
