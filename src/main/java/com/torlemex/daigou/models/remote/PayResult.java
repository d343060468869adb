package com.torlemex.daigou.models.remote;

import java.util.Map;

/**
 * Reads the map that Alipay's PayTask.payV2 returns, plus the notify_url the caller adds.
 */
public class PayResult {
    private String resultStatus;
    private String result;
    private String notifyUrl;

    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        notifyUrl = rawResult.get("notify_url");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getNotifyUrl() {
        return notifyUrl;
    }
}
