/*
 * Each test opens a screen from a bare caller and follows it to the started activity. The screens
 * are the country chooser loading from the server, the chooser given a list of its own, and the
 * agreement page. row scrolls to a position and lets layout run before reading the country text,
 * because a row that is off screen has no view holder. A tapped row finishes the chooser and
 * returns the Country under the country extra.
 */
package com.torlemex.daigou.login;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.TextView;

import com.torlemex.daigou.Host;
import com.torlemex.daigou.R;
import com.torlemex.daigou.app.Navigator;
import com.torlemex.daigou.models.remote.login.Country;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The country chooser, with the server's countries or a list handed in, and the agreement page.
 */
@RunWith(RobolectricTestRunner.class)
public class CountryAndAgreementTest {

    private FragmentActivity caller;

    @Before
    public void setUp() throws Exception {
        Host.startServer();
        caller = Screens.caller();
    }

    private static String row(RecyclerView list, int position) throws InterruptedException {
        // Scrolling first makes the view holder exist, and the short settle lets the layout bind
        // it before it is looked up.
        list.scrollToPosition(position);
        Host.settle(50);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_country))
                .getText().toString();
    }

    @Test
    public void theServersCountriesHotFirstWithTheLetterBarAndThePickReturns() throws Exception {
        Navigator.openCountryChooserForResult(caller, 19);
        Activity chooser = Host.follow(caller, 1000);
        RecyclerView list = (RecyclerView) chooser.findViewById(R.id.recycler_country);
        // The countries arrive from the server after the screen opens, so the test waits for a
        // filled adapter before counting.
        Screens.until(() -> list.getAdapter().getItemCount() > 0, 3000);
        assertEquals(7 + 18, list.getAdapter().getItemCount());
        assertEquals("China中国 +86", row(list, 0));
        // Rows 0 to 6 are the hot countries, so row 7 starts the alphabetical part with Australia.
        assertEquals("Australia澳大利亚 +61", row(list, 7));

        // "S" on the letter bar brings Singapore, the first S after the hot countries, to the top.
        Screens.tapRow((RecyclerView) chooser.findViewById(R.id.recycler_char), 'S' - 'A');
        Host.settle(100);
        LinearLayoutManager layout = (LinearLayoutManager) list.getLayoutManager();
        assertEquals("Singapore新加坡 +65", row(list, layout.findFirstVisibleItemPosition()));

        // Tapping the row now at the top picks Singapore, and the chooser finishes with it.
        Screens.tapRow(list, layout.findFirstVisibleItemPosition());
        assertTrue(chooser.isFinishing());
        Country picked = (Country) shadowOf(chooser).getResultIntent().getSerializableExtra("country");
        assertEquals("12", picked.getCid());
        assertEquals("65", picked.getArea_num());
    }

    @Test
    public void aListHandedInIsShownWithoutTheServer() throws Exception {
        ArrayList<Country> countries = new ArrayList<>();
        countries.add(new Country("2", "美国", "United States"));
        countries.add(new Country("7", "日本", "Japan"));
        Navigator.openCountryChooser(caller, 4, countries);
        Activity chooser = Host.follow(caller, 1000);
        Host.settle(300);
        RecyclerView list = (RecyclerView) chooser.findViewById(R.id.recycler_country);
        // Only the two countries handed in are shown, and no server list is added to them.
        assertEquals(2, list.getAdapter().getItemCount());
        // Rows built from the handed-in list show the two names with no area number after them.
        assertEquals("Japan日本", row(list, 1));
        Screens.tapRow(list, 1);
        assertEquals("7", ((Country) shadowOf(chooser).getResultIntent().getSerializableExtra("country")).getCid());
    }

    @Test
    public void theAgreementPageShowsTheServersProtocol() throws Exception {
        Navigator.openAgree(caller);
        Activity agree = Host.follow(caller, 1000);
        assertTrue(Host.shownText(agree.getWindow().getDecorView()).startsWith(agree.getString(R.string.use_agree)));
        WebView web = (WebView) agree.findViewById(R.id.webView);
        // The page loads protocol.html from the ip_host string resource, so the address follows
        // that resource.
        assertEquals(agree.getString(R.string.ip_host) + "/protocol.html", shadowOf(web).getLastLoadedUrl());
    }
}
