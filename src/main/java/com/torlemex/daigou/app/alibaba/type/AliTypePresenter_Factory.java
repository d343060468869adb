/*
 * Creates AliTypePresenter instances for dependency injection. Each get() call asks the three
 * providers for an ApiClient, an Activity and an RxDisposable, passes them to the constructor in
 * that order, and then runs the members injector on the new object. The asserts on each argument
 * fire only when assertions are enabled.
 */
package com.torlemex.daigou.app.alibaba.type;

import android.app.Activity;

import com.torlemex.daigou.api.ApiClient;
import com.torlemex.daigou.app.RxDisposable;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AliTypePresenter_Factory implements Factory<AliTypePresenter> {
  private final MembersInjector<AliTypePresenter> membersInjector;

  private final Provider<ApiClient> dataManagerProvider;

  private final Provider<Activity> activityProvider;

  /**
   * Supplies the RxDisposable that becomes the presenter's third constructor argument.
   */
  private final Provider<RxDisposable> appProvider;

  public AliTypePresenter_Factory(
      MembersInjector<AliTypePresenter> membersInjector,
      Provider<ApiClient> dataManagerProvider,
      Provider<Activity> activityProvider,
      Provider<RxDisposable> appProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert appProvider != null;
    this.appProvider = appProvider;
  }

  @Override
  public AliTypePresenter get() {
    // Every get() builds a fresh presenter; this factory keeps no instance of its own.
    return MembersInjectors.injectMembers(
        membersInjector,
        new AliTypePresenter(
            dataManagerProvider.get(), activityProvider.get(), appProvider.get()));
  }

  public static Factory<AliTypePresenter> create(
      MembersInjector<AliTypePresenter> membersInjector,
      Provider<ApiClient> dataManagerProvider,
      Provider<Activity> activityProvider,
      Provider<RxDisposable> appProvider) {
    return new AliTypePresenter_Factory(
        membersInjector, dataManagerProvider, activityProvider, appProvider);
  }
}
