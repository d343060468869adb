/*
 * Builds StyleShopPresenter instances for Dagger from three Providers and a MembersInjector. Each
 * get call asks every provider for a value and builds a new presenter with its constructor. It
 * then runs the members injector on that presenter and returns the same object. create is the
 * static entry point that wraps the constructor.
 */
package com.torlemex.daigou.app.zoom.style;

import android.app.Activity;

import com.torlemex.daigou.api.ApiClient;
import com.torlemex.daigou.app.RxDisposable;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class StyleShopPresenter_Factory
  implements Factory<StyleShopPresenter>
{
  private final MembersInjector<StyleShopPresenter> membersInjector;
  private final Provider<ApiClient> dataManagerProvider;
  private final Provider<Activity> activityProvider;
  private final Provider<RxDisposable> sourceProvider;
  
  public StyleShopPresenter_Factory(MembersInjector<StyleShopPresenter> membersInjector, Provider<ApiClient> dataManagerProvider, Provider<Activity> activityProvider, Provider<RxDisposable> sourceProvider)
  {
    // These asserts run only with assertions enabled, so null arguments may be stored without
    // complaint.
    assert (membersInjector != null);
    this.membersInjector = membersInjector;
    assert (dataManagerProvider != null);
    this.dataManagerProvider = dataManagerProvider;
    assert (activityProvider != null);
    this.activityProvider = activityProvider;
    assert (sourceProvider != null);
    this.sourceProvider = sourceProvider;
  }
  
  @Override
  public StyleShopPresenter get()
  {
    // The provider order matches the constructor's parameters: ApiClient, then Activity, then
    // RxDisposable, each fetched fresh per call.
    return MembersInjectors.injectMembers(membersInjector, new StyleShopPresenter(dataManagerProvider.get(), activityProvider.get(), sourceProvider.get()));
  }
  
  public static Factory<StyleShopPresenter> create(MembersInjector<StyleShopPresenter> membersInjector, Provider<ApiClient> dataManagerProvider, Provider<Activity> activityProvider, Provider<RxDisposable> sourceProvider)
  {
    return new StyleShopPresenter_Factory(membersInjector, dataManagerProvider, activityProvider, sourceProvider);
  }
}
