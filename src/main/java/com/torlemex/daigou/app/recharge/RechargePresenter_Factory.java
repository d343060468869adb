/*
 * Builds a RechargePresenter on each get call. It pulls an ApiClient, an Activity and an
 * RxDisposable from their providers into the constructor, then runs the members injector over the
 * new instance. create is a static shortcut for the constructor.
 */
package com.torlemex.daigou.app.recharge;

import android.app.Activity;

import com.torlemex.daigou.api.ApiClient;
import com.torlemex.daigou.app.RxDisposable;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RechargePresenter_Factory implements Factory<RechargePresenter> {

  private final MembersInjector<RechargePresenter> mMembersInjector;
  private final Provider<ApiClient> mApiServiceProvider;
  private final Provider<Activity> mActivityProvider;
  private final Provider<RxDisposable> mSubscriptionManagerProvider;


  public RechargePresenter_Factory(MembersInjector<RechargePresenter> mMembersInjector,
      Provider<ApiClient> mApiServiceProvider, Provider<Activity> mActivityProvider,
      Provider<RxDisposable> mSubscriptionManagerProvider) {
    // These asserts are checked only with assertions enabled; otherwise a null provider fails
    // later, when get is called.
    assert mMembersInjector != null;
    this.mMembersInjector = mMembersInjector;
    assert mApiServiceProvider != null;
    this.mApiServiceProvider = mApiServiceProvider;
    assert mActivityProvider != null;
    this.mActivityProvider = mActivityProvider;
    assert mSubscriptionManagerProvider != null;
    this.mSubscriptionManagerProvider = mSubscriptionManagerProvider;
  }

  @Override
  public RechargePresenter get() {
    return createPresenter();
  }

  public RechargePresenter createPresenter() {
    // MembersInjectors.injectMembers applies the injector to the instance and returns that same
    // instance.
    return MembersInjectors.injectMembers(
        mMembersInjector,
        new RechargePresenter(mApiServiceProvider.get(), mActivityProvider.get(), mSubscriptionManagerProvider.get())
    );
  }

  public static Factory<RechargePresenter> create(
      MembersInjector<RechargePresenter> mMembersInjector, Provider<ApiClient> mApiServiceProvider,
      Provider<Activity> mActivityProvider, Provider<RxDisposable> mSubscriptionManagerProvider) {
    return new RechargePresenter_Factory(mMembersInjector, mApiServiceProvider, mActivityProvider, mSubscriptionManagerProvider);
  }
}
