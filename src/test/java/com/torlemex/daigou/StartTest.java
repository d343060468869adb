/*
 * Robolectric tests of how the app starts, each run against the server that setUp starts through
 * Host. On a first run, the launch is expected to land on SplashActivity, whose four-page intro
 * ends in a start button that leads to MainActivity. If the current version name is stored under
 * "VERSION" beforehand, the launch goes straight to MainActivity. The third test reads every
 * activity the package declares and opens each one from an explicit intent, adding the extras from
 * withExtras. It collects failures instead of stopping, so one run reports them all.
 */
package com.torlemex.daigou;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.torlemex.daigou.app.login.MobileInputActivity;
import com.torlemex.daigou.app.splash.SplashActivity;
import com.torlemex.daigou.common.data.utils.SpUtil;
import com.torlemex.daigou.common.data.utils.SystemUitl;
import com.torlemex.daigou.models.remote.address.Daddress;
import com.torlemex.daigou.models.remote.cart.ConfirmShop;
import com.torlemex.daigou.models.remote.main.CategroyChose;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start, from the manifest's launcher to the main screen, and every screen of the
 * manifest opened from its intent.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Each test starts the server here first, so every screen that loads data has something to
     * talk to.
     */
    @Before
    public void setUp() throws Exception {
        Host.startServer();
    }

    @Test
    public void firstRunShowsTheIntroThenTheMainScreenWithItsFourTabs() throws Exception {
        // No "VERSION" is stored in a fresh test, so this counts as a first run and must reach the
        // splash screen.
        Activity splash = Host.follow(Host.launch(), 3000);
        assertTrue(splash instanceof SplashActivity);
        ViewPager pager = (ViewPager) splash.findViewById(R.id.viewpager);
        // The intro has four pages, so index 3 is the last, and only that page is expected to
        // carry the start button.
        assertEquals(4, pager.getAdapter().getCount());
        pager.setCurrentItem(3);
        Host.settle(100);
        // The button is looked up in the pager's last child view after the settle has let the last
        // page lay out.
        pager.getChildAt(pager.getChildCount() - 1).findViewById(R.id.btn_start).performClick();
        MainActivity main = (MainActivity) Host.follow(splash, 1000);
        Host.settle(1000);

        // The tab layout's first child holds one view per tab, so clicking its children by index
        // selects the tabs.
        ViewGroup tabs = (ViewGroup) main.mTabLayout.getChildAt(0);
        assertEquals(4, tabs.getChildCount());
        // Tab 1 needs no login, so the click selects it and the current tab becomes 1.
        tabs.getChildAt(1).performClick();
        assertEquals(1, main.mTabLayout.getCurrentTab());
        // The cart tab is behind login: logged out, it opens the login screen and stays put.
        tabs.getChildAt(2).performClick();
        assertEquals(MobileInputActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, main.mTabLayout.getCurrentTab());
        // The currency list is loaded on start and kept for the other screens.
        assertTrue(SpUtil.getInstance().getString("MONEYS").contains("CNY"));
    }

    @Test
    public void laterRunGoesStraightToTheMainScreen() throws Exception {
        // Storing the running app's version name under "VERSION" marks the intro as already seen,
        // so the launch below skips it.
        SpUtil.getInstance().putString("VERSION", SystemUitl.getVersionName(RuntimeEnvironment.getApplication()));
        Activity main = Host.follow(Host.launch(), 3000);
        assertTrue(main instanceof MainActivity);
    }

    @Test
    public void everyActivityOfTheManifestOpensFromItsIntent() throws Exception {
        // GET_ACTIVITIES makes the package info carry every activity declared in the manifest.
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        ActivityInfo[] activities = pm.getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(),
                PackageManager.GET_ACTIVITIES).activities;
        List<String> failed = new ArrayList<>();
        for (ActivityInfo info : activities) {
            // The intent names each activity explicitly by package and class, so no intent filter
            // is needed to reach it.
            Intent intent = withExtras(new Intent().setClassName(info.packageName, info.name));
            // Catching Throwable keeps the loop going past a screen that crashes, and records its
            // class name with the error.
            try {
                Host.open(intent);
                Host.settle(100);
            } catch (Throwable e) {
                failed.add(info.name + ": " + e);
            }
        }
        // The count check keeps an empty or cut-short activity list from passing the empty-failure
        // check below without testing anything.
        assertTrue(activities.length > 40);
        // Comparing with the list's string form puts every failure into the assertion message.
        assertEquals("[]", failed.toString());
    }

    /** The extras that the app's openers (app/Navigator) put on the screens that need them. */
    private static Intent withExtras(Intent intent) {
        Gson gson = new Gson();
        String host = RuntimeEnvironment.getApplication().getString(R.string.ip_host);
        // getShortClassName gives the name relative to the package, such as
        // ".app.main.TypeChoseActivity", and each case matches on that form.
        switch (intent.getComponent().getShortClassName()) {
            case ".app.main.TypeChoseActivity":
                // Gson parses this single-quoted, unquoted-key JSON leniently into a minimal
                // CategroyChose with empty lists.
                return intent.putExtra("categroyDetail", gson.fromJson(
                        "{title:'t',country:[],categoryList:[],layout:{pic_list:[]}}", CategroyChose.class));
            case ".app.address.AddressDetailActivity":
                return intent.putExtra("countries", new ArrayList<Daddress>());
            case ".app.shopcar.confirm.ConfirmOrderActivity":
            case ".app.shopcar.confirm.ConfirmStyleOrderActivity":
                // Both confirm screens read the same "Shops" extra, here an order with an empty
                // list and an empty activity object.
                return intent.putExtra("Shops", gson.fromJson("{list:[],activity:{}}", ConfirmShop.class));
            case ".app.shopcar.confirm.ConfirmCountryActivity":
                // All prices and flags are passed as strings, and notes and cart ids as empty
                // string lists.
                return intent.putExtra("total_price", "10").putExtra("notes", new ArrayList<String>())
                        .putExtra("cart_id", new ArrayList<String>()).putExtra("isUseConpus", "0")
                        .putExtra("p_shipping_total", "0").putExtra("unCostPrice", "0");
            case ".app.zoom.style.StyleActivity":
            case ".app.zoom.style.StyleShopActivity":
                // The style screens get a page url on the ip_host server, a title and shop id "1".
                return intent.putExtra("url", host + "/style").putExtra("title", "Style").putExtra("shop_id", "1");
            default:
                // Screens not named above are opened from the bare intent.
                return intent;
        }
    }
}
