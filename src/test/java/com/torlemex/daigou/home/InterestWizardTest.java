/*
 * Robolectric test of the interest wizard. The wizard is opened by an intent carrying the category
 * choices fetched from the stub server. The test walks it page by page: country, then sex and
 * identity, then two categories and commit. After each tap it checks that the pager moved on. The
 * result is checked three ways: by the toast, by the stored cid, and by asking the server again
 * with the user's token for the category order.
 */
package com.torlemex.daigou.home;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.torlemex.daigou.Host;
import com.torlemex.daigou.R;
import com.torlemex.daigou.app.main.TypeChoseActivity;
import com.torlemex.daigou.app.main.fragment.TypeChoseFragment;
import com.torlemex.daigou.common.data.utils.SpUtil;
import com.torlemex.daigou.models.remote.main.CategroyChose;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The interest wizard (country, sex and identity, categories), started by its intent. */
@RunWith(RobolectricTestRunner.class)
public class InterestWizardTest {

    @Test
    public void answersAreSubmittedAndTheServerPutsTheChosenCategoriesFirst() throws Exception {
        Host.startServer();
        SpUtil.getInstance().putString("access_token", HomeKit.TESTER);
        // The choices are fetched without a token and parsed into the model the wizard's extra
        // expects.
        JsonObject choices = HomeKit.post("/app.php?/Home/get_data_list", "type", "1").getAsJsonObject("data");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TypeChoseActivity.class)
                .putExtra("categroyDetail", new Gson().fromJson(choices, CategroyChose.class));
        TypeChoseActivity wizard = (TypeChoseActivity) Host.open(intent);
        Host.settle(300);

        HomeKit.tapItem(wizard.selectCountryFragment.getView(), "UK");
        // Picking a country moves the pager to page 1 without any other tap.
        assertEquals(1, wizard.mViewpager.getCurrentItem());
        View person = wizard.chosePersonInfoFragment.getView();
        HomeKit.tapItem(person, wizard.getString(R.string.girl));
        HomeKit.tapItem(person, wizard.getString(R.string.students));
        // Choosing both sex and identity moves the pager to page 2.
        assertEquals(2, wizard.mViewpager.getCurrentItem());
        View types = typePage(wizard).getView();
        HomeKit.tapItem(types, "数码");
        HomeKit.tapItem(types, "美妆");
        types.findViewById(R.id.btn_commit).performClick();
        Host.settle(500);

        assertEquals(wizard.getString(R.string.dingzhi_type_ok), ShadowToast.getTextOfLatestToast());
        assertTrue(wizard.isFinishing());
        // The first chosen category's cid ends up stored, and the server now lists cids 2 and 3
        // ahead of the others.
        assertEquals("2", SpUtil.getInstance().getString("cid"));
        JsonObject after = HomeKit.post("/app.php?/Home/get_data_list", "type", "1", "access_token", HomeKit.TESTER)
                .getAsJsonObject("data");
        assertEquals("2", after.getAsJsonArray("categoryList").get(0).getAsJsonObject().get("cid").getAsString());
        assertEquals("3", after.getAsJsonArray("categoryList").get(1).getAsJsonObject().get("cid").getAsString());
    }

    static Fragment typePage(TypeChoseActivity wizard) {
        // The category page is found by its type among the fragment manager's fragments. The
        // search fails if that page isn't attached.
        for (Fragment f : wizard.getSupportFragmentManager().getFragments()) {
            if (f instanceof TypeChoseFragment) {
                return f;
            }
        }
        throw new AssertionError("no category page");
    }
}
