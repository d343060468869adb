// Stand-in for Alibaba's cloud push SDK (com.alibaba.sdk.android.push): the result callback.
package com.alibaba.sdk.android.push;

public interface CommonCallback {

    void onSuccess(String response);

    void onFailed(String errorCode, String errorMessage);
}
