/*
 * Fills the injectable fields of an AccountFragment from five Dagger providers. injectMembers
 * delegates to injectFragment, which takes one value from each provider per call. The static
 * setters each fill a single field from a provider passed in. Provider names differ from field
 * names: settings feeds permissionHelper and connectivityHelper feeds uploadPresenter.
 */
package com.torlemex.daigou.app.account;

import com.torlemex.daigou.app.RxDisposable;
import com.torlemex.daigou.common.data.utils.FileUtil;
import com.torlemex.daigou.common.structure.ActivityLifecycleBinder;
import com.torlemex.daigou.common.structure.upload.avatar.ConnectivityHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountFragment_MembersInjector implements MembersInjector<AccountFragment> {
   private final Provider<RxDisposable> subscriptions;
   private final Provider<AccountPresenter> presenter;
   private final Provider<FileUtil> fileUtil;
   private final Provider<ActivityLifecycleBinder> settings;
   private final Provider<ConnectivityHelper> connectivityHelper;

   /**
    * The asserts check only when the JVM runs with assertions enabled. Otherwise a null provider
    * is stored and fails with a NullPointerException at its first get().
    */
   public AccountFragment_MembersInjector(Provider<RxDisposable> subscriptionsProvider, Provider<AccountPresenter> presenterProvider, Provider<FileUtil> fileUtilProvider, Provider<ActivityLifecycleBinder> settingsProvider, Provider<ConnectivityHelper> connectivityHelperProvider) {
      assert subscriptionsProvider != null;

      this.subscriptions = subscriptionsProvider;
      assert presenterProvider != null;

      this.presenter = presenterProvider;
      assert fileUtilProvider != null;

      this.fileUtil = fileUtilProvider;
      assert settingsProvider != null;

      this.settings = settingsProvider;
      assert connectivityHelperProvider != null;

      this.connectivityHelper = connectivityHelperProvider;
   }

   /**
    * Same as the constructor, typed as the MembersInjector interface.
    */
   public static MembersInjector<AccountFragment> create(Provider<RxDisposable> subscriptionsProvider, Provider<AccountPresenter> presenterProvider, Provider<FileUtil> fileUtilProvider, Provider<ActivityLifecycleBinder> settingsProvider, Provider<ConnectivityHelper> connectivityHelperProvider) {
      return new AccountFragment_MembersInjector(subscriptionsProvider, presenterProvider, fileUtilProvider, settingsProvider, connectivityHelperProvider);
   }

   /**
    * A null fragment gets an explicit NullPointerException. Otherwise get() is called once on
    * every provider, so whether the fragment shares an instance with other consumers depends on
    * each provider's scope.
    */
   public void injectFragment(AccountFragment instance) {
      if(instance == null) {
         throw new NullPointerException("Cannot inject members into a null reference");
      } else {
         instance.subscriptions = this.subscriptions.get();
         instance.accountPresenter = this.presenter.get();
         instance.fileUtil = this.fileUtil.get();
         // The ActivityLifecycleBinder lands in permissionHelper, and on the next line the
         // ConnectivityHelper lands in uploadPresenter.
         instance.permissionHelper = this.settings.get();
         instance.uploadPresenter = this.connectivityHelper.get();
      }
   }

   /**
    * Unlike injectFragment, the static setters do no null check, so a null instance fails on the
    * field write.
    */
   public static void injectSubscriptions(AccountFragment instance, Provider<RxDisposable> subscriptionsProvider) {
      instance.subscriptions = subscriptionsProvider.get();
   }

   public static void injectPresenter(AccountFragment instance, Provider<AccountPresenter> presenterProvider) {
      instance.accountPresenter = presenterProvider.get();
   }

   public static void injectFileUtil(AccountFragment instance, Provider<FileUtil> fileUtilProvider) {
      instance.fileUtil = fileUtilProvider.get();
   }

   public static void injectSettings(AccountFragment instance, Provider<ActivityLifecycleBinder> settingsProvider) {
      instance.permissionHelper = settingsProvider.get();
   }

   public static void injectConnectivityHelper(AccountFragment instance, Provider<ConnectivityHelper> connectivityHelperProvider) {
      instance.uploadPresenter = connectivityHelperProvider.get();
   }

   /**
    * Dagger calls this; all the work is in injectFragment.
    */
   @Override
   public void injectMembers(AccountFragment instance) {
      this.injectFragment(instance);
   }
}
