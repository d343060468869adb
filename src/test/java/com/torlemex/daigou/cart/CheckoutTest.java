/*
 * Follows chosen cart goods from the pay button to the web checkout page and checks the Order
 * handed to it. Regular goods go to ConfirmOrderActivity, where remarks and a coupon are set, then
 * to ConfirmCountryActivity for the shipping country. Featured goods go to
 * ConfirmStyleOrderActivity, which needs an address from the address list. The confirm helper
 * confirmShop and the view helpers at the end are shared with the coupon and freight tests, which
 * import them.
 */
package com.torlemex.daigou.cart;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.torlemex.daigou.Host;
import com.torlemex.daigou.MainActivity;
import com.torlemex.daigou.R;
import com.torlemex.daigou.app.Navigator;
import com.torlemex.daigou.app.account.CommonWebActitivity;
import com.torlemex.daigou.app.address.AddressListActivity;
import com.torlemex.daigou.app.shopcar.confirm.ConfirmCountryActivity;
import com.torlemex.daigou.app.shopcar.confirm.ConfirmOrderActivity;
import com.torlemex.daigou.app.shopcar.confirm.ConfirmStyleOrderActivity;
import com.torlemex.daigou.app.shopcar.order.CombinedActivity;
import com.torlemex.daigou.models.remote.address.Address;
import com.torlemex.daigou.models.remote.cart.Order;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static com.torlemex.daigou.cart.CartHelper.TESTER;
import static com.torlemex.daigou.cart.CartHelper.row;
import static com.torlemex.daigou.cart.CartHelper.shows;
import static com.torlemex.daigou.cart.CartHelper.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Checking out from the cart: regular goods through the confirm screen and the shipping
 * country, featured goods through the style confirm screen and an address, to the checkout page.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckoutTest {

    @Test
    public void regularGoodsCheckOutThroughTheConfirmScreenAndTheShippingCountry() throws Exception {
        // All goods of the shop are chosen through its shop box, so both of its goods go to the
        // confirm screen.
        ConfirmOrderActivity confirm = (ConfirmOrderActivity) confirmShop("Taobao Phone Store");
        View screen = content(confirm);
        // Goods 34.90 less the first-order 10%, plus 6.00 domestic shipping.
        assertEquals("¥37.41", text(confirm, R.id.tv_total_price));
        // The 3.49 first-order discount is 10% of the 34.90 goods total, and 34.90 − 3.49 + 6.00 =
        // 37.41.
        assertEquals("¥3.49", text(confirm, R.id.tv_cost));
        // A remark already stored with a good in the cart is shown in its row.
        assertEquals("1 m long please", remark(screen, "USB cable").getText().toString());
        // Tapping a row's remark bar opens its remark field.
        tap(row(screen, "Phone case").findViewById(R.id.linear_remark));
        remark(screen, "Phone case").setText("gift wrap");
        // Closing another good's remark keeps the one typed.
        tap(row(screen, "USB cable").findViewById(R.id.linear_remark));
        assertEquals("gift wrap", remark(screen, "Phone case").getText().toString());
        // The coupon switch must be on before a coupon in the list can be chosen.
        tap(confirm.findViewById(R.id.sb_paper));
        tap(coupon(confirm, 0));
        // Coupon 0 takes 5.00 off: 37.41 − 5.00 = 32.41.
        assertEquals("¥32.41", text(confirm, R.id.tv_total_price));

        tap(confirm.findViewById(R.id.tv_confirm));
        // Confirming opens the country screen, which carries the same payable amount.
        Activity country = Host.follow(confirm, 2000);
        assertTrue(country instanceof ConfirmCountryActivity);
        Host.settle(500);
        View countries = content(country);
        assertEquals("¥32.41", text(country, R.id.tv_total_price));
        assertTrue(shows(countries, "日本(Japan)"));
        // The user's primary country in the history grid is chosen already.
        assertTrue(shows(country.findViewById(R.id.recycler_default_country), "日本"));

        tap(country.findViewById(R.id.tv_confirm));
        // The checkout page is started for a result with request code 19.
        ShadowActivity.IntentForResult page = shadowOf(country).getNextStartedActivityForResult();
        assertEquals(CommonWebActitivity.class.getName(), page.intent.getComponent().getClassName());
        assertEquals(19, page.requestCode);
        assertEquals(country.getString(R.string.ip_host) + "/shoppingCart.php", page.intent.getStringExtra("url"));
        Order order = (Order) page.intent.getSerializableExtra("order");
        // Cart ids and notes come in row order: 101 is Phone case with its new remark, 102 is USB
        // cable with its stored one.
        assertEquals(Arrays.asList("101", "102"), order.getCart_id());
        assertEquals(Arrays.asList("gift wrap", "1 m long please"), order.getCart_p_note());
        assertEquals("1", order.getSelect_area());
        // 301 is the saved address id of the country chosen in the history grid.
        assertEquals("301", order.getAddressid());
        assertEquals("1", order.getUse_coupon());
        assertEquals("C1001A", order.getCoupon_num());
        assertEquals("5.00", order.getCoupon_money());
        // p_total is the goods total before the first-order discount, and p_shipping_total the
        // domestic shipping.
        assertEquals("34.9", order.getP_total());
        assertEquals("6.0", order.getP_shipping_total());
        assertEquals("cart_to_check", order.getAct());
        // Host.open starts the web screen from the same intent to check what it loads.
        Activity web = Host.open(page.intent);
        // The web screen adds the language and the currency id to the page address.
        assertEquals(country.getString(R.string.ip_host) + "/shoppingCart.php?lang=cn&currency=1",
                shadowOf(webView(web.getWindow().getDecorView())).getLastLoadedUrl());
        assertTrue(shows(content(web), web.getString(R.string.confirm_pay)));
    }

    @Test
    public void aCountryPickedInTheContinentGridJoinsTheHistoryAndIsPostedByItsSavedId() throws Exception {
        Activity confirm = confirmShop("Taobao Phone Store");
        tap(confirm.findViewById(R.id.tv_confirm));
        Activity country = Host.follow(confirm, 2000);
        Host.settle(500);
        tap(country.findViewById(R.id.tv_chose_continent));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        Host.settle(300);
        assertEquals("欧洲", text(country, R.id.tv_chose_continent));
        // Picking a country in the continent list adds it to the history grid at once.
        tap(CartHelper.row(content(country), "英国(United Kingdom)"));
        assertTrue(shows(country.findViewById(R.id.recycler_default_country), "英国"));

        tap(country.findViewById(R.id.tv_confirm));
        // The order posted for a country picked this way carries select_area 2.
        Order order = (Order) shadowOf(country).getNextStartedActivityForResult().intent.getSerializableExtra("order");
        assertEquals("2", order.getSelect_area());
        // The server's history list holds the new country under the same address id that the order
        // posted.
        assertTrue(CartHelper.post("/app.php?/confirmOrder/getHistoryCountryList", "access_token", TESTER)
                .contains("\"u_a_id\":\"" + order.getAddressid() + "\",\"u_a_userId\":\"1001\",\"u_a_country\":\"英国\""));
    }

    @Test
    public void featuredGoodsCheckOutToTheChosenAddress() throws Exception {
        MainActivity main = CartHelper.openCart(TESTER);
        // Only the featured good is chosen, so the pay button leads to the style confirm screen.
        tap(row(main.findViewById(R.id.container), "Canvas tote").findViewById(R.id.iv_check));
        tap(main.findViewById(R.id.tv_pay));
        Activity confirm = Host.follow(main, 2000);
        assertTrue(confirm instanceof ConfirmStyleOrderActivity);
        Host.settle(500);
        assertEquals("¥45.9", text(confirm, R.id.tv_total_price));
        tap(confirm.findViewById(R.id.tv_confirm));
        // Confirming without an address is refused with a toast and starts nothing.
        assertEquals(confirm.getString(R.string.please_chose_address_reciver), ShadowToast.getTextOfLatestToast());

        tap(confirm.findViewById(R.id.relativeLayout_address));
        // Tapping the address bar starts the address list for a result.
        ShadowActivity.IntentForResult picker = shadowOf(confirm).getNextStartedActivityForResult();
        assertEquals(AddressListActivity.class.getName(), picker.intent.getComponent().getClassName());
        // The address list hands back the address picked there.
        Address address = new Address();
        address.setU_a_id("77");
        address.setU_a_name("Hana Sato");
        address.setU_a_phone("81-9012345678");
        address.setU_a_country("Japan");
        address.setU_a_state("Tokyo");
        address.setU_a_city("Shibuya");
        address.setU_a_address("1-2-3 Jingumae");
        // Robolectric hands the address back as the list's RESULT_OK answer to that request.
        shadowOf(confirm).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putExtra("address", address));
        Host.settle(100);
        assertEquals("Hana Sato", text(confirm, R.id.tv_recive_people));
        // The address line joins country, state, city and street with single spaces.
        assertEquals("Japan Tokyo Shibuya 1-2-3 Jingumae", text(confirm, R.id.tv_address));

        tap(confirm.findViewById(R.id.tv_confirm));
        // This checkout page is started with a plain start, not for a result.
        Intent page = shadowOf(confirm).getNextStartedActivity();
        assertEquals(CommonWebActitivity.class.getName(), page.getComponent().getClassName());
        Order order = (Order) page.getSerializableExtra("order");
        assertEquals(Arrays.asList("202"), order.getCart_id());
        assertEquals("77", order.getAddressid());
        // No coupon was used, so use_coupon is 0.
        assertEquals("0", order.getUse_coupon());
        // p_total posts 51.0 while the screen showed 45.9.
        assertEquals("51.0", order.getP_total());
    }

    @Test
    public void theCombinedPaymentScreenOpensFromItsIntent() throws Exception {
        MainActivity main = CartHelper.openMain(TESTER);
        // Navigator.openCombined starts the combined payment screen straight from the main screen.
        Navigator.openCombined(main);
        Activity combined = Host.follow(main, 1000);
        assertTrue(combined instanceof CombinedActivity);
        // The combined screen shows the confirm-pay label once it opens.
        assertTrue(shows(content(combined), combined.getString(R.string.confirm_pay)));
    }

    /** The cart with the shop's goods chosen, checked out to the confirm screen. */
    static Activity confirmShop(String shop) throws Exception {
        // Every checkout here starts from the cart of the TESTER token.
        MainActivity main = CartHelper.openCart(TESTER);
        tap(row(main.findViewById(R.id.container), shop).findViewById(R.id.iv_chose_shop));
        tap(main.findViewById(R.id.tv_pay));
        // The settle after follow lets the confirm screen load its goods, coupons and amounts
        // before the caller reads them.
        Activity confirm = Host.follow(main, 2000);
        Host.settle(500);
        return confirm;
    }

    static View content(Activity activity) {
        // android.R.id.content is the root that holds the screen's own layout.
        return activity.findViewById(android.R.id.content);
    }

    static String text(Activity activity, int id) {
        // Reads the text of a view on any screen by id.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static EditText remark(View screen, String good) {
        // The remark field of a good's row on the confirm screen.
        return (EditText) row(screen, good).findViewById(R.id.et_remark);
    }

    static WebView webView(View view) {
        // Searches depth first and returns the first WebView found in child order, or null if the
        // tree has none.
        if (view instanceof WebView) return (WebView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = webView(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The coupon at this place in the coupon list. */
    static View coupon(Activity confirm, int position) {
        // The coupon must already be laid out in the list, since a holder is only found for shown
        // positions.
        return ((RecyclerView) confirm.findViewById(R.id.recycler_paper)).findViewHolderForAdapterPosition(position).itemView;
    }
}
