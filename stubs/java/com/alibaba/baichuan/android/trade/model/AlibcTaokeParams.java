// Stand-in for Alibaba's Baichuan trade SDK (com.alibaba.baichuan): affiliate parameters (the app passes none).
package com.alibaba.baichuan.android.trade.model;

public class AlibcTaokeParams {
}
