/*
 * Fills AliTypeFragment's presenter field from a Provider. injectMembers rejects a null fragment
 * with NullPointerException, while the static injectFragment assigns without checking. The
 * constructor's assert on the provider runs only when assertions are enabled.
 */
package com.torlemex.daigou.app.alibaba.type;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AliTypeFragmentMembersInjector implements MembersInjector<AliTypeFragment> {
  private final Provider<AliTypePresenter> presenterProvider;

  public AliTypeFragmentMembersInjector(Provider<AliTypePresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AliTypeFragment> create(Provider<AliTypePresenter> presenterProvider) {
    return new AliTypeFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AliTypeFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks the provider again, so whether fragments share a presenter depends on
    // the provider given.
    instance.presenter = presenterProvider.get();
  }

  public static void injectFragment(AliTypeFragment instance, Provider<AliTypePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
