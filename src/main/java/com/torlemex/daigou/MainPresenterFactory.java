/*
 * Builds MainPresenter objects for Dagger: get constructs one from the api, activity and
 * RxDisposable providers and then passes it through the members injector. Each get call creates a
 * new presenter, and each call also asks all three providers again.
 */
package com.torlemex.daigou;

import android.app.Activity;

import com.torlemex.daigou.api.ApiClient;
import com.torlemex.daigou.app.RxDisposable;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class MainPresenterFactory implements Factory<MainPresenter> {
  private final MembersInjector<MainPresenter> membersInjector;

  private final Provider<ApiClient> apiProvider;

  private final Provider<Activity> activityProvider;

  private final Provider<RxDisposable> rxManagerProvider;

  public MainPresenterFactory(
      MembersInjector<MainPresenter> membersInjector,
      Provider<ApiClient> apiProvider,
      Provider<Activity> activityProvider,
      Provider<RxDisposable> rxManagerProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert rxManagerProvider != null;
    this.rxManagerProvider = rxManagerProvider;
  }

  @Override
  public MainPresenter get() {
    // Constructor injection runs first, then MembersInjectors.injectMembers applies any field or
    // method injection to the new object and returns that same object.
    return MembersInjectors.injectMembers(
        membersInjector,
        new MainPresenter(apiProvider.get(), activityProvider.get(), rxManagerProvider.get()));
  }

  public static Factory<MainPresenter> create(
      MembersInjector<MainPresenter> membersInjector,
      Provider<ApiClient> apiProvider,
      Provider<Activity> activityProvider,
      Provider<RxDisposable> rxManagerProvider) {
    return new MainPresenterFactory(membersInjector, apiProvider, activityProvider, rxManagerProvider);
  }
}
