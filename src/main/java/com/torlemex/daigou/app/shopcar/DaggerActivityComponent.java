/*
 * Implements ActivityComponent with Dagger. The Builder collects an ActivityModule and an
 * ApplicationComponent, and the constructor wires a chain of providers once in initialize. Each
 * inject method then hands an activity to a members injector built from those providers. Services
 * come from the ApplicationComponent and the Activity from the module, and both presenters are
 * built from these and cached per component instance. An inject method has to be called before the
 * activity reads its injected fields.
 */
package com.torlemex.daigou.app.shopcar;

import android.app.Activity;

import com.torlemex.daigou.api.ApiClient;
import com.torlemex.daigou.app.RxDisposable;
import com.torlemex.daigou.app.shopcar.confirm.ConfirmCountryActivity;
import com.torlemex.daigou.app.shopcar.confirm.ConfirmCountryActivityInjector;
import com.torlemex.daigou.app.shopcar.confirm.ConfirmOrderActivity;
import com.torlemex.daigou.app.shopcar.confirm.ConfirmOrderActivityInjector;
import com.torlemex.daigou.app.shopcar.confirm.ConfirmOrderPresenter;
import com.torlemex.daigou.app.shopcar.confirm.ConfirmOrderPresenter_Factory;
import com.torlemex.daigou.app.shopcar.confirm.ConfirmStyleOrderActivity;
import com.torlemex.daigou.app.shopcar.confirm.ConfirmStyleOrderActivityInjector;
import com.torlemex.daigou.app.shopcar.confirm.CouponsPresenter;
import com.torlemex.daigou.app.shopcar.confirm.CouponsPresenterFactory;
import com.torlemex.daigou.app.shopcar.order.CombinedActivity;
import com.torlemex.daigou.common.data.injector.component.ApplicationComponent;
import com.torlemex.daigou.common.data.injector.module.ActivityModule;
import com.torlemex.daigou.common.data.injector.module.ActivityModule_ProvideActivityFactory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerActivityComponent implements ActivityComponent {
  private Provider<RxDisposable> rxDisposableProvider;

  private Provider<ApiClient> apiServiceProvider;

  private Provider<Activity> provideActivityProvider;

  private Provider<CouponsPresenter> confirmOrderPresenterProvider;

  private MembersInjector<ConfirmOrderActivity> confirmOrderActivityMembersInjector;

  private Provider<ConfirmOrderPresenter> confirmOrderPresenterProvider2;

  private MembersInjector<ConfirmCountryActivity> confirmCountryActivityMembersInjector;

  private MembersInjector<ConfirmStyleOrderActivity> confirmStyleOrderActivityMembersInjector;

  private DaggerActivityComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Runs once from the constructor, so the provider objects are fixed for the life of the
   * component. The order of the lines matters because each provider captures the ones created
   * before it.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Asks the ApplicationComponent for the RxDisposable on every get, with no caching here, and
    // throws a NullPointerException if that component returns null.
    this.rxDisposableProvider =
        new Factory<RxDisposable>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public RxDisposable get() {
            return Preconditions.checkNotNull(
                applicationComponent.getRxDisposable(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Uses the same pattern for ApiClient: each get asks the ApplicationComponent again.
    this.apiServiceProvider =
        new Factory<ApiClient>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public ApiClient get() {
            return Preconditions.checkNotNull(
                applicationComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // DoubleCheck caches the first value, so every consumer in this component gets the same
    // Activity from the module.
    this.provideActivityProvider = DoubleCheck.provider(ActivityModule_ProvideActivityFactory.create(builder.activityModule));

    // CouponsPresenter is cached, so a ConfirmOrderActivity and a ConfirmStyleOrderActivity
    // injected by one component instance receive the same presenter object.
    this.confirmOrderPresenterProvider = DoubleCheck.provider(CouponsPresenterFactory.create(MembersInjectors.noOp(), apiServiceProvider, provideActivityProvider, rxDisposableProvider));

    this.confirmOrderActivityMembersInjector = ConfirmOrderActivityInjector.create(rxDisposableProvider, confirmOrderPresenterProvider);

    // Builds a separate cached ConfirmOrderPresenter, which only ConfirmCountryActivity's injector
    // uses.
    this.confirmOrderPresenterProvider2 = DoubleCheck.provider(ConfirmOrderPresenter_Factory.create(MembersInjectors.noOp(), apiServiceProvider, provideActivityProvider, rxDisposableProvider));

    this.confirmCountryActivityMembersInjector = ConfirmCountryActivityInjector.create(confirmOrderPresenterProvider2);

    this.confirmStyleOrderActivityMembersInjector = ConfirmStyleOrderActivityInjector.create(rxDisposableProvider, confirmOrderPresenterProvider);
  }

  @Override
  public void injectConfirmOrder(ConfirmOrderActivity activity) {
    confirmOrderActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void injectCombined(CombinedActivity activity) {
    // CombinedActivity has nothing to receive, and the no-op injector leaves it untouched.
    MembersInjectors.noOp().injectMembers(activity);
  }

  @Override
  public void injectConfirmCountry(ConfirmCountryActivity activity) {
    confirmCountryActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void injectConfirmStyleOrder(ConfirmStyleOrderActivity activity) {
    confirmStyleOrderActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ActivityModule activityModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Both dependencies are mandatory. build fails with an IllegalStateException naming the
     * missing type, and the setters already reject null through checkNotNull.
     */
    public ActivityComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerActivityComponent(this);
    }

    /**
     * Setting the module twice keeps only the last value, and the setter returns the Builder so
     * calls can be chained.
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
