/*
 * Fills PhotoLoaderActivity's package-visible presenter and resourcesUtil fields from two
 * providers. The component builds it through create, and injectMembers then takes a value from
 * each provider and assigns it; the two static helpers set one field each from a given provider.
 */
package com.torlemex.daigou.app.photo.loader.ui;

import com.torlemex.daigou.app.photo.loader.PhotoLoaderPresenter;
import com.torlemex.daigou.common.data.utils.ui.ResourcesUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhotoLoaderActivity_MembersInjector implements MembersInjector<PhotoLoaderActivity> {
  private final Provider<PhotoLoaderPresenter> presenterProvider;
  private final Provider<ResourcesUtil> resourcesUtilProvider;

  public PhotoLoaderActivity_MembersInjector(
      Provider<PhotoLoaderPresenter> presenterProvider,
      Provider<ResourcesUtil> resourcesUtilProvider) {
    // These null checks run only when Java assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert resourcesUtilProvider != null;
    this.resourcesUtilProvider = resourcesUtilProvider;
  }

  public static MembersInjector<PhotoLoaderActivity> create(
      Provider<PhotoLoaderPresenter> presenterProvider,
      Provider<ResourcesUtil> resourcesUtilProvider) {
    return
        new PhotoLoaderActivity_MembersInjector(presenterProvider, resourcesUtilProvider);
  }

  @Override
  public void injectMembers(PhotoLoaderActivity instance) {
    // A null activity fails fast with an exception instead of being partly filled.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.resourcesUtil = resourcesUtilProvider.get();
  }

  /**
   * Unlike injectMembers, these helpers do not check instance for null.
   */
  public static void injectPresenter(
      PhotoLoaderActivity instance, Provider<PhotoLoaderPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectResourcesUtil(
      PhotoLoaderActivity instance, Provider<ResourcesUtil> resourcesUtilProvider) {
    instance.resourcesUtil = resourcesUtilProvider.get();
  }
}
