/*
 * Robolectric tests of the Taobao cart import, covering three paths. Without a Taobao session,
 * sign-in fails. The daigou screen's add-cart entry leads to the Taobao cart once a country is
 * picked. With a session, the cart page's HTML becomes entries in the user's server-side cart.
 * CartHelper opens the main screen and reads the server cart, and Host opens started activities
 * and lets queued work run. The page HTML is handed straight to the web view's JavaScript bridge,
 * because the scripted page never runs here.
 */
package com.torlemex.daigou.cart;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.ali.auth.third.core.model.Session;
import com.alibaba.baichuan.android.trade.adapter.login.AlibcLogin;
import com.torlemex.daigou.Host;
import com.torlemex.daigou.MainActivity;
import com.torlemex.daigou.R;
import com.torlemex.daigou.app.Navigator;
import com.torlemex.daigou.app.daigou.taobao.TaobaoCartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;

import static com.torlemex.daigou.cart.CartHelper.TESTER;
import static com.torlemex.daigou.cart.CartHelper.shows;
import static com.torlemex.daigou.cart.CheckoutTest.webView;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Taobao cart (TaobaoCartActivity, started by its intent): Taobao's sign-in, then the cart
 * page's HTML read into shops and goods and added to the user's cart.
 */
@RunWith(RobolectricTestRunner.class)
public class TaobaoCartTest {
    static final String CART_PAGE = "<html><body>"
            + "<div class='bundlev2'><div class='shop'><div class='ico'><span class='shopIco_C'></span></div>"
            + "<div class='contact'><a href='//lucky.taobao.com'><span class='title'>Lucky Tee Shop</span></a></div></div>"
            + "<div class='itemv2'><div class='item-img'><a href='//item.taobao.com/item.htm?id=9001'>"
            + "<img data-src='//img.alicdn.com/9001.jpg'></a></div>"
            + "<div class='item-info'><div class='title'>Striped tee*</div><div class='edit-sku'><p>Color: navy; Size: L</p></div>"
            + "<div class='o-t-price'>39.00</div></div><div class='btn-input'><input value='2'></div></div>"
            + "<div class='itemv2'><div class='item-img'><a href='https://item.taobao.com/item.htm?id=9002'>"
            + "<img src='https://img.alicdn.com/9002.jpg'></a></div>"
            + "<div class='item-info'><div class='title'>Plain cap</div><div class='o-t-price'>15.50</div></div>"
            + "<div class='btn-input'><input value='1'></div></div></div>"
            + "</body></html>";

    @Test
    public void withoutATaobaoSessionTheSignInIsRefused() throws Exception {
        // No session is set before the cart opens, so the sign-in fails. The toast only has to
        // start with the failure text, and the sync button stays hidden.
        MainActivity main = CartHelper.openMain(TESTER);
        Navigator.openTaobaoCart(main, 19);
        Activity taobao = Host.follow(main, 1000);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(taobao.getString(R.string.taobao_login_failed)));
        assertNotEquals(View.VISIBLE, taobao.findViewById(R.id.view_test).getVisibility());
    }

    @Test
    public void buyForMesAddCartEntryOpensTheTaobaoCartOnceACountryIsChosen() throws Exception {
        MainActivity main = CartHelper.openMain(TESTER);
        Navigator.openDaigou(main, 19);
        Activity daigou = Host.follow(main, 1000);
        Host.settle(300);
        // The add-cart entry opens the country chooser for a result.
        daigou.findViewById(R.id.linear_add_cart).performClick();
        Activity chooser = Host.follow(daigou, 1000);
        Host.settle(500);
        ((RecyclerView) chooser.findViewById(R.id.recycler_country)).findViewHolderForAdapterPosition(0).itemView.performClick();
        // Results travel back from the chooser to the daigou screen, then from the daigou screen
        // to main. The assertion expects main to start the Taobao cart after that.
        CartHelper.answer(chooser, daigou);
        CartHelper.answer(daigou, main);
        assertEquals(TaobaoCartActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theSignedInTaobaoCartIsAddedToTheCart() throws Exception {
        MainActivity main = CartHelper.openCart(TESTER);
        // Set before the cart opens, so that the sign-in it starts finds a session and the sync
        // button becomes visible.
        AlibcLogin.setNextSession(new Session());
        Navigator.openTaobaoCart(main, 19);
        Activity taobao = Host.follow(main, 1000);
        assertTrue(taobao instanceof TaobaoCartActivity);
        assertEquals(View.VISIBLE, taobao.findViewById(R.id.view_test).getVisibility());

        // The sync button asks the page for its HTML, which the page hands to HTMLOUT.
        WebView page = webView(taobao.findViewById(R.id.webView));
        // Tapping the sync button loads a javascript: URL. Robolectric records that URL but runs
        // no script.
        taobao.findViewById(R.id.view_test).performClick();
        assertTrue(shadowOf(page).getLastLoadedUrl().startsWith("javascript:HTMLOUT.processHTML("));
        // The test plays the page's part: it fetches the object registered as HTMLOUT and calls
        // its processHTML with CART_PAGE, as the page's script would. Reflection reaches the
        // method whatever the bridge's declared type or access is.
        Object bridge = shadowOf(page).getJavascriptInterface("HTMLOUT");
        Method processHtml = bridge.getClass().getDeclaredMethod("processHTML", String.class);
        processHtml.setAccessible(true);
        processHtml.invoke(bridge, CART_PAGE);
        Host.settle(500);

        // After the import, the screen finishes with goHome set to 0. The default of -1 makes a
        // missing extra fail the check.
        assertTrue(taobao.isFinishing());
        assertEquals(0, shadowOf(taobao).getResultIntent().getIntExtra("goHome", -1));
        String held = CartHelper.serverCart(TESTER);
        // The name comes from the item's title, the seller from the shop's contact title, the
        // price from o-t-price and the quantity from the input's value.
        assertTrue(held.contains("\"cart_p_name\":\"Striped tee*\",\"cart_p_saler\":\"Lucky Tee Shop\",\"cart_p_price\":39.0,\"cart_p_num\":2"));
        assertTrue(held.contains("\"cart_p_url\":\"https://item.taobao.com/item.htm?id=9001\""));
        assertTrue(held.contains("\"cart_p_attr_txt\":\"Color: navy; Size: L\""));
        // The cart tab reloaded on the import's cart event.
        View cart = main.findViewById(R.id.container);
        // The cart tab has reloaded and shows the shop and both goods, including the one without a
        // size/colour line.
        assertTrue(shows(cart, "Lucky Tee Shop") && shows(cart, "Striped tee*") && shows(cart, "Plain cap"));
    }
}
