/*
 * Exercises the recharge screen under Robolectric against the local server that setUp starts, with
 * a stored access token so the screen acts as logged in. Each test types an amount, picks a pay
 * way row, taps the pay button, and then checks the toast, the bus traffic or the screen the app
 * started. Bus collectors must subscribe before the tap they watch, because they only see events
 * posted after subscribing. Screens.until only waits and never fails, so each wait is followed by
 * the assertions that do the checking.
 */
package com.torlemex.daigou.login;

import android.app.Activity;
import android.content.Intent;
import com.tencent.mm.opensdk.modelpay.PayReq;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.torlemex.daigou.Host;
import com.torlemex.daigou.R;
import com.torlemex.daigou.app.Navigator;
import com.torlemex.daigou.app.account.CommonWebActitivity;
import com.torlemex.daigou.app.login.MobileInputActivity;
import com.torlemex.daigou.common.data.utils.SpUtil;
import com.torlemex.daigou.common.structure.bus.event.LoadUrlEvent;
import com.torlemex.daigou.common.structure.event.EventBus;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Topping up the balance: the server's pay ways, the amount's input rules and payable amount per
 * pay way, Alipay through the billing stand-in, WeChat pay through the WeChat SDK, and the pay ways
 * paid on a web page.
 */
@RunWith(RobolectricTestRunner.class)
public class RechargeTest {

    /**
     * The recharge screen followed from the caller in setUp; amount and ways are looked up from it
     * once and shared by each test.
     */
    private Activity recharge;
    private EditText amount;
    private RecyclerView ways;

    @Before
    public void setUp() throws Exception {
        Host.startServer();
        // With a non-empty token the pay button goes on to payment; the logged-out test clears it
        // to reach the login screen instead.
        SpUtil.getInstance().putString("access_token", "test-token-1001");
        FragmentActivity caller = Screens.caller();
        Navigator.openRecharge(caller, 24);
        recharge = Host.follow(caller, 1000);
        amount = (EditText) recharge.findViewById(R.id.et_price);
        ways = (RecyclerView) recharge.findViewById(R.id.recycler_pay_item);
        // The pay ways load from the server asynchronously; waiting up to 3000 ms for the first
        // row keeps tapRow from finding no view holder.
        Screens.until(() -> ways.getAdapter().getItemCount() > 0, 3000);
    }

    private String shown(int id) {
        return ((TextView) recharge.findViewById(id)).getText().toString();
    }

    /**
     * Subscribes to LoadUrlEvent on the app's bus and returns the live list it fills; the list is
     * synchronized so the bus callback and the test's reads can share it.
     */
    private List<LoadUrlEvent> loadUrlEvents() {
        final List<LoadUrlEvent> events = Collections.synchronizedList(new ArrayList<LoadUrlEvent>());
        EventBus.getDefault().toObservable(LoadUrlEvent.class).subscribe(new Action1<LoadUrlEvent>() {
            @Override
            public void call(LoadUrlEvent event) {
                events.add(event);
            }
        });
        return events;
    }

    @Test
    public void alipayTopUpIsPaidOnlyWhenTheBillingAnswersPaid() throws Exception {
        List<LoadUrlEvent> events = loadUrlEvents();
        List<String> posts = Screens.posts();
        // The server offers four pay ways, and Alipay is the first row, so no row is tapped before
        // paying here.
        assertEquals(4, ways.getAdapter().getItemCount());
        assertTrue(Host.shownText(ways).startsWith("Alipay\nWeChat Pay\nPayPal\nOther ways"));
        Screens.type(amount, "100");
        // With Alipay the payable amount is the typed amount with two decimals: 100 shows as
        // 100.00.
        assertEquals("100.00", shown(R.id.tv_real));

        // Unpaid: the billing stand-in answers "cancelled" unless the test sets its answer.
        recharge.findViewById(R.id.btn_cash).performClick();
        Screens.until(() -> Screens.toast() != null, 3000);
        assertEquals(recharge.getString(R.string.pay_failed), Screens.toast());
        assertTrue(events.isEmpty());
        assertTrue(posts.contains("login_success"));

        // The answer PayTask gives the next payment: this resultStatus counts as paid, and the
        // out_trade_no R10002 is what the return url is built from.
        Map<String, String> paid = new HashMap<>();
        paid.put("resultStatus", "9000");
        paid.put("result", "{\"out_trade_no\":\"R10002\",\"total_amount\":\"100.00\"}");
        PayTask.setNextResult(paid);
        recharge.findViewById(R.id.btn_cash).performClick();
        // Waits on the event rather than a toast, since the failed attempt already left a toast.
        Screens.until(() -> !events.isEmpty(), 3000);
        assertEquals(recharge.getString(R.string.pay_success), Screens.toast());
        assertEquals(1, events.size());
        assertEquals("http://127.0.0.1:8765/recharge/result?order_id=R10002", events.get(0).url);
    }

