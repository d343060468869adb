/*
 * OkHttp interceptor that writes one line before passing the request on and one after the response
 * returns; if proceed throws, only the first line is written.
 */
package com.torlemex.daigou.common.data.http.interceptor;

import com.torlemex.daigou.Logger;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Logs each request's method and url, and the response code (with its body when showResponse).
 */
public class LoggerInterceptor implements Interceptor {
    private final String tag;
    private final boolean showResponse;

    public LoggerInterceptor(String tag, boolean showResponse) {
        this.tag = tag;
        this.showResponse = showResponse;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Logger.debug(tag, request.method() + " " + request.url());
        Response response = chain.proceed(request);
        Logger.debug(tag, response.code() + " " + request.url()
                + (showResponse ? " " + response.peekBody(64 * 1024).string() : ""));
        return response;
    }
}
