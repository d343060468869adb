/*
 * Exposes Java methods to page JavaScript through @JavascriptInterface, so web pages inside the
 * app can open native screens, finish the hosting activity with a result, start Alipay or WeChat
 * payment, place a phone call, open a share board and change the title. Most methods wrap their
 * work in a Runnable posted to a Handler bound to the main looper, because the WebView calls
 * bridge methods on a background thread while navigation and dialogs touch UI. The methods from
 * getCouper onward call Navigator or EventBus directly on that calling thread instead. All methods
 * share one Context, and their casts require it to be an Activity; some also need a BaseActivity,
 * CommonWebActitivity, MainActivity or FragmentActivity. Alipay runs on its own thread and reports
 * back through a MSG_PAY_RESULT message to the same Handler, and the rest of the app hears about
 * results through string or model events on EventBus.
 */
package com.torlemex.daigou.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.torlemex.daigou.Logger;
import com.torlemex.daigou.MainActivity;
import com.torlemex.daigou.R;
import com.torlemex.daigou.app.Navigator;
import com.torlemex.daigou.app.account.CommonWebActitivity;
import com.torlemex.daigou.app.alibaba.AliMainAcitivity;
import com.torlemex.daigou.common.data.utils.ui.DialogUtil;
import com.torlemex.daigou.common.data.utils.ui.ToastUtil;
import com.torlemex.daigou.common.structure.event.EventBus;
import com.torlemex.daigou.common.structure.event.EventModels;
import com.torlemex.daigou.common.structure.ui.activity.BaseActivity;
import com.torlemex.daigou.models.remote.PayResult;
import com.torlemex.daigou.models.remote.WebTitle;
import com.torlemex.daigou.models.remote.Wxpay;
import com.torlemex.daigou.wxapi.WxApiHelper;
import com.just.agentweb.AgentWeb;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;

import java.util.Map;

import rx.functions.Action1;

public class WebJsBridge {

    /**
     * The only message code the handler acts on. The Alipay worker thread in alipayment_app sets
     * it and handleMessage matches it; any other code falls out of the switch with no effect.
     */
    static final int MSG_PAY_RESULT = 1;

    /**
     * Used both as the target of the navigation casts and for string resources, so it must be an
     * Activity; a non-Activity context would throw ClassCastException at the first (Activity)
     * cast.
     */
    private Context context;

    /**
     * Bound to the main looper, so posted Runnables and sent messages both run on the UI thread
     * whichever thread the bridge method was called on. This is what lets the Alipay worker thread
     * hand its result back for toasts and EventBus posts.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_PAY_RESULT: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    String notifyUrl = payResult.getNotifyUrl();

                    // TextUtils.equals treats a null status as unequal, so a missing status takes
                    // the failure branch. On success the code posts a LoadUrlEvent with the notify
                    // URL, the alipay tag and the raw result, then returns early, so the
                    // login_success post below runs only on the non-success path.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtil.getToastUtil().showShort(context.getString(R.string.pay_success));
                        EventBus.getInstance()
                                .post(new EventModels.LoadUrlEvent(notifyUrl, "alipay", resultInfo));
                        return;
                    } else {
                        // 判断resultStatus 为非9000则代表可能支付失败
                        ToastUtil.getToastUtil().showShort(context.getString(R.string.pay_failed));
                    }
                    EventBus.getInstance().post("login_success");

                    break;
                }
            }
        }
    };

    private AgentWeb agentWeb;

    /**
     * Only stores both references; nothing happens until page JavaScript calls a method.
     */
    public WebJsBridge(AgentWeb agentWeb, Context context) {
        this.agentWeb = agentWeb;
        this.context = context;
    }

    /**
     * Opens a native web page screen for url with content as its title. The JavaScript call
     * returns at once because the open is posted to the main thread. Most page-opening methods
     * below repeat this pattern and pass the trailing 19 through to Navigator.openWebPage
     * unchanged.
     */
    @JavascriptInterface
    public void storage(final String url, final String content) {

        handler.post(new Runnable() {
            @Override
            public void run() {
                Navigator.openWebPage((Activity) context, content,
                        url, false, 19);
            }
        });
    }


