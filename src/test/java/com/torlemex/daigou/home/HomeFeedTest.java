/*
 * Robolectric tests of the home feed against the stub server. HomeKit.openMain starts the app as a
 * guest or with a seeded token. HomeKit.row scrolls to the first row of a type and returns its
 * view, and HomeKit.started takes the last started intent off Robolectric's queue. Local helpers
 * cover paging: clickBannerPage moves the looping banner to a page and taps it, and shownPage
 * finds the page a pager shows. pull drives a pull-to-refresh with real touch events. Several
 * tests ask the server directly with HomeKit.post, to set up state or to read expected values.
 */
package com.torlemex.daigou.home;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.torlemex.daigou.Host;
import com.torlemex.daigou.MainActivity;
import com.torlemex.daigou.R;
import com.torlemex.daigou.app.account.CommonWebActitivity;
import com.torlemex.daigou.app.alibaba.AliMainAcitivity;
import com.torlemex.daigou.app.daigou.DaigouActivity;
import com.torlemex.daigou.app.login.MobileInputActivity;
import com.torlemex.daigou.app.mall.MallActivity;
import com.torlemex.daigou.app.message.MessageActivity;
import com.torlemex.daigou.app.zoom.style.StyleActivity;
import com.torlemex.daigou.app.zoom.style.StyleShopActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The home tab of the main screen, against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest {

    @Test
    public void guestSeesBannerMenuGridPacketsZonesAndCategoriesInThatOrder() throws Exception {
        MainActivity main = HomeKit.openMain(null);
        // Row types top to bottom. Type 6 (the packets) is present for a guest and is missing for
        // TESTER in the next test.
        assertEquals(Arrays.asList(1, 2, -1, 3, 6, 5, 4), HomeKit.rowTypes(main));
        assertNotNull(HomeKit.findText(HomeKit.row(main, 3), "Style 1"));
        assertNotNull(HomeKit.findText(HomeKit.row(main, 6), "Phone case"));
        View zones = HomeKit.row(main, 5);
        assertNotNull(HomeKit.findText(zones, "热卖推荐"));
        assertNotNull(HomeKit.findText(zones, "80.00"));
        View goods = HomeKit.row(main, 4);
        // At most four goods of a category: Women has five.
        assertNotNull(HomeKit.findText(goods, "Dress 4"));
        assertEquals(null, HomeKit.findText(goods, "Dress 5"));
        // Category goods show a ¥ price with two decimals.
        assertNotNull(HomeKit.findText(goods, "¥101.00"));
    }

    @Test
    public void newUserPacketsAreLeftOutForAUserWhoIsNoLongerNew() throws Exception {
        MainActivity main = HomeKit.openMain(HomeKit.TESTER);
        assertEquals(Arrays.asList(1, 2, -1, 3, 5, 4), HomeKit.rowTypes(main));
    }

    @Test
    public void eachRowOpensItsScreen() throws Exception {
        MainActivity main = HomeKit.openMain(null);
        ViewPager banner = (ViewPager) HomeKit.row(main, 1).findViewById(R.id.loop_pager);
        // Each banner page starts a different target: 0 the 1688 screen, 1 a style shop with
        // shop_id 21, 2 the mall, 3 a web page by url.
        clickBannerPage(banner, 0);
        assertEquals(AliMainAcitivity.class.getName(), HomeKit.started(main).getComponent().getClassName());
        clickBannerPage(banner, 1);
        Intent shop = HomeKit.started(main);
        assertEquals(StyleShopActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals("21", shop.getStringExtra("shop_id"));
        clickBannerPage(banner, 2);
        assertEquals(MallActivity.class.getName(), HomeKit.started(main).getComponent().getClassName());
        clickBannerPage(banner, 3);
        assertEquals("http://127.0.0.1:8765/activity/spring", HomeKit.started(main).getStringExtra("url"));

        RecyclerView menu = (RecyclerView) HomeKit.row(main, 2).findViewById(R.id.recycler_view);
        menu.getChildAt(0).performClick();
        assertEquals(DaigouActivity.class.getName(), HomeKit.started(main).getComponent().getClassName());
        menu.getChildAt(1).performClick();
        // The second menu entry switches to tab 1 instead of starting a screen. Going back to tab
        // 0 brings the feed's views back for the checks below.
        assertEquals(1, main.mTabLayout.getCurrentTab());
        main.mTabLayout.setCurrentTab(0);
        menu.getChildAt(2).performClick();
        // The third menu entry needs a signed-in user, so a guest is sent to login.
        assertEquals(MobileInputActivity.class.getName(), HomeKit.started(main).getComponent().getClassName());

        HomeKit.row(main, 3).findViewById(R.id.iv_two).performClick();
        Intent style = HomeKit.started(main);
        assertEquals(StyleActivity.class.getName(), style.getComponent().getClassName());
        assertEquals("http://127.0.0.1:8765/featured_column?id=2", style.getStringExtra("url"));

        // The packets open on their second page.
        ViewPager packets = (ViewPager) HomeKit.row(main, 6).findViewById(R.id.viewPager);
        // The shown page is the second one, whose product is p2.
        shownPage(packets).findViewById(R.id.linear).performClick();
        assertEquals("http://127.0.0.1:8765/product?id=p2", HomeKit.started(main).getStringExtra("url"));

        RecyclerView zone = (RecyclerView) firstChild(HomeKit.row(main, 5), R.id.recycler_view).findViewById(R.id.recycler_top);
        // The first good of the first zone opens its product page.
        zone.getChildAt(0).findViewById(R.id.lienar_top).performClick();
        assertEquals("http://127.0.0.1:8765/product?id=g101", HomeKit.started(main).getStringExtra("url"));

        RecyclerView section = (RecyclerView) firstChild(HomeKit.row(main, 4), R.id.recycler_view).findViewById(R.id.recycler_view);
        // The first good of the first category section opens in the common web screen.
        section.getChildAt(0).findViewById(R.id.linear_out).performClick();
        Intent good = HomeKit.started(main);
        assertEquals(CommonWebActitivity.class.getName(), good.getComponent().getClassName());
        assertEquals("http://127.0.0.1:8765/product?id=c1-1", good.getStringExtra("url"));
    }

    @Test
    public void changeBatchShowsTheZonesNextGoods() throws Exception {
        MainActivity main = HomeKit.openMain(null);
        View zone = firstChild(HomeKit.row(main, 5), R.id.recycler_view);
        assertNotNull(HomeKit.findText(zone, "80.00"));
        // A new batch replaces the zone's goods: 80.00 goes and 60.00 appears.
        zone.findViewById(R.id.tv_change).performClick();
        Host.settle(500);
        zone = firstChild(HomeKit.row(main, 5), R.id.recycler_view);
        assertEquals(null, HomeKit.findText(zone, "80.00"));
        assertNotNull(HomeKit.findText(zone, "60.00"));
    }

    @Test
    public void pullToRefreshReloadsTheFeed() throws Exception {
        MainActivity main = HomeKit.openMain(null);
        // Elsewhere (another device) the first zone moves on to its next batch.
        HomeKit.post("/app.php?/home/get_featured_data", "column_id", "11");
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) main.findViewById(R.id.swipeRefresh);
        pull(swipe);
        // The pull alone starts the spinner.
        assertTrue(swipe.isRefreshing());
        // The spinner's animation ends in the refresh listener; Robolectric draws nothing and runs
        // no view animation, so the listener is called as the animation's end would call it.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        Host.settle(1000);
        // The spinner stops after the reload, and the row order is the same as on first load.
        assertFalse(swipe.isRefreshing());
        assertEquals(Arrays.asList(1, 2, -1, 3, 6, 5, 4), HomeKit.rowTypes(main));
        assertNotNull(HomeKit.findText(HomeKit.row(main, 5), "60.00"));
    }

    @Test
    public void backToTopAppearsOnceScrolledAndScrollsBack() throws Exception {
        MainActivity main = HomeKit.openMain(null);
        RecyclerView feed = HomeKit.feed(main);
        View top = main.findViewById(R.id.iv_top);
        // A 3000-pixel scroll is far enough for the back-to-top button to show.
        feed.scrollBy(0, 3000);
        Host.settle(200);
        assertEquals(View.VISIBLE, top.getVisibility());
        top.performClick();
        Host.settle(1000);
        // After the tap the first visible row is row 0 again, and the button hides.
        assertEquals(0, ((LinearLayoutManager) feed.getLayoutManager()).findFirstVisibleItemPosition());
        assertEquals(View.GONE, top.getVisibility());
    }

    @Test
    public void unreadBadgeShowsTheServersCountAndTheIconOpensMessages() throws Exception {
        MainActivity main = HomeKit.openMain(HomeKit.TESTER);
        // The expected count is read from the server, so the test does not depend on the seeded
        // number. The count is data[0].num.
        int unread = HomeKit.post("/app.php?/message/getUnreadTotal", "access_token", HomeKit.TESTER)
                .getAsJsonArray("data").get(0).getAsJsonObject().get("num").getAsInt();
        TextView badge = (TextView) main.findViewById(R.id.tv_msg_num);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals(String.valueOf(unread), badge.getText().toString());
        main.findViewById(R.id.relativeLayout_msg).performClick();
        assertEquals(MessageActivity.class.getName(), HomeKit.started(main).getComponent().getClassName());
    }

    @Test
    public void aUserWithoutEmailIsAskedForOneAndTheServerKeepsIt() throws Exception {
        // NEW_USER has no email, so the email dialog shows as soon as the main screen opens.
        MainActivity main = HomeKit.openMain(HomeKit.NEW_USER);
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView email = (TextView) dialog.findViewById(R.id.et_content);
        // An invalid address is refused with a toast, and the dialog stays open.
        email.setText("not-an-email");
        dialog.findViewById(R.id.btnSure).performClick();
        assertEquals(main.getString(R.string.input_true_email), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        email.setText("new.user@example.com");
        dialog.findViewById(R.id.btnSure).performClick();
        Host.settle(500);
        assertFalse(dialog.isShowing());
        // The server's email-bind check for this user does not answer status "1" after the submit.
        assertFalse("1".equals(HomeKit.post("/app.php?/User/check_email_bind", "access_token", HomeKit.NEW_USER)
                .get("status").getAsString()));
    }

    /** The first child of the RecyclerView with this id inside the row. */
    static View firstChild(View row, int recyclerId) {
        return ((RecyclerView) row.findViewById(recyclerId)).getChildAt(0);
    }

    /** Turns the banner (four pictures) to the page of the index and taps it. */
    static void clickBannerPage(ViewPager banner, int index) throws Exception {
        // The banner loops over four pictures, so the current item minus its remainder by 4 is the
        // start of the current cycle. For example, at item 402, index 1 gives 402 - 2 + 1 = 401.
        // Setting the item without smooth scroll lands at once.
        banner.setCurrentItem(banner.getCurrentItem() - banner.getCurrentItem() % 4 + index, false);
        Host.settle(50);
        shownPage(banner).performClick();
    }

    /** The page a pager shows. */
    static View shownPage(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            // A page is on screen when its left edge, less the pager's padding, equals the pager's
            // scroll offset.
            if (page.getLeft() - pager.getPaddingLeft() == pager.getScrollX()) {
                return page;
            }
        }
        // Fails the test if no child lines up with the scroll offset.
        throw new AssertionError("no page shown");
    }

    /** A finger drags the list down from its top, as a person pulls to refresh. */
    static void pull(SwipeRefreshLayout swipe) throws Exception {
        // DOWN at y 10, then 60 MOVEs every 20 pixels to y 1200, with each event timed y
        // milliseconds after the first, then UP at 1200. The drag is long enough to pass the
        // refresh trigger.
        long t = android.os.SystemClock.uptimeMillis();
        float x = swipe.getWidth() / 2f;
        swipe.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int y = 20; y <= 1200; y += 20) {
            swipe.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + y, android.view.MotionEvent.ACTION_MOVE, x, y, 0));
        }
        swipe.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 1300, android.view.MotionEvent.ACTION_UP, x, 1200, 0));
    }
}
