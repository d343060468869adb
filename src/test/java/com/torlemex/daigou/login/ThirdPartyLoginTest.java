/*
 * Drives third-party login from the login screen under Robolectric against the local server.
 * signInAnswers sets what the share SDK's WeChat sign-in returns, a uid and a name, before the
 * WeChat icon is tapped. An unknown uid opens a second login screen in bind mode; binding it to an
 * account posts "third_bind_success" and closes both screens with OK. The same uid then logs in
 * directly as the bound user.
 */
package com.torlemex.daigou.login;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.torlemex.daigou.Host;
import com.torlemex.daigou.R;
import com.torlemex.daigou.app.Navigator;
import com.torlemex.daigou.app.login.MobileInputActivity;
import com.torlemex.daigou.common.data.utils.SpUtil;
import com.torlemex.daigou.ui.InputView;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Logging in with WeChat through the sign-in service: an account that is not bound yet opens the
 * login screen's bind mode, and once bound it logs straight in.
 */
@RunWith(RobolectricTestRunner.class)
public class ThirdPartyLoginTest {

    @Before
    public void setUp() throws Exception {
        Host.startServer();
    }

    /**
     * Opens the login screen from a fresh caller and gives its pages 300 ms to be created.
     */
    private Activity openLogin() throws Exception {
        FragmentActivity caller = Screens.caller();
        Navigator.openMobileInput(caller);
        Activity login = Host.follow(caller, 1000);
        Host.settle(300);
        return login;
    }

    /**
     * Sets the answer the WeChat platform gives the next sign-in; the uid decides whether the
     * account is already bound.
     */
    private static void signInAnswers(String uid, String name) {
        Map<String, String> info = new HashMap<>();
        info.put("uid", uid);
        info.put("name", name);
        UMShareAPI.setPlatformAnswer(SHARE_MEDIA.WEIXIN, info);
    }

    @Test
    public void anUnboundWeChatAccountIsBoundToAnAccountThenLogsStraightIn() throws Exception {
        // Collected from the start, so both the bind post and the later login post are seen.
        List<String> posts = Screens.posts();
        Activity login = openLogin();
        signInAnswers("wx-openid-new", "Wei");
        Screens.page(login, R.id.input_country).findViewById(R.id.iv_weixin).performClick();
        // The bind screen is another MobileInputActivity; up to 3000 ms, since the sign-in and the
        // server's check come first.
        Activity bind = Host.follow(login, 3000);
        assertTrue(bind instanceof MobileInputActivity);
        Host.settle(300);
        assertTrue(Host.shownText(bind.getWindow().getDecorView()).startsWith(bind.getString(R.string.binding)));
        assertEquals(bind.getString(R.string.account_bind), ((TextView) bind.findViewById(R.id.tv_account_login)).getText());
        bind.findViewById(R.id.btn_right).performClick();
        Host.settle(300);
        View page = Screens.page(bind, R.id.input_account);
        // In bind mode the third-party login row is hidden on the account page.
        assertEquals(View.GONE, page.findViewById(R.id.linear_third).getVisibility());
        Screens.type(((InputView) page.findViewById(R.id.input_account)).getEtContent(), "tester");
        Screens.type(((InputView) page.findViewById(R.id.input_pwd)).getEtContent(), "secret123");
        page.findViewById(R.id.btn_commit).performClick();
        Screens.until(bind::isFinishing, 5000);
        assertTrue(posts.contains("third_bind_success"));
        assertTrue(bind.isFinishing());
        // Binding also closes the original login screen, with OK.
        assertTrue(login.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());

        // Bound now: the same WeChat account logs in as that user.
        SpUtil.getInstance().putString("access_token", "");
        SpUtil.getInstance().putString("user_id", "");
        Activity again = openLogin();
        signInAnswers("wx-openid-new", "Wei");
        Screens.page(again, R.id.input_country).findViewById(R.id.iv_weixin).performClick();
        Screens.until(again::isFinishing, 5000);
        // No bind screen this time; the login screen itself finishes with user 1001 stored.
        assertEquals("1001", SpUtil.getInstance().getString("user_id"));
        assertTrue(posts.contains("login_success"));
        assertTrue(again.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(again).getResultCode());
    }

    @Test
    public void aSignInWithoutAnAnswerIsCancelled() throws Exception {
        Activity login = openLogin();
        // No answer was set for Facebook here, so its sign-in ends as cancelled: the cancel_auth
        // toast, nothing started, the login screen left open.
        Screens.page(login, R.id.input_country).findViewById(R.id.iv_facebook).performClick();
        Host.settle(300);
        assertEquals(login.getString(R.string.cancel_auth), Screens.toast());
        assertFalse(login.isFinishing());
        assertEquals(null, shadowOf(login).getNextStartedActivity());
    }
}
