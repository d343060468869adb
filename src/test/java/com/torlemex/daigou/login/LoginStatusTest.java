/*
 * Builds the two login presenters directly from the application component with a caller activity,
 * and attaches recording views. Each callback appends a label to calls. A settle follows every
 * request so the answers are recorded in the order they were sent, and the whole list is compared
 * as one string. Status handling is tested without any login screen on top.
 */
package com.torlemex.daigou.login;

import android.app.Activity;

import com.torlemex.daigou.App;
import com.torlemex.daigou.Host;
import com.torlemex.daigou.app.login.AccountLoginContract;
import com.torlemex.daigou.app.login.AccountLoginPresenter;
import com.torlemex.daigou.app.login.MobileInputContract;
import com.torlemex.daigou.app.login.MobileInputPresenter;
import com.torlemex.daigou.common.data.injector.component.ApplicationComponent;
import com.torlemex.daigou.models.remote.User;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * The envelope statuses the login chain reads itself: the token check (both hosts) passes a token
 * of the server's and fails any other; the bind check logs a bound account in, sends an unbound one
 * to binding and ignores any other status.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginStatusTest {

    /**
     * JUnit creates a new test instance for each test, so each test starts with an empty calls
     * list.
     */
    private final List<String> calls = new ArrayList<>();
    private ApplicationComponent app;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        Host.startServer();
        app = App.getApp().getApplicationComponent();
        activity = Screens.caller();
    }

    /**
     * The email callbacks record "web", matching the second host's check; the phone callbacks
     * record "phone".
     */
    private class TokenView implements MobileInputContract.View2 {
        @Override
        public void onPhoneCheckPassed() {
            calls.add("phone passed");
        }

        @Override
        public void onEmailCheckPassed() {
            calls.add("web passed");
        }

        @Override
        public void onEmailCheckFailed() {
            calls.add("web failed");
        }

        @Override
        public void onPhoneCheckFailed() {
            calls.add("phone failed");
        }
    }

    @Test
    public void theTokenCheckPassesOnlyATokenTheServerIssued() throws Exception {
        // The presenter gets both API services, one for each host that the token checks ask.
        MobileInputPresenter presenter = new MobileInputPresenter(app.getApiService(), activity,
                app.getRxDisposable(), app.getPCHostApiService());
        presenter.attachView(new TokenView());
        presenter.checkPhone("test-token-1001");
        Host.settle(500);
        presenter.checkEmail("test-token-1001");
        Host.settle(500);
        presenter.checkPhone("stale-token");
        Host.settle(500);
        presenter.checkEmail("stale-token");
        Host.settle(500);
        // The issued token passes both checks and the stale token fails both, in the order they
        // were sent.
        assertEquals("[phone passed, web passed, phone failed, web failed]", calls.toString());
    }

    @Test
    public void theBindCheckLogsInBindsOrIgnores() throws Exception {
        AccountLoginPresenter presenter = new AccountLoginPresenter(app.getApiService(), activity, app.getRxDisposable());
        presenter.attachView(new AccountLoginContract.View2() {
            @Override
            public void onLoginSuccess(User user) {
                calls.add("login " + user.getU_id());
            }

            @Override
            public void onCodeSent() {
                calls.add("code sent");
            }

            @Override
            public void onAccountNotRegistered() {
                calls.add("not bound");
            }
        });
        presenter.login("wx-openid-1001", "weixin");
        Host.settle(500);
        presenter.login("fb-unknown", "facebook");
        Host.settle(500);
        presenter.login("", "weixin");
        Host.settle(500);
        // The known openid logs in user 1001 and the unknown facebook id goes to binding. The
        // empty openid's answer records nothing, and onCodeSent is never called.
        assertEquals("[login 1001, not bound]", calls.toString());
    }
}
