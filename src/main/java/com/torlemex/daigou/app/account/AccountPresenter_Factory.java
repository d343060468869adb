/*
 * Builds AccountPresenter instances for Dagger. Each get() constructs a new presenter from the
 * current values of the ApiClient, Activity and RxDisposable providers, then runs the members
 * injector on it before returning it.
 */
package com.torlemex.daigou.app.account;

import android.app.Activity;

import com.torlemex.daigou.api.ApiClient;
import com.torlemex.daigou.app.RxDisposable;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AccountPresenter_Factory implements Factory<AccountPresenter> {
   private final MembersInjector<AccountPresenter> membersInjector;
   private final Provider<ApiClient> apiService;
   private final Provider<Activity> activity;
   private final Provider<RxDisposable> subscriptions;

   public AccountPresenter_Factory(MembersInjector<AccountPresenter> membersInjector, Provider<ApiClient> apiServiceProvider, Provider<Activity> activityProvider, Provider<RxDisposable> subscriptionsProvider) {
      // The asserts reject null arguments only when assertions are enabled.
      assert membersInjector != null;

      this.membersInjector = membersInjector;
      assert apiServiceProvider != null;

      this.apiService = apiServiceProvider;
      assert activityProvider != null;

      this.activity = activityProvider;
      assert subscriptionsProvider != null;

      this.subscriptions = subscriptionsProvider;
   }

   @Override
   public AccountPresenter get() {
      // Constructor arguments are set first; MembersInjectors.injectMembers then applies
      // membersInjector to that same presenter and returns it.
      return MembersInjectors.injectMembers(this.membersInjector, new AccountPresenter(this.apiService.get(), this.activity.get(), this.subscriptions.get()));
   }

   /**
    * Static equivalent of the constructor.
    */
   public static Factory<AccountPresenter> create(MembersInjector<AccountPresenter> membersInjector, Provider<ApiClient> apiServiceProvider, Provider<Activity> activityProvider, Provider<RxDisposable> subscriptionsProvider) {
      return new AccountPresenter_Factory(membersInjector, apiServiceProvider, activityProvider, subscriptionsProvider);
   }
}
