/*
 * Builds ChoseCountryPresenter instances for the login component. get pulls an ApiClient, an
 * Activity and an RxDisposable from their providers, calls the constructor, then runs the members
 * injector over the new object. Nothing is cached here, so every get returns a new presenter.
 * create is the static entry point that DaggerLoginComponent uses.
 */
package com.torlemex.daigou.app.login;

import android.app.Activity;

import com.torlemex.daigou.api.ApiClient;
import com.torlemex.daigou.app.RxDisposable;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ChoseCountryPresenterFactory implements Factory<ChoseCountryPresenter> {
  private final MembersInjector<ChoseCountryPresenter> membersInjector;
  private final Provider<ApiClient> apiServiceProvider;
  private final Provider<Activity> activityProvider;
  private final Provider<RxDisposable> rxDisposableProvider;

  public ChoseCountryPresenterFactory(MembersInjector<ChoseCountryPresenter> membersInjector,
      Provider<ApiClient> apiServiceProvider, Provider<Activity> activityProvider,
      Provider<RxDisposable> rxDisposableProvider) {
    // The asserts act only when assertions are enabled; otherwise a null provider fails later, on
    // the first get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert rxDisposableProvider != null;
    this.rxDisposableProvider = rxDisposableProvider;
  }

  @Override
  public ChoseCountryPresenter get() {
    // Members injection runs after construction. DaggerLoginComponent passes a no-op injector, so
    // the constructor alone sets the presenter's state.
    return MembersInjectors.injectMembers(
        membersInjector,
        new ChoseCountryPresenter(
            apiServiceProvider.get(), activityProvider.get(), rxDisposableProvider.get()));
  }

  public static Factory<ChoseCountryPresenter> create(
      MembersInjector<ChoseCountryPresenter> membersInjector,
      Provider<ApiClient> apiServiceProvider, Provider<Activity> activityProvider,
      Provider<RxDisposable> rxDisposableProvider) {
    return new ChoseCountryPresenterFactory(
        membersInjector, apiServiceProvider, activityProvider, rxDisposableProvider);
  }
}
