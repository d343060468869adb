/*
 * Covers the version check the app runs at start and the upgrade screen it opens, under
 * Robolectric against the local server. The first test launches the app, follows from MainActivity
 * to the upgrade screen, and checks that confirming queues one download of the server's package
 * and that cancelling closes only the upgrade screen. The second opens a forced upgrade over
 * another screen and checks that going back closes both.
 */
package com.torlemex.daigou.login;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.torlemex.daigou.Host;
import com.torlemex.daigou.MainActivity;
import com.torlemex.daigou.R;
import com.torlemex.daigou.app.Navigator;
import com.torlemex.daigou.app.upgrade.UpgradeActivity;
import com.torlemex.daigou.common.data.utils.SpUtil;
import com.torlemex.daigou.common.data.utils.SystemUitl;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The version check at the app's start, and the new-version screen it opens.
 */
@RunWith(RobolectricTestRunner.class)
public class UpgradeTest {

    @Before
    public void setUp() throws Exception {
        Host.startServer();
    }

    @Test
    public void anOlderVersionIsOfferedTheServersDownloadAtStart() throws Exception {
        // The seeded latest version is 1.9.0; the app is 1.8.5.
        SpUtil.getInstance().putString("VERSION", SystemUitl.getVersionName(RuntimeEnvironment.getApplication()));
        Activity main = Host.follow(Host.launch(), 3000);
        assertTrue(main instanceof MainActivity);
        // MainActivity checks the version and opens the upgrade screen, waited for up to 2000 ms.
        Activity upgrade = Host.follow(main, 2000);
        assertTrue(upgrade instanceof UpgradeActivity);
        assertEquals(upgrade.getString(R.string.upgrade_message),
                ((TextView) upgrade.findViewById(R.id.tv_upgrade_message)).getText().toString());

        // Confirming hands the server's apk url to DownloadManager as a single request and shows
        // the progress bar.
        upgrade.findViewById(R.id.btn_upgrade_confirm).performClick();
        ShadowDownloadManager downloads = shadowOf((DownloadManager) upgrade.getSystemService(Context.DOWNLOAD_SERVICE));
        assertEquals(1, downloads.getRequestCount());
        assertEquals("http://127.0.0.1:8765/download/daigou-1.9.0.apk",
                shadowOf(downloads.getRequest(0)).getUri().toString());
        assertEquals(View.VISIBLE, upgrade.findViewById(R.id.progress_upgrade).getVisibility());

        // A non-forced cancel closes only the upgrade screen; MainActivity stays.
        upgrade.findViewById(R.id.btn_upgrade_cancel).performClick();
        assertTrue(upgrade.isFinishing());
        assertFalse(main.isFinishing());
    }

    @Test
    public void aForcedUpgradeLeavesTheWholeApp() throws Exception {
        FragmentActivity caller = Screens.caller();
        Navigator.openAgree(caller);
        Activity screen = Host.follow(caller, 1000);
        // Passing true forces the upgrade, which turns the cancel button into an exit button.
        Navigator.openUpgrade(screen, true, "http://127.0.0.1:8765/download/daigou-1.9.0.apk");
        Activity upgrade = Host.follow(screen, 1000);
        Button exit = (Button) upgrade.findViewById(R.id.btn_upgrade_cancel);
        assertEquals(upgrade.getString(R.string.upgrade_exit), exit.getText().toString());
        // Back on a forced upgrade also closes the screen beneath it.
        upgrade.onBackPressed();
        assertTrue(upgrade.isFinishing());
        assertTrue(screen.isFinishing());
    }
}
