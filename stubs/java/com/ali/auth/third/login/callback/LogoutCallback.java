// Stand-in for Alibaba's login SDK (com.ali.auth): the sign-out callback.
package com.ali.auth.third.login.callback;

public interface LogoutCallback {

    void onSuccess();

    void onFailure(int code, String msg);
}
