// Stand-in for Alibaba's cloud push SDK (com.alibaba.sdk.android.push): there is no push server here, so alias changes succeed at once.
package com.alibaba.sdk.android.push.noonesdk;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;

public class PushServiceFactory {

    private static final CloudPushService SERVICE = new CloudPushService() {
        @Override
        public void removeAlias(String alias, CommonCallback callback) {
            if (callback != null) {
                callback.onSuccess(alias);
            }
        }
    };

    private PushServiceFactory() {
    }

    public static CloudPushService getCloudPushService() {
        return SERVICE;
    }
}
