/*
 * Shows the usage agreement as a web page under a toolbar titled with the agreement string. The
 * page is loaded from the configured host plus a fixed path, and the screen has no presenter and
 * no listeners.
 */
package com.torlemex.daigou.app.login;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import butterknife.BindView;

import com.torlemex.daigou.R;
import com.torlemex.daigou.common.structure.presenter.BasePresenter2;
import com.torlemex.daigou.common.structure.ui.activity.AppToolbarActivity;

public class AgreeActivity extends AppToolbarActivity {


    @BindView(R.id.webView)
    WebView mWebView;


    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        statusBar.init();
        toolbar.setTitle(getString(R.string.use_agree));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_agree;
    }

    @Override
    protected void initListener(View v) {

    }

    @Override
    protected void initData() {
        // The URL is the ip_host string resource with "/protocol.html" appended, so changing the
        // host resource also moves the page.
        mWebView.loadUrl(getString(R.string.ip_host) + "/protocol.html");
    }

    @Override
    protected BasePresenter2 getPresenter() {
        return null;
    }

    @Override
    public void initComponent() {

    }

    @Override
    protected void setupViews() {

    }

    @Override
    protected void setListeners() {

    }
}
