/*
 * Drives the favourites screen under Robolectric against the local server, signed in and opened
 * through Navigator.openCollect. The goods tab shows the favourite goods with a tag list of counts
 * and a label grid for filtering; the shops tab keeps its own list. Each test acts on rows, waits
 * for the server, and compares the lists' shown text, one line per row, so row order and every
 * shown field matter.
 */
package com.torlemex.daigou.message;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.torlemex.daigou.Host;
import com.torlemex.daigou.R;
import com.torlemex.daigou.app.Navigator;
import com.torlemex.daigou.app.account.CommonWebActitivity;
import com.torlemex.daigou.app.collect.CollectActivity;
import com.torlemex.daigou.app.zoom.style.StyleShopActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Favourites as the Me tab opens them (Navigator.openCollect): the goods tab with its tags and the
 * shops tab, each fragment with its own list.
 */
@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {

    private CollectActivity screen;

    @Before
    public void setUp() throws Exception {
        Host.startServer();
        // Favourites need a logged-in user, so setUp signs in before opening the screen.
        Screens.signIn();
        FragmentActivity account = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Navigator.openCollect(account, 19);
        screen = (CollectActivity) Host.follow(account, 1000);
        // Gives both tabs' lists time to load from the server.
        Host.settle(800);
    }

    private RecyclerView list(int id) {
        return (RecyclerView) screen.findViewById(id);
    }

    /**
     * The goods list as text, one line per row: name, price, tag if any, and when it was added.
     */
    private String goods() {
        return Screens.rows(list(R.id.recycler_good));
    }

    @Test
    public void goodsTabListsTheGoodsAndFiltersThemByTag() throws Exception {
        // The four goods come newest first, and the phone case has no tag.
        assertEquals("Wool scarf 89.00 gift 2024-05-04 09:10\n"
                + "Tea set 158.00 gift 2024-05-03 18:30\n"
                + "Down jacket 399.00 winter 2024-05-02 12:00\n"
                + "Phone case 19.90 2024-05-01 08:45\n", goods());
        // Each tag with its count; the untagged phone case adds no entry.
        assertEquals("gift(2)\nwinter(1)\n", Screens.rows(list(R.id.recycler_type)));

        // Row 1 is winter, which leaves only the down jacket.
        Screens.row(list(R.id.recycler_type), 1).performClick();
        Host.settle(500);
        assertEquals("Down jacket 399.00 winter 2024-05-02 12:00\n", goods());

        // The label grid keeps every tag, marks the chosen one, and its first entry shows all again.
        screen.findViewById(R.id.tv_all_label).performClick();
        // The label grid opened after choosing winter: the all entry first, then one row per tag.
        assertEquals(screen.getString(R.string.all_label) + "\ngift 2\nwinter\n", Screens.rows(list(R.id.recycler_label)));
        // Row 1 of the grid is gift, leaving its two goods.
        Screens.row(list(R.id.recycler_label), 1).performClick();
        Host.settle(500);
        assertEquals("Wool scarf 89.00 gift 2024-05-04 09:10\nTea set 158.00 gift 2024-05-03 18:30\n", goods());
        screen.findViewById(R.id.tv_all_label).performClick();
        // Row 0, the all entry, brings back all four goods.
        Screens.row(list(R.id.recycler_label), 0).performClick();
        Host.settle(500);
        assertEquals(4, list(R.id.recycler_good).getAdapter().getItemCount());
    }

    @Test
    public void taggingAGoodShowsTheTagAndAddsItToTheTags() throws Exception {
        // Row 3 is the untagged phone case; its edit icon opens the tag field in the row.
        View phoneCase = Screens.row(list(R.id.recycler_good), 3);
        phoneCase.findViewById(R.id.iv_edit).performClick();
        // Looked up again after the tap, so the tag field and save are taken from the row as now
        // shown.
        phoneCase = Screens.row(list(R.id.recycler_good), 3);
        ((EditText) phoneCase.findViewById(R.id.et_tag)).setText("tech");
        phoneCase.findViewById(R.id.tv_save).performClick();
        Host.settle(800);

        assertEquals("Phone case 19.90 tech 2024-05-01 08:45", Host.shownText(Screens.row(list(R.id.recycler_good), 3)).replace('\n', ' '));
        // The new tag joins the tag list after the existing ones, with a count of 1.
        assertEquals("gift(2)\nwinter(1)\ntech(1)\n", Screens.rows(list(R.id.recycler_type)));
    }

    @Test
    public void removingTheChosenGoodsInEditMode() throws Exception {
        // Edit mode shows the remove button and a chooser on each row.
        screen.findViewById(R.id.tv_edit).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.btn_cancel_collection).getVisibility());
        Screens.row(list(R.id.recycler_good), 0).findViewById(R.id.iv_chose).performClick();
        Screens.row(list(R.id.recycler_good), 1).findViewById(R.id.iv_chose).performClick();
        // The first two rows, the scarf and the tea set, are removed together.
        screen.findViewById(R.id.btn_cancel_collection).performClick();
        Host.settle(800);

        assertEquals("Down jacket 399.00 winter 2024-05-02 12:00\nPhone case 19.90 2024-05-01 08:45\n", goods());
        // Gift had only those two goods, so it leaves the tag list.
        assertEquals("winter(1)\n", Screens.rows(list(R.id.recycler_type)));
    }

    @Test
    public void tappingAGoodOpensItsPage() throws Exception {
        // Row 2 is the down jacket, whose page is the server's item page with id 13.
        Screens.row(list(R.id.recycler_good), 2).performClick();

        Intent page = shadowOf(screen).getNextStartedActivity();
        assertEquals(CommonWebActitivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://127.0.0.1:8765/item.php?id=13", page.getStringExtra("url"));
        assertEquals(screen.getString(R.string.good_detail), page.getStringExtra("title"));
        // The page's way back closes favourites too, passing its answer on.
        shadowOf(screen).receiveResult(page, Activity.RESULT_OK, new Intent().putExtra("goHome", 1));
        assertTrue(screen.isFinishing());
        assertEquals(1, shadowOf(screen).getResultIntent().getIntExtra("goHome", -1));
    }

    @Test
    public void shopsTabListsTheShopsOpensAndRemovesThem() throws Exception {
        screen.findViewById(R.id.tv_shop).performClick();
        Host.settle(300);
        // The shops tab hides the edit action.
        assertEquals(View.GONE, screen.findViewById(R.id.tv_edit).getVisibility());
        RecyclerView shops = list(R.id.recycler_shop);
        String remove = screen.getString(R.string.collect_cancel_shop);
        assertEquals("Hangzhou Silk House " + remove + "\nStyle Corner " + remove + "\n", Screens.rows(shops));

        // The first shop opens its web page; the second opens the style shop screen with its shop
        // id, so shops open in different ways.
        Screens.row(shops, 0).performClick();
        Intent web = shadowOf(screen).getNextStartedActivity();
        assertEquals(CommonWebActitivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://127.0.0.1:8765/shop.php?id=5001", web.getStringExtra("url"));
        Screens.row(shops, 1).performClick();
        Intent style = shadowOf(screen).getNextStartedActivity();
        assertEquals(StyleShopActivity.class.getName(), style.getComponent().getClassName());
        assertEquals("5002", style.getStringExtra("shop_id"));

        // The cancel area of the first row removes that shop; the list keeps the other.
        Screens.row(shops, 0).findViewById(R.id.linear_cancel).performClick();
        Host.settle(800);
        assertEquals("Style Corner " + remove + "\n", Screens.rows(shops));
        // The goods tab kept its own list.
        assertEquals(4, list(R.id.recycler_good).getAdapter().getItemCount());
    }
}
