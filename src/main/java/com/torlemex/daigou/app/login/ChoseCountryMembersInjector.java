/*
 * Injects a ChoseCountryPresenter into a ChoseCountryActivity's presenter field, taking a fresh
 * value from the provider on each call. DaggerLoginComponent builds it with an unscoped presenter
 * factory, so every injection gets its own presenter.
 */
package com.torlemex.daigou.app.login;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChoseCountryMembersInjector implements MembersInjector<ChoseCountryActivity> {
  private final Provider<ChoseCountryPresenter> presenterProvider;

  public ChoseCountryMembersInjector(Provider<ChoseCountryPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ChoseCountryActivity> create(Provider<ChoseCountryPresenter> presenterProvider) {
    return new ChoseCountryMembersInjector( presenterProvider);
  }

  @Override
  public void injectMembers(ChoseCountryActivity instance) {
    // A null target fails fast with NullPointerException before the provider is queried, so no
    // presenter is built for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(ChoseCountryActivity instance, Provider<ChoseCountryPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