    @JavascriptInterface
    public void waitPayment(final String url, final String content) {

        handler.post(new Runnable() {
            @Override
            public void run() {
                Navigator.openWebPage((Activity) context, content,
                        url, false, 19);
            }
        });
    }

    @JavascriptInterface
    public void purchasing(final String url, final String content) {

        handler.post(new Runnable() {
            @Override
            public void run() {
                Navigator.openWebPage((Activity) context, content,
                        url, false, 19);
            }
        });
    }


    @JavascriptInterface
    public void packageOrder(final String url, final String content) {

        handler.post(new Runnable() {
            @Override
            public void run() {
                Navigator.openWebPage((Activity) context, content,
                        url, false, 19);
            }
        });
    }

    @JavascriptInterface
    public void packageDelivery(final String url, final String content) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                Navigator.openWebPage((Activity) context, content,
                        url, false, 19);
            }
        });
    }

    @JavascriptInterface
    public void packageHarvested(final String url, final String content) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                Navigator.openWebPage((Activity) context, content,
                        url, false, 19);
            }
        });
    }

    @JavascriptInterface
    public void packageProblem(final String url, final String content) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                Navigator.openWebPage((Activity) context, content,
                        url, false, 19);
            }
        });
    }

    @JavascriptInterface
    public void fillInvoice(final String url, final String content) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Uses openWebPageNoResult instead of openWebPage and passes no trailing number.
                // customerDelivered, packaged, helping, financial, service, coupons, freight,
                // sendingLimit, allPackage, allTransfer, checkOrder and baseInfo choose the same
                // variant.
                Navigator.openWebPageNoResult((Activity) context, content,
                        url, false);
            }
        });
    }

    @JavascriptInterface
    public void customerDelivered(final String url, final String content) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                Navigator.openWebPageNoResult((Activity) context, content,
                        url, false);
            }
        });
    }


    @JavascriptInterface
    public void inStorage(final String url, final String content) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                Navigator.openWebPage((Activity) context, content,
                        url, false, 19);
            }
        });
    }


    @JavascriptInterface
    public void packaged(final String url, final String content) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                Navigator.openWebPageNoResult((Activity) context, content,
                        url, false);
            }
        });
    }


    @JavascriptInterface
    public void collection(final String url, final String content) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                Navigator.openWebPage((Activity) context, content,
                        url, false, 19);
            }
        });
    }

    @JavascriptInterface
    public void helping(final String url, final String content) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                Navigator.openWebPageNoResult((Activity) context, content,
                        url, false);
            }
        });
    }


    @JavascriptInterface
    public void financial(final String url, final String content) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                Navigator.openWebPageNoResult((Activity) context, content,
                        url, false);
            }
        });
    }

    @JavascriptInterface
    public void service(final String url, final String content) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                Navigator.openWebPageNoResult((Activity) context, content,
                        url, false);
            }
        });
    }


    @JavascriptInterface
    public void info(final String url, final String content) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Unlike its sibling page openers, passes 20 rather than 19 as the last argument
                // to openWebPage.
                Navigator.openWebPage((Activity) context, content,
                        url, false, 20);
            }
        });
    }


    @JavascriptInterface
    public void coupons(final String url, final String content) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                Navigator.openWebPageNoResult((Activity) context, content,
                        url, false);
            }
        });
    }

    @JavascriptInterface
    public void freight(final String url, final String content) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                Navigator.openWebPageNoResult((Activity) context, content,
                        url, false);
            }
        });
    }


    @JavascriptInterface
    public void sendingLimit(final String url, final String content) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                Navigator.openWebPageNoResult((Activity) context, content,
                        url, false);
            }
        });
    }


    @JavascriptInterface
    public void allOrders(final String url, final String content) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                Navigator.openWebPage((Activity) context, content,
                        url, false, 19);
            }
        });
    }

    @JavascriptInterface
    public void allPackage(final String url, final String content) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                Navigator.openWebPageNoResult((Activity) context, content,
                        url, false);
            }
        });
    }

    @JavascriptInterface
    public void allTransfer(final String url, final String content) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                Navigator.openWebPageNoResult((Activity) context, content,
                        url, false);
            }
        });
    }


    @JavascriptInterface
    public void userPay(final String url, final String content) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                Navigator.openWebPage((Activity) context, content,
                        url, false, 19);
            }
        });
    }


    @JavascriptInterface
    public void linkUrl(final String url, final String content) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                Navigator.openWebPage((Activity) context, content,
                        url, false, 19);
            }
        });
    }

    @JavascriptInterface
    public void problemOrders(final String url, final String content) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                Navigator.openWebPage((Activity) context, content,
                        url, false, 19);
            }
        });
    }

    //进入商品详情
    @JavascriptInterface
    public void itemUrl(final String url) {
        // The page supplies only the URL, and the screen title comes from the good_detail string
        // resource. itemUrlRe, cartName and collectList do exactly the same.
        handler.post(new Runnable() {
            @Override
            public void run() {

                Navigator.openWebPage((Activity) context, context.getString(R.string.good_detail),
                        url, false, 19);
            }
        });
    }

    @JavascriptInterface
    public void itemUrlRe(final String url) {
        handler.post(new Runnable() {
            @Override
            public void run() {

                Navigator.openWebPage((Activity) context, context.getString(R.string.good_detail),
                        url, false, 19);
            }
        });
    }

    @JavascriptInterface
    public void getStoreAnd(final String url, final String content) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                Navigator.openWebPage((Activity) context, content,
                        url, false, 19);
            }
        });
    }

    @JavascriptInterface
    public void isLoginAndroid() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Always opens the mobile-number input screen, with -1 for both trailing
                // arguments; shoppingCart opens the same screen with 79 and 88.
                Navigator.openMobileInputForType((Activity) context, -1, -1);
            }
        });
    }

    //退出登录
    @JavascriptInterface
    public void logout() {
        // The analytics sign-off runs immediately on the calling bridge thread. The login_out
        // event is posted to the main thread, so subscribers receive it there.
        MobclickAgent.onProfileSignOff();
        handler.post(new Runnable() {
            @Override
            public void run() {
                EventBus.getInstance().post("login_out");
            }
        });

    }


    //查看订单
    @JavascriptInterface
    public void checkOrder(final String url) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // The cart-reload event goes out first; then the order page opens with the
                // my_order title and no result expected.
                EventBus.getInstance().post("accountCheckSuccessCartReload");
                Navigator.openWebPageNoResult((Activity) context, context.getString(R.string.my_order), url, false);
            }
        });
    }

    @JavascriptInterface
    public void goIndex(final int intt) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                EventBus.getInstance().post("accountCheckSuccessCartReload");
                // Behaviour depends only on the concrete type of context, and each instanceof
                // check is tested on its own. A MainActivity switches to tab 0, a
                // CommonWebActitivity finishes with RESULT_OK, and an AliMainAcitivity just
                // finishes. Any other context only receives the cart-reload event.
                if (context instanceof MainActivity) {
                    ((MainActivity) context).mTabLayout.setCurrentTab(0);
                }
                if (context instanceof CommonWebActitivity) {
                    Intent intent = new Intent();
                    ((CommonWebActitivity) context).setResult(Activity.RESULT_OK,
                            intent);
                    intent.putExtra("goHome", 1);
                    ((CommonWebActitivity) context).finish();
                }
                if (context instanceof AliMainAcitivity) {
                    ((AliMainAcitivity) context).finish();
                }
            }
        });
    }

    @JavascriptInterface
    public void baseInfo(final String url, final String content) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                Navigator.openWebPageNoResult((Activity) context, content, url, false);
            }
        });
    }


    //收货地址管理
    @JavascriptInterface
    public void myAddress(final String params, final String params1) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Passes the raw context rather than an Activity cast, with false as the second
                // argument to openAddressList.
                Navigator.openAddressList(context, false);
            }
        });
    }


    // 购物车结算
    @JavascriptInterface
    public void shoppingCart(final String params, final String params1) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // The cast to BaseActivity means this method needs that subclass to ask about
                // login. When logged in, it reloads the cart and finishes with RESULT_OK and an
                // empty intent so the starting screen can react. When not logged in, it opens the
                // mobile input screen with 79 and 88 and leaves this screen open.
                if (((BaseActivity) context).isLoggedIn()) {
                    EventBus.getInstance().post("accountCheckSuccessCartReload");
                    ((Activity) context).setResult(Activity.RESULT_OK, new Intent());
                    ((Activity) context).finish();
                } else {
                    Navigator.openMobileInputForType((Activity) context, 79, 88);

                }
            }
        });
    }


    //去首页
    @JavascriptInterface
    public void goIndexHome(final int ii) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Acts only when the bridge lives directly in MainActivity, switching it to its
                // first tab; in any other activity the call does nothing.
                if (context instanceof MainActivity) {
                    ((MainActivity) context).mTabLayout.setCurrentTab(0);
                }
            }
        });
    }


    //h5  cartName 进入商品详情
    @JavascriptInterface
    public void cartName(final String url) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                Navigator.openWebPage((Activity) context, context.getString(R.string.good_detail),
                        url, false, 19);
            }
        });
    }


    //h5 productDetail 进入商品详情
    @JavascriptInterface
    public void productDetail(final String url) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                String mUrl = url;
                // String.replace removes every occurrence of the ip_host string resource before
                // the page opens, so a URL made of ip_host followed by /item/7 is passed on as
                // /item/7. URLs without the host pass through unchanged. A null url throws
                // NullPointerException here on the main thread.
                if (url.contains(context.getString(R.string.ip_host))) {
                    mUrl = url.replace(context.getString(R.string.ip_host), "");
                }
                Navigator.openWebPage((Activity) context, context.getString(R.string.good_detail),
                        mUrl, false, 19);
            }
        });
    }

    //H5 android主动跳转购物车
    @JavascriptInterface
    public void goCartAnd(final String url) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Reloads the cart, then returns RESULT_OK with an empty intent and closes the
                // hosting activity whatever its type.
                EventBus.getInstance().post("accountCheckSuccessCartReload");
                ((Activity) context).setResult(Activity.RESULT_OK, new Intent());
                ((Activity) context).finish();
            }
        });
    }


    @JavascriptInterface
    public void goHome() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Finishes the hosting activity with RESULT_OK and goHome set to 1, so whoever
                // started it reads the extra from the result; goIndex() builds the same result.
                Intent intent = new Intent();
                intent.putExtra("goHome", 1);
                ((Activity) context).setResult(Activity.RESULT_OK, intent);
                ((Activity) context).finish();
            }
        });
    }

    @JavascriptInterface
    public void pay_to_account(final String url) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Posts the account-check event, then either finishes a CommonWebActitivity with
                // goHome 3 or switches a MainActivity to tab 3, so the extra value and the tab
                // index match. pay_to_account_center does the same, and toMyAccount does it
                // without the MainActivity branch.
                EventBus.getInstance().post("accountCheckSuccessAccount");
                if (context instanceof CommonWebActitivity) {
                    Intent intent = new Intent();
                    intent.putExtra("goHome", 3);
                    ((Activity) context).setResult(Activity.RESULT_OK, intent);
                    ((Activity) context).finish();
                }
                if (context instanceof MainActivity) {
                    ((MainActivity) context).mTabLayout.setCurrentTab(3);
                }
            }
        });
    }

    @JavascriptInterface
    public void pay_to_index(final String url) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Unlike pay_to_index_center, this posts the cart-reload event only when the
                // context is a CommonWebActitivity; in MainActivity it just switches to tab 0.
                if (context instanceof CommonWebActitivity) {
                    EventBus.getInstance().post("accountCheckSuccessCartReload");
                    Intent intent = new Intent();
                    intent.putExtra("goHome", 1);
                    ((Activity) context).setResult(Activity.RESULT_OK, intent);
                    ((Activity) context).finish();
                }
                if (context instanceof MainActivity) {
                    ((MainActivity) context).mTabLayout.setCurrentTab(0);
                }
            }
        });
    }

    @JavascriptInterface
    public void pay_to_account_center(final String url) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                EventBus.getInstance().post("accountCheckSuccessAccount");
                if (context instanceof CommonWebActitivity) {
                    Intent intent = new Intent();
                    intent.putExtra("goHome", 3);
                    ((Activity) context).setResult(Activity.RESULT_OK, intent);
                    ((Activity) context).finish();
                }
                if (context instanceof MainActivity) {
                    ((MainActivity) context).mTabLayout.setCurrentTab(3);
                }
            }
        });
    }

    @JavascriptInterface
    public void pay_to_index_center(final String url) {
        handler.post(new Runnable() {
            @Override
            public void run() {

                // The cart-reload event is posted before the type checks, so it goes out for every
                // context type, not only CommonWebActitivity.
                EventBus.getInstance().post("accountCheckSuccessCartReload");
                if (context instanceof CommonWebActitivity) {
                    Intent intent = new Intent();
                    intent.putExtra("goHome", 1);
                    ((Activity) context).setResult(Activity.RESULT_OK, intent);
                    ((Activity) context).finish();
                }
                if (context instanceof MainActivity) {
                    ((MainActivity) context).mTabLayout.setCurrentTab(0);
                }
            }
        });
    }

    //H5 android主动跳转首页
    @JavascriptInterface
    public void goIndex() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent();
                intent.putExtra("goHome", 1);
                ((Activity) context).setResult(Activity.RESULT_OK, intent);
                ((Activity) context).finish();

            }
        });
    }

    @JavascriptInterface
    public void collectList(final String url) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                Navigator.openWebPage((Activity) context, context.getString(R.string.good_detail),
                        url, false, 19);
            }
        });
    }

    //跳转个人中心
    @JavascriptInterface
    public void toMyAccount(final String url) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                EventBus.getInstance().post("accountCheckSuccessAccount");
                if (context instanceof CommonWebActitivity) {
                    Intent intent = new Intent();
                    intent.putExtra("goHome", 3);
                    ((Activity) context).setResult(Activity.RESULT_OK, intent);
                    ((Activity) context).finish();
                }
            }
        });
    }

    @JavascriptInterface
    public void goIndex(final String url) {
        handler.post(new Runnable() {
            @Override
            public void run() {

            }
        });
    }

    /*
     *
     * 支付宝支付
     *
     * */
    @JavascriptInterface
    public void alipayment_app(final String url, final String title) {

        // The url argument is the signed order string handed to the Alipay SDK, and title travels
        // through to the result handler as the notify URL.
        handler.post(new Runnable() {
            @Override
            public void run() {
                Logger.logAll("alipay:", url, title);
                final String payInfo = url;
                Runnable payRunnable = new Runnable() {
                    @Override
                    public void run() {
                        // PayTask is created with the activity because the SDK uses it to show its
                        // payment UI.
                        PayTask alipay = new PayTask((Activity) context);
                        // payV2 blocks until the Alipay flow ends and must not run on the main
                        // thread, which is why it sits on the worker thread started below; false
                        // asks the SDK not to show its own loading indicator.
                        Map<String, String> result = alipay.payV2(payInfo, false);
                        // Adds the page-supplied title to the SDK's result map under notify_url,
                        // so it reaches handleMessage together with resultStatus and result.
                        result.put("notify_url", title);
                        Message msg = new Message();
                        msg.what = MSG_PAY_RESULT;
                        msg.obj = result;
                        // sendMessage moves the result back onto the main looper, where
                        // handleMessage shows the toast and posts events.
                        handler.sendMessage(msg);
                    }

                };
                Thread payThread = new Thread(payRunnable);
                payThread.start();//启动线程

            }
        });
    }

    /*
     *
     * 微信支付
     *
     * */
    @JavascriptInterface
    public void weixinpayment_app(final String orderNo, final String nonceStr,
                                  final String price, final String timeStamp
            , final String sign, final String packagename, final String type) {

        handler.post(new Runnable() {
            @Override
            public void run() {
                Logger.logAll("weixinpayment_app", orderNo, nonceStr, price, timeStamp, sign, packagename, type);
                WxApiHelper mWxApiHelper = new WxApiHelper(context);
                // Payment starts only when the installed WeChat app supports the API; otherwise
                // the user just gets the not_wx_tips toast.
                if (mWxApiHelper.isWxAppSupported()) {
                    // The page fields are packed into a Wxpay in constructor order. Gson
                    // serializes that object into JSON for WxApiHelper.pay, so the JSON field
                    // names come from Wxpay's field declarations.
                    Wxpay wxpay = new Wxpay("YOUR_WECHAT_APP_ID", timeStamp, sign, nonceStr, type, price,
                            packagename, orderNo);

                    Gson gson = new Gson();
                    String data = gson.toJson(wxpay);
                    mWxApiHelper.pay(data);
                } else {
                    ToastUtil.getToastUtil().showShort(context.getString(R.string.not_wx_tips));
                }
            }
        });
    }


    /*
     *
     * 拨号
     *
     * */
    @JavascriptInterface
    public void to_call(final String url) {

        handler.post(new Runnable() {
            @Override
            public void run() {
                // Runs in two stages: a confirmation dialog showing the number, then a runtime
                // CALL_PHONE request. The call starts only when the user accepts both.
                DialogUtil.createDialog((Activity) context, context.getString(R.string.is_call),
                        url, true, (((Activity) context).getString(R.string.cancel)), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        dialogInterface.dismiss();
                                    }
                                },
                        context.getString(R.string.confirm), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // RxPermissions needs an Activity, and for this single permission
                                // it emits one Boolean that tells whether it was granted.
                                com.tbruyelle.rxpermissions.RxPermissions permissionRequester = new com.tbruyelle.rxpermissions.RxPermissions((Activity) context);
                                permissionRequester.request(Manifest.permission.CALL_PHONE)
                                        .subscribe(new Action1<Boolean>() {
                                            @Override
                                            public void call(Boolean granted) {
                                                if (granted) {
                                                    Intent intent = new Intent();
                                                    // ACTION_CALL dials at once, without the dialer's
                                                    // own confirmation step, which is why CALL_PHONE
                                                    // must be granted first.
                                                    intent.setAction(Intent.ACTION_CALL);
                                                    String url1 = url;
                                                    Logger.log("tel:" + url1);
                                                    intent.setData(Uri.parse("tel:" + url1));
                                                    ((Activity) context).startActivity(intent);

                                                } else {

                                                    // On denial, this dialog offers a shortcut to the
                                                    // app's system details screen, where the permission
                                                    // can be switched on by hand; show() is called on
                                                    // the returned dialog.
                                                    DialogUtil.createDialogNoShow((Activity) context, context.getString(R.string.tips), context.getString(R.string.refuse_read_call), false, context.getString(R.string.cancel), new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialogInterface, int i) {
                                                            dialogInterface.dismiss();
                                                        }
                                                    }, context.getString(R.string.go_set), new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            dialog.dismiss();
                                                            // The package: URI built from this app's package
                                                            // name makes ACTION_APPLICATION_DETAILS_SETTINGS
                                                            // open this app's page rather than a generic list.
                                                            Uri packageURI = Uri.parse("package:" + context.getPackageName());
                                                            Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                                                            context.startActivity(intent);
                                                        }
                                                    }).show();
                                                }
                                            }
                                        });
                            }
                        }).show();
            }
        });
    }

    /*
     *
     *  平台微信、好友分享
     *
     * */
    @JavascriptInterface
    public void enjoy(final String resource, final String target, final String content) {


        // The share content is built on the calling bridge thread, and only the ShareAction that
        // opens the board is posted to the main thread. Indicator dots on the board are switched
        // off.
        final ShareBoardConfig config = new ShareBoardConfig();
        config.setIndicatorVisibility(false);
        String mUrl = "";
        // Tags the shared link with platform=Android and picks the separator by whether a query
        // string exists: /p becomes /p?platform=Android, while /p?id=5 becomes
        // /p?id=5&platform=Android. A null target throws NullPointerException before anything is
        // posted.
        if (target.contains("?")) {
            mUrl = target + "&platform=Android";

        } else {
            mUrl = target + "?platform=Android";
        }
        final UMWeb web = new UMWeb(mUrl);
        web.setDescription(content);
        Logger.log(mUrl);
        String imageUrl = resource;
        if (resource.startsWith("//")) {
            imageUrl = "http:" + resource;
        }
        Logger.log("imageShare_url:" + imageUrl);
        web.setThumb(
                new UMImage(context, imageUrl));
        // content serves as both the description and the title of the shared link.
        web.setTitle(content);
        handler.post(new Runnable() {
            @Override
            public void run() {
        // Only WeChat chat and WeChat Moments appear on the board. A share error shows the
        // throwable's message as a toast, and the other callbacks do nothing.
        new ShareAction((Activity) context).withMedia(web)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE
        ).setCallback(new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                ToastUtil.getToastUtil().showShort(throwable.getMessage());
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {

            }
        }).open(config);
            }
        });
    }


    //领取优惠券
    @JavascriptInterface
    public void getCouper(final String url, final String title) {
        // From here on, the bridge methods call Navigator directly instead of posting to the
        // handler, so they run on the WebView's calling thread.
        Navigator.openWebPage((Activity) context, title, url, false, 19);
    }

    //查看我的优惠券
    @JavascriptInterface
    public void tomyCoupon(final String url, final String title) {
        Navigator.openWebPage((Activity) context, title, url, false, 19);
    }

    @JavascriptInterface
    public void searchGoods() {
        // Takes no input from the page and opens search history with true and 24.
        Navigator.openSearchHistory((Activity) context, true, 24);
    }

    @JavascriptInterface
    public void offerSearch(final String url, final String title) {
        Navigator.openWebPage((Activity) context, title, url, false,
                24);
    }

    @JavascriptInterface
    public void offerItemDetail(final String url) {
        // Same screen as orderProduct, but with 24 instead of 19 as the last argument;
        // offerSearch, saveMoney and the page branch of goAllUrl also pass 24.
        Navigator.openWebPage((Activity) context, context.getString(R.string.good_detail),
                url, false, 24);
    }

    //省钱 《打开新的H5
    @JavascriptInterface
    public void saveMoney(final String url, final String title) {
        Navigator.openWebPage((Activity) context, title, url, false,
                24);
    }

    @JavascriptInterface
    public void goAllUrl(final String url, final String title) {
        // The literal URL 0 acts as a sentinel. Instead of opening a page, it finishes the
        // activity with RESULT_OK and goHome 1, the same result goHome() builds.
        if ("0".equals(url)) {
            Intent intent = new Intent();
            intent.putExtra("goHome", 1);
            ((Activity) context).setResult(Activity.RESULT_OK, intent);
            ((Activity) context).finish();
        } else {
            Navigator.openWebPage((Activity) context, title, url, false,
                    24);
        }

    }

    @JavascriptInterface
    public void offerItemDetail(final String categoryId, final String pagetype, final String title, final String categoryName) {
        // Overloads the one-argument offerItemDetail by argument count. A pagetype of more opens
        // the shop list titled by categoryName; any other value opens a single shop with
        // categoryId, title and pagetype, and a null pagetype takes that branch without throwing.
        if ("more".equals(pagetype)) {
            Navigator.openStyleShopList((Activity) context, categoryName, 19);
        } else {
            Navigator.openStyleShop((Activity) context, 19, categoryId, title, pagetype);
        }
    }

    @JavascriptInterface
    public void featureProduct(final String categoryId, final String url, final String title) {
        // Opens url under the fixed good_detail title, like orderProduct.
        Navigator.openWebPage((Activity) context, context.getString(R.string.good_detail),
                url, false, 19);
    }

    @JavascriptInterface
    public void enterStore(final String storeType, final String skuId, final String title, final String categoryName) {
        // Passes storeType and skuId in the argument slots where offerItemDetail passes categoryId
        // and pagetype.
        Navigator.openStyleShop((Activity) context, 19, storeType, title, skuId);
    }

    @JavascriptInterface
    public void enterPackage(final String url, final String title) {
        Navigator.openWebPage((Activity) context, title, url, false,
                19);
    }

    @JavascriptInterface
    public void orderProduct(final String url) {
        Navigator.openWebPage((Activity) context, context.getString(R.string.good_detail),
                url, false, 19);
    }

    @JavascriptInterface
    public void changeTitle(final String title) {
        // Wraps the title in a WebTitle and posts it on EventBus from the calling thread, leaving
        // each subscriber to decide how to update the visible title.
        WebTitle webTitle = new WebTitle(title);
        EventBus.getInstance().post(webTitle);
        Logger.log(webTitle.getTitle());
    }


    //只打开物流列表
    @JavascriptInterface
    public void parcelList(final String type, final String trackingKey) {
        // Needs a FragmentActivity context; type and trackingKey go straight to the logistics
        // list.
        Navigator.openLogistList((FragmentActivity) context, type, trackingKey);
    }
}
