/*
 * Fills the activity's presenter field from a provider. injectMembers rejects a null activity,
 * while the static inject helper writes the field with no null check.
 */
package com.torlemex.daigou.app.message.logistics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LogistListActivity_MembersInjector implements MembersInjector<LogistListActivity> {

  private final Provider<LogistPresenter> provider;

  public LogistListActivity_MembersInjector(Provider<LogistPresenter> provider) {
    // This check runs only when assertions are enabled; otherwise a null provider is stored and
    // fails on the first injection.
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<LogistListActivity> create(Provider<LogistPresenter> provider) {
    return new LogistListActivity_MembersInjector(provider);
  }

  @Override
  public void injectMembers(LogistListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Every injection calls get again, so the provider alone decides whether presenters are
    // shared.
    instance.presenter = provider.get();
  }

  public static void inject(LogistListActivity instance, Provider<LogistPresenter> provider) {
    instance.presenter = provider.get();
  }
}
