/*
 * Registers WeChatHelper with the dependency graph. create() takes the same four arguments as the
 * constructor and returns them as a plain Factory, which the graph keeps and calls whenever a
 * helper is needed.
 */
package com.torlemex.daigou.wxapi;

import android.app.Activity;

import com.torlemex.daigou.api.ApiClient;
import com.torlemex.daigou.app.RxDisposable;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a WeChatHelper from the three providers, then runs member injection on it.
 */
public final class WeChatHelper_Factory implements Factory<WeChatHelper> {

  private final MembersInjector<WeChatHelper> membersInjector;
  private final Provider<ApiClient> apiServiceProvider;
  private final Provider<Activity> activityProvider;
  private final Provider<RxDisposable> rxDisposableProvider;

  public WeChatHelper_Factory(MembersInjector<WeChatHelper> membersInjector,
      Provider<ApiClient> apiServiceProvider, Provider<Activity> activityProvider,
      Provider<RxDisposable> rxDisposableProvider) {
    // These checks run only when the JVM has assertions enabled; without them a null argument is
    // stored as given.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert rxDisposableProvider != null;
    this.rxDisposableProvider = rxDisposableProvider;
  }

  @Override
  public WeChatHelper get() {
    // Every call builds a new helper and asks each provider once; whether the three arguments are
    // new objects depends on the providers.
    return MembersInjectors.injectMembers(
        membersInjector,
        new WeChatHelper(apiServiceProvider.get(), activityProvider.get(), rxDisposableProvider.get()));
  }

  public static Factory<WeChatHelper> create(
      MembersInjector<WeChatHelper> membersInjector, Provider<ApiClient> apiServiceProvider,
      Provider<Activity> activityProvider, Provider<RxDisposable> rxDisposableProvider) {
    return new WeChatHelper_Factory(membersInjector, apiServiceProvider, activityProvider, rxDisposableProvider);
  }
}
