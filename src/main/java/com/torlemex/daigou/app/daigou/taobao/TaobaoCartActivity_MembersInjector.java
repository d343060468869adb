/*
 * Sets the activity's presenter field from a Provider. injectMembers rejects a null activity with
 * a NullPointerException, while the static injectPresenter assigns the field without that check.
 * Each call takes a new get() from the provider, so whether presenters are shared depends on how
 * that provider is scoped.
 */
package com.torlemex.daigou.app.daigou.taobao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TaobaoCartActivity_MembersInjector implements MembersInjector<TaobaoCartActivity> {
    private final Provider<TaobaoCartPresenter> presenterProvider;

    public TaobaoCartActivity_MembersInjector(Provider<TaobaoCartPresenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<TaobaoCartActivity> create(Provider<TaobaoCartPresenter> presenterProvider) {
        return new TaobaoCartActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(TaobaoCartActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }

    public static void injectPresenter(TaobaoCartActivity instance, Provider<TaobaoCartPresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
