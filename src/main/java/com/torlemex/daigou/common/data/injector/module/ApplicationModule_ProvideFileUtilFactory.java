/*
 * Wraps ApplicationModule.provideFileUtil as a Factory. Each get() pulls a Context and then a
 * ResourcesUtil from their providers and passes both to the module. No instance is kept here, so
 * each call constructs a new FileUtil through the module.
 */
package com.torlemex.daigou.common.data.injector.module;

import android.content.Context;

import com.torlemex.daigou.common.data.utils.FileUtil;
import com.torlemex.daigou.common.data.utils.ui.ResourcesUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideFileUtilFactory implements Factory<FileUtil> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  private final Provider<ResourcesUtil> resourcesUtilProvider;

  public ApplicationModule_ProvideFileUtilFactory(
      ApplicationModule module,
      Provider<Context> contextProvider,
      Provider<ResourcesUtil> resourcesUtilProvider) {
    // These asserts check only when assertions are enabled. With them off, a null provider fails
    // in get() instead of at construction.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert resourcesUtilProvider != null;
    this.resourcesUtilProvider = resourcesUtilProvider;
  }

  @Override
  public FileUtil get() {
    // Rejects a null FileUtil with a NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        module.provideFileUtil(contextProvider.get(), resourcesUtilProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FileUtil> create(
      ApplicationModule module,
      Provider<Context> contextProvider,
      Provider<ResourcesUtil> resourcesUtilProvider) {
    return new ApplicationModule_ProvideFileUtilFactory(module, contextProvider, resourcesUtilProvider);
  }
}
