/*
 * Fills a MobileInputActivity's three injected fields (presenter, subscriptions and userPresenter)
 * from the providers given at creation. injectMembers sets all three in one call. Each static
 * inject method sets a single field from a given provider. Each field gets whatever its provider
 * returns, so under DaggerLoginComponent both presenters are component-wide shared instances,
 * while subscriptions comes from the ApplicationComponent.
 */
package com.torlemex.daigou.app.login;

import com.torlemex.daigou.app.RxDisposable;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MobileInputActivityMembersInjector implements MembersInjector<MobileInputActivity> {
  private final Provider<AccountLoginPresenter> accountLoginPresenterProvider;
  private final Provider<RxDisposable> rxDisposableProvider;
  private final Provider<MobileInputPresenter> mobileInputPresenterProvider;

  public MobileInputActivityMembersInjector(
      Provider<AccountLoginPresenter> accountLoginPresenterProvider,
      Provider<RxDisposable> rxDisposableProvider,
      Provider<MobileInputPresenter> mobileInputPresenterProvider) {
    assert accountLoginPresenterProvider != null;
    this.accountLoginPresenterProvider = accountLoginPresenterProvider;
    assert rxDisposableProvider != null;
    this.rxDisposableProvider = rxDisposableProvider;
    assert mobileInputPresenterProvider != null;
    this.mobileInputPresenterProvider = mobileInputPresenterProvider;
  }

  public static MembersInjector<MobileInputActivity> create(
      Provider<AccountLoginPresenter> accountLoginPresenterProvider,
      Provider<RxDisposable> rxDisposableProvider,
      Provider<MobileInputPresenter> mobileInputPresenterProvider) {
    return new MobileInputActivityMembersInjector(
        accountLoginPresenterProvider, rxDisposableProvider, mobileInputPresenterProvider);
  }

  @Override
  public void injectMembers(MobileInputActivity instance) {
    // A null activity is rejected before any provider is queried, so no presenter is built for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The field named presenter receives the AccountLoginPresenter, and userPresenter receives the
    // MobileInputPresenter; keep this mapping when renaming either field.
    instance.presenter = accountLoginPresenterProvider.get();
    instance.subscriptions = rxDisposableProvider.get();
    instance.userPresenter = mobileInputPresenterProvider.get();
  }

  /**
   * Sets only the presenter field and leaves subscriptions and userPresenter as they are.
   */
  public static void injectAccountLoginPresenter(
      MobileInputActivity instance, Provider<AccountLoginPresenter> accountLoginPresenterProvider) {
    instance.presenter = accountLoginPresenterProvider.get();
  }

  public static void injectRxDisposable(
      MobileInputActivity instance, Provider<RxDisposable> rxDisposableProvider) {
    instance.subscriptions = rxDisposableProvider.get();
  }

  public static void injectMobileInputPresenter(
      MobileInputActivity instance, Provider<MobileInputPresenter> mobileInputPresenterProvider) {
    instance.userPresenter = mobileInputPresenterProvider.get();
  }
}
