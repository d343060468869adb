/*
 * Drives MessageActivity through Robolectric along the route a user takes to reach it. setUp
 * starts the server through Host, signs in, launches the app and follows it to the home screen,
 * then taps the message icon there. It keeps the home screen and the centre in fields, so a test
 * can read the home badge and the centre's rows after a category screen has changed them. Tests
 * tap rows or title-bar icons, answer dialogs with Screens.confirm and wait with Host.settle
 * before reading views, so each check runs after the server's answer is shown.
 */
package com.torlemex.daigou.message;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.torlemex.daigou.Host;
import com.torlemex.daigou.MainActivity;
import com.torlemex.daigou.R;
import com.torlemex.daigou.app.account.CommonWebActitivity;
import com.torlemex.daigou.app.message.MessageActivity;
import com.torlemex.daigou.common.data.utils.SpUtil;
import com.torlemex.daigou.common.data.utils.SystemUitl;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The message centre as the home tab's message icon opens it: categories with their unread counts,
 * the four lists, reading, deleting and marking read, and the home badge that follows the counts.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageCentreTest {

    /**
     * The home screen stays open under the centre, so badge() can read its tv_msg_num after the
     * centre or a category screen changes the counts.
     */
    private MainActivity main;
    private MessageActivity centre;

    @Before
    public void setUp() throws Exception {
        Host.startServer();
        Screens.signIn();
        // Stores the running app's version name under the VERSION key before launch, so the
        // launched app finds that value already stored.
        SpUtil.getInstance().putString("VERSION", SystemUitl.getVersionName(RuntimeEnvironment.getApplication()));
        // The cast makes setup fail if the launch hands over to any screen other than
        // MainActivity.
        main = (MainActivity) Host.follow(Host.launch(), 3000);
        Host.settle(800);
        // The centre must be reached this way, from the home screen, because the badge tests check
        // that this same home screen follows the counts.
        main.findViewById(R.id.relativeLayout_msg).performClick();
        centre = (MessageActivity) Host.follow(main, 1000);
        Host.settle(800);
    }

    /**
     * Titles carry the unread count in brackets, for example message(5), and show no brackets once
     * the count is zero.
     */
    private static String title(Activity screen) {
        return ((TextView) screen.findViewById(R.id.title_bar_title)).getText().toString();
    }

    /**
     * A hidden badge reads as "", so the all-read test expects an empty string rather than "0".
     */
    private String badge() {
        TextView num = (TextView) main.findViewById(R.id.tv_msg_num);
        return num.getVisibility() == View.VISIBLE ? num.getText().toString() : "";
    }

    /**
     * The centre and each category screen use the same recycler_message id, so one helper serves
     * both.
     */
    private RecyclerView list(Activity screen) {
        return (RecyclerView) screen.findViewById(R.id.recycler_message);
    }

    /** Opens the centre's category row at position, as a person taps it. */
    private Activity openCategory(int position) throws Exception {
        // Positions follow the centre's fixed order, as the first test asserts: 0 System, 1
        // Orders, 2 Logistics, 3 Offers.
        Screens.row(list(centre), position).performClick();
        Activity screen = Host.follow(centre, 1000);
        Host.settle(500);
        return screen;
    }

    @Test
    public void centreListsTheCategoriesWithUnreadCountsAndTheirLastMessage() throws Exception {
        // Five unread in all: 1 system + 2 order + 1 logistics + 1 offers message, as the tile
        // titles in the next test show.
        assertEquals("5", badge());
        assertEquals(centre.getString(R.string.message) + "(5)", title(centre));
        // Each row shows the category and then its newest message's time and title. Rows keep
        // category order, not time order: Offers, dated 2024-05-01, comes last.
        assertEquals("System 2024-05-03 09:00 Service hours change\n"
                + "Orders 2024-05-04 11:00 Order 8802 bought\n"
                + "Logistics 2024-05-05 08:00 Parcel 7 shipped\n"
                + "Offers 2024-05-01 12:00 Spring sale\n", Screens.rows(list(centre)));
        // Every category has at least one unread message, so each row's view_message dot shows.
        for (int i = 0; i < 4; i++) {
            assertEquals(View.VISIBLE, Screens.row(list(centre), i).findViewById(R.id.view_message).getVisibility());
        }
    }

    @Test
    public void eachTileOpensItsCategoryWithItsMessagesNewestFirst() throws Exception {
        // The four header tiles, in the same category order as the rows and as expected[].
        int[] tiles = {R.id.linear_top_sys_msg, R.id.linear_top_order_msg, R.id.linear_top_wuliu_msg, R.id.linear_top_youhui_msg};
        String[] expected = {
                centre.getString(R.string.system_message) + "(1)|2024-05-03 09:00 Service hours change Customer service now answers from 9:00 to 21:00.\n"
                        + "2024-04-20 10:00 Welcome Thanks for joining.\n",
                centre.getString(R.string.order_message) + "(2)|2024-05-04 11:00 Order 8802 bought The seller shipped order 8802 to our warehouse.\n"
                        + "2024-05-02 14:00 Order 8801 paid We received the payment for order 8801.\n",
                centre.getString(R.string.wuliu_trace) + "(1)|2024-05-05 08:00 Parcel 7 shipped Parcel SF1234567890 left the warehouse.\n"
                        + "2024-04-25 16:00 Parcel 6 delivered Parcel EM0000000006 was delivered.\n",
                centre.getString(R.string.youuhi_message) + "(1)|2024-05-01 12:00 Spring sale 10% off shipping this week.\n"
                        + "2024-01-01 12:00 This promotion has ended Coupons for new year.\n"};
        for (int i = 0; i < tiles.length; i++) {
            centre.findViewById(tiles[i]).performClick();
            // Each tile is clicked on the centre, and the category screen that opens is followed
            // from the centre again.
            Activity screen = Host.follow(centre, 1000);
            Host.settle(500);
            // Title and rows are joined so one assertion checks both. Each list also holds read
            // messages, newest first; for example, System has one unread message but lists two
            // rows.
            assertEquals(expected[i], title(screen) + "|" + Screens.rows(list(screen)));
        }
    }

    @Test
    public void readingAMessageMarksItReadOpensItsPageAndLowersTheCountsAndTheHomeBadge() throws Exception {
        Activity logistics = openCategory(2);
        // Row 0 is the newest message, "Parcel 7 shipped", which is the category's one unread
        // message.
        Screens.row(list(logistics), 0).performClick();
        Host.settle(1000);

        // The count falls from 1 to 0, so the title shows no brackets.
        assertEquals(logistics.getString(R.string.wuliu_trace), title(logistics));
        Intent page = shadowOf(logistics).getNextStartedActivity();
        assertEquals(CommonWebActitivity.class.getName(), page.getComponent().getClassName());
        // The page url is relative, and its id 7 matches the Parcel 7 message that was tapped.
        assertEquals("/parcel.php?id=7", page.getStringExtra("url"));
        // The centre drops from 5 to 4 and hides the Logistics dot while it is covered by the
        // category screen, without being reopened.
        assertEquals(centre.getString(R.string.message) + "(4)", title(centre));
        assertEquals(View.GONE, Screens.row(list(centre), 2).findViewById(R.id.view_message).getVisibility());
        assertEquals("4", badge());
    }

    @Test
    public void deletingAMessageRemovesItAndAnUnreadOneFromTheCounts() throws Exception {
        Activity orders = openCategory(1);
        // Row 1 is the older "Order 8801 paid", which is unread. performLongClick is true only
        // when the long click was consumed and so asked to delete.
        assertTrue(Screens.row(list(orders), 1).performLongClick());
        Screens.confirm();

        // Orders falls from 2 unread to 1, and the one remaining row is 8802.
        assertEquals(centre.getString(R.string.order_message) + "(1)", title(orders));
        assertEquals("2024-05-04 11:00 Order 8802 bought The seller shipped order 8802 to our warehouse.\n",
                Screens.rows(list(orders)));
        // The home badge follows: 5 - 1 = 4.
        assertEquals("4", badge());

        // A read message leaves the counts as they were.
        Activity logistics = openCategory(2);
        // Row 1 here is "Parcel 6 delivered", which was already read; the previous test showed
        // that row 0 holds the category's only unread message.
        Screens.row(list(logistics), 1).performLongClick();
        Screens.confirm();
        assertEquals(1, list(logistics).getAdapter().getItemCount());
        // The list shrinks to one row, but the total stays at 4.
        assertEquals(centre.getString(R.string.message) + "(4)", title(centre));
    }

    @Test
    public void markingACategoryReadClearsItsCountOnly() throws Exception {
        Activity orders = openCategory(1);
        // The title-bar icon on a category screen marks only that category read; the dialog asks
        // first.
        orders.findViewById(R.id.title_bar_icon).performClick();
        Screens.confirm();

        assertEquals(centre.getString(R.string.order_message), title(orders));
        // The Orders dot hides while the System dot stays, because the other categories keep their
        // counts.
        assertEquals(View.GONE, Screens.row(list(centre), 1).findViewById(R.id.view_message).getVisibility());
        assertEquals(View.VISIBLE, Screens.row(list(centre), 0).findViewById(R.id.view_message).getVisibility());
        // 5 - 2 order messages = 3.
        assertEquals("3", badge());

        // Now nothing is left to mark in that category.
        orders.findViewById(R.id.title_bar_icon).performClick();
        // With nothing unread, the second tap shows a toast instead of a dialog, which is why no
        // confirm follows it.
        assertEquals(centre.getString(R.string.not_need_clear_read_msg), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void markingAllReadFromTheCentreClearsEveryCountAndTheBadge() throws Exception {
        // On the centre, the same title-bar icon marks every category read.
        centre.findViewById(R.id.title_bar_icon).performClick();
        Screens.confirm();

        assertEquals(centre.getString(R.string.message), title(centre));
        for (int i = 0; i < 4; i++) {
            assertEquals(View.GONE, Screens.row(list(centre), i).findViewById(R.id.view_message).getVisibility());
        }
        assertEquals("", badge());
        centre.findViewById(R.id.title_bar_icon).performClick();
        // Once everything is read, the centre gives the same toast as a category screen.
        assertEquals(centre.getString(R.string.not_need_clear_read_msg), ShadowToast.getTextOfLatestToast());
    }
}
