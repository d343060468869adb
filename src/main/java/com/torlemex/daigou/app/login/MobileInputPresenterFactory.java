/*
 * Creates a MobileInputPresenter from four providers (ApiClient, Activity, RxDisposable and
 * LoginRepository), then runs the members injector on it. The factory holds no instance, so each
 * get builds a new presenter. DaggerLoginComponent wraps it in DoubleCheck to share one per
 * component. create is the static constructor that the component calls.
 */
package com.torlemex.daigou.app.login;

import android.app.Activity;

import com.torlemex.daigou.api.ApiClient;
import com.torlemex.daigou.api.LoginRepository;
import com.torlemex.daigou.app.RxDisposable;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MobileInputPresenterFactory implements Factory<MobileInputPresenter> {
  private final MembersInjector<MobileInputPresenter> membersInjector;
  private final Provider<ApiClient> apiServiceProvider;
  private final Provider<Activity> activityProvider;
  private final Provider<RxDisposable> rxDisposableProvider;
  private final Provider<LoginRepository> pcHostApiServiceProvider;

  public MobileInputPresenterFactory(MembersInjector<MobileInputPresenter> membersInjector,
      Provider<ApiClient> apiServiceProvider, Provider<Activity> activityProvider,
      Provider<RxDisposable> rxDisposableProvider,
      Provider<LoginRepository> pcHostApiServiceProvider) {
    // The asserts guard only when assertions are enabled; without them, a null provider surfaces
    // as a NullPointerException on the first get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert rxDisposableProvider != null;
    this.rxDisposableProvider = rxDisposableProvider;
    assert pcHostApiServiceProvider != null;
    this.pcHostApiServiceProvider = pcHostApiServiceProvider;
  }

  @Override
  public MobileInputPresenter get() {
    // Providers are read in constructor order; the LoginRepository fills the last parameter,
    // pcHostApiService.
    return MembersInjectors.injectMembers(
        membersInjector,
        new MobileInputPresenter(
            apiServiceProvider.get(),
            activityProvider.get(),
            rxDisposableProvider.get(),
            pcHostApiServiceProvider.get()));
  }

  public static Factory<MobileInputPresenter> create(
      MembersInjector<MobileInputPresenter> membersInjector,
      Provider<ApiClient> apiServiceProvider,
      Provider<Activity> activityProvider,
      Provider<RxDisposable> rxDisposableProvider,
      Provider<LoginRepository> pcHostApiServiceProvider) {
    return new MobileInputPresenterFactory(
        membersInjector,
        apiServiceProvider,
        activityProvider,
        rxDisposableProvider,
        pcHostApiServiceProvider);
  }
}
