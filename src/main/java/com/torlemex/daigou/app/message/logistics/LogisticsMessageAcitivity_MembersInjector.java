/*
 * Fills the activity's message presenter field from a provider. injectMembers throws on a null
 * activity, while the static inject helper writes the field without that check.
 */
package com.torlemex.daigou.app.message.logistics;

import com.torlemex.daigou.app.message.MessagePresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LogisticsMessageAcitivity_MembersInjector implements MembersInjector<LogisticsMessageAcitivity> {
  private final Provider<MessagePresenterImpl> provider;

  public LogisticsMessageAcitivity_MembersInjector(Provider<MessagePresenterImpl> provider) {
    // This check takes effect only with assertions enabled; otherwise a null provider is kept and
    // fails when first used.
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<LogisticsMessageAcitivity> create(
      Provider<MessagePresenterImpl> provider) {
    return new LogisticsMessageAcitivity_MembersInjector(provider);
  }

  @Override
  public void injectMembers(LogisticsMessageAcitivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection takes a new value from the provider, so the provider's scope decides whether
    // the presenter is shared.
    instance.presenter = provider.get();
  }

  public static void inject(
      LogisticsMessageAcitivity instance, Provider<MessagePresenterImpl> provider) {
    instance.presenter = provider.get();
  }
}
