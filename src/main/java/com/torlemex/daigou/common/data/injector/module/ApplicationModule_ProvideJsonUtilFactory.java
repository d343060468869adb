package com.torlemex.daigou.common.data.injector.module;

import com.torlemex.daigou.common.data.utils.JsonUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Wraps ApplicationModule.provideJsonUtil as a Factory. It needs no providers, and each get() asks
 * the module for a new JsonUtil and rejects null.
 */
public final class ApplicationModule_ProvideJsonUtilFactory implements Factory<JsonUtil> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideJsonUtilFactory(ApplicationModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public JsonUtil get() {
    // A null result becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideJsonUtil(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<JsonUtil> create(ApplicationModule module) {
    return new ApplicationModule_ProvideJsonUtilFactory(module);
  }
}
