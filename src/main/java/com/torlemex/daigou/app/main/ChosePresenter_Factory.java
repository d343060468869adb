/*
 * Dagger glue between the graph and ChosePresenter's constructor. create only wraps the four
 * providers. Each get draws one value from each of the three value providers, in constructor
 * order: API client, activity, then the disposable holder. It then passes the finished presenter
 * through membersInjector. Nothing is cached here, so any sharing of one presenter has to come
 * from a wrapper around this factory.
 */
package com.torlemex.daigou.app.main;

import android.app.Activity;

import com.torlemex.daigou.api.ApiClient;
import com.torlemex.daigou.app.RxDisposable;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a new ChosePresenter on every get call, then runs membersInjector on it before returning.
 */
public final class ChosePresenter_Factory implements Factory<ChosePresenter> {
  private final MembersInjector<ChosePresenter> membersInjector;

  private final Provider<ApiClient> apiServiceProvider;

  private final Provider<Activity> activityProvider;

  private final Provider<RxDisposable> rxManagerProvider;

  public ChosePresenter_Factory(
      MembersInjector<ChosePresenter> membersInjector,
      Provider<ApiClient> apiServiceProvider,
      Provider<Activity> activityProvider,
      Provider<RxDisposable> rxManagerProvider) {
    // These asserts run only when the JVM has assertions enabled. Otherwise a null provider is
    // stored and surfaces later as a NullPointerException inside get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert rxManagerProvider != null;
    this.rxManagerProvider = rxManagerProvider;
  }

  @Override
  public ChosePresenter get() {
    // Constructor injection comes first, so the members injector sees a fully constructed
    // presenter.
    return MembersInjectors.injectMembers(
        membersInjector,
        new ChosePresenter(
            apiServiceProvider.get(), activityProvider.get(), rxManagerProvider.get()));
  }

  /**
   * Static entry point for generated components; it adds nothing over calling the constructor.
   */
  public static Factory<ChosePresenter> create(
      MembersInjector<ChosePresenter> membersInjector,
      Provider<ApiClient> apiServiceProvider,
      Provider<Activity> activityProvider,
      Provider<RxDisposable> rxManagerProvider) {
    return new ChosePresenter_Factory(membersInjector, apiServiceProvider, activityProvider, rxManagerProvider);
  }
}
