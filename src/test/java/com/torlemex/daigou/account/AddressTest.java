/*
 * Robolectric tests of the address list and detail screens, each starting from a MainActivity that
 * setUp signs in. Screens are opened either from Navigator calls or from the intent the previous
 * screen started. Pickers are answered in two ways: with Screens.answerLast, or by really opening
 * the picker and passing its result back with receiveResult. What the server stored is read back
 * through addresses() as raw JSON, and the checks match on substrings with the keys in a fixed
 * order. type and text set and read TextViews by id.
 */
package com.torlemex.daigou.account;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.Switch;
import android.widget.TextView;

import com.google.gson.Gson;
import com.torlemex.daigou.Host;
import com.torlemex.daigou.MainActivity;
import com.torlemex.daigou.R;
import com.torlemex.daigou.app.Navigator;
import com.torlemex.daigou.app.login.ChoseCountryActivity;
import com.torlemex.daigou.models.remote.address.Address;
import com.torlemex.daigou.models.remote.login.Country;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Addresses: the list, add, edit, delete and default, the country and area pickers, the phone
 * from the contacts, the list as a picker for checkout, and the required fields.
 */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {

    /**
     * Signed in afresh before every test; openList and the checkout picker test start their
     * screens from it.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        Host.startServer();
        Device.forget();
        // Before signing in, setUp starts the server and calls Device.forget.
        main = Screens.signedInMain();
    }

    @Test
    public void addsAnAddressThroughTheAreaAndCountryPickers() throws Exception {
        Activity list = openList();
        // The seeded list starts with Li Lei's default address: initial, name, phone as area
        // code-dash-number, then the [Default] tag and the address ending with the country's
        // Chinese name.
        assertTrue(shown(list).startsWith("L\nLi Lei\n86-13800000001\n[Default]1 Garden Road Shanghai Shanghai 中国"));
        list.findViewById(R.id.btn_commit).performClick();
        Intent add = shadowOf(list).getNextStartedActivity();
        Activity detail = Host.open(add);
        type(detail, R.id.et_reciver, "Han Meimei");
        detail.findViewById(R.id.tv_area).performClick();
        // The area code picker is answered with a country whose calling code is 1, which becomes
        // the prefix of the phone.
        Screens.answerLast(detail, Activity.RESULT_OK, areaCode("1"));
        type(detail, R.id.et_phone, "2025550100");
        detail.findViewById(R.id.tv_hurry_area).performClick();
        // The hurry phone gets its area code through its own picker, answered the same way.
        Screens.answerLast(detail, Activity.RESULT_OK, areaCode("1"));
        type(detail, R.id.et_hurry_phone, "2025550101");
        detail.findViewById(R.id.tv_country).performClick();
        Intent pick = shadowOf(detail).getNextStartedActivity();
        // The country picker is opened for real, and its result is passed back to the detail
        // screen under the pick intent.
        Activity countries = Host.open(pick);
        assertTrue(countries instanceof ChoseCountryActivity);
        Host.settle(100);
        // Country rows show the English and Chinese names run together.
        Screens.tapText(countries, "United States美国");
        shadowOf(detail).receiveResult(pick, shadowOf(countries).getResultCode(), shadowOf(countries).getResultIntent());
        type(detail, R.id.tv_provice, "NY");
        type(detail, R.id.tv_city, "New York");
        type(detail, R.id.tv_detail_address, "5 Fifth Ave");
        type(detail, R.id.tv_train_number, "10001");
        detail.findViewById(R.id.btn_commit).performClick();
        Host.settle(500);
        // A successful save shows this toast and finishes the detail screen.
        assertEquals("Address saved", ShadowToast.getTextOfLatestToast());
        assertTrue(detail.isFinishing());

        // After the detail screen's result is handed to the list, the list shows the new address.
        shadowOf(list).receiveResult(add, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        Host.settle(500);
        // The phone shows as "1-" plus the number, and the country by the Chinese name of the
        // picked country.
        assertTrue(shown(list), shown(list).contains("Han Meimei\n1-2025550100\n5 Fifth Ave New York NY 美国"));
        assertTrue(addresses().contains("\"u_a_name\":\"Han Meimei\",\"u_a_address\":\"5 Fifth Ave\",\"u_a_country\":\"美国\""));
    }

    @Test
    public void editingKeepsTheAreaCodeOfTheNewPhoneAndCanMakeItTheDefault() throws Exception {
        Activity list = openList();
        // Row 1 is Wang Wu, whose stored phone 44-7700900000 makes the area field show +44.
        Activity detail = edit(list, 1);
        assertEquals("+44", ((TextView) detail.findViewById(R.id.tv_area)).getText().toString());
        type(detail, R.id.et_phone, "7700900123");
        ((Switch) detail.findViewById(R.id.switch_default)).setChecked(true);
        detail.findViewById(R.id.btn_commit).performClick();
        Host.settle(500);
        String saved = addresses();
        // The saved phone keeps the existing 44 area code with the new number: 44-7700900123.
        assertTrue(saved, saved.contains("\"u_a_name\":\"Wang Wu\"") && saved.contains("\"u_a_phone\":\"44-7700900123\""));
        // Becoming the default moves Wang Wu ahead of Li Lei in the server's list.
        assertTrue(saved, saved.indexOf("Wang Wu") < saved.indexOf("Li Lei"));
        // Li Lei's record is unchanged except that u_a_isPrimeKey is now 0.
        assertTrue(saved, saved.contains("\"u_a_phone\":\"86-13800000001\",\"u_a_emerg_phone\":\"86-13900000001\",\"u_a_isPrimeKey\":0"));
    }

    @Test
    public void deletesAnAddressAfterAsking() throws Exception {
        // Row 0 of the seeded list is Li Lei.
        Activity detail = edit(openList(), 0);
        detail.findViewById(R.id.tv_delete_address).performClick();
        // Deleting asks for confirmation first; the positive button goes ahead.
        Screens.tapDialogButton(AlertDialog.BUTTON_POSITIVE);
        Host.settle(500);
        assertEquals("Address deleted", ShadowToast.getTextOfLatestToast());
        assertFalse(addresses().contains("Li Lei"));
        assertTrue(addresses().contains("Wang Wu"));
    }

    @Test
    public void asAPickerForCheckoutItReturnsTheChosenAddress() throws Exception {
        // This opener makes a row tap return the address to the caller instead of opening it for
        // editing.
        Navigator.openAddressListForResult(main, true, 11);
        Activity list = Host.open(shadowOf(main).getNextStartedActivity());
        Host.settle(500);
        Screens.tapText(list, "Wang Wu");
        assertTrue(list.isFinishing());
        // The chosen address comes back as a Serializable under "address", carrying Wang Wu's id
        // "2" and full phone.
        Address chosen = (Address) shadowOf(list).getResultIntent().getSerializableExtra("address");
        assertEquals("2", chosen.getU_a_id());
        assertEquals("44-7700900000", chosen.getU_a_phone());
    }

    @Test
    public void thePhoneCanComeFromTheContacts() throws Exception {
        // The contact's number contains spaces, and the detail screen must strip them, giving
        // 13800138000.
        android.net.Uri zhang = Device.contact("Zhang San", "138 0013 8000");
        Activity list = openList();
        list.findViewById(R.id.btn_commit).performClick();
        Activity detail = Host.open(shadowOf(list).getNextStartedActivity());
        detail.findViewById(R.id.iv_book).performClick();
        Host.settle(50);
        // peek checks the pick intent without taking it off the started queue, before answerLast
        // replies with the contact uri.
        Intent picker = shadowOf(detail).peekNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, picker.getAction());
        Screens.answerLast(detail, Activity.RESULT_OK, new Intent().setData(zhang));
        assertEquals("Zhang San", text(detail, R.id.et_reciver));
        assertEquals("13800138000", text(detail, R.id.et_phone));
    }

    @Test
    public void nothingIsSentUntilEveryFieldIsFilled() throws Exception {
        Activity list = openList();
        list.findViewById(R.id.btn_commit).performClick();
        Activity detail = Host.open(shadowOf(list).getNextStartedActivity());
        // Each press stops at the first empty field: the name first, then the phone.
        detail.findViewById(R.id.btn_commit).performClick();
        assertEquals("Please enter receiver's name", ShadowToast.getTextOfLatestToast());
        type(detail, R.id.et_reciver, "Han Meimei");
        detail.findViewById(R.id.btn_commit).performClick();
        assertEquals("Enter the phone number", ShadowToast.getTextOfLatestToast());
        // The settle would let a request go out, yet the screen stays open and the server has no
        // new entry.
        Host.settle(300);
        assertFalse(detail.isFinishing());
        assertFalse(addresses().contains("Han Meimei"));
    }

    private Activity openList() throws Exception {
        Navigator.openAddressList(main, false);
        Activity list = Host.open(shadowOf(main).getNextStartedActivity());
        Host.settle(500);
        return list;
    }

    /** Taps "edit" on the row at the position and opens the detail screen it starts. */
    private static Activity edit(Activity list, int position) throws Exception {
        // The position is an index into the RecyclerView's children, so 0 is Li Lei and 1 is Wang
        // Wu in the seeded list.
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.recycler_address);
        rows.getChildAt(position).findViewById(R.id.tv_edit).performClick();
        return Host.open(shadowOf(list).getNextStartedActivity());
    }

    /** What the area-code picker answers: a country with its calling code. */
    private static Intent areaCode(String code) {
        // The Chinese and English names are fixed to the United States; only area_num varies with
        // the code passed in.
        Country country = new Gson().fromJson("{\"cid\":\"2\",\"cn_name\":\"美国\",\"en_name\":\"United States\",\"area_num\":\""
                + code + "\"}", Country.class);
        return new Intent().putExtra("country", country);
    }

    /**
     * The raw JSON list from the server for the shared token, used to check what was saved or
     * deleted.
     */
    private static String addresses() throws Exception {
        return Screens.post("/app.php?/myAccount/Address/lists", "access_token=" + Screens.TOKEN);
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String shown(Activity activity) {
        // The visible text of the address RecyclerView, used to check rows as shown.
        return Host.shownText(activity.findViewById(R.id.recycler_address));
    }
}