    @Test
    public void weChatTopUpHandsTheServersOrderToWeChat() throws Exception {
        Screens.type(amount, "100");
        // Row 1 is WeChat Pay, whose payable amount for 100 is 101.01 rather than Alipay's 100.00.
        Screens.tapRow(ways, 1);
        assertEquals("101.01", shown(R.id.tv_real));
        recharge.findViewById(R.id.btn_cash).performClick();
        // Without the WeChat package on the device the pay button only shows the not_wx_tips
        // toast.
        Host.settle(800);
        assertEquals(recharge.getString(R.string.not_wx_tips), Screens.toast());

        // Registers a package named as WeChat with the SDK's pay entry meta-data, so the SDK can
        // hand it the pay request.
        WeChatApp.install();
        // Subscribed only now, so only the second attempt's events are counted.
        List<LoadUrlEvent> events = loadUrlEvents();
        recharge.findViewById(R.id.btn_cash).performClick();
        Screens.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 3000);
        // Reads the started intent's extras back into a PayReq; it is null if that intent was not
        // aimed at the WeChat package, and the next line then fails the test.
        PayReq req = WeChatApp.takePayRequest();
        assertEquals("1900000109", req.partnerId);
        assertTrue(req.prepayId.startsWith("wx"));
        assertEquals("Sign=WXPay", req.packageValue);

        // WeChat answers paid: the entry reports it with the order's return url.
        Activity entry = WeChatApp.answer(0, req.prepayId, req.extData);
        assertEquals(recharge.getString(R.string.pay_success), Screens.toast());
        assertTrue(entry.isFinishing());
        assertEquals(1, events.size());
        assertTrue(events.get(0).url.startsWith("http://127.0.0.1:8765/recharge/result?order_id="));
        assertEquals("weixin", events.get(0).title);
        // The event's title names the pay way and its content carries the prepay id, tying the
        // return page to this request.
        assertTrue(events.get(0).content.contains(req.prepayId));
    }

    @Test
    public void theAmountKeepsToTwoDecimalsAndSixDigitsAndEachPayWayHasItsPayableAmount() throws Exception {
        TextView pay = (TextView) recharge.findViewById(R.id.btn_cash);
        Screens.type(amount, "05");
        // A digit after a leading zero is refused, so "05" stays "0", and a zero amount keeps the
        // pay button disabled.
        assertEquals("0", amount.getText().toString());
        assertFalse(pay.isEnabled());
        amount.setText("");
        Screens.type(amount, ".5");
        // A point typed into an empty field gets a zero before it.
        assertEquals("0.5", amount.getText().toString());
        amount.setText("");
        Screens.type(amount, "12.345a");
        // Only two decimals are kept and letters are refused: the third decimal 5 and the "a" are
        // dropped.
        assertEquals("12.34", amount.getText().toString());
        assertTrue(pay.isEnabled());
        // A pasted number that meets the typed point is refused; a digit replaces the selection.
        amount.setText("");
        Screens.type(amount, "12.3");
        // "4.5" appended at once to "12.3" is refused whole, as its point would be a second one.
        amount.getText().append("4.5");
        assertEquals("12.3", amount.getText().toString());
        amount.getText().replace(0, 4, "7");
        assertEquals("7", amount.getText().toString());
        amount.setText("");
        Screens.type(amount, "1234567");
        // Seven digits pass the six-digit limit: the pay button turns off and no payable amount is
        // shown.
        assertFalse(pay.isEnabled());
        assertEquals("", shown(R.id.tv_real));

        amount.setText("");
        Screens.type(amount, "100");
        assertEquals("100.00", shown(R.id.tv_real));
        Screens.tapRow(ways, 1);
        assertEquals("101.01", shown(R.id.tv_real));
        // PayPal: 100 / (6.5 x (1 - 0.044)) + 0.3, in US dollars at the shown rate.
        Screens.tapRow(ways, 2);
        // Traced: 6.5 x 0.956 = 6.214, 100 / 6.214 = 16.093, plus 0.3 gives 16.393, shown as
        // 16.39.
        assertEquals("16.39", shown(R.id.tv_real));
        assertEquals(recharge.getString(R.string.show_pay_us), shown(R.id.tv_should_price));
        assertEquals("6.5", shown(R.id.tv_pal));
        assertTrue(pay.isEnabled());
    }

    @Test
    public void payPalAndTheOtherWaysArePaidOnTheirWebPages() throws Exception {
        Screens.type(amount, "100");
        Screens.tapRow(ways, 2);
        recharge.findViewById(R.id.btn_cash).performClick();
        Intent web = shadowOf(recharge).getNextStartedActivity();
        assertEquals(CommonWebActitivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://127.0.0.1:8765/paypal/pay", web.getStringExtra("url"));
        // The posted body carries the typed amount 100, not the 16.39 dollars shown.
        assertEquals("platform=Android&payvalue=100&paytype=paypal", web.getStringExtra("postUrl"));

        // Row 3 needs no pay button: tapping the row itself opens the web page and disables the
        // button.
        Screens.tapRow(ways, 3);
        assertFalse(recharge.findViewById(R.id.btn_cash).isEnabled());
        web = shadowOf(recharge).getNextStartedActivity();
        assertEquals(CommonWebActitivity.class.getName(), web.getComponent().getClassName());
        // This url is built from the ip_host string resource, not the local server's address.
        assertEquals(recharge.getString(R.string.ip_host) + "/other_payments", web.getStringExtra("url"));
    }

    @Test
    public void loggedOutThePayButtonOpensTheLoginScreen() throws Exception {
        SpUtil.getInstance().putString("access_token", "");
        Screens.type(amount, "100");
        recharge.findViewById(R.id.btn_cash).performClick();
        // Logged out, the tap opens the phone login screen instead of paying.
        Intent login = shadowOf(recharge).getNextStartedActivity();
        assertEquals(MobileInputActivity.class.getName(), login.getComponent().getClassName());
    }
}
