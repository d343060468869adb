package com.torlemex.daigou.cart;

import android.view.View;

import com.torlemex.daigou.MainActivity;
import com.torlemex.daigou.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.torlemex.daigou.cart.CartHelper.TESTER;
import static com.torlemex.daigou.cart.CartHelper.row;
import static com.torlemex.daigou.cart.CartHelper.shows;
import static com.torlemex.daigou.cart.CartHelper.tap;
import static com.torlemex.daigou.cart.CartTest.number;
import static com.torlemex.daigou.cart.CartTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The rules the cart rests on: one list chosen at a time, and a number edit lands on its good. */
@RunWith(RobolectricTestRunner.class)
public class CartRulesTest {

    @Test
    public void goodsAreChosenFromOneListAtATime() throws Exception {
        MainActivity main = CartHelper.openCart(TESTER);
        View cart = main.findViewById(R.id.container);
        String refused = main.getString(R.string.poster_canont_chose_daigou_tips);
        tap(row(cart, "Canvas tote").findViewById(R.id.iv_check));
        assertEquals("51.0", text(main, R.id.tv_all_price));

        tap(main.findViewById(R.id.iv_top_all_chose));
        assertEquals(refused, ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        tap(row(cart, "Taobao Phone Store").findViewById(R.id.iv_chose_shop));
        assertEquals(refused, ShadowToast.getTextOfLatestToast());
        tap(row(cart, "Phone case").findViewById(R.id.iv_check));
        assertEquals("51.0", text(main, R.id.tv_all_price));

        // With the featured good let go, the regular list is free, and only what is chosen there
        // counts: none of the refused shop's goods.
        tap(row(cart, "Canvas tote").findViewById(R.id.iv_check));
        tap(row(cart, "Tea set").findViewById(R.id.iv_check));
        assertEquals("128.0", text(main, R.id.tv_all_price));
        tap(main.findViewById(R.id.iv_poster_all_chose));
        assertEquals(refused, ShadowToast.getTextOfLatestToast());
        assertEquals("128.0", text(main, R.id.tv_all_price));
    }

    @Test
    public void aShopWhoseGoodWouldBeASecondFreeShippingGoodIsNotChosen() throws Exception {
        MainActivity main = CartHelper.openCart(TESTER);
        View cart = main.findViewById(R.id.container);
        tap(row(cart, "Linen shirt").findViewById(R.id.iv_check));
        tap(row(cart, "Summer Studio").findViewById(R.id.iv_chose_shop));
        assertEquals(main.getString(R.string.count99_tips), ShadowToast.getTextOfLatestToast());
        assertEquals("59.0", text(main, R.id.tv_all_price));
    }

    @Test
    public void aNumberEditLandsOnTheGoodThatWasEdited() throws Exception {
        MainActivity main = CartHelper.openCart(TESTER);
        View cart = main.findViewById(R.id.container);
        tap(main.findViewById(R.id.iv_top_all_chose));
        assertEquals("187.9", text(main, R.id.tv_all_price));

        // The tote, second good of the first featured shop, costs 22.00 from 3 pieces on; the
        // USB cable sits at the same place in the regular list, which is the chosen one.
        tap(row(cart, "Canvas tote").findViewById(R.id.tv_add));
        assertEquals("3", number(cart, "Canvas tote"));
        assertTrue(shows(row(cart, "Canvas tote"), "¥22.0"));
        assertTrue(shows(row(cart, "USB cable"), "¥9.9"));
        assertEquals("187.9", text(main, R.id.tv_all_price));
    }
}
