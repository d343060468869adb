package com.torlemex.daigou.common.structure.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.torlemex.daigou.common.data.injector.HasComponent;
import com.torlemex.daigou.common.data.utils.SpUtil;
import com.torlemex.daigou.common.structure.presenter.IPresenter;
import com.torlemex.daigou.common.structure.ui.widget.StatusLayout;
import com.torlemex.daigou.utils.SignUtil;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the fragments. onCreateView calls the template hooks in this order, each a no-op unless
 * the fragment overrides it:
 * <ol>
 * <li>injection: injectComponent, initInjector, injectDependencies, registerEvents;</li>
 * <li>the layout of getLayoutId(), inside a status layout (stateView), then ButterKnife;</li>
 * <li>views: findViews, initArgsAndViews, initRecyclerViews, initView, initViews, setupAdapter;</li>
 * <li>initPresenter;</li>
 * <li>data: initData, loadData;</li>
 * <li>onViewCreated(View), onViewReady(View);</li>
 * <li>listeners: initListener, initListeners, bindListeners;</li>
 * <li>createPresenter, then lazyLoad.</li>
 * </ol>
 * The presenter (getPresenter(), by default the created one) is detached in onDestroy.
 */
public abstract class BaseFragment extends Fragment {
    // The fragment itself, under the names the fragments use.
    protected Fragment host = this;
    protected Fragment activity = this;
    protected Fragment fragment = this;
    protected Fragment mFragment = this;
    // The status layout around the content.
    protected StatusLayout stateView;

    private View rootView;
    private Unbinder unbinder;
    private IPresenter presenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        injectComponent();
        initInjector();
        injectDependencies();
        registerEvents();
        rootView = inflater.inflate(getLayoutId(), container, false);
        stateView = new StatusLayout(getActivity());
        // The status layout takes the root's place in the container, and the root fills it.
        if (rootView.getLayoutParams() != null) {
            stateView.setLayoutParams(rootView.getLayoutParams());
        }
        rootView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        stateView.setContent(rootView);
        unbinder = ButterKnife.bind(this, rootView);
        findViews();
        initArgsAndViews();
        initRecyclerViews();
        initView();
        initViews();
        setupAdapter();
        initPresenter();
        initData();
        loadData();
        onViewCreated(rootView);
        onViewReady(rootView);
        initListener();
        initListeners();
        bindListeners();
        if (presenter != null) {
            presenter.detachView();
        }
        presenter = createPresenter();
        lazyLoad();
        return stateView;
    }

    @Override
    public void onDestroyView() {
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        IPresenter current = getPresenter();
        if (current != null) {
            current.detachView();
        }
        super.onDestroy();
    }

    protected int getLayoutId() {
        return 0;
    }

    protected IPresenter createPresenter() {
        return null;
    }

    protected IPresenter getPresenter() {
        return presenter;
    }

    // Injection hooks.
    protected void injectComponent() {}

    protected void initInjector() {}

    protected void injectDependencies() {}

    protected void registerEvents() {}

    // View hooks.
    protected void findViews() {}

    protected void initArgsAndViews() {}

    protected void initRecyclerViews() {}

    protected void initView() {}

    protected void initViews() {}

    protected void setupAdapter() {}

    protected void initPresenter() {}

    // Data hooks.
    protected void initData() {}

    protected void loadData() {}

    protected void onViewCreated(View view) {}

    protected void onViewReady(View view) {}

    // Listener hooks.
    protected void initListener() {}

    protected void initListeners() {}

    protected void bindListeners() {}

    protected void lazyLoad() {}

    protected void onPrepareLoad() {}

    protected void initStatusBar() {}

    public void onLoadComplete() {}

    // View methods of MvpView.
    public void showLoading() {}

    public void hideLoading() {}

    public void showError(String message) {}

    public void showError(int code, String message) {}

    public void showMessage(String message) {}

    public void showMessage(int code, String message) {}

    public void showToast(String message) {}

    /**
     * The host activity's component, which must be of the given type.
     */
    @SuppressWarnings("unchecked")
    protected <C> C getComponent(Class<C> type) {
        return type.cast(((HasComponent<C>) getActivity()).getComponent());
    }

    /**
     * Finds a view of this fragment's layout; usable from the hooks, before onCreateView returns.
     */
    protected View findView(int id) {
        return rootView.findViewById(id);
    }

    protected Context getHostContext() {
        return getActivity();
    }

    protected boolean isLogin() {
        return !TextUtils.isEmpty(getToken());
    }

    protected String getToken() {
        return SpUtil.getInstance().getString("access_token");
    }

    /**
     * What the login checks send: the stored access token.
     */
    protected String getAccount() {
        return getToken();
    }

    protected String getHostActivity() {
        return getToken();
    }

    protected String getDeviceId() {
        return SignUtil.getDeviceId(getActivity());
    }

    /**
     * The push alias: the device id, followed by "-" and the user id when one is stored.
     */
    protected String getPushAlias() {
        String userId = SpUtil.getInstance().getString("user_id", "");
        return getDeviceId() + (TextUtils.isEmpty(userId) ? "" : "-" + userId);
    }

    protected void dismissLoading() {
        hideLoading();
    }

    protected void dismissDialog() {
        hideLoading();
    }

    protected void hideSoftKeyboard() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(rootView.getWindowToken(), 0);
    }
}
