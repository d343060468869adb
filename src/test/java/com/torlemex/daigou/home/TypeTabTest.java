/*
 * Opens the main screen, taps the second tab in the tab strip, and checks that tab 1 is current
 * and that the web view loads the category page with lang=cn and currency=1.
 */
package com.torlemex.daigou.home;

import android.view.ViewGroup;

import com.torlemex.daigou.Host;
import com.torlemex.daigou.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** The main screen's type tab: the server's category page in the user's language and currency. */
@RunWith(RobolectricTestRunner.class)
public class TypeTabTest {

    @Test
    public void typeTabShowsTheCategoryPage() throws Exception {
        MainActivity main = HomeKit.openMain(null);
        ((ViewGroup) main.mTabLayout.getChildAt(0)).getChildAt(1).performClick();
        // The pause lets the tab switch load its page before the URL is read.
        Host.settle(200);
        assertEquals(1, main.mTabLayout.getCurrentTab());
        assertEquals("http://127.0.0.1:8765/category?lang=cn&currency=1", HomeKit.webUrl(main));
    }
}
