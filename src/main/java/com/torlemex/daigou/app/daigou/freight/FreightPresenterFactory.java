/*
 * Builds FreightPresenter instances for dependency injection. Each get call pulls an ApiClient, an
 * Activity and an RxDisposable from its providers, constructs the presenter, then runs the members
 * injector on it before returning it. The static create method wires the four providers in.
 * Nothing is cached here, so every get yields a new presenter.
 */
package com.torlemex.daigou.app.daigou.freight;

import android.app.Activity;

import com.torlemex.daigou.api.ApiClient;
import com.torlemex.daigou.app.RxDisposable;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FreightPresenterFactory implements Factory<FreightPresenter> {
    private final MembersInjector<FreightPresenter> membersInjector;

    private final Provider<ApiClient> apiProvider;

    private final Provider<Activity> activityProvider;

    /**
     * Supplies the RxDisposable that becomes the presenter's subscription container.
     */
    private final Provider<RxDisposable> appComponentProvider;

    public FreightPresenterFactory(MembersInjector<FreightPresenter> membersInjector,
                                           Provider<ApiClient> apiProvider,
                                           Provider<Activity> activityProvider,
                                           Provider<RxDisposable> appComponentProvider) {
        // Asserts run only when assertions are enabled; otherwise a null provider surfaces as a
        // NullPointerException on the first get.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
        assert activityProvider != null;
        this.activityProvider = activityProvider;
        assert appComponentProvider != null;
        this.appComponentProvider = appComponentProvider;
    }

    @Override
    public FreightPresenter get() {
        return newInstance();
    }

    public FreightPresenter newInstance() {
        // Constructor arguments come from the providers first; the members injector then runs on
        // the finished object, and that object is returned.
        return MembersInjectors.injectMembers(membersInjector,
                new FreightPresenter(
                        apiProvider.get(), activityProvider.get(), appComponentProvider.get()));
    }

    public static Factory<FreightPresenter> create(MembersInjector<FreightPresenter> membersInjector,
                                                     Provider<ApiClient> apiProvider,
                                                     Provider<Activity> activityProvider,
                                                     Provider<RxDisposable> appComponentProvider) {
        return new FreightPresenterFactory(
                membersInjector, apiProvider, activityProvider, appComponentProvider);
    }
}
