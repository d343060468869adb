/*
 * Shows web search results inside the activity. initView reads the keyword and the is1688 flag
 * from the launching intent and shows the keyword as the title. It then builds a search URL on the
 * ip_host server, using the stored language and currency, and hands it to loadUrl. loadUrl creates
 * the AgentWeb view in mContainer, so the pause, resume and destroy overrides forward to it only
 * once it exists. Tapping the back arrow or the title closes the screen, and results for request
 * codes 19 or 24 are passed back to the caller.
 */
package com.torlemex.daigou.app.serach;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.torlemex.daigou.R;
import com.torlemex.daigou.common.data.utils.SpUtil;
import com.torlemex.daigou.common.structure.mvp.BasePresenter2;
import com.torlemex.daigou.common.structure.ui.activity.BaseActivity;
import com.torlemex.daigou.utils.WebJsBridge;
import com.just.agentweb.AgentWeb;
import com.statusbar.util.StatusBarUtil;

public class SerachEndActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.container)
    LinearLayout mContainer;

    private AgentWeb agentWeb;
    private String keyword;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_serach_ending;
    }

    @Override
    protected void initView() {
        // The transparent status bar is applied only on API 23 and above; older devices keep the
        // default color.
        if (Build.VERSION.SDK_INT >= 23) {
            StatusBarUtil.setStatusBarColor(this, Color.TRANSPARENT, true);
        }

        keyword = getIntent().getStringExtra("keyword");
        mTvTitle.setText(keyword);
        // The keyword is URL-encoded before joining, so characters such as spaces or & stay inside
        // the q parameter instead of starting a new one.
        String isOffer;
        // A true is1688 extra selects "/offer_search?q="; an absent or false extra selects
        // "/search?q=".
        if (getIntent().getBooleanExtra("is1688", false)) {
            isOffer = "/offer_search?q=";
        } else {
            isOffer = "/search?q=";
        }

        // With no stored preferences and keyword "shoes", this builds ip_host +
        // "/search?q=shoes&lang=cn&currency=1".
        String websearch = getString(R.string.ip_host) + isOffer + android.net.Uri.encode(keyword) + "&lang="
                + SpUtil.getInstance().getString("LANGUAGE", "cn") + "&currency=" + SpUtil.getInstance().getString("MONEY_ID", "1");
        loadUrl(websearch);

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mTvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    @Override
    public void initInjector() {

    }

    @Override
    protected boolean useButterKnife() {
        return true;
    }

    @Override
    protected BasePresenter2 getPresenter() {
        return null;
    }

    private void loadUrl(String url) {
        // The web view fills mContainer (-1 is MATCH_PARENT for both sizes) and shows a progress
        // bar of height 1 in colorAccent; go(url) starts loading immediately.
        agentWeb = AgentWeb.with(context)
                .setAgentWebParent(mContainer, new LinearLayout.LayoutParams(-1, -1))//传入AgentWeb的父控件
                .useDefaultIndicator(getResources().getColor(R.color.colorAccent), 1)//设置进度条颜色与高度
                .createAgentWeb()
                .ready()
                .go(url);
        // Exposes a WebJsBridge, built with this agentWeb and context, to page JavaScript under
        // the name "android".
        agentWeb.getJsInterfaceHolder().addJavaObject("android", new WebJsBridge(agentWeb, context));
        agentWeb.getAgentWebSettings().getWebSettings().setDomStorageEnabled(true);// 允许使用DOM storage

    }

    @Override
    public void onDestroy() {
        // agentWeb is set only by loadUrl, so this null check, like those in onPause and onResume,
        // covers a screen that closes before loadUrl has run.
        if (agentWeb != null) {
            agentWeb.destroy();
        }
        super.onDestroy();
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null data intent is ignored. For request code 19 or 24 the data is returned unchanged
        // with RESULT_OK and this screen closes, so the result passes through it to whoever opened
        // it.
        if (data != null) {
            switch (requestCode) {
                case 19:
                    setResult(Activity.RESULT_OK, data);
                    finish();
                    break;
                case 24:
                    setResult(Activity.RESULT_OK, data);
                    finish();
                    break;
                default:
                    break;
            }
        }
    }
}
