/*
 * Sends WeChat pay answers straight to the app's entry screen through WeChatApp, with no recharge
 * screen open, and checks the toast, the bus posts and that the entry closes. LoadUrlEvents and
 * String posts are collected before the first answer so none is missed.
 */
package com.torlemex.daigou.login;

import android.app.Activity;

import com.torlemex.daigou.Host;
import com.torlemex.daigou.R;
import com.torlemex.daigou.common.structure.bus.event.LoadUrlEvent;
import com.torlemex.daigou.common.structure.event.EventBus;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.functions.Action1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * WeChat's answer to a pay request: the entry screen reports a failed or cancelled payment (a
 * paid one: RechargeTest) and closes.
 */
@RunWith(RobolectricTestRunner.class)
public class WeChatPayEntryTest {

    @Before
    public void setUp() throws Exception {
        Host.startServer();
    }

    @Test
    public void aFailedOrCancelledPaymentIsToldAndLoadsNoReturnPage() throws Exception {
        final List<LoadUrlEvent> events = Collections.synchronizedList(new ArrayList<LoadUrlEvent>());
        EventBus.getDefault().toObservable(LoadUrlEvent.class).subscribe(new Action1<LoadUrlEvent>() {
            @Override
            public void call(LoadUrlEvent event) {
                events.add(event);
            }
        });
        List<String> posts = Screens.posts();

        // Error code -1 counts as failed: pay_failed is shown and the entry closes.
        Activity failed = WeChatApp.answer(-1, "wx01", "http://127.0.0.1:8765/recharge/result?order_id=R10001");
        assertEquals(failed.getString(R.string.pay_failed), Screens.toast());
        assertTrue(failed.isFinishing());

        // Error code -2 counts as cancelled: pay_cancelled is shown and "pay_cancel" is posted.
        Activity cancelled = WeChatApp.answer(-2, "wx02", "http://127.0.0.1:8765/recharge/result?order_id=R10002");
        assertEquals(cancelled.getString(R.string.pay_cancelled), Screens.toast());
        assertTrue(posts.contains("pay_cancel"));
        assertTrue(cancelled.isFinishing());
        // Neither answer loaded a page, though each carried a return url as extData.
        assertTrue(events.isEmpty());
    }
}
