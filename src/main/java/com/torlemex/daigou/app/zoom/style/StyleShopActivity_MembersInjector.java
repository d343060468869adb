/*
 * Fills the presenter and collectPresenter fields of a StyleShopActivity from two Providers held
 * since construction, under Dagger's MembersInjector contract. Callers get an instance through
 * create and then call injectMembers, which runs injectActivity. The static injectPresenter and
 * injectCollect each set a single field from a provider passed in.
 */
package com.torlemex.daigou.app.zoom.style;

import com.torlemex.daigou.app.collect.CollectPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StyleShopActivity_MembersInjector
  implements MembersInjector<StyleShopActivity>
{
  private final Provider<StyleShopPresenter> presenterProvider;
  private final Provider<CollectPresenterImpl> collectProvider;
  
  @Override
  public void injectMembers(StyleShopActivity instance)
  {
    injectActivity(instance);
  }
  
  public StyleShopActivity_MembersInjector(Provider<StyleShopPresenter> presenterProvider, Provider<CollectPresenterImpl> collectProvider)
  {
    // These asserts run only when the JVM has assertions enabled, so the null checks are not
    // guaranteed at run time.
    assert (presenterProvider != null);
    this.presenterProvider = presenterProvider;
    assert (collectProvider != null);
    this.collectProvider = collectProvider;
  }
  
  public static MembersInjector<StyleShopActivity> create(Provider<StyleShopPresenter> presenterProvider, Provider<CollectPresenterImpl> collectProvider)
  {
    return new StyleShopActivity_MembersInjector(presenterProvider, collectProvider);
  }
  
  public void injectActivity(StyleShopActivity activity)
  {
    // A null activity is rejected before either provider is asked for a value, so get is never
    // called in that case.
    if (activity == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    activity.presenter = presenterProvider.get();
    activity.collectPresenter = collectProvider.get();
  }
  
  public static void injectPresenter(StyleShopActivity activity, Provider<StyleShopPresenter> provider)
  {
    activity.presenter = provider.get();
  }
  
  public static void injectCollect(StyleShopActivity activity, Provider<CollectPresenterImpl> provider)
  {
    activity.collectPresenter = provider.get();
  }
}
