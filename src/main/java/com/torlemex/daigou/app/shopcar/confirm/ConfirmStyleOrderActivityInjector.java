/*
 * Sets two fields on a ConfirmStyleOrderActivity. The subscriptions field gets an RxDisposable and
 * the presenter field gets a CouponsPresenter, each from its own Provider. injectMembers
 * null-checks the target and sets both in order. The static helpers set one field each without
 * that check.
 */
package com.torlemex.daigou.app.shopcar.confirm;

import com.torlemex.daigou.app.RxDisposable;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class ConfirmStyleOrderActivityInjector implements MembersInjector<ConfirmStyleOrderActivity> {
  private final Provider<RxDisposable> subscriptionsProvider;

  private final Provider<CouponsPresenter> presenterProvider;

  public ConfirmStyleOrderActivityInjector(
      Provider<RxDisposable> subscriptionsProvider,
      Provider<CouponsPresenter> presenterProvider) {
    // With assertions disabled, a null provider gets through here and throws NullPointerException
    // later, when injectMembers calls get() on it.
    assert subscriptionsProvider != null;
    this.subscriptionsProvider = subscriptionsProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ConfirmStyleOrderActivity> create(
      Provider<RxDisposable> subscriptionsProvider,
      Provider<CouponsPresenter> presenterProvider) {
    return new ConfirmStyleOrderActivityInjector(subscriptionsProvider, presenterProvider);
    
  }

  @Override
  public void injectMembers(ConfirmStyleOrderActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call pulls fresh values from the providers, so sharing across activities depends on how
    // those providers are scoped.
    instance.subscriptions = subscriptionsProvider.get();

    instance.presenter = presenterProvider.get();
  }

  public static void injectSubscriptions(
      ConfirmStyleOrderActivity instance, Provider<RxDisposable> subscriptionsProvider) {
    instance.subscriptions = subscriptionsProvider.get();
  }

  public static void injectPresenter(
      ConfirmStyleOrderActivity instance, Provider<CouponsPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
