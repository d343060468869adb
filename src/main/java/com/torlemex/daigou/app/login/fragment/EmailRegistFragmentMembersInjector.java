/*
 * Gives an EmailRegistFragment its three dependencies. create or the constructor stores the
 * providers, and injectMembers calls each provider's get() once and writes the result into the
 * matching field. The static inject methods set one field from a provider, without the null check.
 */
package com.torlemex.daigou.app.login.fragment;

import com.torlemex.daigou.app.RxDisposable;
import com.torlemex.daigou.app.login.MobileInputPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills EmailRegistFragment's subscriptions, registPresenter and loginPresenter fields; the
 * providers come in that order.
 */
public final class EmailRegistFragmentMembersInjector implements MembersInjector<EmailRegistFragment> {
  private final Provider<RxDisposable> subscriptionsProvider;

  private final Provider<PhoneLoginPresenterImpl> registPresenterProvider;

  private final Provider<MobileInputPresenter> loginPresenterProvider;

  /**
   * The asserts run only with assertions enabled; otherwise a null provider is stored and fails on
   * its first get().
   */
  public EmailRegistFragmentMembersInjector(
      Provider<RxDisposable> subscriptionsProvider,
      Provider<PhoneLoginPresenterImpl> registPresenterProvider,
      Provider<MobileInputPresenter> loginPresenterProvider) {
    assert subscriptionsProvider != null;
    this.subscriptionsProvider = subscriptionsProvider;
    assert registPresenterProvider != null;
    this.registPresenterProvider = registPresenterProvider;
    assert loginPresenterProvider != null;
    this.loginPresenterProvider = loginPresenterProvider;
  }

  public static MembersInjector<EmailRegistFragment> create(
      Provider<RxDisposable> subscriptionsProvider,
      Provider<PhoneLoginPresenterImpl> registPresenterProvider,
      Provider<MobileInputPresenter> loginPresenterProvider) {
    return new EmailRegistFragmentMembersInjector(
        subscriptionsProvider, registPresenterProvider, loginPresenterProvider);
  }

  @Override
  public void injectMembers(EmailRegistFragment instance) {
    // The explicit check gives a clear message instead of a failure on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in this order with one get() each; whether an object is new or shared depends
    // on the provider.
    instance.subscriptions = subscriptionsProvider.get();
    instance.registPresenter = registPresenterProvider.get();
    instance.loginPresenter = loginPresenterProvider.get();
  }

  /**
   * No null check here: a null instance fails with a NullPointerException when the field is
   * written.
   */
  public static void injectSubscriptions(
      EmailRegistFragment instance, Provider<RxDisposable> subscriptionsProvider) {
    instance.subscriptions = subscriptionsProvider.get();
  }

  public static void injectRegistPresenter(
      EmailRegistFragment instance, Provider<PhoneLoginPresenterImpl> registPresenterProvider) {
    instance.registPresenter = registPresenterProvider.get();
  }

  public static void injectLoginPresenter(
      EmailRegistFragment instance, Provider<MobileInputPresenter> loginPresenterProvider) {
    instance.loginPresenter = loginPresenterProvider.get();
  }
}
