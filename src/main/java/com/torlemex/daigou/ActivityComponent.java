/*
 * Declares a Dagger component that fills the injected fields of the app's activities and
 * fragments. Dagger generates the implementation, drawing bindings from ActivityModule and from
 * what ApplicationComponent exposes, and each object bound under @PerActivity is shared within one
 * component instance. A screen gets a component instance and calls the matching inject overload,
 * which must happen before any of its injected fields is read.
 */
package com.torlemex.daigou;

import com.torlemex.daigou.app.account.AccountFragment;
import com.torlemex.daigou.app.account.CommonWebActitivity;
import com.torlemex.daigou.app.account.info.PersonBaseInfoActivity;
import com.torlemex.daigou.app.address.AddressDetailActivity;
import com.torlemex.daigou.app.address.AddressListActivity;
import com.torlemex.daigou.app.alibaba.AliMainAcitivity;
import com.torlemex.daigou.app.alibaba.type.AliTypeFragment;
import com.torlemex.daigou.app.collect.CollectActivity;
import com.torlemex.daigou.app.collect.fragment.GoodCollectFragment;
import com.torlemex.daigou.app.collect.fragment.ShopCollecFragment;
import com.torlemex.daigou.app.daigou.DaigouActivity;
import com.torlemex.daigou.app.daigou.freight.FreightWayAcivity;
import com.torlemex.daigou.app.daigou.taobao.TaobaoCartActivity;
import com.torlemex.daigou.app.main.HomeFragment;
import com.torlemex.daigou.app.message.MessageActivity;
import com.torlemex.daigou.app.message.System.SystemMessageActivity;
import com.torlemex.daigou.app.message.logistics.LogistListActivity;
import com.torlemex.daigou.app.message.logistics.LogisticsMessageAcitivity;
import com.torlemex.daigou.app.message.order.OrderMessageActivity;
import com.torlemex.daigou.app.message.point.PointChangeActivity;
import com.torlemex.daigou.app.message.sale.SaleMessageActivity;
import com.torlemex.daigou.app.recharge.RechargeActvity;
import com.torlemex.daigou.app.serach.SerachHistoryActivity;
import com.torlemex.daigou.app.shopcar.ShoppingCarFragment;
import com.torlemex.daigou.app.type.TypeFragment;
import com.torlemex.daigou.app.upgrade.UpgradeActivity;
import com.torlemex.daigou.app.zoom.style.StyleShopActivity;
import com.torlemex.daigou.app.zoom.style.StyleShopListActivity;
import com.torlemex.daigou.common.data.injector.PerActivity;
import com.torlemex.daigou.common.data.injector.component.ApplicationComponent;
import com.torlemex.daigou.common.data.injector.module.ActivityModule;
import com.torlemex.daigou.wxapi.WXPayEntryActivity;

import dagger.Component;

/**
 * <p>Activity级别的依赖注入组件注入器</p>
 */
@PerActivity
@Component(modules = ActivityModule.class, dependencies = ApplicationComponent.class)
public interface ActivityComponent {
    /**
     * Dagger chooses the overload by the argument's static type and injects only the fields known
     * to that declared type, so a subclass of a listed screen passed here gets just its parent's
     * fields, and a new screen needs its own method. For MainActivity the work is done by
     * MainActivityMembersInjector, which sets five fields.
     */
    void inject(MainActivity activity);
    void inject(AccountFragment fragment);
    void inject(PersonBaseInfoActivity activity);
    void inject(AddressListActivity activity);
    void inject(AddressDetailActivity activity);
    void inject(CollectActivity activity);
    void inject(GoodCollectFragment fragment);
    void inject(ShopCollecFragment fragment);
    void inject(RechargeActvity activity);
    void inject(FreightWayAcivity activity);
    void inject(CommonWebActitivity activity);
    void inject(HomeFragment fragment);
    void inject(SerachHistoryActivity activity);
    void inject(PointChangeActivity activity);
    //Message
    void inject(MessageActivity activity);
    void inject(OrderMessageActivity activity);
    void inject(SaleMessageActivity activity);
    void inject(LogisticsMessageAcitivity activity);
    void inject(SystemMessageActivity activity);
    void inject(LogistListActivity activity);
    void inject(ShoppingCarFragment fragment);
    void inject(DaigouActivity activity);
    void inject(TaobaoCartActivity activity);
    void inject(TypeFragment fragment);
    void inject(AliMainAcitivity activity);
    void inject(AliTypeFragment fragment);
    void inject(StyleShopListActivity activity);
    void inject(StyleShopActivity activity);
    void inject(UpgradeActivity activity);
    /**
     * Every method returns void and takes an instance that already exists; Dagger only assigns its
     * fields and never constructs the screen itself.
     */
    void inject(WXPayEntryActivity activity);
}
