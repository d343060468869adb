/*
 * Wires the app's screens to their presenters and helpers. A Builder collects an ActivityModule
 * and an ApplicationComponent, build() checks that both are present, and the private constructor
 * runs initialize() once to assemble a graph of Provider and MembersInjector objects.
 * Application-level services such as the API client, RxDisposable, ToastUtil and Context are
 * fetched from the ApplicationComponent on every request. The Activity and each presenter are
 * wrapped in DoubleCheck, so one component hands out one instance of each. Every inject(...)
 * overload passes its target to a matching stored injector, and separate components share no
 * cached presenters or Activity.
 */
package com.torlemex.daigou;

import android.app.Activity;
import android.content.Context;

import com.torlemex.daigou.api.ApiClient;
import com.torlemex.daigou.api.LoginRepository;
import com.torlemex.daigou.app.RxDisposable;
import com.torlemex.daigou.app.account.AccountFragment;
import com.torlemex.daigou.app.account.AccountFragment_MembersInjector;
import com.torlemex.daigou.app.account.AccountPresenter;
import com.torlemex.daigou.app.account.AccountPresenter_Factory;
import com.torlemex.daigou.app.account.CommonWebActitivity;
import com.torlemex.daigou.app.account.CommonWebActitivity_MembersInjector;
import com.torlemex.daigou.app.account.info.PersonBaseInfoActivity;
import com.torlemex.daigou.app.account.info.PersonBaseInfoActivity_MembersInjector;
import com.torlemex.daigou.app.address.AddressDetailActivity;
import com.torlemex.daigou.app.address.AddressDetailActivity_MembersInjector;
import com.torlemex.daigou.app.address.AddressListActivity;
import com.torlemex.daigou.app.address.AddressListActivity_MembersInjector;
import com.torlemex.daigou.app.address.AddressPresenter;
import com.torlemex.daigou.app.address.AddressPresenter_Factory;
import com.torlemex.daigou.app.alibaba.AliMainAcitivity;
import com.torlemex.daigou.app.alibaba.type.AliTypeFragment;
import com.torlemex.daigou.app.alibaba.type.AliTypeFragmentMembersInjector;
import com.torlemex.daigou.app.alibaba.type.AliTypePresenter;
import com.torlemex.daigou.app.alibaba.type.AliTypePresenter_Factory;
import com.torlemex.daigou.app.collect.CollectActivity;
import com.torlemex.daigou.app.collect.CollectActivityMembersInjector;
import com.torlemex.daigou.app.collect.CollectPresenterImpl;
import com.torlemex.daigou.app.collect.CollectPresenterImpl_Factory;
import com.torlemex.daigou.app.collect.fragment.GoodCollectFragment;
import com.torlemex.daigou.app.collect.fragment.GoodCollectFragment_MembersInjector;
import com.torlemex.daigou.app.collect.fragment.ShopCollecFragment;
import com.torlemex.daigou.app.collect.fragment.ShopCollecFragment_MembersInjector;
import com.torlemex.daigou.app.daigou.DaigouActivity;
import com.torlemex.daigou.app.daigou.DaigouActivity_MembersInjector;
import com.torlemex.daigou.app.daigou.DaigouPresenter;
import com.torlemex.daigou.app.daigou.DaigouPresenter_Factory;
import com.torlemex.daigou.app.daigou.freight.FreightPresenter;
import com.torlemex.daigou.app.daigou.freight.FreightPresenterFactory;
import com.torlemex.daigou.app.daigou.freight.FreightWayAcivity;
import com.torlemex.daigou.app.daigou.freight.FreightWayMembersInjector;
import com.torlemex.daigou.app.daigou.taobao.TaobaoCartActivity;
import com.torlemex.daigou.app.daigou.taobao.TaobaoCartActivity_MembersInjector;
import com.torlemex.daigou.app.daigou.taobao.TaobaoCartPresenter;
import com.torlemex.daigou.app.daigou.taobao.TaobaoCartPresenter_Factory;
import com.torlemex.daigou.app.login.MobileInputPresenter;
import com.torlemex.daigou.app.login.MobileInputPresenterFactory;
import com.torlemex.daigou.app.main.CategoryPresenter;
import com.torlemex.daigou.app.main.CategoryPresenter_Factory;
import com.torlemex.daigou.app.main.HomeFragment;
import com.torlemex.daigou.app.main.HomeFragment_MembersInjector;
import com.torlemex.daigou.app.main.HomePresenter;
import com.torlemex.daigou.app.main.HomePresenter_Factory;
import com.torlemex.daigou.app.message.MessageActivity;
import com.torlemex.daigou.app.message.MessageActivity_MembersInjector;
import com.torlemex.daigou.app.message.MessagePresenterImpl;
import com.torlemex.daigou.app.message.MessagePresenter_Factory;
import com.torlemex.daigou.app.message.System.SystemMessageActivity;
import com.torlemex.daigou.app.message.System.SystemMessageActivity_MembersInjector;
import com.torlemex.daigou.app.message.logistics.LogistListActivity;
import com.torlemex.daigou.app.message.logistics.LogistListActivity_MembersInjector;
import com.torlemex.daigou.app.message.logistics.LogistPresenter;
import com.torlemex.daigou.app.message.logistics.LogistPresenter_Factory;
import com.torlemex.daigou.app.message.logistics.LogisticsMessageAcitivity;
import com.torlemex.daigou.app.message.logistics.LogisticsMessageAcitivity_MembersInjector;
import com.torlemex.daigou.app.message.order.OrderMessageActivity;
import com.torlemex.daigou.app.message.order.OrderMessageActivityMembersInjector;
import com.torlemex.daigou.app.message.point.PointChangeActivity;
import com.torlemex.daigou.app.message.point.PointChangeActivityMembersInjector;
import com.torlemex.daigou.app.message.point.PointChangePresenter;
import com.torlemex.daigou.app.message.point.PointChangePresenter_Factory;
import com.torlemex.daigou.app.message.sale.SaleMessageActivity;
import com.torlemex.daigou.app.message.sale.SaleMessageActivityMembersInjector;
import com.torlemex.daigou.app.recharge.RechargeActvity;
import com.torlemex.daigou.app.recharge.RechargeActvity_MembersInjector;
import com.torlemex.daigou.app.recharge.RechargePresenter;
import com.torlemex.daigou.app.recharge.RechargePresenter_Factory;
import com.torlemex.daigou.app.serach.SerachHistoryActivity;
import com.torlemex.daigou.app.serach.SerachHistoryActivity_MembersInjector;
import com.torlemex.daigou.app.serach.SerachHistoryPresenter;
import com.torlemex.daigou.app.serach.SerachHistoryPresenter_Factory;
import com.torlemex.daigou.app.shopcar.ShoppingCarFragment;
import com.torlemex.daigou.app.shopcar.ShoppingCarFragment_MembersInjector;
import com.torlemex.daigou.app.shopcar.ShoppingCarPresenter;
import com.torlemex.daigou.app.shopcar.ShoppingCarPresenter_Factory;
import com.torlemex.daigou.app.type.TypeFragment;
import com.torlemex.daigou.app.upgrade.UpgradeActivity;
import com.torlemex.daigou.app.upgrade.UpgradeActivity_MembersInjector;
import com.torlemex.daigou.app.upgrade.UpgradeManager;
import com.torlemex.daigou.app.upgrade.UpgradePresenter_Factory;
import com.torlemex.daigou.app.zoom.style.StyleShopActivity;
import com.torlemex.daigou.app.zoom.style.StyleShopActivity_MembersInjector;
import com.torlemex.daigou.app.zoom.style.StyleShopListActivity;
import com.torlemex.daigou.app.zoom.style.StyleShopListActivity_MembersInjector;
import com.torlemex.daigou.app.zoom.style.StyleShopPresenter;
import com.torlemex.daigou.app.zoom.style.StyleShopPresenter_Factory;
import com.torlemex.daigou.common.data.injector.component.ApplicationComponent;
import com.torlemex.daigou.common.data.injector.module.ActivityModule;
import com.torlemex.daigou.common.data.injector.module.ActivityModule_ProvideActivityFactory;
import com.torlemex.daigou.common.data.utils.FileUtil;
import com.torlemex.daigou.common.data.utils.ui.ResourcesUtil;
import com.torlemex.daigou.common.data.utils.ui.ToastUtil;
import com.torlemex.daigou.common.structure.ActivityLifecycleBinder;
import com.torlemex.daigou.common.structure.ActivityLifecycleBinder_Factory;
import com.torlemex.daigou.common.structure.upload.avatar.ConnectivityHelper;
import com.torlemex.daigou.common.structure.upload.avatar.ConnectivityHelper_Factory;
import com.torlemex.daigou.wxapi.WXPayEntryActivity;
import com.torlemex.daigou.wxapi.WeChatHelper;
import com.torlemex.daigou.wxapi.WeChatHelper_Factory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each Builder.build() call yields a new instance, so the cached Activity and presenters live
 * exactly as long as whatever holds this object; all fields below start null and are filled only
 * by initialize().
 */
