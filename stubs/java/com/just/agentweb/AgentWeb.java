// Stand-in for AgentWeb (com.just.agentweb): a small wrapper that puts an android.webkit.WebView, with a progress line, into the given parent.
package com.just.agentweb;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

public class AgentWeb {

    private final FrameLayout holder;
    private final WebView webView;
    private final ViewGroup parent;

    private final WebCreator webCreator = new WebCreator() {
        @Override
        public WebView getWebView() {
            return webView;
        }
    };

    private final JsInterfaceHolder jsInterfaceHolder = new JsInterfaceHolder() {
        @Override
        public JsInterfaceHolder addJavaObject(String name, Object object) {
            webView.addJavascriptInterface(object, name);
            return this;
        }
    };

    private final IAgentWebSettings agentWebSettings = new IAgentWebSettings() {
        @Override
        public WebSettings getWebSettings() {
            return webView.getSettings();
        }
    };

    private final WebLifeCycle webLifeCycle = new WebLifeCycle() {
        @Override
        public void onResume() {
            webView.onResume();
        }

        @Override
        public void onPause() {
            webView.onPause();
        }

        @Override
        public void onDestroy() {
            webView.stopLoading();
            if (parent != null) {
                parent.removeView(holder);
            }
            holder.removeView(webView);
            webView.removeAllViews();
            webView.destroy();
        }
    };

    private AgentWeb(Activity activity, ViewGroup parent, ViewGroup.LayoutParams layoutParams,
                     int indicatorColor, int indicatorHeightDp) {
        this.parent = parent;
        holder = new FrameLayout(activity);
        webView = new WebView(activity);
        holder.addView(webView, new FrameLayout.LayoutParams(-1, -1));
        final IndicatorView indicator = new IndicatorView(activity, indicatorColor);
        int height = indicatorHeightDp <= 0 ? 0 : (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                indicatorHeightDp, activity.getResources().getDisplayMetrics());
        holder.addView(indicator, new FrameLayout.LayoutParams(-1, Math.max(height, 1)));
        WebSettings settings = webView.getSettings();
        // Only JavaScript is switched on here. AgentWeb's default settings also turn on further
        // options such as DOM storage.
        settings.setJavaScriptEnabled(true);
        // A plain WebViewClient is used, so links such as tel: or intent: get no special handling
        // here. AgentWeb's own client hands such links to other apps.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                indicator.setProgress(newProgress);
            }
        });
        if (parent != null) {
            if (layoutParams != null) {
                parent.addView(holder, layoutParams);
            } else {
                parent.addView(holder);
            }
        }
    }

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    public WebCreator getWebCreator() {
        return webCreator;
    }

    public JsInterfaceHolder getJsInterfaceHolder() {
        return jsInterfaceHolder;
    }

    public IAgentWebSettings getAgentWebSettings() {
        return agentWebSettings;
    }

    public WebLifeCycle getWebLifeCycle() {
        return webLifeCycle;
    }

    public void destroy() {
        webLifeCycle.onDestroy();
    }

    void loadUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    public static class AgentBuilder {
        private final Activity activity;

        AgentBuilder(Activity activity) {
            this.activity = activity;
        }

        public IndicatorBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            return new IndicatorBuilder(activity, parent, layoutParams);
        }
    }

    public static class IndicatorBuilder {
        private final Activity activity;
        private final ViewGroup parent;
        private final ViewGroup.LayoutParams layoutParams;

        IndicatorBuilder(Activity activity, ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.activity = activity;
            this.parent = parent;
            this.layoutParams = layoutParams;
        }

        /** A progress line of this colour and height (dp) along the top of the page. */
        public CommonBuilder useDefaultIndicator(int color, int heightDp) {
            return new CommonBuilder(activity, parent, layoutParams, color, heightDp);
        }
    }

    public static class CommonBuilder {
        private final Activity activity;
        private final ViewGroup parent;
        private final ViewGroup.LayoutParams layoutParams;
        private final int color;
        private final int heightDp;

        CommonBuilder(Activity activity, ViewGroup parent, ViewGroup.LayoutParams layoutParams, int color, int heightDp) {
            this.activity = activity;
            this.parent = parent;
            this.layoutParams = layoutParams;
            this.color = color;
            this.heightDp = heightDp;
        }

        public PreAgentWeb createAgentWeb() {
            return new PreAgentWeb(new AgentWeb(activity, parent, layoutParams, color, heightDp));
        }
    }

    /** The thin line that shows how far the page has loaded; hidden once it is done. */
    private static class IndicatorView extends View {
        private final Paint paint = new Paint();
        private int progress;

        IndicatorView(Context context, int color) {
            super(context);
            paint.setColor(color);
            setVisibility(GONE);
        }

        void setProgress(int newProgress) {
            progress = Math.max(0, Math.min(100, newProgress));
            setVisibility(progress >= 100 ? GONE : VISIBLE);
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            canvas.drawRect(0, 0, getWidth() * progress / 100f, getHeight(), paint);
        }
    }
}
