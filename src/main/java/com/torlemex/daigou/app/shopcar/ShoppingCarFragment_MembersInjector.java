/*
 * Fills the four injected fields of a ShoppingCarFragment from providers: the login presenter, the
 * RxDisposable, the WeChat helper and the cart presenter. injectMembers sets all four at once,
 * while each static inject method sets one field from a given provider.
 */
package com.torlemex.daigou.app.shopcar;

import com.torlemex.daigou.app.RxDisposable;
import com.torlemex.daigou.app.login.MobileInputPresenter;
import com.torlemex.daigou.wxapi.WeChatHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ShoppingCarFragment_MembersInjector implements MembersInjector<ShoppingCarFragment> {
  private final Provider<MobileInputPresenter> loginProvider;

  private final Provider<RxDisposable> rxDisposableProvider;

  private final Provider<WeChatHelper> wxApiProvider;

  private final Provider<ShoppingCarPresenter> presenterProvider;

  // Holds the providers rather than their values, so every injection asks each provider again.
  // Whether that yields a fresh object depends on the provider's scope.
  public ShoppingCarFragment_MembersInjector(
      Provider<MobileInputPresenter> loginProvider,
      Provider<RxDisposable> rxDisposableProvider,
      Provider<WeChatHelper> wxApiProvider,
      Provider<ShoppingCarPresenter> presenterProvider) {
    assert loginProvider != null;
    this.loginProvider = loginProvider;
    assert rxDisposableProvider != null;
    this.rxDisposableProvider = rxDisposableProvider;
    assert wxApiProvider != null;
    this.wxApiProvider = wxApiProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ShoppingCarFragment> create(
      Provider<MobileInputPresenter> loginProvider,
      Provider<RxDisposable> rxDisposableProvider,
      Provider<WeChatHelper> wxApiProvider,
      Provider<ShoppingCarPresenter> presenterProvider) {
    return new ShoppingCarFragment_MembersInjector(
        loginProvider, rxDisposableProvider, wxApiProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ShoppingCarFragment instance) {
    // Rejects null with a NullPointerException before any provider is called, so a failed call
    // assigns nothing.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in the constructor's provider order, so a provider that throws leaves the
    // later fields unset.
    instance.loginPresenter = loginProvider.get();
    instance.subscriptions = rxDisposableProvider.get();
    instance.wxPresenter = wxApiProvider.get();
    instance.cartPresenter = presenterProvider.get();
  }

  // Each static setter writes one field and touches nothing else. They skip the null check in
  // injectMembers, so a null instance gives a NullPointerException on the field write.
  public static void injectLogin(ShoppingCarFragment instance, Provider<MobileInputPresenter> loginProvider) {
    instance.loginPresenter = loginProvider.get();
  }

  public static void injectRxDisposable(ShoppingCarFragment instance, Provider<RxDisposable> rxDisposableProvider) {
    instance.subscriptions = rxDisposableProvider.get();
  }

  public static void injectWxApi(ShoppingCarFragment instance, Provider<WeChatHelper> wxApiProvider) {
    instance.wxPresenter = wxApiProvider.get();
  }

  public static void injectPresenter(ShoppingCarFragment instance, Provider<ShoppingCarPresenter> presenterProvider) {
    instance.cartPresenter = presenterProvider.get();
  }
}
