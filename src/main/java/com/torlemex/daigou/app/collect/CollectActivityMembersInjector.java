/*
 * Fills CollectActivity's package-private presenter field from a Provider<CollectPresenterImpl>,
 * either on an instance through injectMembers or through the static injectPresenter. Each call
 * asks the provider for a presenter, so whether instances are shared depends on the provider.
 */
package com.torlemex.daigou.app.collect;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CollectActivityMembersInjector implements MembersInjector<CollectActivity> {
    private final Provider<CollectPresenterImpl> presenterProvider;

    public CollectActivityMembersInjector(Provider<CollectPresenterImpl> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<CollectActivity> create(Provider<CollectPresenterImpl> presenterProvider) {
        return new CollectActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(CollectActivity instance) {
        // A null target fails at once with NullPointerException; the static injectPresenter has no
        // such check.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }

    public static void injectPresenter(CollectActivity instance, Provider<CollectPresenterImpl> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
