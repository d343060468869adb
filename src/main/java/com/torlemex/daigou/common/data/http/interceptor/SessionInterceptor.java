package com.torlemex.daigou.common.data.http.interceptor;

import com.torlemex.daigou.common.data.utils.SpUtil;
import com.torlemex.daigou.constants.RequestParams;

import java.io.IOException;

import okhttp3.Cookie;
import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Stores the PHP session id that a response sets under "PHPSESSID", where BaseActivity.syncCookie
 * reads it for the web views.
 */
public class SessionInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        for (Cookie cookie : Cookie.parseAll(response.request().url(), response.headers())) {
            if (RequestParams.phpSessId.equals(cookie.name())) {
                SpUtil.getInstance().putString(RequestParams.phpSessId, cookie.value());
            }
        }
        return response;
    }
}
