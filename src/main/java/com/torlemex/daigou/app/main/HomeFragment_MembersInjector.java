/*
 * Fills HomeFragment's injected fields: injectMembers takes one value from each of three providers
 * and writes them into homePresenter, subscriptions and userPresenter. Each static inject method
 * sets just one of those fields, and create() builds the injector from the same three providers.
 */
package com.torlemex.daigou.app.main;

import com.torlemex.daigou.app.RxDisposable;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<HomePresenter> homePresenterProvider;

  private final Provider<RxDisposable> rxManagerProvider;

  private final Provider<CategoryPresenter> categoryPresenterProvider;

  public HomeFragment_MembersInjector(
      Provider<HomePresenter> homePresenterProvider,
      Provider<RxDisposable> rxManagerProvider,
      Provider<CategoryPresenter> categoryPresenterProvider) {
    assert homePresenterProvider != null;
    this.homePresenterProvider = homePresenterProvider;
    assert rxManagerProvider != null;
    this.rxManagerProvider = rxManagerProvider;
    assert categoryPresenterProvider != null;
    this.categoryPresenterProvider = categoryPresenterProvider;
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    // Rejecting null here gives a clear message instead of failing on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.homePresenter = homePresenterProvider.get();
    // The RxDisposable goes into the field named subscriptions and the CategoryPresenter into
    // userPresenter, so the field names differ from the provider names.
    instance.subscriptions = rxManagerProvider.get();
    instance.userPresenter = categoryPresenterProvider.get();
  }

  public static MembersInjector<HomeFragment> create(
      Provider<HomePresenter> homePresenterProvider,
      Provider<RxDisposable> rxManagerProvider,
      Provider<CategoryPresenter> categoryPresenterProvider) {
    return new HomeFragment_MembersInjector(
        homePresenterProvider, rxManagerProvider, categoryPresenterProvider);
  }

  /**
   * Each helper calls its provider on every call, so calling one again may put another instance
   * into the field, depending on the provider.
   */
  public static void injectHomePresenter(HomeFragment instance, Provider<HomePresenter> homePresenterProvider) {
    instance.homePresenter = homePresenterProvider.get();
  }

  public static void injectRxManager(HomeFragment instance, Provider<RxDisposable> rxManagerProvider) {
    instance.subscriptions = rxManagerProvider.get();
  }

  public static void injectCategoryPresenter(HomeFragment instance, Provider<CategoryPresenter> categoryPresenterProvider) {
    instance.userPresenter = categoryPresenterProvider.get();
  }
}
