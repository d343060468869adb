/*
 * Fills the injected fields of an AddressDetailActivity from three providers held since
 * construction. injectMembers sets all three fields in one call. The static inject methods each
 * set a single field from a provider passed in. Every field gets the result of a separate get()
 * call, so whether instances are shared depends on the scope behind each provider.
 */
package com.torlemex.daigou.app.address;

import com.torlemex.daigou.app.RxDisposable;
import com.torlemex.daigou.common.structure.ActivityLifecycleBinder;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddressDetailActivity_MembersInjector implements MembersInjector<AddressDetailActivity> {

  private final Provider<ActivityLifecycleBinder> structureProvider;

  private final Provider<RxDisposable> subscriptionManagerProvider;

  private final Provider<AddressPresenter> presenterProvider;

  public AddressDetailActivity_MembersInjector(
      Provider<ActivityLifecycleBinder> structureProvider,
      Provider<RxDisposable> subscriptionManagerProvider,
      Provider<AddressPresenter> presenterProvider) {  
    // These asserts only run when assertions are enabled; otherwise a null provider is stored and
    // the first injectMembers call throws NullPointerException at its get().
    assert structureProvider != null;
    this.structureProvider = structureProvider;
    assert subscriptionManagerProvider != null;
    this.subscriptionManagerProvider = subscriptionManagerProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AddressDetailActivity> create(
      Provider<ActivityLifecycleBinder> structureProvider,
      Provider<RxDisposable> subscriptionManagerProvider,
      Provider<AddressPresenter> presenterProvider) {  
    return new AddressDetailActivity_MembersInjector(
        structureProvider, subscriptionManagerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(AddressDetailActivity instance) {  
    // A null target is rejected before any provider is called, so no dependency is created for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Field and provider names differ here: the ActivityLifecycleBinder provider fills
    // contactsRequester and the RxDisposable provider fills permissionManager, so match by type
    // when changing this mapping.
    instance.contactsRequester = structureProvider.get();
    instance.permissionManager = subscriptionManagerProvider.get();
    instance.presenter = presenterProvider.get();
  }

  public static void injectContactsRequester(
      AddressDetailActivity instance, Provider<ActivityLifecycleBinder> structureProvider) {
    instance.contactsRequester = structureProvider.get();
  }

  public static void injectPermissionManager(
      AddressDetailActivity instance, Provider<RxDisposable> subscriptionManagerProvider) {
    instance.permissionManager = subscriptionManagerProvider.get();
  }

  public static void injectPresenter(
      AddressDetailActivity instance, Provider<AddressPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
