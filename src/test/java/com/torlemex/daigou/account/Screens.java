package com.torlemex.daigou.account;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torlemex.daigou.Host;
import com.torlemex.daigou.MainActivity;
import com.torlemex.daigou.common.data.utils.SpUtil;
import com.torlemex.daigou.common.data.utils.SystemUitl;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/** The account area's test helpers: a signed-in start, the account tab, the server's answers. */
final class Screens {
    /** A seeded user's token (stubs/server-data/stubserver/seed.json). */
    static final String TOKEN = "test-token-1001";

    private Screens() {
    }

    /** The app started as a returning, signed-in user: the main screen. */
    static MainActivity signedInMain() throws Exception {
        SpUtil.getInstance().putString("access_token", TOKEN);
        SpUtil.getInstance().putString("VERSION", SystemUitl.getVersionName(RuntimeEnvironment.getApplication()));
        MainActivity main = (MainActivity) Host.follow(Host.launch(), 3000);
        Host.settle(300);
        return main;
    }

    /** Taps the main screen's account tab and waits for its data. */
    static void openAccountTab(MainActivity main) throws Exception {
        ((ViewGroup) main.mTabLayout.getChildAt(0)).getChildAt(3).performClick();
        Host.settle(800);
    }

    /** The account tab's own view. */
    static View accountView(MainActivity main) {
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.torlemex.daigou.app.account.AccountFragment) return f.getView();
        }
        throw new AssertionError("no account tab");
    }

    /** The first shown view, under root, whose text is the given one. */
    static View viewWithText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = viewWithText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the list cell that shows the text (the cell is the text's nearest clickable parent). */
    static void tapText(Activity activity, String text) {
        View view = viewWithText(activity.getWindow().getDecorView(), text);
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
    }

    /** The button of the dialog shown last (which is AlertDialog.BUTTON_POSITIVE and so on). */
    static void tapDialogButton(int which) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((AlertDialog) dialog).getButton(which).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Hands the activity the result of the screen it started last. */
    static Intent answerLast(Activity activity, int resultCode, Intent data) {
        Intent started = shadowOf(activity).getNextStartedActivity();
        shadowOf(activity).receiveResult(started, resultCode, data);
        return started;
    }

    /** POSTs a form to the stub server as another client would, and returns the answer's text. */
    static String post(String route, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url(route)).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        OutputStream out = c.getOutputStream();
        out.write(form.getBytes(StandardCharsets.UTF_8));
        out.close();
        return read(c);
    }

    /** GETs a url of the stub server and returns its bytes. */
    static byte[] get(String url) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        return readBytes(c.getInputStream());
    }

    static String url(String route) {
        return "http://127.0.0.1:" + StubServer.DEFAULT_PORT + route;
    }

    private static String read(HttpURLConnection c) throws Exception {
        return new String(readBytes(c.getInputStream()), StandardCharsets.UTF_8);
    }

    private static byte[] readBytes(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        in.close();
        return out.toByteArray();
    }
}
