// Stand-in for Alibaba's Baichuan trade SDK (com.alibaba.baichuan): how a trade page is shown.
package com.alibaba.baichuan.android.trade.model;

public class AlibcShowParams {

    private final OpenType openType;
    private final boolean clientTypeFallback;

    public AlibcShowParams(OpenType openType, boolean clientTypeFallback) {
        this.openType = openType;
        this.clientTypeFallback = clientTypeFallback;
    }
}
