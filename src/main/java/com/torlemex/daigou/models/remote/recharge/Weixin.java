/*
 * Serializable WeChat pay order reply: an inner Response holds the order's signed fields and the
 * outer class adds the return url, all read through getters only.
 */
package com.torlemex.daigou.models.remote.recharge;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * WeChat order made by the server: the PayReq fields and the return url.
 */
public class Weixin implements Serializable {
    private Response response;
    private String return_url;

    public Response getResponse() {
        return response;
    }

    public String getReturn_url() {
        return return_url;
    }

    public static class Response implements Serializable {
        private String partnerid;
        private String prepayid;
        private String noncestr;
        private String timestamp;
        /**
         * The JSON key package is a Java keyword and cannot be a field name, so Gson's
         * SerializedName maps that key onto the field packages.
         */
        @SerializedName("package")
        private String packages;
        private String sign;

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getPackages() {
            return packages;
        }

        public String getSign() {
            return sign;
        }
    }
}
