/*
 * Builds a new CollectPresenterImpl on each get by taking an ApiClient, an Activity and an
 * RxDisposable from their providers, calling the constructor, then running membersInjector over
 * the new instance. create is a static shortcut for the constructor.
 */
package com.torlemex.daigou.app.collect;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import com.torlemex.daigou.api.ApiClient;
import com.torlemex.daigou.app.RxDisposable;

import javax.inject.Provider;

public final class CollectPresenterImpl_Factory implements Factory<CollectPresenterImpl> {
    private final MembersInjector<CollectPresenterImpl> membersInjector;
    private final Provider<ApiClient> dataManagerProvider;
    private final Provider<Activity> activityProvider;
    private final Provider<RxDisposable> rxManagerProvider;

    /**
     * The asserts only check for null providers when assertions are enabled; with them off a null
     * provider shows up later as a NullPointerException in get.
     */
    public CollectPresenterImpl_Factory(MembersInjector<CollectPresenterImpl> membersInjector, Provider<ApiClient> dataManagerProvider, Provider<Activity> activityProvider, Provider<RxDisposable> rxManagerProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
        assert activityProvider != null;
        this.activityProvider = activityProvider;
        assert rxManagerProvider != null;
        this.rxManagerProvider = rxManagerProvider;
    }

    @Override
    public CollectPresenterImpl get() {
        // Providers are read in constructor argument order, and member injection runs after
        // construction so any injected fields are set on a fully built object, which injectMembers
        // then returns.
        return MembersInjectors.injectMembers(membersInjector, new CollectPresenterImpl(dataManagerProvider.get(), activityProvider.get(), rxManagerProvider.get()));
    }

    public static Factory<CollectPresenterImpl> create(MembersInjector<CollectPresenterImpl> membersInjector, Provider<ApiClient> dataManagerProvider, Provider<Activity> activityProvider, Provider<RxDisposable> rxManagerProvider) {
        return new CollectPresenterImpl_Factory(membersInjector, dataManagerProvider, activityProvider, rxManagerProvider);
    }
}
