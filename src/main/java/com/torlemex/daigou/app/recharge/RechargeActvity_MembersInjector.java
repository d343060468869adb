/*
 * Puts a RechargePresenter from the provider into RechargeActvity.mPresenter in one of two ways.
 * The instance method injectMembers first refuses a null target with NullPointerException; the
 * static injectPresenter has no such check.
 */
package com.torlemex.daigou.app.recharge;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RechargeActvity_MembersInjector implements MembersInjector<RechargeActvity> {

  private final Provider<RechargePresenter> mPresenterProvider;

  public RechargeActvity_MembersInjector(Provider<RechargePresenter> mPresenterProvider) {
    // The assert runs only when the JVM has assertions enabled.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RechargeActvity> create(
      Provider<RechargePresenter> mPresenterProvider) {
    return new RechargeActvity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RechargeActvity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectPresenter(RechargeActvity instance,
      Provider<RechargePresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
