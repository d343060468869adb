/*
 * Drives the personal settings screen from a signed-in main screen against the stub server. Each
 * test starts from the same setUp path: the account tab, a tap on Settings, and the started intent
 * opened as the screen under test. The first test reads the shown info and follows the address and
 * version rows. The second confirms logout and checks the server, the stored values, the cookies
 * and the application component, then hands the settings result back to the main screen.
 */
package com.torlemex.daigou.account;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.webkit.CookieManager;

import com.torlemex.daigou.App;
import com.torlemex.daigou.Host;
import com.torlemex.daigou.MainActivity;
import com.torlemex.daigou.R;
import com.torlemex.daigou.app.account.info.PersonBaseInfoActivity;
import com.torlemex.daigou.app.address.AddressListActivity;
import com.torlemex.daigou.app.upgrade.UpgradeActivity;
import com.torlemex.daigou.common.data.utils.SpUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Personal settings: the base info, the version and its upgrade check, logout. */
@RunWith(RobolectricTestRunner.class)
public class PersonSettingsTest {

    private MainActivity main;
    /**
     * Kept so the logout test can answer the main screen with the settings result, matched to the
     * intent that opened it.
     */
    private Intent opened;
    private Activity settings;

    @Before
    public void setUp() throws Exception {
        Host.startServer();
        main = Screens.signedInMain();
        Screens.openAccountTab(main);
        Screens.tapText(main, "Settings");
        // Pops the intent the Settings tap started; the activity opened from it is the settings
        // screen under test.
        opened = shadowOf(main).getNextStartedActivity();
        settings = Host.open(opened);
        Host.settle(100);
    }

    @Test
    public void showsTheBaseInfoAndVersionAndOffersTheNewerVersion() throws Exception {
        assertTrue(settings instanceof PersonBaseInfoActivity);
        String shown = Host.shownText(settings.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Personal settings") && shown.contains("Tester") && shown.contains("1.8.5"));
        settings.findViewById(R.id.relativeLayout_address).performClick();
        // Reading this started intent consumes it, so the next one read belongs to the version
        // tap.
        assertEquals(AddressListActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());

        settings.findViewById(R.id.relativeLayout_version).performClick();
        // Gives the version check time to answer before the upgrade screen's intent is looked for.
        Host.settle(500);
        Intent upgrade = shadowOf(settings).getNextStartedActivity();
        assertEquals(UpgradeActivity.class.getName(), upgrade.getComponent().getClassName());
        assertEquals("http://127.0.0.1:8765/download/daigou-1.9.0.apk", upgrade.getStringExtra("url"));
    }

    @Test
    public void logoutDropsTheTokenClearsTheSessionAndRebuildsTheComponent() throws Exception {
        // Taken before logout so that identity, not equality, shows the component was rebuilt.
        Object component = App.getApp().getApplicationComponent();
        settings.findViewById(R.id.btn_out_login).performClick();
        Screens.tapDialogButton(AlertDialog.BUTTON_POSITIVE);
        Host.settle(800);
        // Asks the server directly with the old token; the reply must carry status 201.
        assertTrue(Screens.post("/app.php?/myAccount/Index/get_user_info", "access_token=" + Screens.TOKEN).contains("\"status\":\"201\""));
        assertEquals("", SpUtil.getInstance().getString("access_token"));
        assertEquals("", SpUtil.getInstance().getString("PHPSESSID"));
        assertEquals("", SpUtil.getInstance().getString("user_id"));
        String cookies = CookieManager.getInstance().getCookie(settings.getString(R.string.ip_host));
        // A null cookie string, when no cookie is set for the host, passes as well.
        assertTrue(cookies, cookies == null || !cookies.contains(Screens.TOKEN));
        assertNotSame(component, App.getApp().getApplicationComponent());

        assertTrue(settings.isFinishing());
        shadowOf(main).receiveResult(opened, shadowOf(settings).getResultCode(), shadowOf(settings).getResultIntent());
        assertEquals(0, main.mTabLayout.getCurrentTab());
    }
}
