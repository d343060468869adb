/*
 * Dagger members injector that fills PhotoMaxListSelectActivity's package-visible toastUtil field
 * from a Provider<ToastUtil>.
 */
package com.torlemex.daigou.app.photo;

import com.torlemex.daigou.common.data.utils.ui.ToastUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhotoMaxListSelectActivityMembersInjector
    implements MembersInjector<PhotoMaxListSelectActivity> {
  private final Provider<ToastUtil> toastUtilProvider;

  public PhotoMaxListSelectActivityMembersInjector(Provider<ToastUtil> toastUtilProvider) {
    assert toastUtilProvider != null;
    this.toastUtilProvider = toastUtilProvider;
  }

  public static MembersInjector<PhotoMaxListSelectActivity> create(Provider<ToastUtil> toastUtilProvider) {
    return new PhotoMaxListSelectActivityMembersInjector(toastUtilProvider);
  }

  @Override
  public void injectMembers(PhotoMaxListSelectActivity instance) {
    // A null activity raises NullPointerException; otherwise each call takes a value from the
    // provider.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.toastUtil = toastUtilProvider.get();
  }

  /**
   * Static form that sets the same field but has no null check, so a null instance fails on the
   * field write instead.
   */
  public static void injectToastUtil(
      PhotoMaxListSelectActivity instance, Provider<ToastUtil> toastUtilProvider) {
    instance.toastUtil = toastUtilProvider.get();
  }
}
