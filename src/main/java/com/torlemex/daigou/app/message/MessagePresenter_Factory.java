/*
 * Builds a new MessagePresenterImpl on each get(), with nothing cached. It pulls an ApiClient, an
 * Activity and an RxDisposable from its Providers and passes them to the constructor. It then runs
 * the members injector on the new instance before returning it.
 */
package com.torlemex.daigou.app.message;

import android.app.Activity;

import com.torlemex.daigou.api.ApiClient;
import com.torlemex.daigou.app.RxDisposable;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MessagePresenter_Factory implements Factory<MessagePresenterImpl> {
    private final MembersInjector<MessagePresenterImpl> membersInjector;
    private final Provider<ApiClient> dataManagerProvider;
    private final Provider<Activity> activityProvider;
    private final Provider<RxDisposable> appComponentProvider;

    @Override
    public MessagePresenterImpl get() {
        return this.createInstance();
    }

    public MessagePresenter_Factory(MembersInjector<MessagePresenterImpl> membersInjector, Provider<ApiClient> dataManagerProvider, Provider<Activity> activityProvider, Provider<RxDisposable> appComponentProvider) {
        // These asserts fire only with assertions enabled; otherwise a null Provider surfaces at
        // the first get().
        assert membersInjector != null;

        this.membersInjector = membersInjector;
        assert dataManagerProvider != null;

        this.dataManagerProvider = dataManagerProvider;
        assert activityProvider != null;

        this.activityProvider = activityProvider;
        assert appComponentProvider != null;

        this.appComponentProvider = appComponentProvider;
    }

    public MessagePresenterImpl createInstance() {
        // Members injection runs after construction, so no injected field is set yet while the
        // constructor runs.
        MessagePresenterImpl instance = new MessagePresenterImpl(this.dataManagerProvider.get(), this.activityProvider.get(), this.appComponentProvider.get());
        return MembersInjectors.injectMembers(this.membersInjector, instance);
    }

    public static Factory<MessagePresenterImpl> create(MembersInjector<MessagePresenterImpl> membersInjector, Provider<ApiClient> dataManagerProvider, Provider<Activity> activityProvider, Provider<RxDisposable> appComponentProvider) {
        return new MessagePresenter_Factory(membersInjector, dataManagerProvider, activityProvider, appComponentProvider);
    }
}
