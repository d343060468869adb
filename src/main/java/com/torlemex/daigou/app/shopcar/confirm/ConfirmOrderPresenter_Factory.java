/*
 * Dagger Factory for ConfirmOrderPresenter, holding one Provider per constructor argument plus a
 * MembersInjector. Each get() pulls a value from every provider, builds the presenter and runs
 * member injection on it before returning it; create is the static entry point that wraps the
 * constructor.
 */
package com.torlemex.daigou.app.shopcar.confirm;

import android.app.Activity;

import com.torlemex.daigou.api.ApiClient;
import com.torlemex.daigou.app.RxDisposable;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ConfirmOrderPresenter_Factory implements Factory<ConfirmOrderPresenter> {
  private final MembersInjector<ConfirmOrderPresenter> presenterInjector;
  private final Provider<ApiClient> modelProvider;
  private final Provider<Activity> activityProvider;
  private final Provider<RxDisposable> subscriptionsProvider;

  public ConfirmOrderPresenter_Factory(
      MembersInjector<ConfirmOrderPresenter> presenterInjector,
      Provider<ApiClient> modelProvider,
      Provider<Activity> activityProvider,
      Provider<RxDisposable> subscriptionsProvider) {
    // These asserts only run when JVM assertions are enabled; otherwise a null provider is
    // accepted here and only fails when get() calls it.
    assert presenterInjector != null;
    this.presenterInjector = presenterInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert subscriptionsProvider != null;
    this.subscriptionsProvider = subscriptionsProvider;
  }

  @Override
  public ConfirmOrderPresenter get() {
    // No instance is cached: every call constructs a new presenter from fresh provider values.
    return MembersInjectors.injectMembers(
        presenterInjector,
        new ConfirmOrderPresenter(
            modelProvider.get(), activityProvider.get(), subscriptionsProvider.get()));
  }

  public static Factory<ConfirmOrderPresenter> create(
      MembersInjector<ConfirmOrderPresenter> presenterInjector,
      Provider<ApiClient> modelProvider,
      Provider<Activity> activityProvider,
      Provider<RxDisposable> subscriptionsProvider) {
    return new ConfirmOrderPresenter_Factory(
        presenterInjector, modelProvider, activityProvider, subscriptionsProvider);
  }
}
