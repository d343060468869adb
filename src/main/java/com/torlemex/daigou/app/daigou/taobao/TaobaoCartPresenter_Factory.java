/*
 * Builds a TaobaoCartPresenter by taking one value from each provider in constructor order
 * (ApiClient, Activity, RxDisposable) and then running the members injector on the new object.
 * Despite its name, appComponentProvider supplies the RxDisposable argument. Every get()
 * constructs a new presenter; create only wraps the constructor with the same four arguments.
 */
package com.torlemex.daigou.app.daigou.taobao;

import android.app.Activity;

import com.torlemex.daigou.api.ApiClient;
import com.torlemex.daigou.app.RxDisposable;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TaobaoCartPresenter_Factory implements Factory<TaobaoCartPresenter> {
    private final MembersInjector<TaobaoCartPresenter> membersInjector;
    private final Provider<ApiClient> dataManagerProvider;
    private final Provider<Activity> activityProvider;
    private final Provider<RxDisposable> appComponentProvider;

    public TaobaoCartPresenter_Factory(MembersInjector<TaobaoCartPresenter> membersInjector,
                                       Provider<ApiClient> dataManagerProvider,
                                       Provider<Activity> activityProvider,
                                       Provider<RxDisposable> appComponentProvider) {
        // These asserts check for null only when assertions are enabled; otherwise a null provider
        // surfaces later, in get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
        assert activityProvider != null;
        this.activityProvider = activityProvider;
        assert appComponentProvider != null;
        this.appComponentProvider = appComponentProvider;
    }

    /**
     * Each call pulls fresh values from all three providers, so any sharing of the ApiClient,
     * Activity or RxDisposable comes from those providers' scopes.
     */
    @Override
    public TaobaoCartPresenter get() {
        return MembersInjectors.injectMembers(
                membersInjector, new TaobaoCartPresenter(dataManagerProvider.get(),
                        activityProvider.get(),
                        appComponentProvider.get()));
    }

    public static Factory<TaobaoCartPresenter> create(MembersInjector<TaobaoCartPresenter> membersInjector,
                                                      Provider<ApiClient> dataManagerProvider,
                                                      Provider<Activity> activityProvider,
                                                      Provider<RxDisposable> appComponentProvider) {
        return new TaobaoCartPresenter_Factory(membersInjector, dataManagerProvider, activityProvider, appComponentProvider);
    }
}
