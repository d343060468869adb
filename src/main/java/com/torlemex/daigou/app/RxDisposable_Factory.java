/*
 * Dagger factory singleton whose get returns a new RxDisposable on every call.
 */
package com.torlemex.daigou.app;

public enum RxDisposable_Factory implements dagger.internal.Factory<RxDisposable> {
  INSTANCE;

  @Override
  public RxDisposable get() {
    return new RxDisposable();
  }

  public static dagger.internal.Factory<RxDisposable> create() {
    return INSTANCE;
  }
}
