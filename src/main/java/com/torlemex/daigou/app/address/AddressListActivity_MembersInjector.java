/*
 * Fills the injected fields of an AddressListActivity: lifecycleBinder, subscriptionManager and
 * presenter. Each field gets its value from its own provider. injectMembers assigns all three
 * after rejecting a null target. The static methods each set one field from a provider the caller
 * supplies.
 */
package com.torlemex.daigou.app.address;

import com.torlemex.daigou.app.RxDisposable;
import com.torlemex.daigou.common.structure.ActivityLifecycleBinder;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddressListActivity_MembersInjector implements MembersInjector<AddressListActivity> {
  private final Provider<ActivityLifecycleBinder> structureProvider;

  private final Provider<RxDisposable> subscriptionManagerProvider;

  private final Provider<AddressPresenter> presenterProvider;

  public AddressListActivity_MembersInjector(
      Provider<ActivityLifecycleBinder> structureProvider,
      Provider<RxDisposable> subscriptionManagerProvider,
      Provider<AddressPresenter> presenterProvider) {
    // These asserts are checked only with assertions enabled; otherwise a null provider is kept
    // and the failure appears as a NullPointerException when injectMembers calls get().
    assert structureProvider != null;
    this.structureProvider = structureProvider;
    assert subscriptionManagerProvider != null;
    this.subscriptionManagerProvider = subscriptionManagerProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AddressListActivity> create(
      Provider<ActivityLifecycleBinder> structureProvider,
      Provider<RxDisposable> subscriptionManagerProvider,
      Provider<AddressPresenter> presenterProvider) {
    return new AddressListActivity_MembersInjector(
        structureProvider, subscriptionManagerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(AddressListActivity instance) {
    // The null check comes before any provider is called, so a failed injection creates no
    // dependencies.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get() may return a new or a shared instance depending on the provider's scope; this
    // class does not decide that.
    instance.lifecycleBinder = structureProvider.get();
    instance.subscriptionManager = subscriptionManagerProvider.get();
    instance.presenter = presenterProvider.get();
  }

  public static void injectLifecycleBinder(
      AddressListActivity instance, Provider<ActivityLifecycleBinder> structureProvider) {
    instance.lifecycleBinder = structureProvider.get();
  }

  public static void injectSubscriptionManager(
      AddressListActivity instance, Provider<RxDisposable> subscriptionManagerProvider) {
    instance.subscriptionManager = subscriptionManagerProvider.get();
  }

  public static void injectPresenter(
      AddressListActivity instance, Provider<AddressPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
