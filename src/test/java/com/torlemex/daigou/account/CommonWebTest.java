/*
 * Robolectric tests of CommonWebActitivity. In setUp, the test taps linear_paper in the signed-in
 * account tab and opens the intent that tap started. The page's WebView is found by searching the
 * mContainer view tree. The JavaScript interface registered as "android" is taken from the
 * WebView's shadow, so the tests call the bridge methods directly, as page script would. Results
 * are checked through the last loaded url, cookies, the title bar, toasts, started intents, String
 * events on the EventBus and the server's replies.
 */
package com.torlemex.daigou.account;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.torlemex.daigou.App;
import com.torlemex.daigou.Host;
import com.torlemex.daigou.MainActivity;
import com.torlemex.daigou.R;
import com.torlemex.daigou.app.address.AddressListActivity;
import com.torlemex.daigou.common.data.utils.SpUtil;
import com.torlemex.daigou.common.structure.event.EventBus;
import com.torlemex.daigou.utils.WebJsBridge;
import com.umeng.socialize.ShareAction;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The web screen (CommonWebActitivity): a page of ip_host with the signed-in session, its title
 * from the page, the deep link, and the calls of its JS bridge.
 */
@RunWith(RobolectricTestRunner.class)
public class CommonWebTest {

    private MainActivity main;
    /**
     * The intent that opened the web screen is kept so the screen's result can be handed back to
     * main under it.
     */
    private Intent opened;
    private Activity web;

    @Before
    public void setUp() throws Exception {
        Host.startServer();
        main = Screens.signedInMain();
        Screens.openAccountTab(main);
        Screens.accountView(main).findViewById(R.id.linear_paper).performClick();
        opened = shadowOf(main).getNextStartedActivity();
        web = Host.open(opened);
        Host.settle(200);
    }

    @Test
    public void opensTheAppPageWithTheSessionAndTakesItsTitleFromThePage() throws Exception {
        String host = web.getString(R.string.ip_host);
        // The coupon path gets lang=cn and currency=1 appended, and the host's cookie carries the
        // session token.
        assertEquals(host + "/myCoupon.php?act=mycoupon&uc_status=0&lang=cn&currency=1", shadowOf(webView()).getLastLoadedUrl());
        assertTrue(CookieManager.getInstance().getCookie(host).contains("access_token=" + Screens.TOKEN));
        // The title first comes from the page; changeTitle from the bridge then replaces it.
        assertEquals("My coupons", title());
        bridge().changeTitle("Coupon centre");
        Host.settle(100);
        assertEquals("Coupon centre", title());
    }

    @Test
    public void theDeepLinkOpensTheAppsLandingPage() throws Exception {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("daigou://open"));
        link.setComponent(web.getPackageManager().resolveActivity(link, 0).getComponentInfo().getComponentName());
        web = Host.open(link);
        assertEquals(web.getString(R.string.ip_host) + "/happy86?lang=cn&currency=1", shadowOf(webView()).getLastLoadedUrl());
    }

    @Test
    public void bridgeOpensScreensSwitchesTabsAndPostsTheCartEvent() throws Exception {
        final List<String> events = new ArrayList<>();
        // The subscription records every String posted on the bus while the bridge calls run.
        EventBus.getDefault().toObservable(String.class).subscribe(new Action1<String>() {
            @Override
            public void call(String event) {
                events.add(event);
            }
        });
        bridge().myAddress("", "");
        Host.settle(50);
        assertEquals(AddressListActivity.class.getName(), shadowOf(web).getNextStartedActivity().getComponent().getClassName());

        // pay_to_index must post the cart reload event and finish the page; its result, handed to
        // main, selects tab 0.
        bridge().pay_to_index("");
        Host.settle(50);
        assertTrue(events.contains("accountCheckSuccessCartReload"));
        assertTrue(web.isFinishing());
        shadowOf(main).receiveResult(opened, shadowOf(web).getResultCode(), shadowOf(web).getResultIntent());
        assertEquals(0, main.mTabLayout.getCurrentTab());
    }

    @Test
    public void paymentsThatAreNotMadeLeaveThePageUnpaid() throws Exception {
        // The Alipay call ends with the pay_failed toast, the WeChat call with the not_wx_tips
        // toast, and the page stays open.
        bridge().alipayment_app("order_info=1", "/notify.php");
        Host.settle(300);
        assertEquals(web.getString(R.string.pay_failed), ShadowToast.getTextOfLatestToast());
        bridge().weixinpayment_app("A1", "nonce", "10.00", "1700000000", "sig", "Sign=WXPay", "prepay-1");
        Host.settle(50);
        assertEquals(web.getString(R.string.not_wx_tips), ShadowToast.getTextOfLatestToast());
        assertTrue(!web.isFinishing());
    }

    @Test
    public void sharesThroughUmengAndCallsANumberAfterAsking() throws Exception {
        bridge().enjoy("//img.example/a.png", "http://127.0.0.1:8765/invite.php?u=1", "Join me");
        Host.settle(50);
        // The shared url gets &platform=Android appended to its query.
        assertEquals("http://127.0.0.1:8765/invite.php?u=1&platform=Android", ShareAction.getLastShare().getMedia().toUrl());

        bridge().to_call("4001234567");
        Host.settle(50);
        // The call is only started after the dialog's positive button, as ACTION_CALL on the tel:
        // uri.
        Screens.tapDialogButton(AlertDialog.BUTTON_POSITIVE);
        Host.settle(50);
        Intent call = shadowOf(web).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:4001234567", call.getDataString());
    }

    @Test
    public void logoutFromThePageEndsTheSession() throws Exception {
        // The application component is captured before logout so the test can check afterwards
        // that a new one replaced it.
        Object component = App.getApp().getApplicationComponent();
        bridge().logout();
        Host.settle(800);
        // Once the session is ended, the server answers the old token with status "201".
        assertTrue(Screens.post("/app.php?/myAccount/Index/get_user_info", "access_token=" + Screens.TOKEN).contains("\"status\":\"201\""));
        assertEquals("", SpUtil.getInstance().getString("access_token"));
        assertEquals("", SpUtil.getInstance().getString("PHPSESSID"));
        String cookies = CookieManager.getInstance().getCookie(web.getString(R.string.ip_host));
        // Null counts as cleared, since CookieManager returns null when no cookie is left for the
        // host.
        assertTrue(cookies, cookies == null || !cookies.contains(Screens.TOKEN));
        assertNotSame(component, App.getApp().getApplicationComponent());
        assertTrue(web.isFinishing());
        // The page finishes with goHome set to 1; -1 would mean the extra is missing.
        assertEquals(1, shadowOf(web).getResultIntent().getIntExtra("goHome", -1));
    }

    private WebView webView() {
        return find((ViewGroup) web.findViewById(R.id.mContainer));
    }

    /**
     * Depth-first search: a direct WebView child is returned first, otherwise each nested group is
     * searched in order, and null means none was found.
     */
    private static WebView find(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof WebView) return (WebView) group.getChildAt(i);
            if (group.getChildAt(i) instanceof ViewGroup) {
                WebView found = find((ViewGroup) group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private WebJsBridge bridge() {
        // The bridge is the object the page registered under the name "android".
        return (WebJsBridge) shadowOf(webView()).getJavascriptInterface("android");
    }

    private String title() {
        return ((TextView) web.findViewById(R.id.title_bar_title)).getText().toString();
    }
}
