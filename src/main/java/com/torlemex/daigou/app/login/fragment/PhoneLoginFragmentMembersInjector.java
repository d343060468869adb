/*
 * Gives a PhoneLoginFragment its presenter, subscriptions and login helper. create or the
 * constructor stores the providers, and injectMembers calls each provider's get() once, in that
 * order, and writes the results into the fields. The static inject methods each set one field on
 * their own, without the null check.
 */
package com.torlemex.daigou.app.login.fragment;

import com.torlemex.daigou.app.RxDisposable;
import com.torlemex.daigou.app.login.MobileInputPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills PhoneLoginFragment's presenter, subscriptions and loginHelper fields from the three
 * providers.
 */
public final class PhoneLoginFragmentMembersInjector implements MembersInjector<PhoneLoginFragment> {
  private final Provider<PhoneLoginPresenterImpl> presenterProvider;

  private final Provider<RxDisposable> subscriptionsProvider;

  private final Provider<MobileInputPresenter> loginHelperProvider;

  /**
   * The asserts run only with assertions enabled; otherwise a null provider is stored and fails on
   * its first get().
   */
  public PhoneLoginFragmentMembersInjector(
      Provider<PhoneLoginPresenterImpl> presenterProvider,
      Provider<RxDisposable> subscriptionsProvider,
      Provider<MobileInputPresenter> loginHelperProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert subscriptionsProvider != null;
    this.subscriptionsProvider = subscriptionsProvider;
    assert loginHelperProvider != null;
    this.loginHelperProvider = loginHelperProvider;
  }

  public static MembersInjector<PhoneLoginFragment> create(
      Provider<PhoneLoginPresenterImpl> presenterProvider,
      Provider<RxDisposable> subscriptionsProvider,
      Provider<MobileInputPresenter> loginHelperProvider) {
    return new PhoneLoginFragmentMembersInjector(
        presenterProvider, subscriptionsProvider, loginHelperProvider);
  }

  @Override
  public void injectMembers(PhoneLoginFragment instance) {
    // Rejects a null fragment with a clear message before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get() may build a new object or return a shared one; that depends on the provider, not
    // on this injector.
    instance.presenter = presenterProvider.get();
    instance.subscriptions = subscriptionsProvider.get();
    instance.loginHelper = loginHelperProvider.get();
  }

  /**
   * No null check: a null instance fails with a NullPointerException on the field write.
   */
  public static void injectPresenter(
      PhoneLoginFragment instance, Provider<PhoneLoginPresenterImpl> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectSubscriptions(
      PhoneLoginFragment instance, Provider<RxDisposable> subscriptionsProvider) {
    instance.subscriptions = subscriptionsProvider.get();
  }

  public static void injectLoginHelper(
      PhoneLoginFragment instance, Provider<MobileInputPresenter> loginHelperProvider) {
    instance.loginHelper = loginHelperProvider.get();
  }
}
