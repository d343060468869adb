/*
 * Opens the freight screen through Navigator and walks continent, then country, then the freight
 * methods for it. The method rows for the United Kingdom are checked for costs, limits and note,
 * and the method list changes with the country, as SAL is not shown for the United States. The
 * discount bar opens the page explaining cheaper freight.
 */
package com.torlemex.daigou.cart;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.torlemex.daigou.Host;
import com.torlemex.daigou.MainActivity;
import com.torlemex.daigou.R;
import com.torlemex.daigou.app.Navigator;
import com.torlemex.daigou.app.daigou.freight.FreightCheapResonActivtity;
import com.torlemex.daigou.app.daigou.freight.FreightWayAcivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.torlemex.daigou.cart.CartHelper.row;
import static com.torlemex.daigou.cart.CartHelper.shows;
import static com.torlemex.daigou.cart.CartHelper.tap;
import static com.torlemex.daigou.cart.CheckoutTest.content;
import static com.torlemex.daigou.cart.CheckoutTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Freight (the account tab's freight entry): continents, countries, their methods and costs. */
@RunWith(RobolectricTestRunner.class)
public class FreightTest {

    @Test
    public void aCountryShowsTheFreightMethodsThatShipThereAndTheirCosts() throws Exception {
        MainActivity main = CartHelper.openMain(CartHelper.TESTER);
        Navigator.openFreightWay(main);
        Activity freight = Host.follow(main, 1000);
        assertTrue(freight instanceof FreightWayAcivity);
        Host.settle(500);
        View screen = content(freight);
        // The continent list is shown before any choice.
        assertTrue(shows(screen, "亚洲") && shows(screen, "北美洲"));

        // Tapping a continent lists its countries, and tapping a country loads the methods that
        // ship there.
        tap(row(screen, "欧洲"));
        tap(row(screen, "英国(United Kingdom)"));
        // The chosen country's short name shows in the send-to bar.
        assertEquals("英国", text(freight, R.id.tv_send_country));
        assertTrue(shows(screen, "EMS") && shows(screen, "SAL") && shows(screen, "DHL"));
        View ems = row(screen, "EMS");
        // The EMS row shows its two price figures per 500 g and its 30 kg limit.
        assertTrue(shows(ems, "120/110/500g") && shows(ems, "40/36/500g") && shows(ems, "30kg"));
        assertTrue(shows(ems, "Tracked door to door"));
        // iv_z is shown on the EMS row.
        assertEquals(View.VISIBLE, ems.findViewById(R.id.iv_z).getVisibility());

        tap(row(screen, "北美洲"));
        tap(row(screen, "美国(United States)"));
        assertTrue(shows(screen, "EMS") && shows(screen, "DHL"));
        // The United States list has no SAL row, so rows from the previous country do not stay.
        assertFalse(shows(screen, "SAL"));

        // The discount bar starts the cheaper-freight page.
        tap(freight.findViewById(R.id.relative_discount));
        Intent cheaper = shadowOf(freight).getNextStartedActivity();
        assertEquals(FreightCheapResonActivtity.class.getName(), cheaper.getComponent().getClassName());
        // The page is opened from the recorded intent to check that it shows the discount text.
        Activity page = Host.open(cheaper);
        assertTrue(shows(content(page), page.getString(R.string.send_fee_discount)));
    }
}
