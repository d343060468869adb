package com.torlemex.daigou.cart;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torlemex.daigou.Host;
import com.torlemex.daigou.MainActivity;
import com.torlemex.daigou.common.data.utils.SpUtil;
import com.torlemex.daigou.common.data.utils.SystemUitl;

import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The cart tests' shared steps: the app opened on its cart tab for a seeded user, the rows of a
 * list found by what they show, and the stub server asked directly what it now holds.
 */
final class CartHelper {
    static final String TESTER = "test-token-1001";
    static final String PHONE_USER = "test-token-1002";

    private CartHelper() {
    }

    /**
     * Starts the app as on a later run, logged in with the token as the app stores it (null:
     * logged out), and waits for the main screen.
     */
    static MainActivity openMain(String token) throws Exception {
        Host.startServer();
        SpUtil.getInstance().putString("VERSION", SystemUitl.getVersionName(RuntimeEnvironment.getApplication()));
        if (token != null) SpUtil.getInstance().putString("access_token", token);
        MainActivity main = (MainActivity) Host.follow(Host.launch(), 3000);
        Host.settle(500);
        return main;
    }

    /** The main screen of a logged-in user, on tab 2, the cart. */
    static MainActivity openCart(String token) throws Exception {
        MainActivity main = openMain(token);
        ((ViewGroup) main.mTabLayout.getChildAt(0)).getChildAt(2).performClick();
        Host.settle(500);
        return main;
    }

    /** Hands the finished screen's answer to the screen that started it. */
    static void answer(Activity finished, Activity starter) throws Exception {
        if (!finished.isFinishing()) throw new AssertionError(finished + " is still open");
        shadowOf(starter).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        Host.settle(500);
    }

    /** Taps the view and lets the app's requests answer. */
    static void tap(View view) throws Exception {
        view.performClick();
        Host.settle(400);
    }

    /**
     * The list row (a good's item_cart_layout or a shop's item_shop_layout) around the view that
     * shows this text: the one whose parent is a RecyclerView.
     */
    static View row(View root, String text) {
        View row = textView(root, text);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        return row;
    }

    /** The visible TextView whose text is exactly this; fails when there is none. */
    static TextView textView(View root, String text) {
        TextView found = find(root, text);
        if (found == null) {
            throw new AssertionError("no view shows \"" + text + "\" in:\n" + Host.shownText(root));
        }
        return found;
    }

    static boolean shows(View root, String text) {
        return find(root, text) != null;
    }

    private static TextView find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Posts a form to the stub server as the app does and returns the reply's body. */
    static String post(String route, String... fields) throws Exception {
        StringBuilder body = new StringBuilder();
        for (int i = 0; i + 1 < fields.length; i += 2) {
            if (body.length() > 0) body.append('&');
            body.append(URLEncoder.encode(fields[i], "UTF-8")).append('=').append(URLEncoder.encode(fields[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + StubServer.DEFAULT_PORT + route).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        OutputStream out = c.getOutputStream();
        out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        out.close();
        InputStream in = c.getInputStream();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) bytes.write(buf, 0, n);
        in.close();
        return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
    }

    /** The user's cart as the server now holds it (the item_list reply). */
    static String serverCart(String token) throws Exception {
        return post("/app.php?/cart/item_list", "access_token", token);
    }
}
