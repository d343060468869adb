package com.torlemex.daigou.common.structure.ui.activity;

import android.view.View;

import com.torlemex.daigou.R;
import com.torlemex.daigou.common.structure.ui.widget.StatusBarHelper;
import com.torlemex.daigou.common.structure.ui.widget.StatusLayout;
import com.torlemex.daigou.common.structure.ui.widget.TitleBar;
import com.torlemex.daigou.common.structure.ui.widget.ToolbarHelper;

/**
 * A BaseActivity whose layout (getContentLayoutId(), or else getLayoutId()) sits under a title bar,
 * inside a status layout. The back button finishes the screen until a screen sets its own
 * listener. The fields below are set before the first hook runs.
 */
public abstract class AppToolbarActivity extends BaseActivity {
    // The title bar, under the names the screens use.
    protected TitleBar toolbar;
    protected TitleBar mToolbar;
    protected TitleBar titleBar;
    protected ToolbarHelper mToolbarHelper;
    protected ToolbarHelper toolbarHelper;
    // The status bar helper, under the names the screens use.
    protected StatusBarHelper statusBar;
    protected StatusBarHelper mStatusBarHelper;
    protected StatusBarHelper statusBarUtil;
    protected StatusBarHelper helper;
    // The status layout around the content; it also shows the loading indicator.
    protected StatusLayout mStatusLayout;
    protected StatusLayout statusLayout;
    protected StatusLayout loadingView;
    protected StatusLayout mLoadingView;

    @Override
    protected View setContentLayout() {
        setContentView(R.layout.activity_app_toolbar);
        toolbar = mToolbar = titleBar = (TitleBar) findViewById(R.id.app_title_bar);
        mToolbarHelper = toolbarHelper = new ToolbarHelper(toolbar);
        statusBar = mStatusBarHelper = statusBarUtil = helper = new StatusBarHelper(this);
        mStatusLayout = statusLayout = loadingView = mLoadingView = (StatusLayout) findViewById(R.id.app_status_layout);
        toolbar.setVisibility(hasToolbar() && isShowToolbar() && isToolbarEnabled() && hasActionBar() ? View.VISIBLE : View.GONE);
        toolbar.setBackOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        statusLayout.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRetryClick(v);
            }
        });
        int layoutId = getContentLayoutId() != 0 ? getContentLayoutId() : getLayoutId();
        View content = getLayoutInflater().inflate(layoutId, statusLayout, false);
        statusLayout.setContent(content);
        return content;
    }

    protected int getContentLayoutId() {
        return 0;
    }

    protected boolean hasToolbar() {
        return true;
    }

    protected boolean isShowToolbar() {
        return true;
    }

    protected void onToolbarClick(View view) {}

    public void setToolbarTitle(String title) {
        toolbar.setTitle(title);
    }

    /**
     * Shows the text button on the right of the title bar.
     */
    public void setRightText(String text, View.OnClickListener listener) {
        toolbar.setNextText(text);
        toolbar.setNextOnClickListener(listener);
    }
}
