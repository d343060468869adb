/*
 * Builds the activity component for the two launch screens. The Builder collects an
 * ApplicationComponent, and the private constructor runs initialize, which wraps the component's
 * getSpUtil and getRxDisposable in providers and hands them to one members injector per activity.
 * injectWelcome and injectSplash only delegate to those injectors. Each provider asks the
 * application component again on every get call and throws NullPointerException if it returns
 * null.
 */
package com.torlemex.daigou.app.splash;

import com.torlemex.daigou.app.RxDisposable;
import com.torlemex.daigou.common.data.injector.component.ApplicationComponent;
import com.torlemex.daigou.common.data.injector.module.ActivityModule;
import com.torlemex.daigou.common.data.utils.SpUtil;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSplashComponent implements ActivityComponent {
  private Provider<SpUtil> spUtilProvider;

  private Provider<RxDisposable> rxDisposableProvider;

  private MembersInjector<WelcomeActivity> welcomeInjector;

  private MembersInjector<SplashActivity> splashInjector;

  private DaggerSplashComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Each factory keeps the application component the builder held when initialize ran, not the
    // builder itself.
    this.spUtilProvider =
        new Factory<SpUtil>() {
          private final ApplicationComponent component = builder.applicationComponent;

          @Override
          public SpUtil get() {
            return provideSpUtil();
          }

          public SpUtil provideSpUtil() {
            return Preconditions.checkNotNull(
                component.getSpUtil(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.rxDisposableProvider =
        new Factory<RxDisposable>() {
          private final ApplicationComponent component = builder.applicationComponent;

          @Override
          public RxDisposable get() {
            return provideRxDisposable();
          }

          public RxDisposable provideRxDisposable() {
            return Preconditions.checkNotNull(
                component.getRxDisposable(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // WelcomeActivity receives both bindings and SplashActivity only RxDisposable; both injectors
    // share the same rxDisposableProvider.
    this.welcomeInjector =
        WelcomeActivity_MembersInjector.create(this.spUtilProvider, this.rxDisposableProvider);

    this.splashInjector = SplashActivity_MembersInjector.create(this.rxDisposableProvider);
  }

  @Override
  public void injectWelcome(WelcomeActivity activity) {
    welcomeInjector.injectMembers(activity);
  }

  @Override
  public void injectSplash(SplashActivity activity) {
    splashInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {}

    public ActivityComponent build() {
      // applicationComponent is the only required input: build without it throws
      // IllegalStateException naming the missing type.
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSplashComponent(this);
    }

    @Deprecated
    public Builder activityModule(ActivityModule activityModule) {
      // The module is null-checked and then dropped, because this component reads nothing from it.
      Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
