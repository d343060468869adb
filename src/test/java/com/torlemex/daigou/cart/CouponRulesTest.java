package com.torlemex.daigou.cart;

import android.app.Activity;
import android.widget.EditText;

import com.torlemex.daigou.Host;
import com.torlemex.daigou.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.torlemex.daigou.cart.CartHelper.tap;
import static com.torlemex.daigou.cart.CheckoutTest.confirmShop;
import static com.torlemex.daigou.cart.CheckoutTest.coupon;
import static com.torlemex.daigou.cart.CheckoutTest.text;
import static org.junit.Assert.assertEquals;

/**
 * The payable amount on the confirm screen: discounted goods plus shipping less the coupon, never
 * below zero; a coupon counts only when its limit is within the goods total before the discount.
 * The goods here: 34.90 (31.41 after the first-order 10%), shipping 6.00.
 */
@RunWith(RobolectricTestRunner.class)
public class CouponRulesTest {

    @Test
    public void aListCouponCountsOnlyWithinItsLimitAndNeverTakesTheAmountBelowZero() throws Exception {
        Activity confirm = confirmShop("Taobao Phone Store");
        tap(confirm.findViewById(R.id.sb_paper));
        // 30 off from 300.00 of goods
        tap(coupon(confirm, 1));
        assertEquals(limitTip(confirm, "300.00"), ShadowToast.getTextOfLatestToast());
        assertEquals("¥37.41", text(confirm, R.id.tv_total_price));
        // 200 off from 33.00: within the goods total, though above the discounted one
        tap(coupon(confirm, 2));
        assertEquals("¥0.0", text(confirm, R.id.tv_total_price));
        tap(coupon(confirm, 0));
        assertEquals("¥32.41", text(confirm, R.id.tv_total_price));
        tap(confirm.findViewById(R.id.sb_paper));
        assertEquals("¥37.41", text(confirm, R.id.tv_total_price));
        // An out-of-limit coupon tapped after a chosen one leaves that one chosen.
        tap(confirm.findViewById(R.id.sb_paper));
        tap(coupon(confirm, 0));
        tap(coupon(confirm, 1));
        tap(confirm.findViewById(R.id.tv_confirm));
        assertEquals("¥32.41", text(Host.follow(confirm, 2000), R.id.tv_total_price));
    }

    @Test
    public void aRedeemedCodeCountsWhenTheServerKnowsItAndItsLimitIsMet() throws Exception {
        Activity confirm = confirmShop("Taobao Phone Store");
        redeem(confirm, "NOPE");
        assertEquals("coupon code not valid", ShadowToast.getTextOfLatestToast());
        redeem(confirm, "BIGSPEND");
        assertEquals(limitTip(confirm, "500.00"), ShadowToast.getTextOfLatestToast());
        assertEquals("¥37.41", text(confirm, R.id.tv_total_price));
        redeem(confirm, "WELCOME10");
        assertEquals("¥27.41", text(confirm, R.id.tv_total_price));

        tap(confirm.findViewById(R.id.tv_confirm));
        Activity country = Host.follow(confirm, 2000);
        assertEquals("¥27.41", text(country, R.id.tv_total_price));
    }

    static void redeem(Activity confirm, String code) throws Exception {
        ((EditText) confirm.findViewById(R.id.et_code)).setText(code);
        tap(confirm.findViewById(R.id.btn_use));
    }

    static String limitTip(Activity confirm, String limit) {
        return confirm.getString(R.string.limte_coupon_tip) + limit + confirm.getString(R.string.can_use_yuan);
    }
}
