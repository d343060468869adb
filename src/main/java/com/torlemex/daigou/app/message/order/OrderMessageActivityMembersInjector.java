/*
 * Fills the presenter field of an OrderMessageActivity from a MessagePresenterImpl provider,
 * asking the provider for an instance on every injection. Any new field needing injection would
 * have to be set here as well.
 */
package com.torlemex.daigou.app.message.order;

import com.torlemex.daigou.app.message.MessagePresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderMessageActivityMembersInjector implements MembersInjector<OrderMessageActivity> {
  private final Provider<MessagePresenterImpl> presenterProvider;

  public OrderMessageActivityMembersInjector(Provider<MessagePresenterImpl> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OrderMessageActivity> create(
      Provider<MessagePresenterImpl> presenterProvider) {
    return new OrderMessageActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(OrderMessageActivity instance) {
    // A null activity is rejected with a NullPointerException before the provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static variant that skips the null check and takes its provider per call instead of using the
   * stored one.
   */
  public static void injectPresenter(OrderMessageActivity instance,
      Provider<MessagePresenterImpl> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

}
