// Stand-in for Alibaba's Baichuan trade SDK (com.alibaba.baichuan): nothing is held, so there is nothing to free.
package com.alibaba.baichuan.android.trade;

public class AlibcTradeSDK {

    private AlibcTradeSDK() {
    }

    public static void destory() {
    }
}
