package com.torlemex.daigou.wxapi;

/**
 * WeChatContract's callback under the name the cart uses, with the cart's error callback.
 */
public interface WXApiCallbacks {

    interface WeChatCallback extends WeChatContract.WeChatCallback {
        /**
         * WeChatHelper.loadUrl failed: code is the HTTP status, or -1 when no answer came.
         */
        void onCartError(int code, String msg);
    }
}
