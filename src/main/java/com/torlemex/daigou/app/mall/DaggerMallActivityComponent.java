/*
 * Wires the objects MallActivity needs. The Builder takes an ActivityModule and an
 * ApplicationComponent; initialize then builds providers for the API client, the activity, the
 * disposable holder and HomePresenter. inject hands the presenter to MallActivity through
 * MallActivityMembersInjector. The activity and presenter providers are wrapped so that each
 * component creates them once. The API client and disposable holder are fetched from the
 * application component on every request.
 */
package com.torlemex.daigou.app.mall;

import android.app.Activity;

import com.torlemex.daigou.api.ApiClient;
import com.torlemex.daigou.app.RxDisposable;
import com.torlemex.daigou.app.main.HomePresenter;
import com.torlemex.daigou.app.main.HomePresenter_Factory;
import com.torlemex.daigou.common.data.injector.component.ApplicationComponent;
import com.torlemex.daigou.common.data.injector.module.ActivityModule;
import com.torlemex.daigou.common.data.injector.module.ActivityModule_ProvideActivityFactory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMallActivityComponent implements MallActivityComponent {
  private Provider<ApiClient> apiServiceProvider;

  private Provider<Activity> activityProvider;

  private Provider<RxDisposable> rxDisposableProvider;

  private Provider<HomePresenter> presenterProvider;

  private MembersInjector<MallActivity> membersInjector;

  private DaggerMallActivityComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.apiServiceProvider =
        new Factory<ApiClient>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public ApiClient get() {
            // If the application component returns null, this fails with NullPointerException
            // carrying the message below. That happens when the presenter is first created, not
            // when build() runs.
            return Preconditions.checkNotNull(
                applicationComponent.getApiService(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // DoubleCheck caches the first result, so every request through this component gets the same
    // Activity object.
    this.activityProvider = DoubleCheck.provider(ActivityModule_ProvideActivityFactory.create(builder.activityModule));

    this.rxDisposableProvider =
        new Factory<RxDisposable>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public RxDisposable get() {
            return Preconditions.checkNotNull(
                applicationComponent.getRxDisposable(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // MembersInjectors.noOp() means no HomePresenter fields are injected after construction;
    // because of DoubleCheck, one presenter serves the whole component.
    this.presenterProvider =
        DoubleCheck.provider(
            HomePresenter_Factory.create(
                MembersInjectors.noOp(), apiServiceProvider, activityProvider, rxDisposableProvider));

    this.membersInjector = MallActivityMembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(MallActivity mallActivity) {
    membersInjector.injectMembers(mallActivity);
  }

  public static final class Builder {
    private ActivityModule activityModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    public MallActivityComponent build() {
      // Both parts are required; if either is missing, build() throws IllegalStateException naming
      // the unset type and no component is created.
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMallActivityComponent(this);
    }

    public Builder setActivityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder setApplicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
