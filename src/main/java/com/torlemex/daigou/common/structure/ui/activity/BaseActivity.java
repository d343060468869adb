package com.torlemex.daigou.common.structure.ui.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;

import com.torlemex.daigou.App;
import com.torlemex.daigou.R;
import com.torlemex.daigou.common.data.injector.component.ApplicationComponent;
import com.torlemex.daigou.common.data.injector.module.ActivityModule;
import com.torlemex.daigou.common.data.utils.SpUtil;
import com.torlemex.daigou.common.structure.AppManager;
import com.torlemex.daigou.common.structure.presenter.IPresenter;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of every screen. onCreate calls the template hooks in this order, each a no-op unless the
 * screen overrides it:
 * <ol>
 * <li>injection: injectComponent, initComponent, initInjector, injectDependencies, inject;</li>
 * <li>the layout (setContentLayout), then ButterKnife unless useButterKnife() is false;</li>
 * <li>initToolbar(Bundle);</li>
 * <li>views, given the content view: onViewCreated, onViewInflated, onContentReady, bindViews,
 * onInitView, initHeader, initView(View), initViews(View); then initViews, initView,
 * initRecyclerView, setupRecyclerView, setupWebView, initTips, initFragments;</li>
 * <li>initPresenter;</li>
 * <li>data: initData, initData(Bundle), loadContent, loadData;</li>
 * <li>hooks that read what the data hooks set: initState, initActivity, initialize, afterCreate,
 * onCreateContent, initView(Bundle), setupViews, setupViews(Bundle), setupToolbar(Bundle);</li>
 * <li>listeners: initListener, initListener(View), initListeners, setListeners, setupListeners,
 * bindListeners, initEvent, initEvents, subscribeEvents, registerWeChat;</li>
 * <li>createPresenter, then markAppStarted.</li>
 * </ol>
 * The presenter (getPresenter(), by default the created one) is detached in onDestroy.
 */
public abstract class BaseActivity extends AppCompatActivity {
    // The screen itself, under the names the screens use.
    protected BaseActivity mContext = this;
    protected BaseActivity context = this;
    protected BaseActivity activity = this;
    protected BaseActivity mActivity = this;
    protected BaseActivity baseActivity = this;

