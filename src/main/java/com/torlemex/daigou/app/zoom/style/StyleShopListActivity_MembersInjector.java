/*
 * Fills the presenter and listPresenter fields of a StyleShopListActivity from two Providers
 * stored at construction, under Dagger's MembersInjector contract. injectMembers delegates to
 * injectActivity, which calls get once on each provider. The static injectPresenter and
 * injectSource each set one field from a provider passed in.
 */
package com.torlemex.daigou.app.zoom.style;

import com.torlemex.daigou.app.RxDisposable;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StyleShopListActivity_MembersInjector
  implements MembersInjector<StyleShopListActivity>
{
  private final Provider<StyleShopPresenter> presenterProvider;
  private final Provider<RxDisposable> sourceProvider;
  
  @Override
  public void injectMembers(StyleShopListActivity instance)
  {
    injectActivity(instance);
  }
  
  public StyleShopListActivity_MembersInjector(Provider<StyleShopPresenter> presenterProvider, Provider<RxDisposable> sourceProvider)
  {
    // Asserts run only with assertions enabled, so these null checks may not happen at run time.
    assert (presenterProvider != null);
    this.presenterProvider = presenterProvider;
    assert (sourceProvider != null);
    this.sourceProvider = sourceProvider;
  }
  
  public static MembersInjector<StyleShopListActivity> create(Provider<StyleShopPresenter> presenterProvider, Provider<RxDisposable> sourceProvider)
  {
    return new StyleShopListActivity_MembersInjector(presenterProvider, sourceProvider);
  }
  
  public void injectActivity(StyleShopListActivity activity)
  {
    if (activity == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    activity.presenter = presenterProvider.get();
    // The field named listPresenter receives the RxDisposable that sourceProvider yields.
    activity.listPresenter = sourceProvider.get();
  }
  
  public static void injectPresenter(StyleShopListActivity activity, Provider<StyleShopPresenter> provider)
  {
    activity.presenter = provider.get();
  }
  
  public static void injectSource(StyleShopListActivity activity, Provider<RxDisposable> provider)
  {
    activity.listPresenter = provider.get();
  }
}
