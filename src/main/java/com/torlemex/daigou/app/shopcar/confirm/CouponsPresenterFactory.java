/*
 * Builds a CouponsPresenter on every get(). It takes the ApiClient, Activity and RxDisposable from
 * their providers, passes them to the constructor, then runs the members injector over the new
 * object and returns it. Nothing is cached here, so each call yields a separate presenter unless a
 * caller scopes this factory. create is a static shortcut for the constructor.
 */
package com.torlemex.daigou.app.shopcar.confirm;

import android.app.Activity;

import com.torlemex.daigou.api.ApiClient;
import com.torlemex.daigou.app.RxDisposable;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class CouponsPresenterFactory implements Factory<CouponsPresenter> {
  private final MembersInjector<CouponsPresenter> membersInjector;
  private final Provider<ApiClient> dataManagerProvider;
  private final Provider<Activity> activityProvider;
  private final Provider<RxDisposable> subscriptionsProvider;

  public CouponsPresenterFactory(
      MembersInjector<CouponsPresenter> membersInjector, 
      Provider<ApiClient> dataManagerProvider,
      Provider<Activity> activityProvider,
      Provider<RxDisposable> subscriptionsProvider) {
    // These asserts guard only when assertions are enabled. Otherwise a null provider fails on the
    // first get().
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
  public CouponsPresenter get() {
    // Constructor injection happens first, then member injection on the finished object, and that
    // same object is returned.
    return MembersInjectors.injectMembers(
        membersInjector,
        new CouponsPresenter(
            dataManagerProvider.get(), activityProvider.get(), subscriptionsProvider.get()));
  }

  public static Factory<CouponsPresenter> create(
      MembersInjector<CouponsPresenter> membersInjector, 
      Provider<ApiClient> dataManagerProvider,
      Provider<Activity> activityProvider,
      Provider<RxDisposable> subscriptionsProvider) {
    return new CouponsPresenterFactory(
        membersInjector, dataManagerProvider, activityProvider, subscriptionsProvider);
  }
}
