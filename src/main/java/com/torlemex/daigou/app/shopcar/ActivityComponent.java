/*
 * Declares the activity-level injection graph, which needs an ActivityModule and an
 * ApplicationComponent, with one inject method per screen in the confirm and combined-order flow.
 */
package com.torlemex.daigou.app.shopcar;

import com.torlemex.daigou.app.shopcar.confirm.ConfirmCountryActivity;
import com.torlemex.daigou.app.shopcar.confirm.ConfirmOrderActivity;
import com.torlemex.daigou.app.shopcar.confirm.ConfirmStyleOrderActivity;
import com.torlemex.daigou.app.shopcar.order.CombinedActivity;
import com.torlemex.daigou.common.data.injector.PerActivity;
import com.torlemex.daigou.common.data.injector.component.ApplicationComponent;
import com.torlemex.daigou.common.data.injector.module.ActivityModule;

import dagger.Component;

@PerActivity
@Component(
    modules = ActivityModule.class,
    dependencies = ApplicationComponent.class
)
public interface ActivityComponent {

    void injectConfirmCountry(ConfirmCountryActivity confirmCountryActivity);

    void injectConfirmOrder(ConfirmOrderActivity confirmOrderActivity);

    void injectConfirmStyleOrder(ConfirmStyleOrderActivity confirmStyleOrderActivity);

    void injectCombined(CombinedActivity combinedActivity);
}
