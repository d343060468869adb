package com.torlemex.daigou.common.data.injector.module;

import android.content.Context;

import com.torlemex.daigou.common.data.utils.ui.UIUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wraps ApplicationModule.provideUIUtil as a Factory. Each get() fetches a Context from its
 * provider and asks the module for a new UIUtil, caching nothing.
 */
public final class ApplicationModule_ProvideUIUtilFactory implements Factory<UIUtil> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideUIUtilFactory(
      ApplicationModule module, Provider<Context> contextProvider) {
    // These asserts check only when assertions are enabled. Otherwise a null argument fails later,
    // inside get().
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public UIUtil get() {
    // Rejects a null UIUtil with a NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        module.provideUIUtil(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UIUtil> create(ApplicationModule module, Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideUIUtilFactory(module, contextProvider);
  }
}
