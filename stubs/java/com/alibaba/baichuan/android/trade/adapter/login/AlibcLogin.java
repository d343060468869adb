// Stand-in for Alibaba's Baichuan trade SDK login (com.alibaba.baichuan): Taobao sign-in is refused unless a test handed it a session.
package com.alibaba.baichuan.android.trade.adapter.login;

import android.app.Activity;

import com.ali.auth.third.core.model.Session;
import com.ali.auth.third.login.callback.LogoutCallback;
import com.alibaba.baichuan.android.trade.callback.AlibcLoginCallback;

public class AlibcLogin {

    private static final AlibcLogin INSTANCE = new AlibcLogin();

    private Session nextSession;
    private Session session;

    private AlibcLogin() {
    }

    public static AlibcLogin getInstance() {
        return INSTANCE;
    }

    /** Test hook: the next showLogin succeeds and signs in this session; used once. */
    public static void setNextSession(Session session) {
        synchronized (INSTANCE) {
            INSTANCE.nextSession = session;
        }
    }

    public void showLogin(Activity activity, AlibcLoginCallback callback) {
        Session given;
        synchronized (this) {
            given = nextSession;
            nextSession = null;
            if (given != null) {
                session = given;
            }
        }
        if (callback == null) {
            return;
        }
        if (given != null) {
            callback.onSuccess();
        } else {
            callback.onFailure(-1, "Taobao sign-in is not available");
        }
    }

    public synchronized Session getSession() {
        return session;
    }

    public void logout(Activity activity, LogoutCallback callback) {
        synchronized (this) {
            session = null;
        }
        if (callback != null) {
            callback.onSuccess();
        }
    }
}
