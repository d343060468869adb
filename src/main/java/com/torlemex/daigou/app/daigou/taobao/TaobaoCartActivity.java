/*
 * Logs the user in through the Alibc login SDK and, on success, opens the shopping cart as an H5
 * page inside the bound WebView, hiding parts of that page with injected JavaScript. Tapping mView
 * runs a script that passes the page's whole HTML back through the HTMLOUT bridge. parseCartHtml
 * reads shops and goods from that HTML with Jsoup, flattens them into UploadGood records,
 * serialises them to JSON with asterisks percent-encoded, and hands the result to the presenter's
 * addCart. The presenter then calls onAddCartSuccess, which posts an event, returns RESULT_OK with
 * a goHome extra and finishes. progressDialog spans that run: it is shown when parsing starts and
 * dismissed on an empty result, on a parse failure or through hideProgress.
 */
package com.torlemex.daigou.app.daigou.taobao;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.AlibcTradeSDK;
import com.alibaba.baichuan.android.trade.adapter.login.AlibcLogin;
import com.alibaba.baichuan.android.trade.callback.AlibcLoginCallback;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.android.trade.model.TradeResult;
import com.alibaba.baichuan.android.trade.page.AlibcMyCartsPage;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.torlemex.daigou.DaggerActivityComponent;
import com.torlemex.daigou.Logger;
import com.torlemex.daigou.R;
import com.torlemex.daigou.common.data.utils.ui.DialogUtil;
import com.torlemex.daigou.common.data.utils.ui.ToastUtil;
import com.torlemex.daigou.common.structure.event.AppEventBus;
import com.torlemex.daigou.common.structure.mvp.IPresenter;
import com.torlemex.daigou.common.structure.ui.activity.AppToolbarActivity;
import com.torlemex.daigou.models.remote.daigou.TaobaoGood;
import com.torlemex.daigou.models.remote.daigou.TaobaoShop;
import com.torlemex.daigou.models.remote.daigou.UploadGood;
import com.torlemex.daigou.ui.BottomWebView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class TaobaoCartActivity extends AppToolbarActivity implements TaobaoCartContract.View2 {

    /**
     * Set by injectDependencies through the activity component; initPresenter attaches this
     * activity to it as its view.
     */
    @Inject
    TaobaoCartPresenter presenter;
    @BindView(R.id.webView)
    BottomWebView mWebView;
    @BindView(R.id.view_test)
    View mView;
    /**
     * Built in initPresenter. It is shown from the bridge thread through runOnUiThread, and
     * dismissed by hideProgress, by the empty-cart branch of parseCartHtml or by the bridge's
     * catch block.
     */
    private ProgressDialog progressDialog;


    /**
     * Installed on the WebView in setupWebView and also passed to AlibcTrade.show, so the
     * SDK-opened cart page uses this same client. onLoadResource is overridden with an empty body
     * and does not call super.
     */
    private WebViewClient pageClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public void onLoadResource(WebView view, String url) {
        }
    };

    /**
     * On every progress update it re-runs all six scripts, so elements that appear later in
     * loading are hidden as well. The scripts hide the banner, the shop and item checkboxes, the
     * recommendation block and the state labels, and remove the footer.
     */
    private WebChromeClient chromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            view.loadUrl("javascript:function setBanner(){" +
                    "document.querySelector('.banner').style.display=\"none\";}" +
                    "setBanner();");
            view.loadUrl("javascript:function setTop(){var x=document.querySelectorAll('.shopcb');var i;for(i=0;i<x.length;i++){x[i].style.display=\"none\";}}setTop();");
            view.loadUrl("javascript:function setCenter(){var x=document.querySelectorAll('.item-cb');var i;for(i=0;i<x.length;i++){x[i].style.display=\"none\";}}setCenter();");
            view.loadUrl("javascript:function setBottom(){document.querySelector('.recommend-container').style.display=\"none\";}setBottom();");
            view.loadUrl("javascript:function setState(){var x=document.querySelectorAll('.state-cont');var i;for(i=0;i<x.length;i++){x[i].style.display=\"none\";}}setState();");
            // Unlike the other scripts, this one removes the footer node from the document instead
            // of setting display to none.
            view.loadUrl("javascript:function setInvis(){var footer = document.getElementsByClassName(\"footer\")[0];footer.parentNode.removeChild(footer);} setInvis();");
            super.onProgressChanged(view, newProgress);
        }
    };

    @Override
    protected void onInitView(View v) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_taobao_cart;
    }

    /**
     * Starts the login first. The cart page is opened only from the login success callback, and it
     * relies on the bridge and both clients installed here.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.O)
    protected void setupWebView() {
        login();
        // The name HTMLOUT must match the object name used by the script in bindListeners, or
        // processHTML is never reached.
        mWebView.addJavascriptInterface(new HtmlBridge(), "HTMLOUT");
        mWebView.setWebViewClient(pageClient);
        mWebView.setWebChromeClient(chromeClient);
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        super.initToolbar(savedInstanceState);
        mToolbarHelper.init();
        mToolbar.setTitle(getString(R.string.shop_car_trantrat));
    }

    /**
     * Opens the cart as an H5 page inside mWebView with the same two clients, so the hiding
     * scripts and the HTMLOUT bridge apply to it. Both trade callbacks are empty; the generated
     * open URL and the page type are only logged.
     */
    private void showCartPage() {
        AlibcMyCartsPage alibcMyCartsPage = new AlibcMyCartsPage();
        AlibcShowParams alibcShowParams = new AlibcShowParams(OpenType.H5, false);
        AlibcTrade.show(mActivity, mWebView, pageClient, chromeClient, alibcMyCartsPage, alibcShowParams, null, null, new AlibcTradeCallback() {
            @Override
            public void onTradeSuccess(TradeResult tradeResult) {
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });
        Logger.e("----->" + alibcMyCartsPage.genOpenUrl());
        Logger.e("----->" + alibcMyCartsPage.getPerformancePageType());
    }

    @Override
    protected void initPresenter() {
        progressDialog = DialogUtil.createProgressDialog(mActivity, getString(R.string.tips), getString(R.string.cart_sys), true);
        presenter.attachView(this);
    }

    @Override
    protected void bindListeners() {
        // mView is made visible only after a successful login. Tapping it makes the page call
        // HtmlBridge.processHTML with its full outerHTML.
        mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mWebView.loadUrl("javascript:HTMLOUT.processHTML(document.documentElement.outerHTML);");
            }
        });
    }

    @Override
    public void injectDependencies() {
        DaggerActivityComponent.builder()
                .applicationComponent(getAppComponent())
                .activityModule(getActivityModule())
                .build()
                .inject(this);
    }

    @Override
    protected IPresenter getPresenter() {
        return presenter;
    }

    /**
     * On success it opens the cart page, shows a toast, logs the session and reveals mView. On
     * failure it only shows a toast with the SDK's message and logs it, so the cart is never
     * opened.
     */
    private void login() {
        AlibcLogin alibcLogin = AlibcLogin.getInstance();
        alibcLogin.showLogin(mActivity, new AlibcLoginCallback() {
            @Override
            public void onSuccess() {
                showCartPage();
                ToastUtils.showShort(getString(R.string.taobao_login_success), 0);
                Logger.i("获取淘宝用户信息: " + AlibcLogin.getInstance().getSession());
                mView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.showShort(getString(R.string.taobao_login_failed) + ":" + msg, 0);
                Logger.i(msg);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Shuts down the trade SDK before the base class teardown runs.
        AlibcTradeSDK.destory();
        super.onDestroy();
    }

    @Override
    public void onEmptyCart() {

    }

    /**
     * Posted to the UI thread so that callers on any thread can dismiss the dialog.
     */
    @Override
    public void hideProgress() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressDialog.dismiss();
            }
        });
    }

    @Override
    public void showError(String message) {
        ToastUtils.showLong(message);
    }

    /**
     * Posts the "accountCheckSuccessCart" event and hands the caller a goHome extra of 0 with
     * RESULT_OK before closing.
     */
    @Override
    public void onAddCartSuccess() {
        AppEventBus.getInstance().post("accountCheckSuccessCart");
        ToastUtils.showShort(getString(R.string.add_taobao_cart_success_tips));
        Intent result = new Intent();
        result.putExtra("goHome", 0);
        setResult(RESULT_OK, result);
        finish();
    }

    /**
     * Each element with class bundlev2 becomes a TaobaoShop, and each itemv2 inside it becomes a
     * TaobaoGood. Any required element that is missing makes get(0) throw. That exception reaches
     * processHTML, which reports the failure and dismisses the dialog.
     */
    private void parseCartHtml(String html) throws Exception {
        Document doc = Jsoup.parse(html, "UTF-8");
        Elements cartShops = doc.getElementsByClass("bundlev2");
        Logger.e(cartShops.size() + "ssssssssssssssss");
        List<TaobaoShop> taobaoShops = new ArrayList<>();
        for (Element shop : cartShops) {
            TaobaoShop taobaoShop = new TaobaoShop();
            //判断店铺是否失效
            Elements invalid_shops = shop.getElementsByClass("invalid-title");
            Logger.e("是否有内容:" + invalid_shops.html());
            String shopIconName = "";
            // An empty invalid-title block means the shop is still valid. Invalid shops skip the
            // icon lookup, so shopIconName stays "".
            if (TextUtils.isEmpty(invalid_shops.html())) {
                Element va = shop.getElementsByClass("ico").get(0);
                //淘宝ico
                Elements tx = va.getElementsByTag("span");
                //判断当前宝贝是天猫还是淘宝
                if (TextUtils.isEmpty(tx.html())) {
                    shopIconName = "shopIco_C";
                } else {
                    shopIconName = tx.get(0).className();
                }
                Logger.e("shopIconName:" + shopIconName);
            }
            // For example, a valid shop whose ico has no span gets "shopIco_C" and so 0. A span
            // whose class is something else, or an invalid shop with "", gives 1.
            taobaoShop.setIs_tmall("shopIco_C".equals(shopIconName) ? 0 : 1);
            Elements shop_contact = shop.getElementsByClass("contact");
            // Shops without a contact block are dropped together with all their goods.
            if (shop_contact.size() > 0) {
                //店铺地址
                String shopUrl = shop_contact.get(0).getElementsByTag("a").get(0).attr("href");
                taobaoShop.setShopUrl(shopUrl);
                //店铺名称
                String shopName = shop_contact.get(0).getElementsByClass("title").get(0).text();
                taobaoShop.setShopName(shopName);
                //父组件宝贝列表
                Elements goods_list = shop.getElementsByClass("itemv2");
                //商店goods商品列表
                List<TaobaoGood> taobaoGoods = new ArrayList<>();
                for (Element goods : goods_list) {
                    Element good_img_div = goods.getElementsByClass("item-img").get(0);
                    //商品地址
                    String goodUrl = good_img_div.getElementsByTag("a").get(0).attr("href");
                    // A link without an "http" or "https" prefix, such as one starting with "//",
                    // gets "https:" in front. Empty links are left as they are.
                    if (!TextUtils.isEmpty(goodUrl) && !goodUrl.startsWith("http")) {
                        goodUrl = "https:" + goodUrl;
                    }
                    //商品查看大图地址
                    Element good_img_a = good_img_div.getElementsByTag("img").get(0);
                    String data_src = good_img_a.attr("data-src");
                    String photoUrl = "";
                    // Prefers data-src and falls back to src when data-src is empty or absent. The
                    // result then gets the same "https:" prefixing as goodUrl.
                    if (TextUtils.isEmpty(data_src)) {
                        photoUrl = good_img_a.attr("src");
                    } else {
                        photoUrl = good_img_a.attr("data-src");
                    }
                    if (!TextUtils.isEmpty(photoUrl) && !photoUrl.startsWith("http")) {
                        photoUrl = "https:" + photoUrl;
                    }
                    //商品信息父组件
                    Element good_info_father = goods.getElementsByClass("item-info").get(0);
                    //商品title商品名称
                    String name = good_info_father.getElementsByClass("title").get(0).text();
                    //商品属性
                    Elements good_attr = good_info_father.getElementsByClass("edit-sku");
                    String remark = "";
                    // remark stays "" when the item has no edit-sku block.
                    if (good_attr.size() > 0) {
                        remark = good_attr.get(0).getElementsByTag("p").get(0).text();
                    }
                    //商品价格
                    String price = good_info_father.getElementsByClass("o-t-price").get(0).text();
                    //商品数量
                    String goodNum = goods.getElementsByClass("btn-input").get(0).getElementsByTag("Input").get(0).attr("value");
                    taobaoGoods.add(new TaobaoGood(goodUrl, goodNum, photoUrl, remark, price, name));
                }
                // The raw cast works because taobaoGoods was created as an ArrayList.
                taobaoShop.setTaobaoGoods((ArrayList) taobaoGoods);
                taobaoShops.add(taobaoShop);
            }
        }

        // Produces one UploadGood per good, in page order, copying the shop name and is_tmall into
        // each one. For example, two kept shops with 3 and 1 goods give 4 entries.
        List<UploadGood> cartList = new ArrayList<>();
        for (int b = 0; b < taobaoShops.size(); b++) {
            for (int i = 0; i < taobaoShops.get(b).getTaobaoGoods().size(); i++) {
                TaobaoShop shop = taobaoShops.get(b);
                UploadGood good = new UploadGood(
                        shop.getTaobaoGoods().get(i).getName(),
                        shop.getTaobaoGoods().get(i).getPrice(),
                        shop.getTaobaoGoods().get(i).getGoodNum(),
                        shop.getShopName(),
                        shop.getTaobaoGoods().get(i).getRemark(),
                        shop.getTaobaoGoods().get(i).getGoodUrl(),
                        shop.getTaobaoGoods().get(i).getPhotoUrl(),
                        shop.getIs_tmall());
                cartList.add(good);
            }
        }
        // No goods means addCart is never called, so this branch dismisses the dialog itself.
        if (cartList == null || cartList.size() == 0) {
            ToastUtil.getToastUtil().showShort(getString(R.string.cart_sys_exception));
            progressDialog.dismiss();
        } else {
            // A remark such as "2*3" reaches the presenter as "2%2A3" inside the JSON.
            String cartListStr = new Gson().toJson(cartList);
            presenter.addCart(escapeAsterisk(cartListStr));
        }
    }

    /**
     * Its annotated method is callable from page JavaScript through the HTMLOUT name. Such calls
     * arrive on a WebView background thread, which is why dialog updates go through runOnUiThread
     * while parsing runs on the calling thread.
     */
    class HtmlBridge {


        @JavascriptInterface
        public void processHTML(final String html) {
            try {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progressDialog.show();
                    }
                });
                parseCartHtml(html);
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.showLong(getString(R.string.cart_sys_exception));
                Logger.e(e.getMessage());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progressDialog.dismiss();
                    }
                });
            }
        }
    }

    //处理*号
    private String escapeAsterisk(String x) {
        // replaceAll takes a regex, so the asterisk has to be escaped to be matched literally.
        return x.replaceAll("\\*", "%2A");
    }
}
