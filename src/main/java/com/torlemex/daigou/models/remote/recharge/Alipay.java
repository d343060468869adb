package com.torlemex.daigou.models.remote.recharge;

import java.io.Serializable;

/**
 * response is the order string for PayTask.payV2.
 */
public class Alipay implements Serializable {
    private String response;
    private String return_url;

    public String getResponse() {
        return response;
    }

    public String getReturn_url() {
        return return_url;
    }
}
