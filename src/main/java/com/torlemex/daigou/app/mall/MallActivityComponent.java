/*
 * Declares the activity-scoped component that fills MallActivity's injected fields from
 * ApplicationComponent and ActivityModule; DaggerMallActivityComponent implements it.
 */
package com.torlemex.daigou.app.mall;

import com.torlemex.daigou.common.data.injector.PerActivity;
import com.torlemex.daigou.common.data.injector.component.ApplicationComponent;
import com.torlemex.daigou.common.data.injector.module.ActivityModule;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {ActivityModule.class})
public interface MallActivityComponent {
    void inject(MallActivity mallActivity);

}
