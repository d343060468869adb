/*
 * Opens the buy-for-me screen from the main screen, optionally with text on the clipboard, and
 * checks where its search button and add-cart entry lead. What each tap starts is read with
 * Robolectric's record of activities started for a result, which the opened helper checks by class
 * and consumes. Logged in, a shared code or a link leads to the goods page, and plain words lead
 * to search. Logged out, both the search button and the add-cart entry start MobileInputActivity,
 * each with its own request code.
 */
package com.torlemex.daigou.cart;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.EditText;

import com.torlemex.daigou.Host;
import com.torlemex.daigou.MainActivity;
import com.torlemex.daigou.R;
import com.torlemex.daigou.app.Navigator;
import com.torlemex.daigou.app.account.CommonWebActitivity;
import com.torlemex.daigou.app.daigou.DaigouActivity;
import com.torlemex.daigou.app.login.ChoseCountryActivity;
import com.torlemex.daigou.app.login.MobileInputActivity;
import com.torlemex.daigou.app.serach.SerachEndActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import static com.torlemex.daigou.cart.CartHelper.TESTER;
import static com.torlemex.daigou.cart.CartHelper.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Buy for me (DaigouActivity, from the home menu): a Taobao code or a goods link opens the goods
 * page, words search, and the add-cart entry opens the country choice; logged out, both ask for
 * login.
 */
@RunWith(RobolectricTestRunner.class)
public class DaigouTest {
    /**
     * Clipboard text of the kind a shopping app shares, with a code between the ₤ marks.
     */
    static final String SHARED = "【Cotton T-shirt】₤Xy7Kp2Lm₤ copy this and open Taobao";

    @Test
    public void aTaobaoCodeOnTheClipboardOpensItsGoodsPage() throws Exception {
        Activity daigou = openDaigou(TESTER, SHARED);
        // The screen pastes the clipboard text into its search field when it opens.
        assertEquals(SHARED, ((EditText) daigou.findViewById(R.id.et_serach)).getText().toString());
        tap(daigou.findViewById(R.id.btn_serach));
        IntentForResult page = opened(daigou, CommonWebActitivity.class);
        assertEquals(19, page.requestCode);
        // The code turns into a goods link, which is URL-encoded into the textfield parameter of
        // the product page.
        assertEquals(daigou.getString(R.string.ip_default) + "/product?textfield=https%3A%2F%2Fitem.taobao.com%2Fitem.htm%3Fid%3D6001",
                page.intent.getStringExtra("url"));
    }

    @Test
    public void linksOpenTheGoodsPageWordsSearchAndTheCartEntryAsksTheCountry() throws Exception {
        Activity daigou = openDaigou(TESTER, null);
        EditText field = (EditText) daigou.findViewById(R.id.et_serach);
        field.setText("https://item.taobao.com/item.htm?id=7");
        tap(daigou.findViewById(R.id.btn_serach));
        // A link typed in goes into the textfield parameter URL-encoded as it is.
        assertEquals(daigou.getString(R.string.ip_default) + "/product?textfield=https%3A%2F%2Fitem.taobao.com%2Fitem.htm%3Fid%3D7",
                opened(daigou, CommonWebActitivity.class).intent.getStringExtra("url"));
        field.setText("cotton socks");
        tap(daigou.findViewById(R.id.btn_serach));
        // Words that are neither a link nor a code start the search screen with them as its
        // keyword.
        assertEquals("cotton socks", opened(daigou, SerachEndActivity.class).intent.getStringExtra("keyword"));
        tap(daigou.findViewById(R.id.linear_add_cart));
        assertEquals(19, opened(daigou, ChoseCountryActivity.class).requestCode);
    }

    @Test
    public void loggedOutTheCodeAndTheCartEntryAskForLogin() throws Exception {
        Activity daigou = openDaigou(null, SHARED);
        tap(daigou.findViewById(R.id.btn_serach));
        // Logged out, the search button asks for login with request code 111.
        assertEquals(111, opened(daigou, MobileInputActivity.class).requestCode);
        tap(daigou.findViewById(R.id.linear_add_cart));
        // The add-cart entry asks for login with request code 11, so the two requests can be told
        // apart.
        assertEquals(11, opened(daigou, MobileInputActivity.class).requestCode);
    }

    /** The main screen opens buy-for-me as its home menu does, with the text on the clipboard. */
    static Activity openDaigou(String token, String clipboard) throws Exception {
        // A null token opens the main screen logged out.
        MainActivity main = CartHelper.openMain(token);
        if (clipboard != null) {
            ((ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE))
                    .setPrimaryClip(ClipData.newPlainText("taobao", clipboard));
        }
        // Request code 19 is the code the home menu uses for this screen.
        Navigator.openDaigou(main, 19);
        Activity daigou = Host.follow(main, 1000);
        assertTrue(daigou instanceof DaigouActivity);
        Host.settle(500);
        return daigou;
    }

    static IntentForResult opened(Activity from, Class<?> screen) {
        // Each call takes the next entry from Robolectric's record of starts, so calls must follow
        // the order of the taps.
        IntentForResult next = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(screen.getName(), next.intent.getComponent().getClassName());
        return next;
    }
}