    private Unbinder unbinder;
    private IPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
        injectComponent();
        initComponent();
        initInjector();
        injectDependencies();
        inject();
        View content = setContentLayout();
        if (useButterKnife()) {
            unbinder = ButterKnife.bind(this);
        }
        initToolbar(savedInstanceState);
        onViewCreated(content);
        onViewInflated(content);
        onContentReady(content);
        bindViews(content);
        onInitView(content);
        initHeader(content);
        initView(content);
        initViews(content);
        initViews();
        initView();
        initRecyclerView();
        setupRecyclerView();
        setupWebView();
        initTips();
        initFragments();
        initPresenter();
        initData();
        initData(savedInstanceState);
        loadContent();
        loadData();
        initState(savedInstanceState);
        initActivity(savedInstanceState);
        initialize(savedInstanceState);
        afterCreate(savedInstanceState);
        onCreateContent(savedInstanceState);
        initView(savedInstanceState);
        setupViews();
        setupViews(savedInstanceState);
        setupToolbar(savedInstanceState);
        initListener();
        initListener(content);
        initListeners();
        setListeners();
        setupListeners();
        bindListeners();
        initEvent();
        initEvents();
        subscribeEvents();
        registerWeChat();
        presenter = createPresenter();
        markAppStarted();
    }

    /**
     * Sets the layout of getLayoutId() and returns its root view.
     */
    protected View setContentLayout() {
        setContentView(getLayoutId());
        return ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        onResumed();
    }

    @Override
    protected void onDestroy() {
        IPresenter current = getPresenter();
        if (current != null) {
            current.detachView();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        AppManager.getAppManager().removeActivity(this);
        super.onDestroy();
    }

    protected int getLayoutId() {
        return 0;
    }

    protected boolean useButterKnife() {
        return true;
    }

    /**
     * With hasActionBar(), also decides whether AppToolbarActivity shows its title bar.
     */
    protected boolean isToolbarEnabled() {
        return true;
    }

    protected boolean hasActionBar() {
        return true;
    }

    protected IPresenter createPresenter() {
        return null;
    }

    protected IPresenter getPresenter() {
        return presenter;
    }

    // Injection hooks.
    protected void injectComponent() {}

    protected void initComponent() {}

    protected void initInjector() {}

    protected void injectDependencies() {}

    protected void inject() {}

    // View hooks.
    protected void initToolbar(Bundle savedInstanceState) {}

    protected void onViewCreated(View view) {}

    protected void onViewInflated(View view) {}

    protected void onContentReady(View view) {}

    protected void bindViews(View view) {}

    protected void onInitView(View view) {}

    protected void initHeader(View view) {}

    protected void initView(View view) {}

    protected void initViews(View view) {}

    protected void initViews() {}

    protected void initView() {}

    protected void initRecyclerView() {}

    protected void setupRecyclerView() {}

    protected void setupWebView() {}

    protected void initTips() {}

    protected void initFragments() {}

    protected void initPresenter() {}

    // Data hooks.
    protected void initData() {}

    protected void initData(Bundle savedInstanceState) {}

    protected void loadContent() {}

    protected void loadData() {}

    // Hooks after the data hooks.
    protected void initState(Bundle savedInstanceState) {}

    protected void initActivity(Bundle savedInstanceState) {}

    protected void initialize(Bundle savedInstanceState) {}

    protected void afterCreate(Bundle savedInstanceState) {}

    protected void onCreateContent(Bundle savedInstanceState) {}

    protected void initView(Bundle savedInstanceState) {}

    protected void setupViews() {}

    protected void setupViews(Bundle savedInstanceState) {}

    protected void setupToolbar(Bundle savedInstanceState) {}

    // Listener hooks.
    protected void initListener() {}

    protected void initListener(View view) {}

    protected void initListeners() {}

    protected void setListeners() {}

    protected void setupListeners() {}

    protected void bindListeners() {}

    protected void initEvent() {}

    protected void initEvents() {}

    protected void subscribeEvents() {}

    protected void registerWeChat() {}

    // Lifecycle hooks.
    protected void markAppStarted() {}

    protected void onResumed() {}

    // Click hooks.
    protected void onClickView(View view) {}

    protected void onViewClick(View view) {}

    protected void onViewClicked(View view) {}

    protected void onRetryClick(View view) {}

    // View methods of MvpView.
    public void showLoading() {}

    public void hideLoading() {}

    public void showError(String message) {}

    public void showError(int code, String message) {}

    public void showMessage(String message) {}

    public void showMessage(int code, String message) {}

    public void showToast(String message) {}

    public ActivityModule getActivityModule() {
        return new ActivityModule(this);
    }

    public ApplicationComponent getApplicationComponent() {
        return App.getApp().getApplicationComponent();
    }

    public ApplicationComponent getAppComponent() {
        return getApplicationComponent();
    }

    public ApplicationComponent getAppModule() {
        return getApplicationComponent();
    }

    /**
     * The component this screen hands on; by default the application component.
     */
    public Object getComponent() {
        return getApplicationComponent();
    }

    public boolean isLogin() {
        return !TextUtils.isEmpty(getAccessToken());
    }

    public boolean isLoggedIn() {
        return isLogin();
    }

    protected String getAccessToken() {
        return SpUtil.getInstance().getString("access_token");
    }

    /**
     * What the login check sends: the stored access token.
     */
    protected String getUserParams() {
        return getAccessToken();
    }

    protected void finishLoading() {
        hideLoading();
    }

    /**
     * Gives the web views the session: the stored PHPSESSID and access_token as cookies of the
     * ip_host address.
     */
    protected void syncCookie() {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        String url = getString(R.string.ip_host);
        cookieManager.setCookie(url, "PHPSESSID=" + SpUtil.getInstance().getString("PHPSESSID"));
        cookieManager.setCookie(url, "access_token=" + getAccessToken());
        cookieManager.flush();
    }
}
