/*
 * Builds a SerachHistoryPresenter: get() takes an ApiClient, an Activity and an RxDisposable from
 * their providers and passes them, in that order, to the @Inject constructor. It then runs
 * membersInjector over the new object and returns it, so each get() call builds a new presenter.
 */
package com.torlemex.daigou.app.serach;

import android.app.Activity;

import com.torlemex.daigou.api.ApiClient;
import com.torlemex.daigou.app.RxDisposable;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SerachHistoryPresenter_Factory implements Factory<SerachHistoryPresenter> {
  private final MembersInjector<SerachHistoryPresenter> membersInjector;

  private final Provider<ApiClient> dataManagerProvider;

  private final Provider<Activity> activityProvider;

  private final Provider<RxDisposable> subscriptionsProvider;

  public SerachHistoryPresenter_Factory(
      MembersInjector<SerachHistoryPresenter> membersInjector,
      Provider<ApiClient> dataManagerProvider,
      Provider<Activity> activityProvider,
      Provider<RxDisposable> subscriptionsProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null provider may
    // surface later inside get().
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
  public SerachHistoryPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new SerachHistoryPresenter(
            dataManagerProvider.get(), activityProvider.get(), subscriptionsProvider.get()));
  }

  /**
   * Static entry point equivalent to the constructor, taking the same four arguments in the same
   * order.
   */
  public static Factory<SerachHistoryPresenter> create(
      MembersInjector<SerachHistoryPresenter> membersInjector,
      Provider<ApiClient> dataManagerProvider,
      Provider<Activity> activityProvider,
      Provider<RxDisposable> subscriptionsProvider) {
    return new SerachHistoryPresenter_Factory(
        membersInjector, dataManagerProvider, activityProvider, subscriptionsProvider);
  }
}
