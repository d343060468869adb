/*
 * Wires the type wizard's objects together. build checks that both the activity module and the
 * application component were given, the constructor's initialize turns them into providers, and
 * inject hands a fragment its presenter. ApiClient and RxDisposable are fetched from the
 * application component on every get(), while the Activity and the ChosePresenter are made once
 * per component and then reused. The providers are assigned in dependency order, because the
 * presenter's factory keeps the three providers assigned before it.
 */
package com.torlemex.daigou;

import android.app.Activity;

import com.torlemex.daigou.api.ApiClient;
import com.torlemex.daigou.app.RxDisposable;
import com.torlemex.daigou.app.main.ChosePresenter;
import com.torlemex.daigou.app.main.ChosePresenter_Factory;
import com.torlemex.daigou.app.main.TypeChoseActivity;
import com.torlemex.daigou.app.main.fragment.TypeChoseFragment;
import com.torlemex.daigou.app.main.fragment.TypeChoseFragment_MembersInjector;
import com.torlemex.daigou.common.data.injector.component.ApplicationComponent;
import com.torlemex.daigou.common.data.injector.module.ActivityModule;
import com.torlemex.daigou.common.data.injector.module.ActivityModule_ProvideActivityFactory;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

/**
 * Component of the type wizard (TypeChoseActivity and its pages), in generated form: the
 * application component supplies the ApiClient and RxDisposable, the activity module the Activity.
 * TypeChoseActivity has no injected members; TypeChoseFragment gets one ChosePresenter per
 * component.
 */
public final class AppComponent {
  private Provider<ApiClient> apiServiceProvider;

  private Provider<Activity> activityProvider;

  private Provider<RxDisposable> rxDisposableProvider;

  private Provider<ChosePresenter> chosePresenterProvider;

  private MembersInjector<TypeChoseFragment> typeChoseFragmentMembersInjector;

  /**
   * Only Builder.build calls this, after its checks, so the builder is never null here; the assert
   * runs only when assertions are enabled.
   */
  private AppComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.apiServiceProvider =
        new Factory<ApiClient>() {
          // Read once, when initialize runs, so this factory keeps the component that was in the
          // builder at build time.
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public ApiClient get() {
            // A null from the application component becomes a NullPointerException with this
            // message instead of reaching the presenter.
            return Preconditions.checkNotNull(
                applicationComponent.getApiService(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // DoubleCheck creates the Activity on the first get() and returns that same object on every
    // later get() of this component.
    this.activityProvider =
        DoubleCheck.provider(ActivityModule_ProvideActivityFactory.create(builder.activityModule));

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

    // Cached the same way, so every fragment injected by this component shares one ChosePresenter;
    // the noOp injector sets no fields on it after its constructor.
    this.chosePresenterProvider =
        DoubleCheck.provider(
            ChosePresenter_Factory.create(
                MembersInjectors.<ChosePresenter>noOp(),
                apiServiceProvider,
                activityProvider,
                rxDisposableProvider));

    // Must come after chosePresenterProvider is assigned, since the injector keeps the provider
    // passed here.
    this.typeChoseFragmentMembersInjector =
        TypeChoseFragment_MembersInjector.create(chosePresenterProvider);
  }

  public void inject(TypeChoseActivity activity) {
    // The noOp injector leaves the activity unchanged.
    MembersInjectors.<TypeChoseActivity>noOp().injectMembers(activity);
  }

  public void inject(TypeChoseFragment fragment) {
    typeChoseFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private ActivityModule activityModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Both parts are required; a missing one fails here with its class name rather than later
     * inside a provider.
     */
    public AppComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new AppComponent(this);
    }

    /**
     * A null argument throws NullPointerException at once; a second call replaces the module set
     * earlier.
     */
    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
