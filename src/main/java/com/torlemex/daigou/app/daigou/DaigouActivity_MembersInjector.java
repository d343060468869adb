/*
 * Fills DaigouActivity's presenter field from a Dagger Provider. injectMembers rejects a null
 * activity with a NullPointerException, while the static injectPresenter makes the same assignment
 * without that check. Each call asks the provider again, so whether the same presenter comes back
 * depends on the provider.
 */
package com.torlemex.daigou.app.daigou;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DaigouActivity_MembersInjector implements MembersInjector<DaigouActivity> {
  private final Provider<DaigouPresenter> provider;

  public DaigouActivity_MembersInjector(Provider<DaigouPresenter> provider) {
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<DaigouActivity> create(Provider<DaigouPresenter> provider) {
    return new DaigouActivity_MembersInjector(provider);
  }

  @Override
  public void injectMembers(DaigouActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = provider.get();
  }

  public static void injectPresenter(DaigouActivity instance, Provider<DaigouPresenter> provider) {
    instance.presenter = provider.get();
  }
}
