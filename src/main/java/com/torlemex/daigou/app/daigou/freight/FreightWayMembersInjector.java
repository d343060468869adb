/*
 * Puts a FreightPresenter into FreightWayAcivity's presenter field. injectMembers delegates to
 * injectPresenterInstance, which rejects a null activity with a NullPointerException and then
 * takes a value from the provider. The static injectPresenter does the same assignment with a
 * provider the caller supplies, but without the null check.
 */
package com.torlemex.daigou.app.daigou.freight;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FreightWayMembersInjector implements MembersInjector<FreightWayAcivity> {
    private final Provider<FreightPresenter> presenterProvider;

    public FreightWayMembersInjector(Provider<FreightPresenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<FreightWayAcivity> create(
            Provider<FreightPresenter> presenterProvider) {
        return new FreightWayMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(FreightWayAcivity instance) {
        injectPresenterInstance(instance);
    }

    public void injectPresenterInstance(FreightWayAcivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }

    public static void injectPresenter(FreightWayAcivity instance,
            Provider<FreightPresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
