/*
 * Shows a web page in an AgentWeb view under the app toolbar and ties it to the login, order and
 * share flows. loadContent reads the intent extras, resolves the URL and, for an Order, builds a
 * form body. loadUrl2 adds language and currency parameters, creates the web view and, on the
 * app's own host, POSTs that body, the postUrl extra or a bare signed token. subscribeEvents
 * reacts to bus events and intercepts login and cart URLs. Results return as RESULT_OK with a
 * goHome extra: 0 for the order flow, 1 after onLoginSuccess.
 */
package com.torlemex.daigou.app.account;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.torlemex.daigou.App;
import com.torlemex.daigou.DaggerActivityComponent;
import com.torlemex.daigou.Logger;
import com.torlemex.daigou.R;
import com.torlemex.daigou.app.Navigator;
import com.torlemex.daigou.app.RxDisposable;
import com.torlemex.daigou.common.data.http.BusCall;
import com.torlemex.daigou.common.data.utils.SpUtil;
import com.torlemex.daigou.common.data.utils.glide.OkHttpUrlLoader;
import com.torlemex.daigou.common.structure.bus.EventBus;
import com.torlemex.daigou.common.structure.bus.EventModels;
import com.torlemex.daigou.common.structure.mvp.BasePresenter2;
import com.torlemex.daigou.common.structure.ui.activity.AppToolbarActivity;
import com.torlemex.daigou.models.remote.User;
import com.torlemex.daigou.models.remote.WebTitle;
import com.torlemex.daigou.models.remote.account.Account;
import com.torlemex.daigou.models.remote.account.AccountPublic;
import com.torlemex.daigou.models.remote.cart.Order;
import com.torlemex.daigou.utils.SignUtil;
import com.torlemex.daigou.utils.WebJsBridge;
import com.torlemex.daigou.wxapi.WeChatContract;
import com.torlemex.daigou.wxapi.WeChatHelper;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.AgentWebConfig;
import com.umeng.socialize.UMShareAPI;

import java.io.InputStream;

import javax.inject.Inject;

public class CommonWebActitivity extends AppToolbarActivity implements AccountContract.View2, WeChatContract.WeChatCallback {

    @Inject
    RxDisposable subscriptions;
    @Inject
    AccountPresenter presenter;
    @Inject
    WeChatHelper wechatHelper;
    /**
     * Created in loadUrl2; null until loadContent runs, which is why most uses check it.
     */
    private AgentWeb agentWeb;

