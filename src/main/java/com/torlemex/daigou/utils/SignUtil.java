package com.torlemex.daigou.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.torlemex.daigou.App;
import com.torlemex.daigou.common.data.utils.SpUtil;
import com.torlemex.daigou.common.data.utils.SystemUitl;
import com.torlemex.daigou.constants.RequestParams;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

/**
 * Request signing, the device id and token, and the money arithmetic the screens share.
 */
public class SignUtil {

    /**
     * md5 of the entries sorted by key as "k=v" joined with "&", then appSecret. Null values are
     * left out, for example {b=2, a=1, c=null} signs "a=1&b=2" + appSecret.
     */
    public static String sign(Map<String, String> params) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            if (entry.getValue() == null) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append("&");
            }
            sb.append(entry.getKey()).append("=").append(entry.getValue());
        }
        return md5(sb.append(RequestParams.appSecret).toString());
    }

    /**
     * The token as it is posted to the web pages: signed with appSecret.
     */
    public static String sign(String token) {
        return sign(token, RequestParams.appSecret);
    }

    /**
     * md5 of value followed by key.
     */
    public static String sign(String value, String key) {
        return md5(value + key);
    }

    /**
     * The same digest as sign(value, key); used for the analytics sign-in id.
     */
    public static String encrypt(String value, String key) {
        return sign(value, key);
    }

    /**
     * URL-encodes the value as UTF-8.
     */
    public static String encodeParam(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * A random id made on first use and kept for the install.
     */
    public static String getDeviceId(Context context) {
        SharedPreferences sp = context.getSharedPreferences("device", Context.MODE_PRIVATE);
        String id = sp.getString("device_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            sp.edit().putString("device_id", id).commit();
        }
        return id;
    }

    /**
     * The stored access token.
     */
    public static String getToken(Context context) {
        return SpUtil.getInstance().getString("access_token");
    }

    /**
     * The value the country list request sends in its device_id field: the device id.
     */
    public static String buildParams(Context context) {
        return getDeviceId(context);
    }

    public static String getVersionName() {
        return SystemUitl.getVersionName(App.getApp());
    }

    public static int dp2px(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * "android.resource://<package>/<id>", which Glide loads like an url.
     */
    public static String getDrawableUri(int resId) {
        return "android.resource://" + App.getApp().getPackageName() + "/" + resId;
    }

    public static String getResourceUri(int resId) {
        return getDrawableUri(resId);
    }

    // Fades the view in or out; the caller sets its visibility.
    public static void showAnimation(View view) {
        view.animate().alpha(1f).setDuration(200);
    }

    public static void hideAnimation(View view) {
        view.animate().alpha(0f).setDuration(200);
    }

    // Money: exact decimal arithmetic on the printed values, so 0.1 + 0.2 gives 0.3.
    public static double add(double a, double b) {
        return BigDecimal.valueOf(a).add(BigDecimal.valueOf(b)).doubleValue();
    }

    public static double sub(double a, double b) {
        return BigDecimal.valueOf(a).subtract(BigDecimal.valueOf(b)).doubleValue();
    }

    public static double mul(double a, double b) {
        return BigDecimal.valueOf(a).multiply(BigDecimal.valueOf(b)).doubleValue();
    }

    /**
     * Two decimals, half up: 2.345 gives 2.35.
     */
    public static double round(double value) {
        return BigDecimal.valueOf(value).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * price × rate, rounded to two decimals. convertPrice and exchange are the same.
     */
    public static double convert(double price, double rate) {
        return round(mul(price, rate));
    }

    public static double convertPrice(double price, double rate) {
        return convert(price, rate);
    }

    public static double exchange(double price, double rate) {
        return convert(price, rate);
    }

    /**
     * Two decimals as text, half up: 12.5 gives "12.50".
     */
    public static String formatMoney(double value) {
        return BigDecimal.valueOf(value).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    public static String formatPrice(double value) {
        return formatMoney(value);
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(Charset.forName("UTF-8")));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }
}
