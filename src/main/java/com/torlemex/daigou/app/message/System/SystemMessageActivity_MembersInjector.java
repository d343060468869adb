/*
 * Supplies SystemMessageActivity's presenter field from a Dagger Provider. create builds the
 * injector, and injectMembers assigns the result of a fresh provider.get() on each call, throwing
 * NullPointerException for a null activity. injectPresenter makes the same assignment statically
 * without that check.
 */
package com.torlemex.daigou.app.message.System;

import com.torlemex.daigou.app.message.MessagePresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SystemMessageActivity_MembersInjector implements MembersInjector<SystemMessageActivity> {
  private final Provider<MessagePresenterImpl> presenterProvider;

  public SystemMessageActivity_MembersInjector(Provider<MessagePresenterImpl> presenterProvider) {  
    // This check runs only when Java assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SystemMessageActivity> create(Provider<MessagePresenterImpl> presenterProvider) {  
      return new SystemMessageActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SystemMessageActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(SystemMessageActivity instance, Provider<MessagePresenterImpl> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
