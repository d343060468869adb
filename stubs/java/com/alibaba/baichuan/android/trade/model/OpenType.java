// Stand-in for Alibaba's Baichuan trade SDK (com.alibaba.baichuan): how a trade page is opened.
package com.alibaba.baichuan.android.trade.model;

public enum OpenType {
    H5
}
