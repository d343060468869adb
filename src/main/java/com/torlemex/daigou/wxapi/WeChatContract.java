package com.torlemex.daigou.wxapi;

import com.torlemex.daigou.common.structure.mvp.BasePresenter2;
import com.torlemex.daigou.common.structure.mvp.BaseView;

/**
 * A finished payment reported to the server through WeChatHelper.
 */
public interface WeChatContract {

    interface WeChatCallback extends BaseView {
        /**
         * The server has recorded the payment the helper was given.
         */
        void onLoadComplete();
    }

    interface Presenter extends BasePresenter2<WeChatCallback> {
        /**
         * Keeps the title and content of the page a LoadUrlEvent opens. For a payment they are the
         * pay type and the pay SDK's result, which are then written to the server's payment log.
         */
        void setShareInfo(String title, String content);

        /**
         * Sends the params to the url (a payment's notify url) and reports the outcome.
         */
        void loadUrl(String url, String params);
    }
}
