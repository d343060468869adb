// Stand-in for Alibaba's Baichuan trade SDK (com.alibaba.baichuan): the Taobao sign-in callback.
package com.alibaba.baichuan.android.trade.callback;

public interface AlibcLoginCallback {

    void onSuccess();

    void onFailure(int code, String msg);
}
