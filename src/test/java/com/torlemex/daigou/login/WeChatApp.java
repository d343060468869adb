package com.torlemex.daigou.login;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.torlemex.daigou.Host;

import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * Plays the WeChat app of the device for the WeChat SDK: installed, it takes the pay request the
 * SDK sends it, and it answers through the SDK's own channel to the app's WXPayEntryActivity.
 */
final class WeChatApp {
    private WeChatApp() {
    }

    static void install() {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.applicationInfo = new ApplicationInfo();
        weChat.applicationInfo.packageName = "com.tencent.mm";
        weChat.applicationInfo.metaData = new Bundle();
        weChat.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME",
                "com.tencent.mm.plugin.base.stub.WXPayEntryActivity");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
    }

    /** The pay request the app sent to WeChat last, or null. */
    static PayReq takePayRequest() {
        Intent sent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (sent == null || !"com.tencent.mm".equals(sent.getComponent().getPackageName())) {
            return null;
        }
        PayReq req = new PayReq();
        req.fromBundle(sent.getExtras());
        return req;
    }

    /** WeChat's answer to a pay request, opened as Android opens the entry it names. */
    static Activity answer(int errCode, String prepayId, String extData) throws Exception {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        resp.prepayId = prepayId;
        resp.extData = extData;
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.targetClassName = args.targetPkgName + ".wxapi.WXPayEntryActivity";
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        args.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.send(RuntimeEnvironment.getApplication(), args);
        Activity entry = Host.open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        Host.settle(300);
        return entry;
    }
}
