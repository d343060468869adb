package com.torlemex.daigou.app.type;

import android.os.Bundle;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.just.agentweb.AgentWeb;
import com.torlemex.daigou.ActivityComponent;
import com.torlemex.daigou.R;
import com.torlemex.daigou.api.DaigouApi;
import com.torlemex.daigou.common.data.utils.SpUtil;
import com.torlemex.daigou.common.structure.mvp.BasePresenter2;
import com.torlemex.daigou.common.structure.ui.base.BaseFragment;
import com.torlemex.daigou.utils.SignUtil;
import com.torlemex.daigou.utils.WebJsBridge;

/**
 * Type tab of the main screen: the server's category page in a web view, opened with the saved
 * language and currency and the user's session, with the "android" bridge for its links.
 */
public class TypeFragment extends BaseFragment {

    @BindView(R.id.mContainer)
    LinearLayout mContainer;

    AgentWeb agentWeb;

    @Override
    public void initInjector() {
        getComponent(ActivityComponent.class).inject(this);
    }

    @Override
    protected void initView() {
        // With nothing saved this opens host + "/category?lang=cn&currency=1".
        String url = getString(R.string.ip_host) + DaigouApi.categoryUrl + "?lang=" + SpUtil.getInstance().getString("LANGUAGE", "cn") + "&currency=" + SpUtil.getInstance().getString("MONEY_ID", "1");
        agentWeb = AgentWeb.with(getActivity())
                .setAgentWebParent(mContainer, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator(getResources().getColor(R.color.colorPrimary), 1)
                .createAgentWeb()
                .ready().go(url);
        // Post the signed token so the page is opened in the user's session.
        agentWeb.getWebCreator().getWebView().postUrl(url, ("access_token=" + SignUtil.sign(getToken())).getBytes());
        agentWeb.getJsInterfaceHolder().addJavaObject("android", new WebJsBridge(agentWeb, getActivity()));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_type;
    }

    @Override
    protected BasePresenter2 getPresenter() {
        return null;
    }

    public static TypeFragment newInstance() {
        Bundle args = new Bundle();
        TypeFragment fragment = new TypeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onPause() {
        if (agentWeb != null) {
            agentWeb.getWebLifeCycle().onPause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        if (agentWeb != null) {
            agentWeb.getWebLifeCycle().onResume();
        }
        super.onResume();
    }

    @Override
    public void onDestroy() {
        if (agentWeb != null) {
            agentWeb.destroy();
        }
        super.onDestroy();
    }
}
