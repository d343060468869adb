// Stand-in for Alibaba's Baichuan trade SDK (com.alibaba.baichuan): a Taobao page that AlibcTrade.show opens.
package com.alibaba.baichuan.android.trade.page;

public abstract class AlibcBasePage {

    public abstract String genOpenUrl();

    public abstract String getPerformancePageType();
}
