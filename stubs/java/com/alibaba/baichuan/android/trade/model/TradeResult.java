// Stand-in for Alibaba's Baichuan trade SDK (com.alibaba.baichuan): a finished trade (never reported here).
package com.alibaba.baichuan.android.trade.model;

public class TradeResult {
}
