/*
 * Covers three style screens. A grid cell on the home feed opens a style column page in a web
 * view. A banner page opens a style shop whose follow button toggles the seeded tester's follow.
 * The shop list groups shops under letter headers and has a side bar that scrolls to a letter.
 * followStatus asks the stub server directly, so a follow is confirmed on the server and not only
 * through the button's drawable and toast. rows flattens the list adapter's section entries into
 * one string for a single comparison.
 */
package com.torlemex.daigou.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.TextView;

import com.torlemex.daigou.Host;
import com.torlemex.daigou.MainActivity;
import com.torlemex.daigou.R;
import com.torlemex.daigou.app.Navigator;
import com.torlemex.daigou.app.zoom.style.StyleShopActivity;
import com.torlemex.daigou.common.structure.ui.control.SideBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The style screens: a style column's page, a style shop with its follow button, the shop list. */
@RunWith(RobolectricTestRunner.class)
public class StyleTest {

    @Test
    public void aGridCellOpensItsStylePage() throws Exception {
        MainActivity main = HomeKit.openMain(null);
        // The fourth feed row is the style grid; its iv_two cell opens the column with id 2, which
        // is titled Style 2.
        HomeKit.row(main, 3).findViewById(R.id.iv_two).performClick();
        Activity style = HomeKit.next(main);
        assertEquals("Style 2", ((TextView) style.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("http://127.0.0.1:8765/featured_column?id=2&lang=cn&currency=1", HomeKit.webUrl(style));
        style.findViewById(R.id.iv_back).performClick();
        assertTrue(style.isFinishing());
    }

    @Test
    public void aStyleShopIsFollowedAndUnfollowed() throws Exception {
        // This test logs the tester in, since following a shop needs an access token.
        MainActivity main = HomeKit.openMain(HomeKit.TESTER);
        HomeFeedTest.clickBannerPage((ViewPager) HomeKit.row(main, 1).findViewById(R.id.loop_pager), 1);
        Activity shop = HomeKit.next(main);
        Host.settle(500);
        ImageView follow = (ImageView) shop.findViewById(R.id.iv_attention);
        // Before the tap the tester does not follow shop 21, which is the shop the banner opened.
        assertEquals("-5", followStatus("21"));
        follow.performClick();
        Host.settle(500);
        assertEquals("-4", followStatus("21"));
        // The followed shop is one of the user's favourite shops.
        assertTrue(HomeKit.post("/app.php?/myAccount/Collect/store_list", "access_token", HomeKit.TESTER)
                .toString().contains("Zen Garden"));
        assertEquals(shop.getString(R.string.has_attent), ShadowToast.getTextOfLatestToast());
        // The drawable is identified by the resource it was created from, so a changed icon is
        // caught even when the view stays the same.
        assertEquals(R.drawable.ic_gediao_has_attend, shadowOf(follow.getDrawable()).getCreatedFromResId());
        follow.performClick();
        Host.settle(500);
        assertEquals("-5", followStatus("21"));
        assertEquals(shop.getString(R.string.has_cancel), ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.ic_attent, shadowOf(follow.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void shopListGroupsShopsUnderLettersAndJumpsToALetter() throws Exception {
        MainActivity main = HomeKit.openMain(null);
        Navigator.openStyleShopList(main, "5", 19);
        Activity list = HomeKit.next(main);
        Host.settle(500);
        RecyclerView shops = (RecyclerView) list.findViewById(R.id.recycler_view);
        // The eleven rows run from index 0 to 10, so the Z header sits at index 9 and Zen Garden
        // at index 10.
        assertEquals("[A, Amber Wear, Apple Studio, B, Bloom, C, Cedar, S, Style Corner, Z, Zen Garden]", rows(shops));

        LinearLayoutManager layout = (LinearLayoutManager) shops.getLayoutManager();
        // Before the jump, the Z rows at positions 9 and 10 are below the visible part of the
        // list.
        assertTrue(layout.findLastVisibleItemPosition() < 9);
        SideBar bar = (SideBar) list.findViewById(R.id.sidebar);
        int z = Arrays.asList(SideBar.letters).indexOf("Z");
        // The bar's height is split evenly among its letters, and y aims at the middle of Z's
        // band: band number z plus half a band, times the band height.
        float y = (z + 0.5f) * bar.getHeight() / SideBar.letters.length;
        long t = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, y, 0));
        // Idling two seconds lets the scroll finish and the letter indicator update before they
        // are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("Z", ((TextView) list.findViewById(R.id.tv_index_show)).getText().toString());
        assertTrue(layout.findLastVisibleItemPosition() >= 9);

        HomeKit.tapItem(shops, "Zen Garden");
        Intent shop = HomeKit.started(list);
        assertEquals(StyleShopActivity.class.getName(), shop.getComponent().getClassName());
        // The shop id handed on matches the id that followStatus checks.
        assertEquals("21", shop.getStringExtra("shop_id"));
    }

    /** "-4" when the seeded tester follows the shop, "-5" when not (the server's own answer). */
    static String followStatus(String shopId) throws Exception {
        // The status field of the server's JSON answer is returned as it is. The tests compare it
        // only against the two codes described above.
        return HomeKit.post("/app.php?/featured/add_collect_store", "id", shopId, "have", "1",
                "access_token", HomeKit.TESTER).get("status").getAsString();
    }

    /** The list's headers and shop names, top to bottom. */
    static String rows(RecyclerView list) {
        StringBuilder out = new StringBuilder("[");
        // Header entries print their header text, and all other entries print their shop's name,
        // in adapter order.
        for (Object o : ((com.chad.library.adapter.base.BaseQuickAdapter) list.getAdapter()).getData()) {
            com.chad.library.adapter.base.entity.SectionEntity e = (com.chad.library.adapter.base.entity.SectionEntity) o;
            out.append(out.length() > 1 ? ", " : "").append(e.isHeader ? e.header
                    : ((com.torlemex.daigou.models.remote.zoom.StyleShop) e.t).getName());
        }
        return out.append("]").toString();
    }
}
