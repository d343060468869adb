/*
 * Sets the RxDisposable, AccountPresenter and WeChatHelper fields of CommonWebActitivity from
 * Dagger providers. injectMembers delegates to injectActivity, which takes one value from each
 * provider per call. The static setters each fill one field from a provider passed in.
 */
package com.torlemex.daigou.app.account;

import com.torlemex.daigou.app.RxDisposable;
import com.torlemex.daigou.wxapi.WeChatHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommonWebActitivity_MembersInjector implements MembersInjector<CommonWebActitivity> {
   private final Provider<RxDisposable> subscriptions;
   private final Provider<AccountPresenter> presenter;
   private final Provider<WeChatHelper> wechatHelper;

   /**
    * The asserts reject null providers only when assertions are enabled.
    */
   public CommonWebActitivity_MembersInjector(Provider<RxDisposable> subscriptionsProvider, Provider<AccountPresenter> presenterProvider, Provider<WeChatHelper> wechatHelperProvider) {
      assert subscriptionsProvider != null;

      this.subscriptions = subscriptionsProvider;
      assert presenterProvider != null;

      this.presenter = presenterProvider;
      assert wechatHelperProvider != null;

      this.wechatHelper = wechatHelperProvider;
   }

   public static MembersInjector<CommonWebActitivity> create(Provider<RxDisposable> subscriptionsProvider, Provider<AccountPresenter> presenterProvider, Provider<WeChatHelper> wechatHelperProvider) {
      return new CommonWebActitivity_MembersInjector(subscriptionsProvider, presenterProvider, wechatHelperProvider);
   }

   /**
    * A null activity gets an explicit NullPointerException. The fields must be filled before
    * initData, which adds to subscriptions.
    */
   public void injectActivity(CommonWebActitivity instance) {
      if(instance == null) {
         throw new NullPointerException("Cannot inject members into a null reference");
      } else {
         instance.subscriptions = this.subscriptions.get();
         instance.presenter = this.presenter.get();
         instance.wechatHelper = this.wechatHelper.get();
      }
   }

   /**
    * The static setters skip the null check, so a null instance fails on the field write.
    */
   public static void injectSubscriptions(CommonWebActitivity instance, Provider<RxDisposable> subscriptionsProvider) {
      instance.subscriptions = subscriptionsProvider.get();
   }

   public static void injectPresenter(CommonWebActitivity instance, Provider<AccountPresenter> presenterProvider) {
      instance.presenter = presenterProvider.get();
   }

   public static void injectWeChatHelper(CommonWebActitivity instance, Provider<WeChatHelper> wechatHelperProvider) {
      instance.wechatHelper = wechatHelperProvider.get();
   }

   /**
    * Entry point used through the MembersInjector interface.
    */
   @Override
   public void injectMembers(CommonWebActitivity instance) {
      this.injectActivity(instance);
   }
}
