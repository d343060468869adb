/*
 * Per-activity component that takes its bindings from ApplicationComponent and ActivityModule and
 * injects WelcomeActivity and SplashActivity; DaggerSplashComponent implements it.
 */
package com.torlemex.daigou.app.splash;

import com.torlemex.daigou.common.data.injector.PerActivity;
import com.torlemex.daigou.common.data.injector.component.ApplicationComponent;
import com.torlemex.daigou.common.data.injector.module.ActivityModule;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class,
        modules = {ActivityModule.class})
public interface ActivityComponent {
    void injectWelcome(WelcomeActivity activity);

    void injectSplash(SplashActivity activity);
}
