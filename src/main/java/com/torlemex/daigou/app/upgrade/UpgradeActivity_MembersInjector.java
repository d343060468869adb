/*
 * Assigns UpgradeActivity's rxDisposable field from a Provider, either through the instance method
 * injectMembers or the static injectRxDisposable; each injection calls get() once, so the field
 * holds whatever the provider returns at that moment.
 */
package com.torlemex.daigou.app.upgrade;

import com.torlemex.daigou.app.RxDisposable;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills UpgradeActivity's rxDisposable field.
 */
public final class UpgradeActivity_MembersInjector implements MembersInjector<UpgradeActivity> {
  private final Provider<RxDisposable> rxDisposableProvider;

  public UpgradeActivity_MembersInjector(Provider<RxDisposable> rxDisposableProvider) {
    // Java assertions are off unless the runtime enables them, so a null provider normally passes
    // here and fails only at the first injection.
    assert rxDisposableProvider != null;
    this.rxDisposableProvider = rxDisposableProvider;
  }

  public static MembersInjector<UpgradeActivity> create(Provider<RxDisposable> rxDisposableProvider) {
    return new UpgradeActivity_MembersInjector(rxDisposableProvider);
  }

  @Override
  public void injectMembers(UpgradeActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.rxDisposable = rxDisposableProvider.get();
  }

  public static void injectRxDisposable(
      UpgradeActivity instance, Provider<RxDisposable> rxDisposableProvider) {
    // No null check here, unlike injectMembers: a null instance gives a plain NullPointerException
    // on the assignment.
    instance.rxDisposable = rxDisposableProvider.get();
  }
}
