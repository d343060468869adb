/*
 * Binds the Service given to the constructor as the Service dependency, in PerService scope.
 * Despite its name, provideContext returns that stored Service itself.
 */
package com.torlemex.daigou.common.data.injector.module;

import android.app.Service;

import com.torlemex.daigou.common.data.injector.PerService;

import dagger.Module;
import dagger.Provides;

@Module
public class ServiceModule {
    private Service mService;

    public ServiceModule(Service service) {
        mService = service;
    }

    @PerService
    @Provides
    public Service provideContext() {
        return mService;
    }
}