    @BindView(R.id.mContainer)
    LinearLayout mContainer;
    private String title;
    /**
     * A non-null order marks the checkout flow. It enables the form POST, the cart interception,
     * the finish_order event and goHome 0 on back.
     */
    private Order order;
    /**
     * When true, the plain token POST is skipped and the page gets only the GET load.
     */
    private boolean isFinish;
    /**
     * Built only when order is non-null and read in loadUrl2 only under that same condition.
     */
    private String postData;
    /**
     * Holds a form body from the intent; loadUrl2 appends "&access_token=" plus the signed token
     * and POSTs it to the page URL.
     */
    private String postUrl;

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        loadingView.hide();
        title = getIntent().getStringExtra("title");
        toolbar.setTitle(title);
        toolbar.setBackOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Leaving the checkout asks the cart to reload and returns goHome 0; other pages
                // finish without setting a result.
                if (order != null) {
                    EventBus.getDefault().post("accountCheckSuccessCartReload");
                    Intent intent = new Intent();
                    intent.putExtra("goHome", 0);
                    setResult(RESULT_OK, intent);
                }
                finish();
            }
        });
        //标题
        subscriptions.add(EventBus.getDefault().toObservable(WebTitle.class)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BusCall<WebTitle>() {
                    @Override
                    public void call(WebTitle item) {
                        updateTitle(item);
                    }

                    // Title events are observed on the main thread because they change the
                    // toolbar. The subscription sits in subscriptions, which onDestroy clears.
                    public void updateTitle(WebTitle title) {
                        toolbar.setTitle(title.getTitle());
                    }
                }));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_web;
    }

    @Override
    protected void initViews(View view) {
    }

    @Override
    protected void loadContent() {
        String url = getIntent().getStringExtra("url");
        isFinish = getIntent().getBooleanExtra("isFinish", false);
        order = (Order) getIntent().getSerializableExtra("order");
        postUrl = getIntent().getStringExtra("postUrl");
        // Attaching here lets the login_out handler's presenter.login reach onLoginSuccess.
        presenter.attachView(this);
        syncCookie();
        AgentWebConfig.getCookiesByUrl(getString(R.string.top_host_point));
        // A relative url gets the ip_host prefix: "/goods?id=3" becomes ip_host + "/goods?id=3". A
        // url starting with "http" is kept as is. A null or empty url becomes "", so the string
        // calls in loadUrl2 never see null.
        if (!TextUtils.isEmpty(url)) {
            if (!url.startsWith("http")) {
                url = getString(R.string.ip_host) + url;
            }
        } else {
            url = "";
        }
        // Builds the form body from the order: indexed cart_id and cart_p_note pairs first, then
        // the fixed fields, with discount always "0" and the signed access token last. Ids 5 and 7
        // give "cart_id[0]=5&cart_id[1]=7&". Only the notes go through Uri.encode; the other
        // values are appended in their string form.
        if (order != null) {
            StringBuffer postString = new StringBuffer();
            for (int i = 0; i < order.getCart_id().size(); i++) {
                postString.append("cart_id[" + i + "]=" + order.getCart_id().get(i).toString()).append("&");
            }
            for (int i = 0; i < order.getCart_p_note().size(); i++) {
                postString.append("cart_p_note[" + i + "]=" + Uri.encode(order.getCart_p_note().get(i).toString())).append("&");
            }
            postString.append("select_area=").append(order.getSelect_area()).append("&")
                    .append("use_coupon=").append(order.getUse_coupon()).append("&")
                    .append("coupon_num=").append(order.getCoupon_num()).append("&")
                    .append("coupon_money=").append(order.getCoupon_money()).append("&")
                    .append("act=").append(order.getAct()).append("&")
                    .append("addressid=").append(order.getAddressid()).append("&")
                    .append("p_shipping_total=").append(order.getP_shipping_total()).append("&")
                    .append("p_total=").append(order.getP_total()).append("&")
                    .append("discount=").append("0").append("&")
                    .append("access_token")
                    .append("=").append(SignUtil.sign(getAccessToken()));
            postData = postString.toString();
        }
        // A launch through the daigou URI scheme overrides whatever url the extras gave.
        if (getIntent().getData() != null && "daigou".equals(getIntent().getData().getScheme())) {
            url = getString(R.string.ip_host) + "/happy86";
        }
        loadUrl2(url);
    }

    @Override
    protected void registerWeChat() {
        wechatHelper.attachView(this);
    }

    /**
     * Adds four bus subscriptions, all cleared in onDestroy, then replaces the web view client.
     * agentWeb is dereferenced without a check at the end, so this relies on loadContent having
     * created it.
     */
    @Override
    protected void subscribeEvents() {
        subscriptions.add(
                EventBus.getDefault().toObservable(String.class).subscribe(new rx.functions.Action1<String>() {
                    @Override
                    public void call(String event) {
                        handleLoginSuccess(event);
                    }

                    // The page reloads after syncCookie, so the reload carries whatever cookies
                    // that set.
                    public void handleLoginSuccess(String event) {
                        if ("login_success".equals(event)) {
                            syncCookie();
                            if (agentWeb != null)
                                agentWeb.getWebCreator().getWebView().reload();
                        }
                    }
                }));
        subscriptions.add(
                EventBus.getDefault().toObservable(String.class).subscribe(new rx.functions.Action1<String>() {
                    @Override
                    public void call(String event) {
                        handlePayCancel(event);
                    }

                    public void handlePayCancel(String event) {
                        if ("pay_cancel".equals(event)) {
                            finish();
                        }
                    }
                }));
        subscriptions.add(
                EventBus.getDefault().toObservable(String.class).subscribe(new rx.functions.Action1<String>() {
                    @Override
                    public void call(String event) {
                        handleLoginOut(event);
                    }

                    // login_out re-runs presenter.login with the stored token; its success path is
                    // onLoginSuccess, which wipes the stored credentials and closes with goHome 1.
                    public void handleLoginOut(String event) {
                        if ("login_out".equals(event)) {
                            presenter.login(SpUtil.getInstance().getString("access_token"));
                        }
                    }
                }));
        subscriptions.add(
                EventBus.getDefault().toObservable(EventModels.LoadUrlEvent.class).subscribe(new rx.functions.Action1<EventModels.LoadUrlEvent>() {
                    @Override
                    public void call(EventModels.LoadUrlEvent event) {
                        handleLoadUrl(event);
                    }

                    // Share info is set before the load, so WeChat sharing from the new page uses
                    // the event's title and content.
                    public void handleLoadUrl(EventModels.LoadUrlEvent event) {
                        wechatHelper.setShareInfo(event.title, event.content);
                        if (agentWeb != null)
                            agentWeb.getWebCreator().getWebView().loadUrl(event.url);
                    }
                }));

        agentWeb.getWebCreator().getWebView().setWebViewClient(new WebViewClient() {

            // Runs for every resource the page loads, not only navigations. Any login URL among
            // them calls Navigator.openMobileInputForType.
            @Override
            public void onLoadResource(WebView view, String url) {
                //拦截未登录访问
                if (url.contains("/index.php?act=login")) {
                    Navigator.openMobileInputForType(activity, 41, 22);
                } else if (order!=null&&url.contains("act=cart")) {
                    // In the order flow, reaching a cart URL ends the checkout with goHome 0.
                    Intent intent = new Intent();
                    intent.putExtra("goHome", 0);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {

                    super.onLoadResource(view, url);
                }

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // After each finished page, injected JavaScript passes the full html markup to
                // window.local_obj.showSource.
                view.loadUrl("javascript:window.local_obj.showSource('<html>'+" +
                        "document.getElementsByTagName('html')[0].innerHTML+'</html>');");
            }
        });
    }

    /**
     * The injected fields are used from initData on, so injection has to happen first.
     */
    @Override
    public void injectDependencies() {
        DaggerActivityComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build()
                .inject(this);
    }

    /**
     * There is no base-class presenter; the injected AccountPresenter is attached in loadContent
     * instead.
     */
    @Override
    protected BasePresenter2 createPresenter() {
        return null;
    }


    private void loadUrl2(String url) {
        if (url.endsWith("/")) {
            url = url.substring(0, url.length() - 1);
        }
        if (!url.contains("?")) {
            url = url + "?" + "lang=" + SpUtil.getInstance().getString("LANGUAGE", "cn")+"&currency="+SpUtil.getInstance().getString("MONEY_ID", "1");
        } else {
            url = url + "&" + "lang=" + SpUtil.getInstance().getString("LANGUAGE", "cn")+"&currency="+SpUtil.getInstance().getString("MONEY_ID", "1");
        }
        // -1 is MATCH_PARENT, so the web view fills mContainer. go(url) starts the GET load, which
        // a POST below may replace.
        agentWeb = AgentWeb.with(activity)
                .setAgentWebParent(mContainer, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator(getResources().getColor(R.color.colorAccent), 1)
                .createAgentWeb()
                .ready()
                .go(url);
        Logger.e(url);
        agentWeb.getJsInterfaceHolder().addJavaObject("android", new WebJsBridge(agentWeb, activity));
        agentWeb.getAgentWebSettings().getWebSettings().setDomStorageEnabled(true);
        // The token is sent only when the URL's host matches ip_host's host. The three POSTs are
        // exclusive and checked in order: the order body, then the postUrl body, then a bare
        // "access_token=" plus the signed token unless isFinish is set.
        boolean appHost = isAppHost(url);
        if (order != null && appHost) {
            agentWeb.getWebCreator().getWebView().postUrl(url, postData.getBytes());
        } else if (!TextUtils.isEmpty(postUrl) && appHost) {
            postUrl += ("&access_token=" + SignUtil.sign(getAccessToken()));
            agentWeb.getWebCreator().getWebView().postUrl(url, postUrl.getBytes());
        } else if (!isFinish && appHost) {
            agentWeb.getWebCreator().getWebView().postUrl(url, ("access_token=" + SignUtil.sign(getAccessToken())).getBytes());
        }
        agentWeb.getWebCreator().getWebView().setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                //下单页面加载完成后通知结束订单
                if ((newProgress == 99 || newProgress == 100) && order != null) {
                    // Either 99 or 100 triggers the post, so one load may post finish_order more
                    // than once.
                    EventBus.getDefault().post("finish_order");
                }
            }
        });
        Logger.e("androidUserAgent:" + agentWeb.getWebCreator().getWebView().getSettings().getUserAgentString());
    }

    private boolean isAppHost(String url) {
        String host = Uri.parse(url).getHost();
        String appHost = Uri.parse(getString(R.string.ip_host)).getHost();
        return host != null && host.equalsIgnoreCase(appHost);
    }

    @Override
    public void onDestroy() {
        if (agentWeb != null) {
            agentWeb.destroy();
        }
        if (subscriptions != null) {
            subscriptions.clear();
        }
        UMShareAPI.get(this).release();
        super.onDestroy();
    }


    /**
     * Forwards the pause to AgentWeb before super; onResume does the same for resume.
     */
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

    /**
     * These view callbacks are no-ops, so nothing is shown when they are called.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String errorMsg) {

    }

    @Override
    public void showMessage(int errorCode, String msg) {

    }

    /**
     * Reached through the login_out handler. It empties the stored token, session id and profile
     * values, drops web cookies and the disk cache, then returns goHome 1.
     */
    @Override
    public void onLoginSuccess() {
        SpUtil.getInstance().putString("access_token", "");
        SpUtil.getInstance().putString("PHPSESSID", "");
        SpUtil.getInstance().putBoolean("IS_LANDINGPAGE_REG", false);
        SpUtil.getInstance().putString("head_url","");
        SpUtil.getInstance().putString("nick_name","");
        AgentWebConfig.removeAllCookies();
        AgentWebConfig.clearDiskCache(activity);
        // Glide is re-registered after initInjector so its loader uses the newly built component's
        // OkHttpClient.
        App.getApp().initInjector();
        Glide.get(activity)
                .register(GlideUrl.class, InputStream.class,
                        new OkHttpUrlLoader.Factory(App.getApp().getApplicationComponent().getOkHttpClient()));
        Intent intent = new Intent();
        intent.putExtra("goHome", 1);
        setResult(RESULT_OK, intent);
        finish();
    }


    /**
     * Account and user results are ignored; this screen uses the presenter only for login.
     */
    @Override
    public void showUser(User user) {

    }

    @Override
    public void showAccount(Account account) {

    }

    @Override
    public void showAccountPublic(AccountPublic account) {

    }

    @Override
    public void onLoadComplete() {

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        UMShareAPI.get(this).onSaveInstanceState(outState);
    }

    /**
     * Every result reaches UMShareAPI first, even with null data. For codes 19 and 24 with
     * non-null data, that data becomes this activity's OK result and the screen finishes. A null
     * data intent returns early, so those codes then leave the screen open.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        switch (requestCode) {
            case 19:
                setResult(RESULT_OK, data);
                finish();
                break;
            case 24:
                setResult(RESULT_OK, data);
                finish();
                break;
            default:
                break;
        }
    }


    /**
     * Same result as the toolbar back button in initData: the order flow reloads the cart and
     * returns goHome 0.
     */
    @Override
    public void onBackPressed() {
        if (order != null) {
            EventBus.getDefault().post("accountCheckSuccessCartReload");
            Intent intent = new Intent();
            intent.putExtra("goHome", 0);
            setResult(RESULT_OK, intent);
        }
        super.onBackPressed();
    }
}
