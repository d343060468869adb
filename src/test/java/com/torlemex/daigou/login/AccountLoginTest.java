/*
 * Opens the login screen from a bare caller activity and switches to the account tab with
 * btn_right. It keeps that tab's page so the fields can be looked up. logIn types both fields,
 * commits and waits up to three seconds for the screen to finish. One test checks the password eye
 * and a successful login; the other resets the password through the dialog's mailed code, then
 * sees the old password refused and the new one accepted.
 */
package com.torlemex.daigou.login;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.FragmentActivity;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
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
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import stubserver.LoginArea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Logging in with account and password on the login screen's second tab, and resetting a
 * forgotten password with a mailed code.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountLoginTest {

    /**
     * The login activity that the caller started; logIn waits on its finishing state.
     */
    private Activity login;
    /**
     * The account tab's page, found by its account field, so both tests look up their fields
     * within that tab.
     */
    private View page;

    @Before
    public void setUp() throws Exception {
        Host.startServer();
        FragmentActivity caller = Screens.caller();
        Navigator.openMobileInput(caller);
        login = Host.follow(caller, 1000);
        Host.settle(300);
        login.findViewById(R.id.btn_right).performClick();
        Host.settle(300);
        page = Screens.page(login, R.id.input_account);
    }

    private EditText field(int id) {
        // Each InputView wraps an EditText, and the test types into that inner field.
        return ((InputView) page.findViewById(id)).getEtContent();
    }

    private void logIn(String account, String password) throws Exception {
        Screens.type(field(R.id.input_account), account);
        Screens.type(field(R.id.input_pwd), password);
        page.findViewById(R.id.btn_commit).performClick();
        // The wait returns whether or not the screen finished, so a refused login can still be
        // checked afterwards.
        Screens.until(login::isFinishing, 3000);
    }

    @Test
    public void accountAndPasswordLogIn() throws Exception {
        // The posts list is taken before logging in so that the login_success post sent during the
        // login is recorded.
        List<String> posts = Screens.posts();
        Screens.type(field(R.id.input_pwd), "secret123");
        // The eye shows the password, and hides it again.
        assertTrue(field(R.id.input_pwd).getTransformationMethod() instanceof PasswordTransformationMethod);
        page.findViewById(R.id.iv_pic_code).performClick();
        assertFalse(field(R.id.input_pwd).getTransformationMethod() instanceof PasswordTransformationMethod);
        page.findViewById(R.id.iv_pic_code).performClick();
        assertTrue(field(R.id.input_pwd).getTransformationMethod() instanceof PasswordTransformationMethod);
        // The field is cleared because logIn types the password into it again.
        field(R.id.input_pwd).setText("");

        logIn("tester@example.com", "secret123");

        assertEquals("1001", SpUtil.getInstance().getString("user_id"));
        // A non-empty token shows the login stored the server's token, not just the user id.
        assertFalse(SpUtil.getInstance().getString("access_token").isEmpty());
        assertTrue(posts.contains("login_success"));
        assertTrue(login.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
    }

    @Test
    public void aForgottenPasswordIsResetWithTheMailedCode() throws Exception {
        page.findViewById(R.id.tv_forget).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        EditText email = (EditText) dialog.findViewById(R.id.et_email);
        EditText password = (EditText) dialog.findViewById(R.id.et_pwd);
        TextView getCode = (TextView) dialog.findViewById(R.id.btn_code);
        Screens.type(email, "tester@example.com");
        Screens.type(password, "newpass1");
        getCode.performClick();
        Host.settle(800);
        // The stub server keeps the code it mailed, so the test reads the code from there instead
        // of from a real inbox.
        String code = LoginArea.mailedCode("tester@example.com");
        assertEquals(6, code.length());
        shadowOf(login.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        // After one second the code button shows the countdown, starting at 60s.
        assertEquals("60s", getCode.getText().toString());

        Screens.type((EditText) dialog.findViewById(R.id.et_code), code);
        dialog.findViewById(R.id.btn_sure).performClick();
        Host.settle(800);
        assertEquals(login.getString(R.string.chage_pwd_success), Screens.toast());
        // A successful change closes the dialog and shows the success toast.
        assertFalse(dialog.isShowing());

        logIn("tester", "secret123");
        // After the reset the old password is refused with the server's message, and the screen
        // stays open.
        assertEquals("Wrong account or password", Screens.toast());
        assertFalse(login.isFinishing());
        field(R.id.input_account).setText("");
        field(R.id.input_pwd).setText("");
        logIn("tester", "newpass1");
        assertTrue(login.isFinishing());
    }
}
