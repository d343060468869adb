/*
 * Robolectric tests of the 1688 screen, reached by tapping the first home banner page as a guest.
 * open1688 starts the app signed out and follows the screen the banner starts. tab taps a tab in
 * the screen's tab strip. assertLogin takes the next start-for-result and checks that it is the
 * login screen with the expected request code. The login-gating test signs in part-way by storing
 * a token, and the tabs then switch normally.
 */
package com.torlemex.daigou.home;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.torlemex.daigou.Host;
import com.torlemex.daigou.MainActivity;
import com.torlemex.daigou.R;
import com.torlemex.daigou.app.alibaba.AliMainAcitivity;
import com.torlemex.daigou.app.login.MobileInputActivity;
import com.torlemex.daigou.common.data.utils.SpUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The 1688 screen, opened from the home banner: its page, type browser and login-gated tabs. */
@RunWith(RobolectricTestRunner.class)
public class AlibabaTest {

    @Test
    public void firstTabShowsThe1688Page() throws Exception {
        AliMainAcitivity ali = open1688();
        // The query carries the app's current language and currency settings, the same
        // lang=cn&currency=1 as the help page in HomeDrawerTest.
        assertEquals("http://127.0.0.1:8765/sale_mall?lang=cn&currency=1", HomeKit.webUrl(ali));
    }

    @Test
    public void typeBrowserShowsMainTypesTheirSecondTypesAndOpensAGridCell() throws Exception {
        AliMainAcitivity ali = open1688();
        tab(ali, 1);
        View left = ali.findViewById(R.id.recycler_left);
        View right = ali.findViewById(R.id.recycler_right);
        assertNotNull(HomeKit.findText(left, "Clothing"));
        assertNotNull(HomeKit.findText(right, "Women"));
        assertNotNull(HomeKit.findText(right, "Dresses"));
        // Tapping another main type replaces the right list: Kitchen appears and Women is gone.
        HomeKit.tapItem(left, "Home");
        assertNotNull(HomeKit.findText(right, "Kitchen"));
        assertNull(HomeKit.findText(right, "Women"));
        // Tapping a grid cell starts a screen whose url extra is that cell's list page.
        HomeKit.tapItem(right, "Pots");
        assertEquals("http://127.0.0.1:8765/offer_list?cat=pots", HomeKit.started(ali).getStringExtra("url"));
    }

    @Test
    public void cartAndAccountTabsAskAGuestToLogInFirst() throws Exception {
        AliMainAcitivity ali = open1688();
        // Moving to tab 1 first shows that a refused tab leaves the selection where it was.
        tab(ali, 1);
        tab(ali, 2);
        assertLogin(ali, AliMainAcitivity.REQUEST_CART);
        assertEquals(1, ali.mTabLayout.getCurrentTab());
        tab(ali, 3);
        assertLogin(ali, AliMainAcitivity.REQUEST_ACCOUNT);
        assertEquals(1, ali.mTabLayout.getCurrentTab());
        // Storing a token is enough to count as signed in. The same cart tab then switches to tab
        // 2 instead of asking for login.
        SpUtil.getInstance().putString("access_token", HomeKit.TESTER);
        tab(ali, 2);
        assertEquals(2, ali.mTabLayout.getCurrentTab());
    }

    static void assertLogin(Activity from, int requestCode) {
        // Each call takes the next pending start-for-result from Robolectric's queue, so
        // back-to-back checks see successive requests.
        ShadowActivity.IntentForResult login = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(MobileInputActivity.class.getName(), login.intent.getComponent().getClassName());
        assertEquals(requestCode, login.requestCode);
    }

    static AliMainAcitivity open1688() throws Exception {
        MainActivity main = HomeKit.openMain(null);
        // Banner page 0 is the one that opens the 1688 screen, as HomeFeedTest also checks.
        HomeFeedTest.clickBannerPage((ViewPager) HomeKit.row(main, 1).findViewById(R.id.loop_pager), 0);
        Activity ali = HomeKit.next(main);
        Host.settle(500);
        return (AliMainAcitivity) ali;
    }

    static void tab(AliMainAcitivity ali, int index) throws Exception {
        ((ViewGroup) ali.mTabLayout.getChildAt(0)).getChildAt(index).performClick();
        Host.settle(300);
    }
}
