package com.torlemex.daigou.home;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torlemex.daigou.Host;
import com.torlemex.daigou.MainActivity;
import com.torlemex.daigou.R;
import com.torlemex.daigou.common.data.utils.SpUtil;
import com.torlemex.daigou.common.data.utils.SystemUitl;
import com.torlemex.daigou.models.remote.home.HomeItem;

import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the home area's tests. */
final class HomeKit {
    static final String TESTER = "test-token-1001";      // seeded user with an email, level 1
    static final String NEW_USER = "test-token-1002";    // seeded user without an email, level 0

    private HomeKit() {
    }

    /**
     * Starts the app from its launcher as on a later run (the intro already seen), signed in with
     * the token when one is given, and returns the main screen once its feed has loaded.
     */
    static MainActivity openMain(String token) throws Exception {
        Host.startServer();
        SpUtil.getInstance().putString("VERSION", SystemUitl.getVersionName(RuntimeEnvironment.getApplication()));
        if (token != null) {
            SpUtil.getInstance().putString("access_token", token);
        }
        MainActivity main = (MainActivity) Host.follow(Host.launch(), 3000);
        Host.settle(1500);
        return main;
    }

    static RecyclerView feed(Activity main) {
        return (RecyclerView) main.findViewById(R.id.recycler_mall);
    }

    /** The feed's row types, top to bottom. */
    static List<Integer> rowTypes(Activity main) {
        List<Integer> types = new ArrayList<>();
        RecyclerView.Adapter adapter = feed(main).getAdapter();
        for (Object item : ((com.chad.library.adapter.base.BaseQuickAdapter) adapter).getData()) {
            types.add(((HomeItem) item).getItemType());
        }
        return types;
    }

    /** Scrolls the feed to its first row of the type and returns that row's view. */
    static View row(Activity main, int type) throws Exception {
        int position = rowTypes(main).indexOf(type);
        RecyclerView feed = feed(main);
        feed.scrollToPosition(position);
        Host.settle(100);
        return feed.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The activity the screen started last, opened, or null. */
    static Activity next(Activity from) throws Exception {
        return Host.follow(from, 500);
    }

    /** The intent the screen started last (not opened). */
    static Intent started(Activity from) {
        return shadowOf(from).getNextStartedActivity();
    }

    /** The first view under root that shows exactly this text. */
    static TextView findText(View root, String text) {
        if (root.getVisibility() == View.VISIBLE && root instanceof TextView
                && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the list item (the row of the nearest list) that shows the text under root. */
    static void tapItem(View root, String text) throws Exception {
        View view = findText(root, text);
        if (view == null) {
            throw new AssertionError("not shown: " + text);
        }
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        view.performClick();
        Host.settle(100);
    }

    /** The url that the screen's first web view loaded last. */
    static String webUrl(Activity screen) {
        android.webkit.WebView web = find(screen.getWindow().getDecorView(), android.webkit.WebView.class);
        return shadowOf(web).getLastLoadedUrl();
    }

    /** The first view of the type under root. */
    static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Asks the stub server directly, as the app would, and returns its envelope. */
    static JsonObject post(String route, String... fields) throws Exception {
        StringBuilder body = new StringBuilder();
        for (int i = 0; i + 1 < fields.length; i += 2) {
            body.append(body.length() == 0 ? "" : "&").append(fields[i]).append('=')
                    .append(URLEncoder.encode(fields[i + 1], "UTF-8"));
        }
        HttpURLConnection http = (HttpURLConnection) new URL("http://127.0.0.1:8765" + route).openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        OutputStream out = http.getOutputStream();
        out.write(body.toString().getBytes("UTF-8"));
        out.close();
        InputStream in = http.getInputStream();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            bytes.write(buf, 0, n);
        }
        in.close();
        return new JsonParser().parse(bytes.toString("UTF-8")).getAsJsonObject();
    }
}
