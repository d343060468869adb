/*
 * Wires the login screens' dependencies. build checks that an ActivityModule and an
 * ApplicationComponent were supplied, initialize turns them into providers, and each inject method
 * runs the matching members injector on an activity or fragment. ApiClient, RxDisposable and
 * LoginRepository are fetched from the ApplicationComponent on every request and rejected if null.
 * The Activity, AccountLoginPresenter and MobileInputPresenter providers are wrapped in
 * DoubleCheck, so one component shares a single instance of each across all its targets.
 * ChoseCountryPresenter and PhoneLoginPresenterImpl are rebuilt for every injection.
 */
package com.torlemex.daigou.app.login;

import android.app.Activity;

import com.torlemex.daigou.api.ApiClient;
import com.torlemex.daigou.api.LoginRepository;
import com.torlemex.daigou.app.RxDisposable;
import com.torlemex.daigou.app.login.fragment.AccountLoginFragment;
import com.torlemex.daigou.app.login.fragment.AccountLoginFragmentMembersInjector;
import com.torlemex.daigou.app.login.fragment.EmailRegistFragment;
import com.torlemex.daigou.app.login.fragment.EmailRegistFragmentMembersInjector;
import com.torlemex.daigou.app.login.fragment.LoginFragmentPresenterFactory;
import com.torlemex.daigou.app.login.fragment.PhoneLoginFragment;
import com.torlemex.daigou.app.login.fragment.PhoneLoginFragmentMembersInjector;
import com.torlemex.daigou.app.login.fragment.PhoneLoginPresenterImpl;
import com.torlemex.daigou.common.data.injector.component.ApplicationComponent;
import com.torlemex.daigou.common.data.injector.module.ActivityModule;
import com.torlemex.daigou.common.data.injector.module.ActivityModule_ProvideActivityFactory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerLoginComponent implements LoginComponent {
  private Provider<ApiClient> apiServiceProvider;
  private Provider<Activity> activityProvider;
  private Provider<RxDisposable> rxDisposableProvider;
  private Provider<AccountLoginPresenter> accountLoginPresenterProvider;
  private Provider<LoginRepository> pcHostApiServiceProvider;
  private Provider<MobileInputPresenter> mobileInputPresenterProvider;
  private MembersInjector<MobileInputActivity> mobileInputActivityInjector;
  private Provider<ChoseCountryPresenter> chooseCountryPresenterProvider;
  private MembersInjector<ChoseCountryActivity> chooseCountryActivityInjector;
  private Provider<PhoneLoginPresenterImpl> loginFragmentPresenterProvider;
  private MembersInjector<AccountLoginFragment> accountLoginFragmentInjector;
  private MembersInjector<PhoneLoginFragment> phoneLoginFragmentInjector;
  private MembersInjector<EmailRegistFragment> emailRegistFragmentInjector;

  /**
   * The constructor is private, so instances come only from Builder.build, which has already
   * checked that both dependencies are set.
   */
  private DaggerLoginComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each provider field is read when later factories are created, so it must
   * be assigned above the first factory that takes it, or that factory would capture null.
   */
  private void initialize(final Builder builder) {

    this.apiServiceProvider =
        new Factory<ApiClient>() {
          // Captures the ApplicationComponent once at initialization; get then delegates to it on
          // every call without caching the result.
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public ApiClient get() {
            // A null from the ApplicationComponent raises NullPointerException here with this
            // message, instead of reaching a presenter constructor.
            return Preconditions.checkNotNull(
                applicationComponent.getApiService(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // DoubleCheck memoizes the module's Activity, so every presenter built by this component
    // receives the same object.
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

    // Memoized by DoubleCheck: the first get builds the AccountLoginPresenter through
    // LoginPresenterFactory, and later calls return that same instance.
    this.accountLoginPresenterProvider =
        DoubleCheck.provider(
            LoginPresenterFactory.create(
                MembersInjectors.<AccountLoginPresenter>noOp(),
                apiServiceProvider,
                activityProvider,
                rxDisposableProvider));

    // getPCHostApiService supplies the LoginRepository that MobileInputPresenter uses for its
    // email check.
    this.pcHostApiServiceProvider =
        new Factory<LoginRepository>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public LoginRepository get() {
            return Preconditions.checkNotNull(
                applicationComponent.getPCHostApiService(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Memoized, so MobileInputActivity and the three login fragments injected by one component all
    // receive the same MobileInputPresenter.
    this.mobileInputPresenterProvider =
        DoubleCheck.provider(
            MobileInputPresenterFactory.create(
                MembersInjectors.<MobileInputPresenter>noOp(),
                apiServiceProvider,
                activityProvider,
                rxDisposableProvider,
                pcHostApiServiceProvider));

    this.mobileInputActivityInjector =
        MobileInputActivityMembersInjector.create(
            accountLoginPresenterProvider, rxDisposableProvider, mobileInputPresenterProvider);

    // Left unscoped: each ChoseCountryActivity injection constructs a new presenter.
    this.chooseCountryPresenterProvider =
        ChoseCountryPresenterFactory.create(
            MembersInjectors.<ChoseCountryPresenter>noOp(),
            apiServiceProvider,
            activityProvider,
            rxDisposableProvider);

    this.chooseCountryActivityInjector =
        ChoseCountryMembersInjector.create(chooseCountryPresenterProvider);

    // Also unscoped, so AccountLoginFragment, PhoneLoginFragment and EmailRegistFragment each get
    // their own PhoneLoginPresenterImpl, although they share one MobileInputPresenter.
    this.loginFragmentPresenterProvider =
        LoginFragmentPresenterFactory.create(
            MembersInjectors.<PhoneLoginPresenterImpl>noOp(),
            apiServiceProvider,
            activityProvider,
            rxDisposableProvider);

    this.accountLoginFragmentInjector =
        AccountLoginFragmentMembersInjector.create(
            loginFragmentPresenterProvider, rxDisposableProvider, mobileInputPresenterProvider);

    this.phoneLoginFragmentInjector =
        PhoneLoginFragmentMembersInjector.create(
            loginFragmentPresenterProvider, rxDisposableProvider, mobileInputPresenterProvider);

    this.emailRegistFragmentInjector =
        EmailRegistFragmentMembersInjector.create(
            rxDisposableProvider, loginFragmentPresenterProvider, mobileInputPresenterProvider);
  }

  @Override
  public void injectMobileInputActivity(MobileInputActivity activity) {
    mobileInputActivityInjector.injectMembers(activity);
  }

  @Override
  public void injectChoseCountryActivity(ChoseCountryActivity activity) {
    chooseCountryActivityInjector.injectMembers(activity);
  }

  @Override
  public void injectAccountLoginFragment(AccountLoginFragment accountLoginFragment) {
    accountLoginFragmentInjector.injectMembers(accountLoginFragment);
  }

  @Override
  public void injectPhoneLoginFragment(PhoneLoginFragment phoneLoginFragment) {
    phoneLoginFragmentInjector.injectMembers(phoneLoginFragment);
  }

  @Override
  public void injectEmailRegistFragment(EmailRegistFragment emailRegistFragment) {
    emailRegistFragmentInjector.injectMembers(emailRegistFragment);
  }

  /**
   * Injects nothing into MobileRegistActivity. The call satisfies the component method and leaves
   * the activity's fields untouched.
   */
  @Override
  public void injectMobileRegistActivity(MobileRegistActivity mobileRegistActivity) {
    MembersInjectors.<MobileRegistActivity>noOp().injectMembers(mobileRegistActivity);
  }

  /**
   * Collects the two required dependencies; each setter returns the builder for chaining.
   */
  public static final class Builder {
    private ActivityModule activityModule;
    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Both setters must have been called. A missing dependency fails here with an
     * IllegalStateException naming its class, before any provider is built.
     */
    public LoginComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(
            ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLoginComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      // Null is rejected at once with NullPointerException, so build's checks catch only setters
      // that were never called.
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
