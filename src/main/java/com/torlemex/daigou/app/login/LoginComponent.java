/*
 * Declares the per-activity login injector. It installs ActivityModule, draws shared services from
 * ApplicationComponent and offers one inject method per login activity or fragment.
 * DaggerLoginComponent implements it. Callers obtain an instance through that class's Builder,
 * then call the inject method for their own type.
 */
package com.torlemex.daigou.app.login;

import com.torlemex.daigou.app.login.fragment.AccountLoginFragment;
import com.torlemex.daigou.app.login.fragment.EmailRegistFragment;
import com.torlemex.daigou.app.login.fragment.PhoneLoginFragment;
import com.torlemex.daigou.common.data.injector.PerActivity;
import com.torlemex.daigou.common.data.injector.component.ApplicationComponent;
import com.torlemex.daigou.common.data.injector.module.ActivityModule;

import dagger.Component;

@PerActivity
@Component(modules = ActivityModule.class, dependencies = ApplicationComponent.class)
public interface LoginComponent {

    void injectMobileInputActivity(MobileInputActivity activity);

    void injectChoseCountryActivity(ChoseCountryActivity activity);

    void injectAccountLoginFragment(AccountLoginFragment accountLoginFragment);

    void injectPhoneLoginFragment(PhoneLoginFragment phoneLoginFragment);

    void injectEmailRegistFragment(EmailRegistFragment emailRegistFragment);

    void injectMobileRegistActivity(MobileRegistActivity mobileRegistActivity);
}
