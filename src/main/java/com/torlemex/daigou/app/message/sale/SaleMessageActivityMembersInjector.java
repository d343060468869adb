/*
 * Dagger members injector that fills SaleMessageActivity's package-visible presenter field from a
 * Provider<MessagePresenterImpl>.
 */
package com.torlemex.daigou.app.message.sale;

import com.torlemex.daigou.app.message.MessagePresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SaleMessageActivityMembersInjector implements MembersInjector<SaleMessageActivity> {
  private final Provider<MessagePresenterImpl> presenterProvider;

  public SaleMessageActivityMembersInjector(Provider<MessagePresenterImpl> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SaleMessageActivity> create(Provider<MessagePresenterImpl> presenterProvider) {
    return new SaleMessageActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SaleMessageActivity instance) {
    // A null activity raises NullPointerException; otherwise each call takes a value from the
    // provider.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static form that sets the same field but has no null check, so a null instance fails on the
   * field write instead.
   */
  public static void injectPresenter(
      SaleMessageActivity instance, Provider<MessagePresenterImpl> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
