/*
 * Builds CategoryPresenter instances for Dagger: get() takes an ApiClient, an Activity and an
 * RxDisposable from the three providers and passes them to the constructor in that order. It then
 * runs the members injector on the new object before returning it. create() wraps the same four
 * arguments in a new factory.
 */
package com.torlemex.daigou.app.main;

import android.app.Activity;

import com.torlemex.daigou.api.ApiClient;
import com.torlemex.daigou.app.RxDisposable;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CategoryPresenter_Factory implements Factory<CategoryPresenter> {
  private final MembersInjector<CategoryPresenter> membersInjector;

  private final Provider<ApiClient> apiServiceProvider;

  private final Provider<Activity> activityProvider;

  private final Provider<RxDisposable> rxManagerProvider;

  public CategoryPresenter_Factory(
      MembersInjector<CategoryPresenter> membersInjector,
      Provider<ApiClient> apiServiceProvider,
      Provider<Activity> activityProvider,
      Provider<RxDisposable> rxManagerProvider) {
    // These asserts check for null only when assertions are enabled with -ea; otherwise a null
    // provider is kept until get() calls it.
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
  public CategoryPresenter get() {
    // Each get() asks every provider again, so whether presenters share collaborators depends on
    // the providers themselves.
    return MembersInjectors.injectMembers(
        membersInjector,
        new CategoryPresenter(
            apiServiceProvider.get(), activityProvider.get(), rxManagerProvider.get()));
  }

  public static Factory<CategoryPresenter> create(
      MembersInjector<CategoryPresenter> membersInjector,
      Provider<ApiClient> apiServiceProvider,
      Provider<Activity> activityProvider,
      Provider<RxDisposable> rxManagerProvider) {
    return new CategoryPresenter_Factory(
        membersInjector, apiServiceProvider, activityProvider, rxManagerProvider);
  }
}
