/*
 * Sets two fields on a ConfirmOrderActivity. The presenter2 field gets an RxDisposable and the
 * presenter field gets a CouponsPresenter, each from its own Provider. injectMembers sets both in
 * that order, while the two static helpers each set one field for callers that inject piecemeal.
 */
package com.torlemex.daigou.app.shopcar.confirm;

import com.torlemex.daigou.app.RxDisposable;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class ConfirmOrderActivityInjector implements MembersInjector<ConfirmOrderActivity> {
  private final Provider<RxDisposable> subscriptionsProvider;

  private final Provider<CouponsPresenter> presenterProvider;

  public ConfirmOrderActivityInjector(
      Provider<RxDisposable> subscriptionsProvider,
      Provider<CouponsPresenter> presenterProvider) {
    // Asserts only run when assertions are enabled. Otherwise a null provider is stored and only
    // fails at the first get() during injection.
    assert subscriptionsProvider != null;
    this.subscriptionsProvider = subscriptionsProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ConfirmOrderActivity> create(
      Provider<RxDisposable> subscriptionsProvider,
      Provider<CouponsPresenter> presenterProvider) {
    return new ConfirmOrderActivityInjector(subscriptionsProvider, presenterProvider);
    
  }

  @Override
  public void injectMembers(ConfirmOrderActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The field named presenter2 receives the RxDisposable. injectSubscriptions below writes that
    // same field.
    instance.presenter2 = subscriptionsProvider.get();

    instance.presenter = presenterProvider.get();
  }

  public static void injectSubscriptions(
      ConfirmOrderActivity instance, Provider<RxDisposable> subscriptionsProvider) {
    instance.presenter2 = subscriptionsProvider.get();
  }

  /**
   * Like injectSubscriptions, this skips the null check that injectMembers performs.
   */
  public static void injectPresenter(
      ConfirmOrderActivity instance, Provider<CouponsPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
