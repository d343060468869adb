/*
 * Shows a web page inside the mContainer layout using AgentWeb. initView sets up the status bar
 * and then builds the web view. The web view loads the sale_mall URL, which is built from the
 * saved language and currency, then posts a signed access token to the same URL and registers a
 * JavaScript bridge. onDestroyView destroys the web view before the base class tears down the
 * fragment's view.
 */
package com.torlemex.daigou.app.alibaba.main;

import android.os.Build;
import android.os.Bundle;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.statusbar.util.StatusBarUtil;
import com.torlemex.daigou.R;
import com.torlemex.daigou.common.data.utils.SpUtil;
import com.torlemex.daigou.common.structure.mvp.BasePresenter2;
import com.torlemex.daigou.common.structure.ui.base.BaseFragment;
import com.torlemex.daigou.utils.SignUtil;
import com.torlemex.daigou.utils.WebJsBridge;
import com.just.agentweb.AgentWeb;

public class AliMainFragment extends BaseFragment {

    @BindView(R.id.mContainer)
    LinearLayout mContainer;

    AgentWeb agentWeb;

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initView() {
        // Status bar color 0 (fully transparent) is applied only on API 23 and above, while
        // initStatusBar runs on every version.
        if (Build.VERSION.SDK_INT >= 23) {
            StatusBarUtil.setStatusBarColor(getActivity(), 0, true);
        }
        initStatusBar();
        initAgentWeb();
    }

    private void initAgentWeb() {
        // The saved LANGUAGE and MONEY_ID fall back to "cn" and "1". With nothing saved this opens
        // host + "/sale_mall?lang=cn&currency=1".
        String url = getString(R.string.ip_host) + "/sale_mall?lang=" + SpUtil.getInstance().getString("LANGUAGE", "cn") + "&currency=" + SpUtil.getInstance().getString("MONEY_ID", "1");
        // The -1, -1 params are MATCH_PARENT, so the web view fills mContainer; the loading
        // indicator uses colorPrimary with a height of 1.
        agentWeb = AgentWeb.with(getActivity())
                .setAgentWebParent(mContainer, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator(getResources().getColor(R.color.colorPrimary), 1)
                .createAgentWeb()
                .ready().go(url);
        // Post the signed token so the web page is opened in the user's session
        agentWeb.getWebCreator().getWebView().postUrl(url, ("access_token=" + SignUtil.sign(getToken())).getBytes());
        // Page scripts reach WebJsBridge through the JavaScript name android.
        agentWeb.getJsInterfaceHolder().addJavaObject("android", new WebJsBridge(agentWeb, fragment.getActivity()));
    }

    @Override
    public void initInjector() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ali_main;
    }

    @Override
    protected BasePresenter2 getPresenter() {
        return null;
    }

    public static AliMainFragment newInstance() {
        Bundle args = new Bundle();
        AliMainFragment fragment = new AliMainFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDestroyView() {
        // The null check and the reset below make a repeated onDestroyView skip the web teardown;
        // the web view is destroyed before super tears down the view.
        if (agentWeb != null) {
            agentWeb.getWebLifeCycle().onDestroy();
            agentWeb = null;
        }
        super.onDestroyView();

    }

}
