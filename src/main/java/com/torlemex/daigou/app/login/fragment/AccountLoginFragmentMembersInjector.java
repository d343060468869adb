/*
 * Dagger member injector that fills an AccountLoginFragment's three dependency fields from
 * providers. create builds the injector. injectMembers calls get on each provider once per call
 * and assigns accountPresenter, subscriptions and bindPresenter. The static inject helpers each
 * set one of those fields, for callers that fill fields one at a time.
 */
package com.torlemex.daigou.app.login.fragment;

import com.torlemex.daigou.app.RxDisposable;
import com.torlemex.daigou.app.login.MobileInputPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountLoginFragmentMembersInjector
    implements MembersInjector<AccountLoginFragment> {
  private final Provider<PhoneLoginPresenterImpl> presenterProvider;

  private final Provider<RxDisposable> appProvider;

  private final Provider<MobileInputPresenter> loginHelperProvider;

  public AccountLoginFragmentMembersInjector(
      Provider<PhoneLoginPresenterImpl> presenterProvider,
      Provider<RxDisposable> appProvider,
      Provider<MobileInputPresenter> loginHelperProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails later, when injectMembers calls get on it.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert appProvider != null;
    this.appProvider = appProvider;
    assert loginHelperProvider != null;
    this.loginHelperProvider = loginHelperProvider;
  }

  @Override
  public void injectMembers(AccountLoginFragment instance) {
    // A null fragment is rejected before any provider is touched, so no provider's get runs for
    // it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.accountPresenter = presenterProvider.get();
    instance.subscriptions = appProvider.get();
    instance.bindPresenter = loginHelperProvider.get();
  }

  public static MembersInjector<AccountLoginFragment> create(
      Provider<PhoneLoginPresenterImpl> presenterProvider,
      Provider<RxDisposable> appProvider,
      Provider<MobileInputPresenter> loginHelperProvider) {
    return new AccountLoginFragmentMembersInjector(
        presenterProvider, appProvider, loginHelperProvider);
  }

  /**
   * Each static helper fetches a new value from its provider and overwrites only its own field.
   */
  public static void injectPresenter(
      AccountLoginFragment instance, Provider<PhoneLoginPresenterImpl> presenterProvider) {
    instance.accountPresenter = presenterProvider.get();
  }

  public static void injectAppManager(
      AccountLoginFragment instance, Provider<RxDisposable> appProvider) {
    instance.subscriptions = appProvider.get();
  }

  public static void injectLoginHelper(
      AccountLoginFragment instance, Provider<MobileInputPresenter> loginHelperProvider) {
    instance.bindPresenter = loginHelperProvider.get();
  }
}
