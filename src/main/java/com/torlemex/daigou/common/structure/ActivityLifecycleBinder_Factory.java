/*
 * Creates ActivityLifecycleBinder instances for Dagger from three providers, one per constructor
 * argument. Each get() builds a new binder and pulls the activity, toast helper and resources
 * helper from their providers at that moment, so nothing is cached here.
 */
package com.torlemex.daigou.common.structure;

import android.app.Activity;

import com.torlemex.daigou.common.data.utils.ui.ResourcesUtil;
import com.torlemex.daigou.common.data.utils.ui.ToastUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActivityLifecycleBinder_Factory implements Factory<ActivityLifecycleBinder> {
  private final Provider<Activity> activityProvider;

  private final Provider<ToastUtil> toastUtilProvider;

  private final Provider<ResourcesUtil> resourcesUtilProvider;

  public ActivityLifecycleBinder_Factory(
      Provider<Activity> activityProvider,
      Provider<ToastUtil> toastUtilProvider,
      Provider<ResourcesUtil> resourcesUtilProvider) {
    // These checks run only when assertions are enabled; otherwise a null provider shows up later,
    // at get().
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert toastUtilProvider != null;
    this.toastUtilProvider = toastUtilProvider;
    assert resourcesUtilProvider != null;
    this.resourcesUtilProvider = resourcesUtilProvider;
  }

  @Override
  public ActivityLifecycleBinder get() {
    return new ActivityLifecycleBinder(
        activityProvider.get(), toastUtilProvider.get(), resourcesUtilProvider.get());
  }

  /**
   * Static entry point a component can use instead of the constructor, with the same result.
   */
  public static Factory<ActivityLifecycleBinder> create(
      Provider<Activity> activityProvider,
      Provider<ToastUtil> toastUtilProvider,
      Provider<ResourcesUtil> resourcesUtilProvider) {
    return new ActivityLifecycleBinder_Factory(
        activityProvider, toastUtilProvider, resourcesUtilProvider);
  }
}
