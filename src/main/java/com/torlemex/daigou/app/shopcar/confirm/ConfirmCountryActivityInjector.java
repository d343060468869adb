/*
 * Fills the countryPresenter field of a ConfirmCountryActivity with a ConfirmOrderPresenter taken
 * from a Provider. It can do this through a MembersInjector instance made by create, or through
 * the static injectPresenter helper.
 */
package com.torlemex.daigou.app.shopcar.confirm;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class ConfirmCountryActivityInjector implements MembersInjector<ConfirmCountryActivity> {
  private final Provider<ConfirmOrderPresenter> presenterProvider;

  public ConfirmCountryActivityInjector(Provider<ConfirmOrderPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ConfirmCountryActivity> create(
      Provider<ConfirmOrderPresenter> presenterProvider) {
    return new ConfirmCountryActivityInjector(presenterProvider);
    
  }

  @Override
  public void injectMembers(ConfirmCountryActivity instance) {
    // A null target fails at once, before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get() again, so whether activities share a presenter depends on the
    // provider passed in.
    instance.countryPresenter = presenterProvider.get();
  
  }

  public static void injectPresenter(
      ConfirmCountryActivity instance, Provider<ConfirmOrderPresenter> presenterProvider) {
    // This helper has no null check, so a null instance throws NullPointerException at the
    // assignment.
    instance.countryPresenter = presenterProvider.get();
  }
}
