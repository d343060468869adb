/*
 * Sets SerachHistoryActivity's presenter field by calling presenterProvider.get() on each
 * injection.
 */
package com.torlemex.daigou.app.serach;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SerachHistoryActivity_MembersInjector implements MembersInjector<SerachHistoryActivity> {
  private final Provider<SerachHistoryPresenter> presenterProvider;

  public SerachHistoryActivity_MembersInjector(Provider<SerachHistoryPresenter> presenterProvider) {
    // assert checks only when Java assertions are enabled; otherwise a null provider is stored and
    // fails later at get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SerachHistoryActivity> create(
      Provider<SerachHistoryPresenter> presenterProvider) {
    return new SerachHistoryActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SerachHistoryActivity instance) {
    if (instance == null) {
      // Null instances are rejected here; the static injectPresenter below has no such check.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      SerachHistoryActivity instance, Provider<SerachHistoryPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
