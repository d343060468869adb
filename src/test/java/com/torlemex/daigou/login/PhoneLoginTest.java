/*
 * setUp opens the phone login page and opens the country chooser from its country field. It waits
 * until both the countries and the stub server's picture code exist, then picks the first row and
 * hands the result back, so each test starts with China chosen. The tests request the SMS code
 * through the code field's right-hand text and read the codes back from LoginArea. They then check
 * the token, user id, posts, toasts and the countdown label. seconds advances the main looper so
 * each countdown tick can fire.
 */
package com.torlemex.daigou.login;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.torlemex.daigou.Host;
import com.torlemex.daigou.R;
import com.torlemex.daigou.app.Navigator;
import com.torlemex.daigou.common.data.utils.SpUtil;
import com.torlemex.daigou.ui.InputView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

import stubserver.LoginArea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Logging in with a phone number: country from the chooser, the picture code, the SMS code and its
 * countdown, and what a refused code leaves.
 */
@RunWith(RobolectricTestRunner.class)
public class PhoneLoginTest {

    private Activity login;
    private View page;

    @Before
    public void setUp() throws Exception {
        Host.startServer();
        FragmentActivity caller = Screens.caller();
        Navigator.openMobileInput(caller);
        login = Host.follow(caller, 1000);
        Host.settle(500);
        page = Screens.page(login, R.id.input_country);
        // The country comes from the chooser, which loads the countries from the server.
        ((InputView) page.findViewById(R.id.input_country)).getEtContent().performClick();
        Activity chooser = Host.follow(login, 1000);
        RecyclerView countries = (RecyclerView) chooser.findViewById(R.id.recycler_country);
        // The picture code is needed by both tests, so setUp does not go on until the server has
        // issued one.
        Screens.until(() -> countries.getAdapter().getItemCount() > 0 && LoginArea.pictureCode() != null, 3000);
        Screens.tapRow(countries, 0);
        // The test delivers the chooser's result to the login screen itself, which fills in the
        // country field.
        Screens.returnResult(chooser, login);
    }

    private InputView input(int id) {
        return (InputView) page.findViewById(id);
    }

    /** Lets the seconds pass on the screen's clock, one at a time. */
    private void seconds(int n) {
        for (int i = 0; i < n; i++) {
            // Stepping one second at a time runs each tick's work before the next tick is
            // scheduled, so no tick is skipped.
            shadowOf(login.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
    }

    @Test
    public void smsCodeLoginStoresTheCheckedTokenPostsLoginSuccessAndReturnsOk() throws Exception {
        List<String> posts = Screens.posts();
        assertTrue(input(R.id.input_country).getContent().startsWith("China"));
        Screens.type(input(R.id.input_phone).getEtContent(), "13800000002");
        Screens.type(input(R.id.input_pic_code).getEtContent(), LoginArea.pictureCode());
        TextView getCode = input(R.id.input_code).getTvRight();
        getCode.performClick();
        Host.settle(500);
        seconds(1);
        // One second after the request, the label reads 60s.
        assertEquals("60s", getCode.getText().toString());
        // While it counts down, a tap sends no new code.
        String sms = LoginArea.smsCode("86", "13800000002");
        getCode.performClick();
        Host.settle(300);
        // The stored code has not changed, which shows the second tap sent no new code.
        assertEquals(sms, LoginArea.smsCode("86", "13800000002"));
        // Rx's interval reckons its ticks with the wall clock while the looper runs on the test's
        // clock, so the 59 ticks take more test seconds than 59.
        String label = login.getString(R.string.get_phone_verify_code);
        // The 3000-step cap ends the wait if the label never comes back.
        for (int i = 0; i < 3000 && !label.equals(getCode.getText().toString()); i++) {
            seconds(1);
        }
        assertEquals(label, getCode.getText().toString());

        Screens.type(input(R.id.input_code).getEtContent(), sms);
        page.findViewById(R.id.btn_commit).performClick();
        Screens.until(login::isFinishing, 5000);

        String token = SpUtil.getInstance().getString("access_token");
        assertFalse(token.isEmpty());
        // The phone number logs in as user 1002, which is not the account-login user 1001.
        assertEquals("1002", SpUtil.getInstance().getString("user_id"));
        assertTrue(posts.contains("login_success"));
        assertEquals(login.getString(R.string.login_success), Screens.toast());
        assertTrue(login.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
    }

    @Test
    public void aRefusedPictureOrSmsCodeIsToldAndLogsNobodyIn() throws Exception {
        Screens.type(input(R.id.input_phone).getEtContent(), "13900000123");
        // Putting x in front makes the picture code wrong on purpose.
        Screens.type(input(R.id.input_pic_code).getEtContent(), "x" + LoginArea.pictureCode());
        input(R.id.input_code).getTvRight().performClick();
        Host.settle(800);
        assertEquals("Wrong picture code", Screens.toast());
        // No SMS code is on record for the number, so none was sent.
        assertNull(LoginArea.smsCode("86", "13900000123"));
        // The label is unchanged, so the countdown never started.
        assertEquals(login.getString(R.string.get_phone_verify_code), input(R.id.input_code).getTvRight().getText().toString());

        // The code as the picture shows it sends the SMS code.
        input(R.id.input_pic_code).getEtContent().setText(LoginArea.pictureCode());
        input(R.id.input_code).getTvRight().performClick();
        Host.settle(800);
        String sms = LoginArea.smsCode("86", "13900000123");
        assertNotNull(sms);
        // The typed code is always different from the issued one: 111111 if the server sent
        // 000000, otherwise 000000.
        Screens.type(input(R.id.input_code).getEtContent(), sms.equals("000000") ? "111111" : "000000");
        page.findViewById(R.id.btn_commit).performClick();
        Host.settle(800);
        assertEquals("Wrong SMS code", Screens.toast());
        // The refused login leaves the stored token empty.
        assertEquals("", SpUtil.getInstance().getString("access_token"));
        assertFalse(login.isFinishing());
    }
}
