/*
 * Assigns five injected fields of a MainActivity from Dagger providers. The constructor or create
 * stores one provider per field, and injectMembers calls get on each, so every injection asks each
 * provider again; whether a fresh or shared object comes back depends on that provider's scope.
 * The static inject helpers set a single field each, for callers that hold only one provider.
 */
package com.torlemex.daigou;

import com.torlemex.daigou.app.RxDisposable;
import com.torlemex.daigou.app.login.MobileInputPresenter;
import com.torlemex.daigou.app.upgrade.UpgradeManager;
import com.torlemex.daigou.common.structure.ActivityLifecycleBinder;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class MainActivityMembersInjector implements MembersInjector<MainActivity> {
  /**
   * Feeds the activity's permissionRequester field, as injectMembers and injectStructure show.
   */
  private final Provider<ActivityLifecycleBinder> structureProvider;

  /**
   * Feeds the activity's loginPresenter field.
   */
  private final Provider<MobileInputPresenter> loginManagerProvider;

  /**
   * Feeds the activity's subscriptions field.
   */
  private final Provider<RxDisposable> rxManagerProvider;

  private final Provider<UpgradeManager> upgradeManagerProvider;

  private final Provider<MainPresenter> mainPresenterProvider;

  public MainActivityMembersInjector(
      Provider<ActivityLifecycleBinder> structureProvider,
      Provider<MobileInputPresenter> loginManagerProvider,
      Provider<RxDisposable> rxManagerProvider,
      Provider<UpgradeManager> upgradeManagerProvider,
      Provider<MainPresenter> mainPresenterProvider) {
    // Asserts run only when the JVM enables assertions, so with them off a null provider is stored
    // here and fails later at get().
    assert structureProvider != null;
    this.structureProvider = structureProvider;
    assert loginManagerProvider != null;
    this.loginManagerProvider = loginManagerProvider;
    assert rxManagerProvider != null;
    this.rxManagerProvider = rxManagerProvider;
    assert upgradeManagerProvider != null;
    this.upgradeManagerProvider = upgradeManagerProvider;
    assert mainPresenterProvider != null;
    this.mainPresenterProvider = mainPresenterProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<ActivityLifecycleBinder> structureProvider,
      Provider<MobileInputPresenter> loginManagerProvider,
      Provider<RxDisposable> rxManagerProvider,
      Provider<UpgradeManager> upgradeManagerProvider,
      Provider<MainPresenter> mainPresenterProvider) {
    return new MainActivityMembersInjector(
        structureProvider,
        loginManagerProvider,
        rxManagerProvider,
        upgradeManagerProvider,
        mainPresenterProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // A null activity is rejected up front with NullPointerException instead of failing at the
    // first field assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in this fixed order; if one provider's get throws, the earlier fields stay
    // assigned and the later ones stay unset.
    instance.permissionRequester = structureProvider.get();
    instance.loginPresenter = loginManagerProvider.get();
    instance.subscriptions = rxManagerProvider.get();
    instance.upgradePresenter = upgradeManagerProvider.get();
    instance.accountPresenter = mainPresenterProvider.get();
  }

  /**
   * Unlike injectMembers these helpers do not check instance for null; with a null instance Java
   * still evaluates structureProvider.get() first and then throws NullPointerException at the
   * assignment.
   */
  public static void injectStructure(MainActivity instance,
      Provider<ActivityLifecycleBinder> structureProvider) {
    instance.permissionRequester = structureProvider.get();
  }

  public static void injectLoginManager(MainActivity instance,
      Provider<MobileInputPresenter> loginManagerProvider) {
    instance.loginPresenter = loginManagerProvider.get();
  }

  public static void injectRxManager(MainActivity instance,
      Provider<RxDisposable> rxManagerProvider) {
    instance.subscriptions = rxManagerProvider.get();
  }

  public static void injectUpgradeManager(MainActivity instance,
      Provider<UpgradeManager> upgradeManagerProvider) {
    instance.upgradePresenter = upgradeManagerProvider.get();
  }

  public static void injectPresenter(MainActivity instance,
      Provider<MainPresenter> mainPresenterProvider) {
    instance.accountPresenter = mainPresenterProvider.get();
  }
}
