/*
 * Tests the search screen that opens from the home tab's search box. Each test opens it through
 * openSearch and types keywords through search. It then checks the intent the screen starts, the
 * visible history list and the history stored in SpUtil under HISTORY_MAIN. storedTitles reads
 * that stored JSON array back as one bracketed string, so order and duplicates can be compared in
 * a single assertion. The Host.settle pauses let the stub server's answers and the screen's posted
 * work land before anything is checked.
 */
package com.torlemex.daigou.home;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.torlemex.daigou.Host;
import com.torlemex.daigou.MainActivity;
import com.torlemex.daigou.R;
import com.torlemex.daigou.app.Navigator;
import com.torlemex.daigou.app.serach.SerachEndActivity;
import com.torlemex.daigou.common.data.utils.SpUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/** Search from the home tab: the history, the server's recommended words and the result page. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Test
    public void aTypedSearchOpensItsResultsAndJoinsTheHistory() throws Exception {
        Activity search = openSearch();
        Intent result = search(search, "Green tea");
        // Only the component's class name is compared; the result screen is not started here, so
        // the test stays on the search screen.
        assertEquals(SerachEndActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("Green tea", result.getStringExtra("keyword"));
        // The history list on the same screen updates right after the search, without the screen
        // being reopened.
        assertNotNull(HomeKit.findText(search.findViewById(R.id.recycler_history), "Green tea"));
    }

    @Test
    public void recommendedWordsComeFromTheServerAndOpenTheirResults() throws Exception {
        Activity search = openSearch();
        // The recommended words are a server list, so this word only exists after openSearch's
        // longer pause has let them load.
        TextView word = HomeKit.findText(search.findViewById(R.id.recycler_hot), "Phone case");
        word.performClick();
        assertEquals("Phone case", HomeKit.started(search).getStringExtra("keyword"));
    }

    @Test
    public void historyKeepsEachKeywordOnceNewAtTheEndRepeatedToTheFront() throws Exception {
        Activity search = openSearch();
        search(search, "a");
        search(search, "b");
        search(search, "c");
        // New keywords are added at the end in the order typed.
        assertEquals("[a, b, c]", storedTitles());
        search(search, "c");
        // Repeating c, the last entry, moves it to the front and gives [c, a, b]. Repeating it
        // again leaves the list unchanged and adds no second c.
        assertEquals("[c, a, b]", storedTitles());
        search(search, "c");
        assertEquals("[c, a, b]", storedTitles());
        // The stored history is what the screen shows next time.
        Navigator.openSearchHistory(search, false, 19);
        Activity again = HomeKit.next(search);
        // A fresh history screen reads the stored list, so c shows there too.
        assertNotNull(HomeKit.findText(again.findViewById(R.id.recycler_history), "c"));
    }

    @Test
    public void clearEmptiesTheHistoryAfterConfirming() throws Exception {
        Activity search = openSearch();
        search(search, "Sneakers");
        search.findViewById(R.id.tv_clear).performClick();
        // The clear button only asks for confirmation; nothing is emptied until the positive
        // button is pressed.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.settle(100);
        // The stored value becomes an empty JSON array rather than a missing key, so storedTitles
        // would read it as [].
        assertEquals("[]", SpUtil.getInstance().getString("HISTORY_MAIN"));
        assertNull(HomeKit.findText(search.findViewById(R.id.recycler_history), "Sneakers"));
    }

    @Test
    public void resultPageLoadsTheSearchOrThe1688Search() throws Exception {
        Activity search = openSearch();
        Activity result = Host.open(search(search, "Green tea"));
        assertEquals("Green tea", ((TextView) result.findViewById(R.id.tv_title)).getText().toString());
        // The keyword reaches the web page percent-encoded, with its space as %20, followed by the
        // lang and currency parameters.
        assertEquals("http://127.0.0.1:8765/search?q=Green%20tea&lang=cn&currency=1", HomeKit.webUrl(result));
        // The same keyword with the last flag set to true opens the offer-search page instead of
        // the plain search page.
        Navigator.openSearchResult(search, "Green tea", 19, true);
        Activity offers = Host.open(HomeKit.started(search));
        assertEquals("http://127.0.0.1:8765/offer_search?q=Green%20tea&lang=cn&currency=1", HomeKit.webUrl(offers));
        result.findViewById(R.id.iv_back).performClick();
        assertEquals(true, result.isFinishing());
    }

    /** The search screen, opened from the home tab's search box. */
    static Activity openSearch() throws Exception {
        MainActivity main = HomeKit.openMain(null);
        main.findViewById(R.id.search_et_input).performClick();
        Activity search = HomeKit.next(main);
        // This pause is longer than the others so the server's recommended words are in place
        // before any test looks for them.
        Host.settle(500);
        return search;
    }

    /** Types the keyword, presses the keyboard's search key and returns the result screen's intent. */
    static Intent search(Activity search, String keyword) throws Exception {
        EditText input = (EditText) search.findViewById(R.id.mTypeInput);
        input.setText(keyword);
        // Firing the search IME action stands in for pressing the keyboard's search key; the
        // screen starts its result intent on that action.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Host.settle(100);
        return HomeKit.started(search);
    }

    /**
     * Returns the stored history titles in order, formatted like a list's toString.
     */
    static String storedTitles() {
        StringBuilder out = new StringBuilder("[");
        for (com.google.gson.JsonElement k : new com.google.gson.JsonParser()
                .parse(SpUtil.getInstance().getString("HISTORY_MAIN")).getAsJsonArray()) {
            // A separator is only added once something follows the opening bracket. For example,
            // titles a, b and c give [a, b, c], and an empty array gives [].
            out.append(out.length() > 1 ? ", " : "").append(k.getAsJsonObject().get("title").getAsString());
        }
        return out.append("]").toString();
    }
}
