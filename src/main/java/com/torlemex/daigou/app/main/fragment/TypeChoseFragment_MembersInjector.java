/*
 * Sets TypeChoseFragment's presenter field from a provider, drawing a new value from that provider
 * on every injection.
 */
package com.torlemex.daigou.app.main.fragment;

import com.torlemex.daigou.app.main.ChosePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills TypeChoseFragment's injected presenter.
 */
public final class TypeChoseFragment_MembersInjector implements MembersInjector<TypeChoseFragment> {
  private final Provider<ChosePresenter> presenterProvider;

  public TypeChoseFragment_MembersInjector(Provider<ChosePresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TypeChoseFragment> create(Provider<ChosePresenter> presenterProvider) {
    return new TypeChoseFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TypeChoseFragment instance) {
    // injectMembers rejects a null fragment up front. The static injectPresenter has no such
    // check, so it needs a non-null instance.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static form for callers that already hold the provider; it writes only the presenter field.
   */
  public static void injectPresenter(TypeChoseFragment instance, Provider<ChosePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
