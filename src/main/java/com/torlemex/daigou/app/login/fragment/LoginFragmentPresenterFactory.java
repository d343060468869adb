/*
 * Builds a PhoneLoginPresenterImpl from three providers. get() asks the ApiClient, Activity and
 * RxDisposable providers in that order, passes their results to the constructor, and then lets the
 * members injector fill the new presenter's fields. Nothing is cached, so each get() yields a
 * separate presenter.
 */
package com.torlemex.daigou.app.login.fragment;

import android.app.Activity;

import com.torlemex.daigou.api.ApiClient;
import com.torlemex.daigou.app.RxDisposable;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Dagger factory for PhoneLoginPresenterImpl, the presenter of the login fragments. Every get()
 * builds a new presenter.
 */
public final class LoginFragmentPresenterFactory implements Factory<PhoneLoginPresenterImpl> {
  /**
   * Applied to each presenter right after its constructor.
   */
  private final MembersInjector<PhoneLoginPresenterImpl> membersInjector;
  private final Provider<ApiClient> apiServiceProvider;
  private final Provider<Activity> activityProvider;
  private final Provider<RxDisposable> subscriptionsProvider;

  public LoginFragmentPresenterFactory(MembersInjector<PhoneLoginPresenterImpl> membersInjector,
      Provider<ApiClient> apiServiceProvider,
      Provider<Activity> activityProvider,
      Provider<RxDisposable> subscriptionsProvider) {
    // Checked only when assertions are enabled; a null provider otherwise fails on the first
    // get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert subscriptionsProvider != null;
    this.subscriptionsProvider = subscriptionsProvider;
  }

  @Override
  public PhoneLoginPresenterImpl get() {
    // MembersInjectors.injectMembers runs the injector on the new presenter and returns that same
    // instance.
    return MembersInjectors.injectMembers(
        membersInjector,
        new PhoneLoginPresenterImpl(
            apiServiceProvider.get(),
            activityProvider.get(),
            subscriptionsProvider.get()));
  }

  public static Factory<PhoneLoginPresenterImpl> create(
      MembersInjector<PhoneLoginPresenterImpl> membersInjector,
      Provider<ApiClient> apiServiceProvider,
      Provider<Activity> activityProvider,
      Provider<RxDisposable> subscriptionsProvider) {
    return new LoginFragmentPresenterFactory(
        membersInjector, apiServiceProvider, activityProvider, subscriptionsProvider);
  }
}
