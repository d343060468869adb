package com.torlemex.daigou.common.structure.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.torlemex.daigou.R;
import com.torlemex.daigou.app.Navigator;

/**
 * Holds a screen's content and can cover it with a status text (empty, error, network error,
 * login prompt) or a loading indicator. A tap on an error text goes to the retry listener.
 */
public class StatusLayout extends FrameLayout {
    private final TextView statusView;
    private final ProgressBar loadingView;
    private View.OnClickListener retryListener;

    public StatusLayout(Context context) {
        this(context, null);
    }

    public StatusLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        statusView = new TextView(context);
        statusView.setGravity(Gravity.CENTER);
        statusView.setBackgroundColor(0xFFFFFFFF);
        statusView.setVisibility(GONE);
        addView(statusView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        loadingView = new ProgressBar(context);
        loadingView.setVisibility(GONE);
        addView(loadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /**
     * Puts the content under the status text and the loading indicator.
     */
    public void setContent(View content) {
        addView(content, 0);
    }

    public void setOnRetryClickListener(View.OnClickListener listener) {
        retryListener = listener;
    }

    public void showContent() {
        statusView.setVisibility(GONE);
    }

    public void showEmpty() {
        showStatus(getContext().getString(R.string.status_empty), null);
    }

    public void showError(String message) {
        showStatus(message, retryListener);
    }

    public void showNetworkError() {
        showStatus(getContext().getString(R.string.status_network_error), retryListener);
    }

    /**
     * A tap on the prompt opens the login screen.
     */
    public void showLoginPrompt() {
        showStatus(getContext().getString(R.string.status_login_prompt), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.openMobileInput((Activity) getContext());
            }
        });
    }

    /**
     * Shows the loading indicator.
     */
    public void show() {
        loadingView.setVisibility(VISIBLE);
    }

    /**
     * Hides the loading indicator.
     */
    public void hide() {
        loadingView.setVisibility(GONE);
    }

    /**
     * Ends the loading state: hides the indicator and any status text.
     */
    public void hideLoading() {
        hide();
        showContent();
    }

    private void showStatus(String text, View.OnClickListener listener) {
        statusView.setText(text);
        statusView.setOnClickListener(listener);
        statusView.setVisibility(VISIBLE);
    }
}
