/*
 * Drives the mall screen under Robolectric from start to finish. The home banner's page 2 opens
 * it, and its list shows prices and names from the stub server. A product row and a section header
 * each start a page whose url extra is checked. A result coming back from that page closes the
 * mall and forwards the goHome extra to the mall's own caller.
 */
package com.torlemex.daigou.home;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.torlemex.daigou.MainActivity;
import com.torlemex.daigou.R;
import com.torlemex.daigou.app.mall.MallActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The mall screen, opened from the home banner. */
@RunWith(RobolectricTestRunner.class)
public class MallTest {

    @Test
    public void mallShowsTheServersSectionsAndOpensTheirPages() throws Exception {
        MainActivity main = HomeKit.openMain(null);
        HomeFeedTest.clickBannerPage((ViewPager) HomeKit.row(main, 1).findViewById(R.id.loop_pager), 2);
        Activity mall = HomeKit.next(main);
        assertEquals(MallActivity.class, mall.getClass());
        android.view.View list = mall.findViewById(R.id.recycler_view);
        assertNotNull(HomeKit.findText(list, "¥20.00"));
        assertNotNull(HomeKit.findText(list, "Tea set"));

        HomeKit.tapItem(list, "Sunflower seeds");
        assertEquals("http://127.0.0.1:8765/product?id=m2", HomeKit.started(mall).getStringExtra("url"));
        // The first child of the list is the section header, and its top image opens that
        // section's search page with the section title as an extra.
        HomeFeedTest.firstChild(mall.getWindow().getDecorView(), R.id.recycler_view).findViewById(R.id.iv_top).performClick();
        Intent section = HomeKit.started(mall);
        assertEquals("Snacks", section.getStringExtra("title"));
        assertEquals("http://127.0.0.1:8765/search?q=snacks", section.getStringExtra("url"));

        // The page asks for the home tab: the mall closes and passes that answer on.
        shadowOf(mall).receiveResult(section, Activity.RESULT_OK, new Intent().putExtra("goHome", 1));
        // A RESULT_OK carrying goHome makes the mall finish itself. The default of -1 in the next
        // check makes a missing extra fail instead of passing by accident.
        assertTrue(mall.isFinishing());
        assertEquals(1, shadowOf(mall).getResultIntent().getIntExtra("goHome", -1));
    }
}
