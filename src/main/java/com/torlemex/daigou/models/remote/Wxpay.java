/*
 * WeChat pay order whose eight fields are set once by the constructor. It has no getters, so the
 * fields are read only through serialization.
 */
package com.torlemex.daigou.models.remote;

import com.google.gson.annotations.SerializedName;

/**
 * WeChat pay order, handed to WxApiHelper.pay as JSON.
 */
public class Wxpay {
    private String appid;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    private String timestamp;
    /**
     * Gson writes this field under the JSON key package, which is a Java keyword and so cannot be
     * a field name.
     */
    @SerializedName("package")
    private String packages;
    private String sign;
    private String return_url;

    public Wxpay(String appid, String partnerid, String prepayid, String noncestr, String timestamp,
                 String packages, String sign, String return_url) {
        this.appid = appid;
        this.partnerid = partnerid;
        this.prepayid = prepayid;
        this.noncestr = noncestr;
        this.timestamp = timestamp;
        this.packages = packages;
        this.sign = sign;
        this.return_url = return_url;
    }
}
