/*
 * Fills MessageActivity's three injected fields, presenter, mainPresenter and appComponent, from
 * the Providers given at construction. injectMembers delegates to injectFields, which rejects a
 * null instance and then takes one value from each Provider in field order. The static inject
 * methods each set a single field, without the null check.
 */
package com.torlemex.daigou.app.message;

import com.torlemex.daigou.app.RxDisposable;
import com.torlemex.daigou.app.main.HomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageActivity_MembersInjector implements MembersInjector<MessageActivity> {
    private final Provider<MessagePresenterImpl> presenterProvider;
    private final Provider<HomePresenter> mainPresenterProvider;
    private final Provider<RxDisposable> appComponentProvider;

    @Override
    public void injectMembers(MessageActivity instance) {
        injectFields(instance);
    }

    public MessageActivity_MembersInjector(Provider<MessagePresenterImpl> presenterProvider, Provider<HomePresenter> mainPresenterProvider, Provider<RxDisposable> appComponentProvider) {
        // These asserts act only when the JVM runs with assertions enabled; otherwise a null
        // Provider is stored and fails later at get().
        assert presenterProvider != null;

        this.presenterProvider = presenterProvider;
        assert mainPresenterProvider != null;

        this.mainPresenterProvider = mainPresenterProvider;
        assert appComponentProvider != null;

        this.appComponentProvider = appComponentProvider;
    }

    public static MembersInjector<MessageActivity> create(Provider<MessagePresenterImpl> presenterProvider, Provider<HomePresenter> mainPresenterProvider, Provider<RxDisposable> appComponentProvider) {
        return new MessageActivity_MembersInjector(presenterProvider, mainPresenterProvider, appComponentProvider);
    }

    public void injectFields(MessageActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Whether each get() returns a fresh or a shared object depends on how its Provider
            // was bound.
            instance.presenter = this.presenterProvider.get();
            instance.mainPresenter = this.mainPresenterProvider.get();
            instance.appComponent = this.appComponentProvider.get();
        }
    }

    /**
     * Unlike injectFields, these static setters do no null check, so a null instance throws
     * NullPointerException on the field write.
     */
    public static void injectPresenter(MessageActivity instance, Provider<MessagePresenterImpl> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }

    public static void injectMainPresenter(MessageActivity instance, Provider<HomePresenter> mainPresenterProvider) {
        instance.mainPresenter = mainPresenterProvider.get();
    }

    public static void injectAppComponent(MessageActivity instance, Provider<RxDisposable> appComponentProvider) {
        instance.appComponent = appComponentProvider.get();
    }
}
