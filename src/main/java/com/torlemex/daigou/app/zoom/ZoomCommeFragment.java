/*
 * Hosts one AgentWeb web page inside the mContainer layout. initData reads the "url" argument set
 * by newInstance and hands it to loadUrl. loadUrl makes the address absolute, adds lang and
 * currency query parameters from SpUtil preferences, and attaches a new AgentWeb to mContainer.
 * Pages whose host matches ip_host also get an access_token POST and a WebJsBridge that JavaScript
 * reaches as "android". The pause, resume and destroy callbacks forward to that AgentWeb once it
 * exists, and results for request codes 19 and 24 close the host activity with the returned data.
 */
package com.torlemex.daigou.app.zoom;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.torlemex.daigou.Logger;
import com.torlemex.daigou.R;
import com.torlemex.daigou.common.data.utils.SpUtil;
import com.torlemex.daigou.common.structure.presenter.BasePresenter2;
import com.torlemex.daigou.common.structure.ui.base.BaseFragment;
import com.torlemex.daigou.utils.SignUtil;
import com.torlemex.daigou.utils.WebJsBridge;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.AgentWebConfig;

public class ZoomCommeFragment extends BaseFragment {

    @BindView(R.id.mContainer)
    LinearLayout mContainer;

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {

    }

    /**
     * Stays null until loadUrl runs, which is why each lifecycle override checks it before
     * forwarding.
     */
    AgentWeb agentWeb;

    @Override
    protected void initData() {
        // The arguments must hold a non-null "url", because loadUrl calls startsWith on it at once
        // and a missing key would throw NullPointerException.
        String url = getArguments().getString("url");
        String title = getArguments().getString("title");
        onPrepareLoad();
        AgentWebConfig.getCookiesByUrl(getString(R.string.top_host_point));
        loadUrl(url);

        Logger.e("格调:"+url);
    }

    private void loadUrl(String url) {
        // Any string starting with "http" is taken as absolute. Anything else is a path under
        // ip_host, e.g. "/featured_store?id=7" becomes ip_host + "/featured_store?id=7".
        if (!url.startsWith("http")) {
            url = getString(R.string.ip_host) + url;
        }
        // Strips exactly one trailing slash: "h/p/" becomes "h/p", but "h/p//" only becomes
        // "h/p/". This happens before the "?" test below, so a path ending in "/" gets
        // "h/p?lang=..." rather than "h/p/?lang=...".
        if (url.substring(url.length() - 1, url.length()).equals("/")) {
            url = url.substring(0, url.length() - 1);
        }
        //拼接参数
        String finalWebUrl = "";
        // Defaults are "cn" and "1". A URL without "?" drops the leading "&" of lang: "h/p" gives
        // "h/p?lang=cn&currency=1", while "h/p?id=3" gives "h/p?id=3&lang=cn&currency=1".
        String lang = "&lang=" + SpUtil.getInstance().getString("LANGUAGE", "cn");
        String currency = "&currency=" + SpUtil.getInstance().getString("MONEY_ID", "1");
        if (url.contains("?")) {
            finalWebUrl = url + lang + currency;
        } else {
            finalWebUrl = url + "?" + lang.substring(1, lang.length()) + currency;
        }
        // -1 in both LayoutParams is MATCH_PARENT, so the web view fills mContainer; go() starts
        // loading finalWebUrl as a GET.
        agentWeb = AgentWeb.with(getActivity())
                .setAgentWebParent(mContainer, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator(getResources().getColor(R.color.colorPrimary), 1)
                .createAgentWeb()
                .ready()
                .go(finalWebUrl);
        // Only the app's own host gets the token and the JS bridge; pages on any other host load
        // without either.
        if (isAppHost(finalWebUrl)) {
            // The WebView then requests finalWebUrl again, this time as a POST with the form body
            // access_token=<token>.
            String data ="access_token=" +SignUtil.getToken(getHostContext());
            agentWeb.getWebCreator().getWebView().postUrl(finalWebUrl,data.getBytes());
            // Page scripts reach this WebJsBridge through the global name "android".
            agentWeb.getJsInterfaceHolder().addJavaObject("android", new WebJsBridge(agentWeb, mFragment.getActivity()));
        }
    }

    /**
     * Compares hosts only, ignoring case, scheme, port and path; if either URL yields no host,
     * getHost() returns null and the result is false.
     */
    private boolean isAppHost(String url) {
        String host = Uri.parse(url).getHost();
        String appHost = Uri.parse(getString(R.string.ip_host)).getHost();
        return host != null && appHost != null && host.equalsIgnoreCase(appHost);
    }


    @Override
    public void lazyLoad() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_common_zoom;
    }

    @Override
    protected BasePresenter2 createPresenter() {
        return null;
    }

    /**
     * Callers must put a "url" string into the bundle, because initData reads it back from these
     * arguments.
     */
    public static ZoomCommeFragment newInstance(Bundle bundle) {
        ZoomCommeFragment fragment = new ZoomCommeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onDestroy() {
        // The AgentWeb is torn down before the fragment's own teardown; the null check covers a
        // fragment destroyed before loadUrl ran.
        if (null != agentWeb) {
            agentWeb.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Pause and resume are forwarded so that the web view pauses and resumes together with the
        // fragment.
        if (null != agentWeb) {
            agentWeb.getWebLifeCycle().onPause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        if (null != agentWeb) {
            agentWeb.getWebLifeCycle().onResume();
        }
        super.onResume();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results without data are ignored whatever their code. For 19 and 24 the data is passed
        // on unchanged as RESULT_OK and the host activity finishes, regardless of resultCode.
        if (data != null) {
            switch (requestCode) {
                case 19:
                    getActivity().setResult(Activity.RESULT_OK, data);
                    getActivity().finish();
                    break;
                case 24:
                    getActivity().setResult(Activity.RESULT_OK, data);
                    getActivity().finish();
                    break;
                default:
                    break;
            }
        }
    }
}
