// Stand-in for Alibaba's cloud push SDK (com.alibaba.sdk.android.push): the push service.
package com.alibaba.sdk.android.push;

public interface CloudPushService {

    void removeAlias(String alias, CommonCallback callback);
}
