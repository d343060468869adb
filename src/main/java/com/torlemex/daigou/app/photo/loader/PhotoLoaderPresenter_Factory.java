/*
 * Builds a new PhotoLoaderPresenter on each get, from one activity and one RxDisposable drawn from
 * its providers. Caching is left to the DoubleCheck wrapper that the component puts around this
 * factory, and there is no members-injection step.
 */
package com.torlemex.daigou.app.photo.loader;

import android.app.Activity;

import com.torlemex.daigou.app.RxDisposable;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PhotoLoaderPresenter_Factory implements Factory<PhotoLoaderPresenter> {
  private final Provider<Activity> activityProvider;

  private final Provider<RxDisposable> subscriptionsProvider;

  public PhotoLoaderPresenter_Factory(
      Provider<Activity> activityProvider, Provider<RxDisposable> subscriptionsProvider) {
    // These null checks run only when assertions are enabled.
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert subscriptionsProvider != null;
    this.subscriptionsProvider = subscriptionsProvider;
  }

  @Override
  public PhotoLoaderPresenter get() {
    return new PhotoLoaderPresenter(activityProvider.get(), subscriptionsProvider.get());
  }

  public static Factory<PhotoLoaderPresenter> create(
      Provider<Activity> activityProvider, Provider<RxDisposable> subscriptionsProvider) {
    return new PhotoLoaderPresenter_Factory(activityProvider, subscriptionsProvider);
  }
}
