/*
 * Drives the logged-in cart tab of MainActivity under Robolectric. CartHelper opens the cart for a
 * user token, finds goods rows by their shown text and reads back what the server holds for that
 * user through serverCart. Each test taps real views and lets queued work run through Host.settle.
 * It then reads totals, numbers or toasts, so edits that reach the server are checked both on
 * screen and in the stored cart. The typeNumber helper at the end needs the number dialog opened
 * by the last tap to be the latest dialog shown.
 */
package com.torlemex.daigou.cart;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.torlemex.daigou.Host;
import com.torlemex.daigou.MainActivity;
import com.torlemex.daigou.R;
import com.torlemex.daigou.app.zoom.style.StyleActivity;
import com.torlemex.daigou.ui.InputView;
import com.torlemex.daigou.common.data.utils.SpUtil;
import com.torlemex.daigou.common.structure.bus.EventBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.torlemex.daigou.cart.CartHelper.TESTER;
import static com.torlemex.daigou.cart.CartHelper.row;
import static com.torlemex.daigou.cart.CartHelper.serverCart;
import static com.torlemex.daigou.cart.CartHelper.shows;
import static com.torlemex.daigou.cart.CartHelper.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The cart tab (MainActivity's tab 2, behind login): its two lists, choosing goods and their
 * total, the numbers, deleting, reloading and the empty featured list.
 */
@RunWith(RobolectricTestRunner.class)
public class CartTest {

    @Test
    public void theCartShowsBothListsAndTheChosenGoodsTotalInTheChosenCurrency() throws Exception {
        // The currency preferences are written before the cart opens, so the converted total below
        // uses rate 0.14 with the "$" label and "USD" code.
        SpUtil.getInstance().putString("MONEY_ID", "2");
        SpUtil.getInstance().putString("currency_rate", "0.14");
        SpUtil.getInstance().putString("CURRENCY_LABEL", "$");
        SpUtil.getInstance().putString("CURRENCY_ABBR", "USD");
        MainActivity main = CartHelper.openCart(TESTER);
        View cart = main.findViewById(R.id.container);
        for (String shown : new String[]{"Style Loft", "Canvas tote", "Summer Studio", "Taobao Phone Store", "Tea set",
                "Cotton socks (pack)", "1 m long please"}) {
            assertTrue(shown, shows(cart, shown));
        }

        // The top choose-all box marks every good in both lists, so the total covers all of them.
        tap(main.findViewById(R.id.iv_top_all_chose));
        // 12.50 × 2 + 9.90 + 128.00 + 5.00 × 5, and that at the USD rate 0.14
        assertEquals("187.9", text(main, R.id.tv_all_price));
        // 187.9 × 0.14 = 26.306, shown rounded to two places inside the brackets as USD $26.31.
        assertEquals("(USD $26.31)", text(main, R.id.tv_current));

        // Unchoosing Phone case drops the total by 25.0 (12.50 × 2) to 162.9, and 162.9 × 0.14 =
        // 22.806 shows as $22.81.
        tap(row(cart, "Phone case").findViewById(R.id.iv_check));
        assertEquals("162.9", text(main, R.id.tv_all_price));
        assertEquals("(USD $22.81)", text(main, R.id.tv_current));
    }

    @Test
    public void aGoodsNumberIsSavedAndPricedAtThatNumberUnlessItIsFixed() throws Exception {
        MainActivity main = CartHelper.openCart(TESTER);
        View cart = main.findViewById(R.id.container);
        // Only the socks are chosen, so the total below is theirs alone.
        tap(row(cart, "Cotton socks (pack)").findViewById(R.id.iv_check));
        // The plus button raises the number from 5 to 6, and 6 × 5.00 gives the 30.0 total.
        tap(row(cart, "Cotton socks (pack)").findViewById(R.id.tv_add));
        assertEquals("6", number(cart, "Cotton socks (pack)"));
        assertEquals("30.0", text(main, R.id.tv_all_price));

        // Tapping the number opens the number dialog that typeNumber fills in and confirms.
        tap(row(cart, "Cotton socks (pack)").findViewById(R.id.tv_number));
        typeNumber("10");
        // From 10 pieces the wholesale price is 4.20.
        assertTrue(shows(row(cart, "Cotton socks (pack)"), "¥4.2"));
        // 10 × 4.20 = 42.0: the total follows the new unit price, not the 5.00 one.
        assertEquals("42.0", text(main, R.id.tv_all_price));
        // The server copy carries both the new number and the price for that number, so a reload
        // shows the same values.
        assertTrue(serverCart(TESTER).contains("\"cart_p_name\":\"Cotton socks (pack)\",\"cart_p_saler\":\"1688 Sock Factory\",\"cart_p_price\":4.2,\"cart_p_num\":10"));
        // A zero or a number too long to read leaves the number as it was.
        tap(row(cart, "Cotton socks (pack)").findViewById(R.id.tv_number));
        typeNumber("0");
        tap(row(cart, "Cotton socks (pack)").findViewById(R.id.tv_number));
        typeNumber("99999999999");
        // Neither rejected entry reached the row, which still shows the 10 set before.
        assertEquals("10", number(cart, "Cotton socks (pack)"));
        assertTrue(serverCart(TESTER).contains("\"cart_p_name\":\"Cotton socks (pack)\",\"cart_p_saler\":\"1688 Sock Factory\",\"cart_p_price\":4.2,\"cart_p_num\":10"));

        View teaSet = row(cart, "Tea set");
        // A fixed-number good hides its plus button, but its number can still be tapped.
        assertEquals(View.GONE, teaSet.findViewById(R.id.tv_add).getVisibility());
        tap(teaSet.findViewById(R.id.tv_number));
        typeNumber("2");
        // The server refuses the change, a toast explains why and the number stays 1.
        assertEquals(main.getString(R.string.edit_cart_number_failed_tips), ShadowToast.getTextOfLatestToast());
        assertEquals("1", number(cart, "Tea set"));
    }

    @Test
    public void aFreeShippingGoodCanBeChosenAfterARefusedEditReloadsTheCart() throws Exception {
        MainActivity main = CartHelper.openCart(TESTER);
        View cart = main.findViewById(R.id.container);
        // Linen shirt is chosen before the refused edit so that the state after the reload can be
        // checked.
        tap(row(cart, "Linen shirt").findViewById(R.id.iv_check));
        tap(row(cart, "Tea set").findViewById(R.id.tv_number));
        typeNumber("2");
        assertEquals(main.getString(R.string.edit_cart_number_failed_tips), ShadowToast.getTextOfLatestToast());

        tap(row(cart, "Straw hat").findViewById(R.id.iv_check));
        // After the reload caused by the refused edit, choosing Straw hat must still work and give
        // a 39.0 total.
        assertEquals("39.0", text(main, R.id.tv_all_price));
    }

    @Test
    public void chosenGoodsAreDeletedFromTheCart() throws Exception {
        MainActivity main = CartHelper.openCart(TESTER);
        View cart = main.findViewById(R.id.container);
        // The manage switch shows the delete bar in place of the pay bar.
        tap(main.findViewById(R.id.tv_manger));
        tap(main.findViewById(R.id.tv_delete));
        // Deleting with nothing chosen only shows a toast asking for a choice.
        assertEquals(main.getString(R.string.please_chose_good), ShadowToast.getTextOfLatestToast());

        tap(row(cart, "Canvas tote").findViewById(R.id.iv_check));
        tap(row(cart, "Straw hat").findViewById(R.id.iv_check));
        // Both chosen goods are removed through the manage bar's delete button.
        tap(main.findViewById(R.id.tv_poster_delete));
        assertFalse(shows(cart, "Canvas tote"));
        // Summer Studio's heading goes away along with the deleted goods.
        assertFalse(shows(cart, "Summer Studio"));
        assertTrue(shows(cart, "Linen shirt"));
        // Nothing chosen is left, so the total falls back to 0.0.
        assertEquals("0.0", text(main, R.id.tv_all_price));
        // The server copy is checked as well, so the deletion is not only on screen.
        String held = serverCart(TESTER);
        assertFalse(held.contains("Canvas tote") || held.contains("Straw hat"));
        assertTrue(held.contains("Linen shirt"));
    }

    @Test
    public void swipingAGoodUncoversItsDeleteButton() throws Exception {
        MainActivity main = CartHelper.openCart(TESTER);
        View cart = main.findViewById(R.id.container);
        ViewGroup phoneCase = (ViewGroup) row(cart, "Phone case");
        RecyclerView goods = (RecyclerView) phoneCase.getParent();
        // The finger goes down on the good's picture.
        int[] at = new int[2];
        // Both window positions are read so that the touch point can be made relative to the list,
        // which is what dispatchTouchEvent on the RecyclerView expects.
        int[] list = new int[2];
        phoneCase.findViewById(R.id.iv_good).getLocationInWindow(at);
        goods.getLocationInWindow(list);
        // 30 px into the picture on each axis keeps the touch inside the row.
        float x = at[0] - list[0] + 30;
        float y = at[1] - list[1] + 30;
        // Half the width of the delete button, in steps.
        int swipe = phoneCase.getChildAt(1).getLayoutParams().width / 2;
        // Every event shares this down time, so the moves belong to one gesture.
        long down = SystemClock.uptimeMillis();
        goods.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Four moves each add a quarter of swipe; for swipe = 100 the finger is at x − 25, x − 50,
        // x − 75 and x − 100, ending one full swipe to the left.
        for (int step = 1; step <= 4; step++) {
            goods.dispatchTouchEvent(MotionEvent.obtain(down, down + 10 * step, MotionEvent.ACTION_MOVE, x - swipe * step / 4, y, 0));
        }
        // Drawing the list into an off-screen bitmap runs a draw pass before the row's scroll
        // position is read.
        goods.draw(new Canvas(Bitmap.createBitmap(goods.getWidth(), goods.getHeight(), Bitmap.Config.ARGB_8888)));
        // The row has scrolled by exactly swipe pixels, uncovering the delete button.
        assertEquals(swipe, phoneCase.getScrollX());

        // Child 1 of the row is the uncovered delete button.
        tap(phoneCase.getChildAt(1));
        assertFalse(shows(cart, "Phone case"));
        // Only the swiped good goes; its neighbour stays.
        assertTrue(shows(cart, "USB cable"));
        // Deleted on the server too, so a reload keeps it away.
        assertFalse(serverCart(TESTER).contains("Phone case"));
    }

    @Test
    public void loggingInFromTheCartTabShowsTheUsersCart() throws Exception {
        // A null token opens the main screen logged out, so the cart tab asks for login.
        MainActivity main = CartHelper.openMain(null);
        ((ViewGroup) main.mTabLayout.getChildAt(0)).getChildAt(2).performClick();
        // Host.follow returns the screen the tab tap started, here the login screen.
        Activity login = Host.follow(main, 1000);
        Host.settle(300);
        // btn_right is tapped before the account page is searched for, so the fields below are
        // reached through the login screen's pager.
        login.findViewById(R.id.btn_right).performClick();
        Host.settle(300);
        // The account and password page of the login screen's pager.
        View page = login.findViewById(R.id.input_account);
        while (!(page.getParent() instanceof ViewPager)) page = (View) page.getParent();
        ((InputView) page.findViewById(R.id.input_account)).getEtContent().setText("tester");
        ((InputView) page.findViewById(R.id.input_pwd)).getEtContent().setText("secret123");
        // Submitting the filled account and password starts the login request.
        page.findViewById(R.id.btn_commit).performClick();
        Host.settle(1000);
        // CartHelper.answer is handed the login screen and the main screen before the tab is
        // checked.
        CartHelper.answer(login, main);
        // After login the main screen stays on tab 2, the cart, and shows the user's goods.
        assertEquals(2, main.mTabLayout.getCurrentTab());
        assertTrue(shows(main.findViewById(R.id.container), "Phone case"));
    }

    @Test
    public void theCartReloadsOnTheCartEvents() throws Exception {
        MainActivity main = CartHelper.openCart(TESTER);
        View cart = main.findViewById(R.id.container);
        // Another screen (a checkout page) changed the cart on the server.
        CartHelper.post("/app.php?/cart/del_item", "access_token", TESTER, "cart_id", "101,103");
        // Nothing reloads the cart by itself, so the deleted goods still show.
        assertTrue(shows(cart, "Phone case"));

        // This bus event makes the cart fetch its goods again.
        EventBus.getDefault().post("accountCheckSuccessCartReload");
        Host.settle(400);
        // Cart ids 101 and 103 belong to Phone case and Tea set, so both are gone and USB cable,
        // id 102, stays.
        assertFalse(shows(cart, "Phone case"));
        assertFalse(shows(cart, "Tea set"));
        assertTrue(shows(cart, "USB cable"));
    }

    @Test
    public void anEmptyFeaturedListLinksTheFeaturedZones() throws Exception {
        // PHONE_USER's featured list is empty, so the tab shows the zone links in its place.
        MainActivity main = CartHelper.openCart(CartHelper.PHONE_USER);
        View cart = main.findViewById(R.id.container);
        for (String zone : new String[]{"女装", "男装", "童装", "鞋包", "配饰", "家居", "美妆"}) {
            assertTrue(zone, shows(cart, zone));
        }
        // linear_combined is hidden while the featured list is empty.
        assertEquals(View.GONE, main.findViewById(R.id.linear_combined).getVisibility());

        // Tapping a zone opens StyleActivity with that zone's page and its name as the title.
        tap(CartHelper.textView(cart, "鞋包"));
        Intent style = shadowOf(main).getNextStartedActivity();
        assertEquals(StyleActivity.class.getName(), style.getComponent().getClassName());
        // This zone's page address carries column_id 4.
        assertEquals("http://127.0.0.1:8765/featured?column_id=4", style.getStringExtra("url"));
        assertEquals("鞋包", style.getStringExtra("title"));
    }

    /**
     * Reads the text of a view on the main screen by id.
     */
    static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /**
     * Reads the number a good's row shows.
     */
    static String number(View cart, String good) {
        return ((TextView) row(cart, good).findViewById(R.id.tv_number)).getText().toString();
    }

    /** Types the number into the number dialog and confirms it. */
    static void typeNumber(String number) throws Exception {
        // The dialog is taken as the latest one shown, so it must be the one the last number tap
        // opened.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_say)).setText(number);
        // The positive button confirms the number, and the settle lets the server answer and the
        // list refresh before the caller asserts.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Host.settle(400);
    }
}
