// Stand-in for Alibaba's Baichuan trade SDK (com.alibaba.baichuan): the Taobao cart page; no such page exists here, so its url is about:blank.
package com.alibaba.baichuan.android.trade.page;

public class AlibcMyCartsPage extends AlibcBasePage {

    @Override
    public String genOpenUrl() {
        return "about:blank";
    }

    @Override
    public String getPerformancePageType() {
        return "MyCarts";
    }
}
