package com.torlemex.daigou.wxapi;

import android.content.Context;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.torlemex.daigou.constants.RequestParams;

/**
 * The WeChat OpenSDK for WeChat pay: checks the WeChat app and sends pay requests; the answer comes
 * back to WXPayEntryActivity.
 */
public class WxApiHelper {

    private final IWXAPI api;

    public WxApiHelper(Context context) {
        api = WXAPIFactory.createWXAPI(context, RequestParams.wechatAppId, false);
        api.registerApp(RequestParams.wechatAppId);
    }

    public boolean isWxInstalled() {
        return api.isWXAppInstalled();
    }

    /**
     * Installed, and new enough to pay.
     */
    public boolean isWxAppSupported() {
        return api.isWXAppInstalled() && api.getWXAppSupportAPI() >= Build.PAY_SUPPORTED_SDK_INT;
    }

    /**
     * Sends a pay request built from a Wxpay's JSON. Its return_url travels as the request's
     * extData, so that WXPayEntryActivity gets it back with the answer.
     */
    public void pay(String json) {
        JsonObject order = JsonParser.parseString(json).getAsJsonObject();
        PayReq req = new PayReq();
        req.appId = value(order, "appid");
        req.partnerId = value(order, "partnerid");
        req.prepayId = value(order, "prepayid");
        req.nonceStr = value(order, "noncestr");
        req.timeStamp = value(order, "timestamp");
        req.packageValue = value(order, "package");
        req.sign = value(order, "sign");
        req.extData = value(order, "return_url");
        api.sendReq(req);
    }

    private static String value(JsonObject order, String key) {
        JsonElement element = order.get(key);
        return element == null || element.isJsonNull() ? null : element.getAsString();
    }
}
