/*
 * Adapts ApiModule.provideDispatchApi to a Factory. get() fetches a ResourcesUtil and asks the
 * module for a LoginRepository. Nothing is cached here, so each call builds a new OkHttpClient and
 * Retrofit inside the module.
 */
package com.torlemex.daigou.common.data.injector.module;

import com.torlemex.daigou.api.LoginRepository;
import com.torlemex.daigou.common.data.utils.ui.ResourcesUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvideDispatchApiFactory implements Factory<LoginRepository> {
  private final ApiModule module;

  private final Provider<ResourcesUtil> resourcesUtilProvider;

  public ApiModule_ProvideDispatchApiFactory(
      ApiModule module, Provider<ResourcesUtil> resourcesUtilProvider) {
    // The asserts check only when assertions are enabled. A null module would otherwise fail with
    // a NullPointerException in get().
    assert module != null;
    this.module = module;
    assert resourcesUtilProvider != null;
    this.resourcesUtilProvider = resourcesUtilProvider;
  }

  @Override
  public LoginRepository get() {
    // Rejects a null repository with a NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        module.provideDispatchApi(resourcesUtilProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LoginRepository> create(
      ApiModule module, Provider<ResourcesUtil> resourcesUtilProvider) {
    return new ApiModule_ProvideDispatchApiFactory(module, resourcesUtilProvider);
  }
}
