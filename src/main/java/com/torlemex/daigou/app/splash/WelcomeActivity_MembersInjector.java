/*
 * Copies an SpUtil and an RxDisposable from two providers into WelcomeActivity's injected fields.
 * create builds the injector from the providers, injectMembers delegates to injectWelcome, and
 * each static helper sets one field.
 */
package com.torlemex.daigou.app.splash;

import com.torlemex.daigou.app.RxDisposable;
import com.torlemex.daigou.common.data.utils.SpUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WelcomeActivity_MembersInjector implements MembersInjector<WelcomeActivity> {
  private final Provider<SpUtil> spUtilProvider;

  private final Provider<RxDisposable> rxDisposableProvider;

  public WelcomeActivity_MembersInjector(
      Provider<SpUtil> spUtilProvider, Provider<RxDisposable> rxDisposableProvider) {
    assert spUtilProvider != null;
    this.spUtilProvider = spUtilProvider;
    assert rxDisposableProvider != null;
    this.rxDisposableProvider = rxDisposableProvider;
  }

  public static MembersInjector<WelcomeActivity> create(
      Provider<SpUtil> spUtilProvider, Provider<RxDisposable> rxDisposableProvider) {
    return new WelcomeActivity_MembersInjector(spUtilProvider, rxDisposableProvider);
  }

  /**
   * A null activity throws NullPointerException before either provider is called; otherwise each
   * provider's get runs once, SpUtil first.
   */
  public void injectWelcome(WelcomeActivity activity) {
    if (activity == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    activity.spUtil = spUtilProvider.get();
    activity.rxDisposable = rxDisposableProvider.get();
  }

  /**
   * Static single-field helpers with no explicit null check, so a null activity fails at the field
   * write.
   */
  public static void injectSpUtil(WelcomeActivity activity, Provider<SpUtil> spUtilProvider) {
    activity.spUtil = spUtilProvider.get();
  }

  public static void injectRxDisposable(
      WelcomeActivity activity, Provider<RxDisposable> rxDisposableProvider) {
    activity.rxDisposable = rxDisposableProvider.get();
  }

/**
 * Entry point that DaggerSplashComponent.injectWelcome calls through its welcomeInjector.
 */
@Override
public void injectMembers(WelcomeActivity instance) {
	injectWelcome(instance);
	
}
}
