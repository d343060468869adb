/*
 * Reaches parcel tracking through the JavaScript bridge of the app's web page rather than through
 * a native screen. trackFromWebPage starts a bare FragmentActivity, opens the parcels page from it
 * with Navigator.openWebPage, and searches the page's views for its WebView. It takes the object
 * registered there under the name android and calls parcelList on it, then follows the screen that
 * call starts. The points log is started directly from an intent. setUp starts the server and
 * signs in, and Host.settle waits for answers before views are read.
 */
package com.torlemex.daigou.message;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.torlemex.daigou.Host;
import com.torlemex.daigou.R;
import com.torlemex.daigou.app.Navigator;
import com.torlemex.daigou.app.message.point.PointChangeActivity;
import com.torlemex.daigou.utils.WebJsBridge;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Parcel tracking as a web page's parcelList call opens it, and the points log as its intent
 * starts it.
 */
@RunWith(RobolectricTestRunner.class)
public class ParcelAndPointsTest {

    @Before
    public void setUp() throws Exception {
        Host.startServer();
        Screens.signIn();
    }

    /**
     * Depth-first search of the view tree: it returns the first WebView found, or null when there
     * is none.
     */
    private static WebView webView(View view) {
        if (view instanceof WebView) return (WebView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = webView(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Opens the parcels web page and has it call the app's parcelList(type, trackingKey). */
    private static Activity trackFromWebPage(String type, String trackingKey) throws Exception {
        // A bare FragmentActivity is enough to start the web page, so no app screen has to be set
        // up first.
        FragmentActivity account = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Navigator.openWebPage(account, "Parcels", "/myAccount.php?act=package", false, 19);
        Activity page = Host.follow(account, 1000);
        // android is the name under which the page's scripts reach the bridge, so looking it up
        // returns the same object a script would call.
        WebJsBridge bridge = (WebJsBridge) shadowOf(webView(page.getWindow().getDecorView())).getJavascriptInterface("android");
        bridge.parcelList(type, trackingKey);
        Activity tracking = Host.follow(page, 1000);
        Host.settle(800);
        return tracking;
    }

    @Test
    public void parcelTrackingShowsTheCodeTheShippingMethodAndTheLinesNewestFirst() throws Exception {
        // Type 7 with the tracking key that the logistics message mentions.
        Activity tracking = trackFromWebPage("7", "SF1234567890");

        assertEquals("SF1234567890", ((TextView) tracking.findViewById(R.id.tv_packet_id)).getText().toString());
        assertEquals("EMS", ((TextView) tracking.findViewById(R.id.tv_packet_way)).getText().toString());
        // Each row shows date, time, weekday and status, with the newest line first.
        assertEquals("2024-05-06 21:40 Mon   Departed Guangzhou airport\n"
                + "2024-05-05 08:00 Sun   Left the warehouse in Guangzhou\n"
                + "2024-05-04 17:20 Sat   Packed and weighed\n",
                Screens.rows((RecyclerView) tracking.findViewById(R.id.recycler_logistic)));
    }

    @Test
    public void anUnknownParcelShowsTheEmptyTrackingView() throws Exception {
        Activity tracking = trackFromWebPage("8", "XX0000000000");

        assertEquals("", ((TextView) tracking.findViewById(R.id.tv_packet_id)).getText().toString());
        // The empty view counts as one row, because the list reports a single item while it has no
        // data.
        assertEquals(tracking.getString(R.string.logistic_empty) + "\n",
                Screens.rows((RecyclerView) tracking.findViewById(R.id.recycler_logistic)));
    }

    @Test
    public void pointsLogShowsEachChangeNewestFirst() throws Exception {
        // Opened directly from an intent, with no web page or bridge involved.
        Activity points = Host.open(new Intent(RuntimeEnvironment.getApplication(), PointChangeActivity.class));
        Host.settle(800);

        // Rows come newest first, and the numbers chain from the oldest row up: 0 + 120 = 120, 120
        // - 50 = 70, 70 + 90 = 160.
        assertEquals("+90 70 160 Order 8801 finished 2024-05-03 09:15\n"
                + "-50 120 70 Used on order 8795 2024-04-20 15:30\n"
                + "+120 0 120 Order 8790 finished 2024-04-02 10:00\n",
                Screens.rows((RecyclerView) points.findViewById(R.id.recycler_point)));
    }
}
