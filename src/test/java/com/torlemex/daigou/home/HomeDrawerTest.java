/*
 * Robolectric tests of the home drawer rows. tapDrawerRow opens the drawer from the logo and
 * clicks a row by its child index. chooseItem clicks an entry in the single-choice dialog on
 * screen. restarted checks that the app asked for a task-clearing restart, opens that intent
 * itself and waits for the feed. The currency and language tests check both the stored preference
 * and the text the restarted feed shows. Recharge is tapped twice: first as a guest, then after a
 * token is stored.
 */
package com.torlemex.daigou.home;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.torlemex.daigou.Host;
import com.torlemex.daigou.MainActivity;
import com.torlemex.daigou.R;
import com.torlemex.daigou.app.login.MobileInputActivity;
import com.torlemex.daigou.app.recharge.RechargeActvity;
import com.torlemex.daigou.common.data.utils.SpUtil;
import com.torlemex.daigou.common.data.utils.SystemUitl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The home tab's side drawer: currency, language, version, help and recharge. */
@RunWith(RobolectricTestRunner.class)
public class HomeDrawerTest {

    // Drawer rows top to bottom: logo, currency, language, recharge, help, version.
    private static final int CURRENCY = 1, LANGUAGE = 2, RECHARGE = 3, HELP = 4, VERSION = 5;

    @Test
    public void choosingACurrencyRestartsTheAppWithPricesInIt() throws Exception {
        MainActivity main = HomeKit.openMain(null);
        tapDrawerRow(main, CURRENCY);
        chooseItem(1);   // $USD, second in the server's list
        // The currency's id and abbreviation are both stored, and the restarted app reads them.
        assertEquals("2", SpUtil.getInstance().getString("MONEY_ID"));
        assertEquals("USD", SpUtil.getInstance().getString("CURRENCY_ABBR"));
        MainActivity restarted = restarted(main);
        // 80 CNY at the seeded rate 0.14.
        assertNotNull(HomeKit.findText(HomeKit.row(restarted, 5), "11.20"));
    }

    @Test
    public void choosingALanguageRestartsTheAppInIt() throws Exception {
        MainActivity main = HomeKit.openMain(null);
        tapDrawerRow(main, LANGUAGE);
        chooseItem(0);   // English
        assertEquals("en", SpUtil.getInstance().getString("LANGUAGE"));
        MainActivity restarted = restarted(main);
        // The zone title shows in the chosen language: "Hot picks" here, where the default
        // settings show 热卖推荐 (see HomeFeedTest).
        assertNotNull(HomeKit.findText(HomeKit.row(restarted, 5), "Hot picks"));
    }

    @Test
    public void versionShowsTheRunningVersion() throws Exception {
        MainActivity main = HomeKit.openMain(null);
        tapDrawerRow(main, VERSION);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        String shown = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        // The dialog's message is the version label followed directly by the version name, with
        // nothing between them.
        assertEquals(main.getString(R.string.now_banben) + SystemUitl.getVersionName(main), shown);
    }

    @Test
    public void helpOpensTheHelpPage() throws Exception {
        MainActivity main = HomeKit.openMain(null);
        tapDrawerRow(main, HELP);
        Activity help = HomeKit.next(main);
        // The help page gets the same lang and currency query as the other web pages.
        assertEquals("http://127.0.0.1:8765/help.html?lang=cn&currency=1", HomeKit.webUrl(help));
    }

    @Test
    public void rechargeAsksAGuestToLogInFirst() throws Exception {
        MainActivity main = HomeKit.openMain(null);
        tapDrawerRow(main, RECHARGE);
        // started() takes the intent from Robolectric's queue. The second check therefore sees
        // only what the second tap started.
        assertEquals(MobileInputActivity.class.getName(), HomeKit.started(main).getComponent().getClassName());
        SpUtil.getInstance().putString("access_token", HomeKit.TESTER);
        tapDrawerRow(main, RECHARGE);
        assertEquals(RechargeActvity.class.getName(), HomeKit.started(main).getComponent().getClassName());
    }

    /** Opens the drawer from the logo and taps its row. */
    static void tapDrawerRow(MainActivity main, int row) throws Exception {
        main.findViewById(R.id.iv_logo).performClick();
        Host.settle(200);
        ((RecyclerView) main.findViewById(R.id.recycler_drawer)).getChildAt(row).performClick();
        Host.settle(100);
    }

    /** Picks the item of the single-choice dialog on screen. */
    static void chooseItem(int item) throws Exception {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The position and the id are both passed as the item index.
        dialog.getListView().performItemClick(dialog.getListView().getChildAt(item), item, item);
        Host.settle(100);
    }

    /** The main screen that the app restarted into, with its feed loaded. */
    static MainActivity restarted(MainActivity main) throws Exception {
        Intent restart = HomeKit.started(main);
        // The restart must clear the task, so that the old main screen does not stay under the new
        // one.
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // Robolectric only records the started intent, so the test opens it itself. The wait
        // matches openMain's for the feed to load.
        MainActivity next = (MainActivity) Host.open(restart);
        Host.settle(1500);
        return next;
    }
}
