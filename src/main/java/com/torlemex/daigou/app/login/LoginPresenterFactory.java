/*
 * Supplies AccountLoginPresenter instances to Dagger. Each get call pulls an ApiClient, an
 * Activity and an RxDisposable from the three stored providers and constructs a new presenter from
 * them. It then hands that presenter to the members injector for field injection. The providers
 * are read again on every call, so any reuse or scoping is decided by the providers rather than by
 * this factory.
 */
package com.torlemex.daigou.app.login;

import android.app.Activity;

import com.torlemex.daigou.api.ApiClient;
import com.torlemex.daigou.app.RxDisposable;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LoginPresenterFactory implements Factory<AccountLoginPresenter> {
  private final MembersInjector<AccountLoginPresenter> membersInjector;
  private final Provider<ApiClient> apiServiceProvider;
  private final Provider<Activity> activityProvider;
  private final Provider<RxDisposable> subscriptionManagerProvider;

  public LoginPresenterFactory(MembersInjector<AccountLoginPresenter> membersInjector,
      Provider<ApiClient> apiServiceProvider,
      Provider<Activity> activityProvider,
      Provider<RxDisposable> subscriptionManagerProvider) {
    // These asserts reject null arguments only when the JVM runs with assertions enabled;
    // otherwise the value is stored unchecked.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert subscriptionManagerProvider != null;
    this.subscriptionManagerProvider = subscriptionManagerProvider;
  }

  @Override
  public AccountLoginPresenter get() {
    // Constructor arguments are supplied first. MembersInjectors.injectMembers then fills the
    // remaining injected members on the new object and returns it, so callers only ever see a
    // fully injected presenter.
    return MembersInjectors.injectMembers(
        membersInjector,
        new AccountLoginPresenter(
            apiServiceProvider.get(),
            activityProvider.get(),
            subscriptionManagerProvider.get()));
  }

  /**
   * Static entry point that wraps the four dependencies in a new factory; it adds no checks beyond
   * the constructor's.
   */
  public static Factory<AccountLoginPresenter> create(
      MembersInjector<AccountLoginPresenter> membersInjector,
      Provider<ApiClient> apiServiceProvider,
      Provider<Activity> activityProvider,
      Provider<RxDisposable> subscriptionManagerProvider) {
    return new LoginPresenterFactory(
        membersInjector, apiServiceProvider, activityProvider, subscriptionManagerProvider);
  }
}
