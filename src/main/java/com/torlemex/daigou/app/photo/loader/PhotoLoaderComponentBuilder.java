/*
 * Wires the PhotoLoaderComponent graph once, at build time. initialize turns the ActivityModule
 * and the ApplicationComponent into providers, chains them into the presenter provider, and hands
 * these to the two activities' members injectors. The activity and the PhotoLoaderPresenter are
 * wrapped in DoubleCheck, so every injection through one component shares one activity and one
 * presenter. The RxDisposable, ResourcesUtil and ToastUtil providers ask the application component
 * again on each get. The Builder must receive both dependencies before build.
 */
package com.torlemex.daigou.app.photo.loader;

import android.app.Activity;

import com.torlemex.daigou.app.RxDisposable;
import com.torlemex.daigou.app.photo.PhotoMaxListSelectActivity;
import com.torlemex.daigou.app.photo.PhotoMaxListSelectActivityMembersInjector;
import com.torlemex.daigou.app.photo.loader.ui.PhotoLoaderActivity;
import com.torlemex.daigou.app.photo.loader.ui.PhotoLoaderActivity_MembersInjector;
import com.torlemex.daigou.common.data.injector.component.ApplicationComponent;
import com.torlemex.daigou.common.data.injector.module.ActivityModule;
import com.torlemex.daigou.common.data.injector.module.ActivityModule_ProvideActivityFactory;
import com.torlemex.daigou.common.data.utils.ui.ResourcesUtil;
import com.torlemex.daigou.common.data.utils.ui.ToastUtil;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The generated PhotoLoaderComponent (DaggerPhotoLoaderComponent under the name its caller uses).
 */
public final class PhotoLoaderComponentBuilder implements PhotoLoaderComponent {
  private Provider<Activity> provideActivityProvider;

  private Provider<RxDisposable> getRxDisposableProvider;

  private Provider<PhotoLoaderPresenter> photoLoaderPresenterProvider;

  private Provider<ResourcesUtil> getResourcesUtilProvider;

  private MembersInjector<PhotoLoaderActivity> photoLoaderActivityMembersInjector;

  private Provider<ToastUtil> getToastUtilProvider;

  private MembersInjector<PhotoMaxListSelectActivity> photoMaxListSelectActivityMembersInjector;

  private PhotoLoaderComponentBuilder(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // DoubleCheck caches the first result, so the module supplies the activity only once per
    // component.
    this.provideActivityProvider =
        DoubleCheck.provider(ActivityModule_ProvideActivityFactory.create(builder.activityModule));

    // Not cached: each get calls the application component again and rejects a null result.
    this.getRxDisposableProvider =
        new Factory<RxDisposable>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public RxDisposable get() {
            return Preconditions.checkNotNull(
                applicationComponent.getRxDisposable(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // The presenter gets the cached activity and an RxDisposable. Wrapping it in DoubleCheck gives
    // one presenter per component, matching its PerActivity scope.
    this.photoLoaderPresenterProvider =
        DoubleCheck.provider(
            PhotoLoaderPresenter_Factory.create(provideActivityProvider, getRxDisposableProvider));

    this.getResourcesUtilProvider =
        new Factory<ResourcesUtil>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public ResourcesUtil get() {
            return Preconditions.checkNotNull(
                applicationComponent.getResourcesUtil(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // This has to come after the presenter and resources providers are assigned, because create
    // receives the field values as they are at this moment.
    this.photoLoaderActivityMembersInjector =
        PhotoLoaderActivity_MembersInjector.create(
            photoLoaderPresenterProvider, getResourcesUtilProvider);

    this.getToastUtilProvider =
        new Factory<ToastUtil>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public ToastUtil get() {
            return Preconditions.checkNotNull(
                applicationComponent.getToastUtil(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // The preview screen's injector needs only a ToastUtil provider.
    this.photoMaxListSelectActivityMembersInjector =
        PhotoMaxListSelectActivityMembersInjector.create(getToastUtilProvider);
  }

  @Override
  public void inject(PhotoLoaderActivity activity) {
    photoLoaderActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(PhotoMaxListSelectActivity activity) {
    photoMaxListSelectActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ActivityModule activityModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    public PhotoLoaderComponent build() {
      // build fails fast here rather than let initialize read a null module or component.
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new PhotoLoaderComponentBuilder(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      // Null is refused at set time, so build's checks only catch a setter that was never called.
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
