/*
 * Sets MallActivity's presenter field from a HomePresenter provider; DaggerMallActivityComponent
 * creates this injector and calls injectMembers from inject.
 */
package com.torlemex.daigou.app.mall;

import com.torlemex.daigou.app.main.HomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * 实现MallActivity类的成员注入
 */
public final class MallActivityMembersInjector implements MembersInjector<MallActivity> {
  private final Provider<HomePresenter> presenterProvider;

  public MallActivityMembersInjector(Provider<HomePresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MallActivity> create(Provider<HomePresenter> presenterProvider) {
    return new MallActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MallActivity instance) {
    // A null instance is rejected before the provider is asked, so no presenter is created for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static form of the same assignment; it performs no null check on the instance.
   */
  public static void injectPresenter(MallActivity instance, Provider<HomePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
