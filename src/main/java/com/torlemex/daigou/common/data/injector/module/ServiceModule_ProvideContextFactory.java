package com.torlemex.daigou.common.data.injector.module;

import android.app.Service;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Wraps ServiceModule.provideContext as a Factory. Each get() returns the Service stored in the
 * module, or throws if it is null.
 */
public final class ServiceModule_ProvideContextFactory implements Factory<Service> {
  private final ServiceModule module;

  public ServiceModule_ProvideContextFactory(ServiceModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Service get() {
    // A null stored Service, for example one passed to the constructor, becomes a
    // NullPointerException here.
    return Preconditions.checkNotNull(
        module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Service> create(ServiceModule module) {
    return new ServiceModule_ProvideContextFactory(module);
  }
}
