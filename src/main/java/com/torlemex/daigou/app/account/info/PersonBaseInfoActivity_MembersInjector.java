/*
 * Dagger members injector for PersonBaseInfoActivity: it keeps the two providers given at
 * construction, and injectMembers takes one value from each and stores it in the activity. The
 * UpgradeManager provider fills the upgradePresenter field, and the AccountPresenter provider
 * fills accountPresenter. The static inject methods make the same single-field assignment for
 * callers that hold their own provider.
 */
package com.torlemex.daigou.app.account.info;

import com.torlemex.daigou.app.account.AccountPresenter;
import com.torlemex.daigou.app.upgrade.UpgradeManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonBaseInfoActivity_MembersInjector implements MembersInjector<PersonBaseInfoActivity> {
  private final Provider<UpgradeManager> upgradeManagerProvider;

  private final Provider<AccountPresenter> accountServiceProvider;

  public PersonBaseInfoActivity_MembersInjector(
      Provider<UpgradeManager> upgradeManagerProvider,
      Provider<AccountPresenter> accountServiceProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails later, at its first get().
    assert upgradeManagerProvider != null;
    this.upgradeManagerProvider = upgradeManagerProvider;
    assert accountServiceProvider != null;
    this.accountServiceProvider = accountServiceProvider;
  }

  public static MembersInjector<PersonBaseInfoActivity> create(
      Provider<UpgradeManager> upgradeManagerProvider,
      Provider<AccountPresenter> accountServiceProvider) {
    return new PersonBaseInfoActivity_MembersInjector(upgradeManagerProvider, accountServiceProvider);
  }

  @Override
  public void injectMembers(PersonBaseInfoActivity instance) {
    // A null activity is rejected before any provider is called, so no provider value is created
    // for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.upgradePresenter = upgradeManagerProvider.get();
    instance.accountPresenter = accountServiceProvider.get();
  }

  public static void injectUpgradeManager(PersonBaseInfoActivity instance, Provider<UpgradeManager> upgradeManagerProvider) {
    instance.upgradePresenter = upgradeManagerProvider.get();
  }

  public static void injectAccountService(PersonBaseInfoActivity instance, Provider<AccountPresenter> accountServiceProvider) {
    instance.accountPresenter = accountServiceProvider.get();
  }
}
