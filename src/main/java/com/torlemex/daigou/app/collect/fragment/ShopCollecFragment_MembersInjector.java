/*
 * Dagger members injector that sets the shop fragment's presenter field from a provider.
 * injectMembers throws NullPointerException for a null fragment, while the static injectPresenter
 * assigns without checking. The provider is asked again on each call, so its scope decides whether
 * the same presenter is shared.
 */
package com.torlemex.daigou.app.collect.fragment;

import com.torlemex.daigou.app.collect.CollectPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShopCollecFragment_MembersInjector implements MembersInjector<ShopCollecFragment> {
  private final Provider<CollectPresenterImpl> presenterProvider;

  public ShopCollecFragment_MembersInjector(Provider<CollectPresenterImpl> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ShopCollecFragment> create(Provider<CollectPresenterImpl> presenterProvider) {
    return new ShopCollecFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ShopCollecFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(ShopCollecFragment instance, Provider<CollectPresenterImpl> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
