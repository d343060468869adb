/*
 * Drives sign-up from the login screen under Robolectric against the local server. setUp opens the
 * login screen through the Navigator; each test taps the "Sign up" link on one page of its pager,
 * fills the registration screen that opens, and commits. The picture and SMS codes are read from
 * LoginArea only after waiting or settling. A successful sign-up stores user id 1003 and closes
 * the registration screen with OK, and handing that result back closes the login screen with OK
 * too.
 */
package com.torlemex.daigou.login;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.torlemex.daigou.Host;
import com.torlemex.daigou.R;
import com.torlemex.daigou.app.Navigator;
import com.torlemex.daigou.app.login.MobileRegistActivity;
import com.torlemex.daigou.common.data.utils.SpUtil;
import com.torlemex.daigou.ui.InputView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.LoginArea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Signing up from the login screen's "Sign up" links: by phone (the agreement must be ticked) and
 * by email; the new user is logged in and both screens close with OK.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    /**
     * The login screen, whose pager holds the phone page and the account page.
     */
    private Activity login;

    @Before
    public void setUp() throws Exception {
        Host.startServer();
        FragmentActivity caller = Screens.caller();
        Navigator.openMobileInput(caller);
        login = Host.follow(caller, 1000);
        // Gives the login screen's pages time to be created before views in them are looked up.
        Host.settle(300);
    }

    @Test
    public void signUpByPhoneNeedsTheAgreementAndLogsTheNewUserIn() throws Exception {
        // The page holding input_country is the phone page; its own tv_regist link opens phone
        // sign-up.
        Screens.page(login, R.id.input_country).findViewById(R.id.tv_regist).performClick();
        Activity regist = Host.follow(login, 1000);
        assertTrue(regist instanceof MobileRegistActivity);
        Host.settle(300);
        View page = Screens.page(regist, R.id.input_country);
        // Only phone sign-up shows the agreement row, which the commit below depends on.
        assertEquals(View.VISIBLE, page.findViewById(R.id.linear_agree).getVisibility());
        ((InputView) page.findViewById(R.id.input_country)).getEtContent().performClick();
        Activity chooser = Host.follow(regist, 1000);
        RecyclerView countries = (RecyclerView) chooser.findViewById(R.id.recycler_country);
        // The country list and the picture code both load asynchronously; the wait covers both,
        // for up to 3000 ms.
        Screens.until(() -> countries.getAdapter().getItemCount() > 0 && LoginArea.pictureCode() != null, 3000);
        Screens.tapRow(countries, 0);
        Screens.returnResult(chooser, regist);
        Screens.type(((InputView) page.findViewById(R.id.input_phone)).getEtContent(), "13912345678");
        Screens.type(((InputView) page.findViewById(R.id.input_pic_code)).getEtContent(), LoginArea.pictureCode());
        ((InputView) page.findViewById(R.id.input_code)).getTvRight().performClick();
        Host.settle(800);
        Screens.type(((InputView) page.findViewById(R.id.input_code)).getEtContent(), LoginArea.smsCode("86", "13912345678"));

        // Committing with the agreement unticked shows please_agree_user and keeps the screen
        // open.
        page.findViewById(R.id.btn_commit).performClick();
        Host.settle(500);
        assertEquals(regist.getString(R.string.please_agree_user), Screens.toast());
        assertFalse(regist.isFinishing());

        ((CheckBox) page.findViewById(R.id.cb_agree)).setChecked(true);
        page.findViewById(R.id.btn_commit).performClick();
        // Ticked, the commit registers and logs in; the wait ends when the screen finishes, up to
        // 5000 ms.
        Screens.until(regist::isFinishing, 5000);
        assertEquals("1003", SpUtil.getInstance().getString("user_id"));
        assertTrue(regist.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(regist).getResultCode());
        Screens.returnResult(regist, login);
        assertTrue(login.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
    }

    @Test
    public void signUpByEmailLogsTheNewUserIn() throws Exception {
        // btn_right switches the login screen to its account page, whose link opens email sign-up.
        login.findViewById(R.id.btn_right).performClick();
        Host.settle(300);
        Screens.page(login, R.id.input_account).findViewById(R.id.tv_regist).performClick();
        Activity regist = Host.follow(login, 1000);
        Screens.until(() -> LoginArea.pictureCode() != null, 3000);
        View page = Screens.page(regist, R.id.input_account);
        // On the email page input_account is an EditText itself, not an InputView.
        Screens.type((EditText) page.findViewById(R.id.input_account), "new.user@example.com");
        Screens.type((EditText) page.findViewById(R.id.input_pwd), "pass1234");
        Screens.type(((InputView) page.findViewById(R.id.input_pic_code)).getEtContent(), LoginArea.pictureCode());
        ((CheckBox) page.findViewById(R.id.cb_agree)).setChecked(true);
        page.findViewById(R.id.btn_commit).performClick();
        Screens.until(regist::isFinishing, 5000);

        // A non-empty token shows the new user is logged in.
        assertFalse(SpUtil.getInstance().getString("access_token").isEmpty());
        assertEquals("1003", SpUtil.getInstance().getString("user_id"));
        assertTrue(regist.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(regist).getResultCode());
        Screens.returnResult(regist, login);
        assertTrue(login.isFinishing());
    }
}
