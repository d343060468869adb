/*
 * Sets SplashActivity's rxDisposable field from one provider: create wraps the provider, and
 * injectMembers, the MembersInjector entry point, delegates to injectSplash.
 */
package com.torlemex.daigou.app.splash;

import com.torlemex.daigou.app.RxDisposable;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<RxDisposable> rxDisposableProvider;

  public SplashActivity_MembersInjector(Provider<RxDisposable> rxDisposableProvider) {
    assert rxDisposableProvider != null;
    this.rxDisposableProvider = rxDisposableProvider;
  }

  public static MembersInjector<SplashActivity> create(Provider<RxDisposable> rxDisposableProvider) {
    return new SplashActivity_MembersInjector(rxDisposableProvider);
  }

  /**
   * Throws NullPointerException for a null activity before the provider is read; otherwise it
   * calls get once per injection.
   */
  public void injectSplash(SplashActivity activity) {
    if (activity == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    activity.rxDisposable = rxDisposableProvider.get();
  }

  /**
   * Static single-field variant with no explicit null check, so a null activity fails at the field
   * write.
   */
  public static void injectActivity(SplashActivity activity, Provider<RxDisposable> rxDisposableProvider) {
    activity.rxDisposable = rxDisposableProvider.get();
  }

@Override
public void injectMembers(SplashActivity instance) {
	injectSplash(instance);
	
}
}
