/*
 * Fills the presenter field of a PointChangeActivity from a PointChangePresenter provider, asking
 * the provider for an instance on every injection. The static injectPresenter does the same with a
 * provider passed per call, and it does not check the activity for null.
 */
package com.torlemex.daigou.app.message.point;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PointChangeActivityMembersInjector implements MembersInjector<PointChangeActivity> {
  private final Provider<PointChangePresenter> presenterProvider;

  public PointChangeActivityMembersInjector(Provider<PointChangePresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PointChangeActivity> create(
      Provider<PointChangePresenter> presenterProvider) {
    return new PointChangeActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PointChangeActivity instance) {
    // A null activity is rejected with a NullPointerException before the provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(PointChangeActivity instance,
      Provider<PointChangePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

}