public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * Memoized by DoubleCheck: the module's provide method runs at most once per component, and
   * every presenter factory below receives this same Activity.
   */
  private Provider<Activity> provideActivityProvider;
  /**
   * Not memoized here: each get() asks the ApplicationComponent again, so whatever scoping the
   * application side applies is what callers receive.
   */
  private Provider<ToastUtil> getToastUtilProvider;
  private Provider<ResourcesUtil> getResourcesUtilProvider;
  /**
   * Not wrapped in DoubleCheck, so this component keeps no single binder of its own;
   * AccountFragment, MainActivity and both address screens each reach the factory through this
   * provider.
   */
  private Provider<ActivityLifecycleBinder> activityLifecycleBinderProvider;
  private Provider<ApiClient> getApiServiceProvider;
  private Provider<RxDisposable> getRxDisposableProvider;
  /**
   * Passed to only one factory below, the MobileInputPresenter factory.
   */
  private Provider<LoginRepository> getPCHostApiServiceProvider;
  /**
   * Cached per component and handed to both MainActivity and ShoppingCarFragment, so the two share
   * one MobileInputPresenter instance.
   */
  private Provider<MobileInputPresenter> provideLoginPresenterProvider;
  /**
   * Cached per component and shared by MainActivity and PersonBaseInfoActivity.
   */
  private Provider<UpgradeManager> provideUpgradePresenterProvider;
  private Provider<MainPresenter> mainProvider;
  /**
   * Built in initialize() from provider references captured at that moment, which is why the
   * providers it names must be assigned before it.
   */
  private MembersInjector<MainActivity> mainActivityInjector;
  private Provider<CategoryPresenter> categoryPresenterProvider;
  /**
   * Shared by HomeFragment and MessageActivity, which therefore receive the same HomePresenter
   * within one component.
   */
  private Provider<HomePresenter> homePresenterProvider;
  private MembersInjector<HomeFragment> homeFragmentInjector;
  /**
   * Cached and shared by ShoppingCarFragment and CommonWebActitivity.
   */
  private Provider<WeChatHelper> weChatHelperProvider;
  private Provider<ShoppingCarPresenter> shoppingCarPresenterProvider;
  private MembersInjector<ShoppingCarFragment> shoppingCarFragmentInjector;
  /**
   * Cached and shared by three targets: AccountFragment, CommonWebActitivity and
   * PersonBaseInfoActivity.
   */
  private Provider<AccountPresenter> accountPresenterProvider;
  private Provider<FileUtil> getFileUtilProvider;
  private Provider<Context> getContextProvider;
  /**
   * Cached; built from the application Context, ApiClient and RxDisposable rather than from the
   * Activity.
   */
  private Provider<ConnectivityHelper> connectivityHelperProvider;
  private MembersInjector<AccountFragment> accountFragmentInjector;
  private Provider<SerachHistoryPresenter> serachHistoryPresenterProvider;
  private MembersInjector<SerachHistoryActivity> serachHistoryActivityInjector;
  private MembersInjector<CommonWebActitivity> commonWebActititvityInjector;
  private Provider<DaigouPresenter> daigouPresenterProvider;
  private MembersInjector<DaigouActivity> daigouActivityInjector;
  private MembersInjector<UpgradeActivity> upgradeActivityInjector;
  private Provider<RechargePresenter> balancerPresenterProvider;
  private MembersInjector<RechargeActvity> rechargeActvityInjector;
  /**
   * One cached instance serves both AddressListActivity and AddressDetailActivity within a
   * component.
   */
  private Provider<AddressPresenter> addressViewPresenterProvider;
  private MembersInjector<AddressListActivity> addressListActivityInjector;
  private MembersInjector<AddressDetailActivity> addressDetailActivityInjector;
  /**
   * One cached instance serves four targets: CollectActivity, ShopCollecFragment,
   * GoodCollectFragment and StyleShopActivity.
   */
  private Provider<CollectPresenterImpl> collectPresenterProvider;
  private MembersInjector<CollectActivity> collectActivityInjector;
  private MembersInjector<ShopCollecFragment> shopCollecFragmentInjector;
  private MembersInjector<GoodCollectFragment> goodCollectFragmentInjector;
  private Provider<AliTypePresenter> aliPresenterProvider;
  private MembersInjector<AliTypeFragment> aliTypeFragmentInjector;
  private MembersInjector<PersonBaseInfoActivity> personBaseInfoActivityInjector;
  /**
   * One cached instance serves MessageActivity and the logistics, system, sale and order message
   * screens, five targets in all.
   */
  private Provider<MessagePresenterImpl> msgPresenterProvider;
  private MembersInjector<MessageActivity> messageActivityInjector;
  private MembersInjector<LogisticsMessageAcitivity> logisticsMessageAcitivityInjector;
  private MembersInjector<SystemMessageActivity> systemMessageActivityInjector;
  private MembersInjector<SaleMessageActivity> saleMessageActivityInjector;
  private MembersInjector<OrderMessageActivity> orderMessageActivityInjector;
  private Provider<FreightPresenter> freightProvider;
  private MembersInjector<FreightWayAcivity> freightWayAcivityInjector;
  /**
   * Shared by StyleShopListActivity and StyleShopActivity.
   */
  private Provider<StyleShopPresenter> styleShopPresenterProvider;
  private MembersInjector<StyleShopListActivity> styleShopListActivityInjector;
  private MembersInjector<StyleShopActivity> styleShopActivityInjector;
  private Provider<TaobaoCartPresenter> taobaoCartPresenterProvider;
  private MembersInjector<TaobaoCartActivity> taobaoCartActivityInjector;
  private Provider<PointChangePresenter> pointChangePresenterProvider;
  private MembersInjector<PointChangeActivity> pointChangeActivityInjector;
  private Provider<LogistPresenter> provideLogisticsPresenterProvider;
  private MembersInjector<LogistListActivity> logistListActivityInjector;

  /**
   * Reached only from Builder.build(), which has already rejected missing inputs, so the assert
   * (checked only when JVM assertions are enabled) cannot fire from there; initialize() finishes
   * before the object is returned, so no inject call can see a null injector.
   */
  private DaggerActivityComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }
  
  /**
   * Callers chain activityModule(...) and applicationComponent(...) in either order and then call
   * build().
   */
  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Statement order matters: each create(...) call receives the current value of the fields it
   * names, so a provider must be assigned before any later line passes it on. For example, moving
   * the getContextProvider assignment below connectivityHelperProvider would hand that factory a
   * null provider. The builder's inputs are read here, and the anonymous factories copy
   * applicationComponent into their own final fields, so changing the Builder after build() does
   * not affect this component.
   */
  private void initialize(final Builder builder) {  
    // The first get() calls the module factory; every later get() returns that same Activity.
    this.provideActivityProvider = DoubleCheck.provider(
        ActivityModule_ProvideActivityFactory.create(builder.activityModule));
    // The anonymous Factory copies applicationComponent into its own field. get() throws a
    // NullPointerException with the message below if the application side returns null, so a
    // missing service fails at injection time instead of reaching a screen as null.
    this.getToastUtilProvider = new Factory<ToastUtil>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public ToastUtil get() {
        return Preconditions.checkNotNull(
            applicationComponent.getToastUtil(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    // Same delegate-and-check pattern as the ToastUtil provider; it repeats for ApiClient,
    // RxDisposable, LoginRepository, FileUtil and Context.
    this.getResourcesUtilProvider = new Factory<ResourcesUtil>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public ResourcesUtil get() {
        return Preconditions.checkNotNull(
            applicationComponent.getResourcesUtil(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    // Takes the memoized Activity plus the two application utilities, so the three assignments
    // above must come first.
    this.activityLifecycleBinderProvider = ActivityLifecycleBinder_Factory.create(
        provideActivityProvider, 
        getToastUtilProvider, 
        getResourcesUtilProvider);
    // Every presenter factory below, and the ConnectivityHelper factory, takes this provider; it
    // is usually paired with provideActivityProvider and getRxDisposableProvider.
    this.getApiServiceProvider = new Factory<ApiClient>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public ApiClient get() {
        return Preconditions.checkNotNull(
            applicationComponent.getApiService(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    // Passed to most factories and injectors below; a screen or presenter that takes it gets
    // whatever the ApplicationComponent returns at that call.
    this.getRxDisposableProvider = new Factory<RxDisposable>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public RxDisposable get() {
        return Preconditions.checkNotNull(
            applicationComponent.getRxDisposable(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    this.getPCHostApiServiceProvider = new Factory<LoginRepository>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public LoginRepository get() {
        return Preconditions.checkNotNull(
            applicationComponent.getPCHostApiService(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    // The factory receives a members injector that does nothing, so this component adds no field
    // injection to the presenter after it is constructed. DoubleCheck makes the first get() build
    // it and later calls reuse it.
    this.provideLoginPresenterProvider = DoubleCheck.provider(
        MobileInputPresenterFactory.create(
            MembersInjectors.<MobileInputPresenter>noOp(), 
            getApiServiceProvider, 
            provideActivityProvider, 
            getRxDisposableProvider, 
            getPCHostApiServiceProvider));
    // Unlike most presenter factories here, this one takes no members injector, only the three
    // shared providers.
    this.provideUpgradePresenterProvider = DoubleCheck.provider(
        UpgradePresenter_Factory.create(
            getApiServiceProvider, 
            provideActivityProvider, 
            getRxDisposableProvider));
    this.mainProvider = DoubleCheck.provider(
        MainPresenterFactory.create(
            MembersInjectors.<MainPresenter>noOp(), 
            getApiServiceProvider, 
            provideActivityProvider, 
            getRxDisposableProvider));
    // All five providers passed here are assigned earlier in this method; the login, upgrade and
    // main presenters are cached, while the binder is not.
    this.mainActivityInjector = MainActivityMembersInjector.create(
        activityLifecycleBinderProvider, 
        provideLoginPresenterProvider, 
        getRxDisposableProvider, 
        provideUpgradePresenterProvider, 
        mainProvider);
    // Assigned before homeFragmentInjector, which is the only consumer of this provider.
    this.categoryPresenterProvider = DoubleCheck.provider(
        CategoryPresenter_Factory.create(
            MembersInjectors.<CategoryPresenter>noOp(), 
            getApiServiceProvider, 
            provideActivityProvider, 
            getRxDisposableProvider));
    this.homePresenterProvider = DoubleCheck.provider(
        HomePresenter_Factory.create(
            MembersInjectors.<HomePresenter>noOp(), 
            getApiServiceProvider, 
            provideActivityProvider, 
            getRxDisposableProvider));
    // HomeFragment receives both the home and category presenters. Because both are cached, a
    // fragment recreated within the same component is given the same two instances.
    this.homeFragmentInjector = HomeFragment_MembersInjector.create(
        homePresenterProvider, getRxDisposableProvider, categoryPresenterProvider);
    // Built from the same three shared providers as the presenters and cached, so
    // CommonWebActitivity and ShoppingCarFragment see one helper.
    this.weChatHelperProvider = DoubleCheck.provider(
        WeChatHelper_Factory.create(
            MembersInjectors.<WeChatHelper>noOp(), 
            getApiServiceProvider, 
            provideActivityProvider, 
            getRxDisposableProvider));
    this.shoppingCarPresenterProvider = DoubleCheck.provider(
        ShoppingCarPresenter_Factory.create(
            MembersInjectors.<ShoppingCarPresenter>noOp(), 
            getApiServiceProvider, 
            provideActivityProvider, 
            getRxDisposableProvider));
    // ShoppingCarFragment gets the same cached MobileInputPresenter as MainActivity, plus the
    // shared WeChatHelper and its own cart presenter.
    this.shoppingCarFragmentInjector = ShoppingCarFragment_MembersInjector.create(
        provideLoginPresenterProvider, 
        getRxDisposableProvider, 
        weChatHelperProvider, 
        shoppingCarPresenterProvider);    
    this.accountPresenterProvider = DoubleCheck.provider(
        AccountPresenter_Factory.create(
            MembersInjectors.<AccountPresenter>noOp(), 
            getApiServiceProvider, 
            provideActivityProvider, 
            getRxDisposableProvider));
    // FileUtil and Context are assigned here, just before their first users: ConnectivityHelper
    // and AccountFragment below.
    this.getFileUtilProvider = new Factory<FileUtil>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public FileUtil get() {
        return Preconditions.checkNotNull(
            applicationComponent.getFileUtil(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    this.getContextProvider = new Factory<Context>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public Context get() {
        return Preconditions.checkNotNull(
            applicationComponent.getContext(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    // Needs getContextProvider, assigned just above; ConnectivityHelper takes no Activity, only
    // application-level inputs.
    this.connectivityHelperProvider = DoubleCheck.provider(
        ConnectivityHelper_Factory.create(
            getContextProvider, 
            getApiServiceProvider, 
            getRxDisposableProvider));
    // AccountFragment takes five inputs, the most of any fragment here; only the binder among them
    // is unscoped in this component.
    this.accountFragmentInjector = AccountFragment_MembersInjector.create(
        getRxDisposableProvider, 
        accountPresenterProvider, 
        getFileUtilProvider, 
        activityLifecycleBinderProvider, 
        connectivityHelperProvider);
    this.serachHistoryPresenterProvider = DoubleCheck.provider(
        SerachHistoryPresenter_Factory.create(
            MembersInjectors.<SerachHistoryPresenter>noOp(), 
            getApiServiceProvider, 
            provideActivityProvider, 
            getRxDisposableProvider));
    // This screen needs only its presenter; no RxDisposable or binder is passed.
    this.serachHistoryActivityInjector = SerachHistoryActivity_MembersInjector.create(
        serachHistoryPresenterProvider);
    // Reuses accountPresenterProvider and weChatHelperProvider, so this screen operates on the
    // same instances as AccountFragment and ShoppingCarFragment within one component.
    this.commonWebActititvityInjector = CommonWebActitivity_MembersInjector.create(
        getRxDisposableProvider, 
        accountPresenterProvider, 
        weChatHelperProvider);
    this.daigouPresenterProvider = DoubleCheck.provider(
        DaigouPresenter_Factory.create(
            MembersInjectors.<DaigouPresenter>noOp(), 
            getApiServiceProvider, 
            provideActivityProvider, 
            getRxDisposableProvider));
    this.daigouActivityInjector = DaigouActivity_MembersInjector.create(
        daigouPresenterProvider);
    // UpgradeActivity receives only RxDisposable, not the cached UpgradeManager held in
    // provideUpgradePresenterProvider.
    this.upgradeActivityInjector = UpgradeActivity_MembersInjector.create(
        getRxDisposableProvider);
    // Stored as balancerPresenterProvider and consumed only by the RechargeActvity injector on the
    // next statement.
    this.balancerPresenterProvider = DoubleCheck.provider(
        RechargePresenter_Factory.create(
            MembersInjectors.<RechargePresenter>noOp(), 
            getApiServiceProvider, 
            provideActivityProvider, 
            getRxDisposableProvider));
    this.rechargeActvityInjector = RechargeActvity_MembersInjector.create(
        balancerPresenterProvider);
    // Like the upgrade factory, this one takes no members injector.
    this.addressViewPresenterProvider = DoubleCheck.provider(
        AddressPresenter_Factory.create(
            getApiServiceProvider, 
            provideActivityProvider, 
            getRxDisposableProvider));
    // The list and detail injectors receive identical providers, so both screens share one
    // AddressPresenter and RxDisposable source.
    this.addressListActivityInjector = AddressListActivity_MembersInjector.create(
        activityLifecycleBinderProvider, 
        getRxDisposableProvider, 
        addressViewPresenterProvider);
    this.addressDetailActivityInjector = AddressDetailActivity_MembersInjector.create(
        activityLifecycleBinderProvider, 
        getRxDisposableProvider, 
        addressViewPresenterProvider);
    this.collectPresenterProvider = DoubleCheck.provider(
        CollectPresenterImpl_Factory.create(
            MembersInjectors.<CollectPresenterImpl>noOp(), 
            getApiServiceProvider, 
            provideActivityProvider, 
            getRxDisposableProvider));
    // The collect screen and its two fragments are wired to the same provider, so the activity and
    // its fragments act on one presenter.
    this.collectActivityInjector = CollectActivityMembersInjector.create(
        collectPresenterProvider);
    this.shopCollecFragmentInjector = ShopCollecFragment_MembersInjector.create(
        collectPresenterProvider);    
    this.goodCollectFragmentInjector = GoodCollectFragment_MembersInjector.create(
        collectPresenterProvider);
    this.aliPresenterProvider = DoubleCheck.provider(
        AliTypePresenter_Factory.create(
            MembersInjectors.<AliTypePresenter>noOp(), 
            getApiServiceProvider, 
            provideActivityProvider, 
            getRxDisposableProvider));
    this.aliTypeFragmentInjector = AliTypeFragmentMembersInjector.create(
        aliPresenterProvider);
    // PersonBaseInfoActivity is given the cached UpgradeManager and AccountPresenter, both also
    // used elsewhere in this component.
    this.personBaseInfoActivityInjector = PersonBaseInfoActivity_MembersInjector.create(
        provideUpgradePresenterProvider, accountPresenterProvider);
    this.msgPresenterProvider = DoubleCheck.provider(
        MessagePresenter_Factory.create(
            MembersInjectors.<MessagePresenterImpl>noOp(), 
            getApiServiceProvider, 
            provideActivityProvider, 
            getRxDisposableProvider));
    // MessageActivity also takes the home presenter, so it shares that instance with HomeFragment.
    this.messageActivityInjector = MessageActivity_MembersInjector.create(
        msgPresenterProvider, homePresenterProvider, getRxDisposableProvider);
    // This and the next three injectors each take only msgPresenterProvider.
    this.logisticsMessageAcitivityInjector = LogisticsMessageAcitivity_MembersInjector.create(
        msgPresenterProvider);
    this.systemMessageActivityInjector = SystemMessageActivity_MembersInjector.create(
        msgPresenterProvider);
    this.saleMessageActivityInjector = SaleMessageActivityMembersInjector.create(
        msgPresenterProvider);
    this.orderMessageActivityInjector = OrderMessageActivityMembersInjector.create(
        msgPresenterProvider);
    this.freightProvider = DoubleCheck.provider(
        FreightPresenterFactory.create(
            MembersInjectors.<FreightPresenter>noOp(), 
            getApiServiceProvider, 
            provideActivityProvider, 
            getRxDisposableProvider));
    this.freightWayAcivityInjector = FreightWayMembersInjector.create(
        freightProvider);
    this.styleShopPresenterProvider = DoubleCheck.provider(
        StyleShopPresenter_Factory.create(
            MembersInjectors.<StyleShopPresenter>noOp(), 
            getApiServiceProvider, 
            provideActivityProvider, 
            getRxDisposableProvider));
    this.styleShopListActivityInjector = StyleShopListActivity_MembersInjector.create(
        styleShopPresenterProvider, getRxDisposableProvider);
    // StyleShopActivity also takes collectPresenterProvider, which was assigned much earlier, so
    // it shares the collect presenter with the collect screens.
    this.styleShopActivityInjector = StyleShopActivity_MembersInjector.create(
        styleShopPresenterProvider, collectPresenterProvider);
    this.taobaoCartPresenterProvider = DoubleCheck.provider(
        TaobaoCartPresenter_Factory.create(
            MembersInjectors.<TaobaoCartPresenter>noOp(), 
            getApiServiceProvider, 
            provideActivityProvider, 
            getRxDisposableProvider));
    this.taobaoCartActivityInjector = TaobaoCartActivity_MembersInjector.create(
        taobaoCartPresenterProvider);
    this.pointChangePresenterProvider = DoubleCheck.provider(
        PointChangePresenter_Factory.create(
            MembersInjectors.<PointChangePresenter>noOp(), 
            getApiServiceProvider, 
            provideActivityProvider, 
            getRxDisposableProvider));
    this.pointChangeActivityInjector = PointChangeActivityMembersInjector.create(
        pointChangePresenterProvider);
    // Last provider and injector pair; any new binding added to this method must go after every
    // provider it consumes.
    this.provideLogisticsPresenterProvider = DoubleCheck.provider(
        LogistPresenter_Factory.create(
            MembersInjectors.<LogistPresenter>noOp(), 
            getApiServiceProvider, 
            provideActivityProvider, 
            getRxDisposableProvider));
    this.logistListActivityInjector = LogistListActivity_MembersInjector.create(
        provideLogisticsPresenterProvider);
  }

  /**
   * Delegates to the stored injector. Calling inject again on the same activity repeats the
   * injection, and the cached providers hand back the same presenter instances.
   */
  @Override
  public void inject(MainActivity activity) {
    this.mainActivityInjector.injectMembers(activity);
  }

  @Override
  public void inject(HomeFragment fragment) {
    this.homeFragmentInjector.injectMembers(fragment);
    
  }
  
  /**
   * No bindings exist for TypeFragment, so the no-op injector leaves every field of the fragment
   * as it was.
   */
  @Override
  public void inject(TypeFragment fragment) {
    MembersInjectors.<TypeFragment>noOp().injectMembers(fragment);
    
  }

  @Override
  public void inject(ShoppingCarFragment fragment) {
    this.shoppingCarFragmentInjector.injectMembers(fragment);
    
  }

  @Override
  public void inject(AccountFragment fragment) {
    this.accountFragmentInjector.injectMembers(fragment);
    
  }

  @Override
  public void inject(SerachHistoryActivity activity) {
    this.serachHistoryActivityInjector.injectMembers(activity);
    
  }

  @Override
  public void inject(CommonWebActitivity actitivity) {
    this.commonWebActititvityInjector.injectMembers(actitivity);
    
  }

  @Override
  public void inject(DaigouActivity activity) {
    this.daigouActivityInjector.injectMembers(activity);
    
  }

  @Override
  public void inject(UpgradeActivity activity) {
    this.upgradeActivityInjector.injectMembers(activity);
    
  }

  /**
   * Like TypeFragment, this activity gets a no-op injector and no fields are touched.
   */
  @Override
  public void inject(WXPayEntryActivity activity) {
    MembersInjectors.<WXPayEntryActivity>noOp().injectMembers(activity);
    
  }

  @Override
  public void inject(RechargeActvity actvity) {
    this.rechargeActvityInjector.injectMembers(actvity);
    
  }

  @Override
  public void inject(AddressListActivity activity) {
    this.addressListActivityInjector.injectMembers(activity);
    
  }

  @Override
  public void inject(AddressDetailActivity activity) {
    this.addressDetailActivityInjector.injectMembers(activity);
    
  }

  @Override
  public void inject(CollectActivity activity) {
    this.collectActivityInjector.injectMembers(activity);
    
  }
  
  @Override
  public void inject(ShopCollecFragment fragment) {
    this.shopCollecFragmentInjector.injectMembers(fragment);
    
  }
  
  @Override
  public void inject(GoodCollectFragment fragment) {
    this.goodCollectFragmentInjector.injectMembers(fragment);
    
  }

  /**
   * A no-op injector again; nothing from this component reaches AliMainAcitivity.
   */
  @Override
  public void inject(AliMainAcitivity acitivity) {
    MembersInjectors.<AliMainAcitivity>noOp().injectMembers(acitivity);
    
  }

  @Override
  public void inject(AliTypeFragment fragment) {
    // The fragment receives the cached AliTypePresenter.
    aliTypeFragmentInjector.injectMembers(fragment);
    
  }

  @Override
  public void inject(PersonBaseInfoActivity activity) {
    personBaseInfoActivityInjector.injectMembers(activity);
    
  }

  @Override
  public void inject(MessageActivity activity) {
    // Fills the message screen from its injector; its presenter and the home presenter are the
    // same objects handed to other screens of this component.
    messageActivityInjector.injectMembers(activity);
    
  }

  @Override
  public void inject(LogisticsMessageAcitivity acitivity) {
    logisticsMessageAcitivityInjector.injectMembers(acitivity);
    
  }

  @Override
  public void inject(SystemMessageActivity activity) {
    systemMessageActivityInjector.injectMembers(activity);
    
  }

  @Override
  public void inject(SaleMessageActivity activity) {
    saleMessageActivityInjector.injectMembers(activity);
    
  }

  @Override
  public void inject(OrderMessageActivity activity) {
    orderMessageActivityInjector.injectMembers(activity);
    
  }

  @Override
  public void inject(FreightWayAcivity acivity) {
    freightWayAcivityInjector.injectMembers(acivity);
    
  }

  @Override
  public void inject(StyleShopListActivity activity) {
    styleShopListActivityInjector.injectMembers(activity);
    
  }

  @Override
  public void inject(StyleShopActivity activity) {
    // Fills both the style and collect presenters; both are cached, so this screen shares them
    // with other targets.
    styleShopActivityInjector.injectMembers(activity);
    
  }

  @Override
  public void inject(TaobaoCartActivity activity) {
    taobaoCartActivityInjector.injectMembers(activity);
    
  }

  @Override
  public void inject(PointChangeActivity activity) {
    pointChangeActivityInjector.injectMembers(activity);
    
  }

  @Override
  public void inject(LogistListActivity activity) {
    // Fills the logistics list screen with the cached LogistPresenter.
    logistListActivityInjector.injectMembers(activity);
    
  }

  /**
   * Mutable holder for the two required inputs; each build() call creates a separate component
   * with its own cached Activity and presenters.
   */
  public static final class Builder {
    private ActivityModule activityModule;
    
    private ApplicationComponent applicationComponent;
    
    private Builder() {
    }
    
    /**
     * Both inputs are mandatory. If only activityModule was set, build() throws an
     * IllegalStateException whose message is ApplicationComponent's canonical class name followed
     * by " must be set"; the ActivityModule check runs first, so with neither set the message
     * names ActivityModule.
     */
    public ActivityComponent build() {  
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerActivityComponent(this);
    }
    
    /**
     * checkNotNull throws a NullPointerException on null right away, so build()'s null test only
     * catches a setter that was never called; calling this twice keeps the last module.
     */
    public Builder activityModule(ActivityModule activityModule) {  
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }
    
    /**
     * Same rule as activityModule(...): null is rejected here, and a repeated call replaces the
     * earlier value.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {  
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
