/*
 * Holds shared constants for the login flow: a request code for starting login for a result,
 * string keys for passing values between screens, and two plain int type values.
 */
package com.torlemex.daigou.api;

public class LoginKeys {
    /**
     * Request code 101 identifies the login result in onActivityResult.
     */
    public static final int REQUEST_CODE_LOGIN = 101;

    public static final String MOBILE = "MOBLIE" ;

    /**
     * 登录类型
     */
    public static final String BLIND_TYPE = "BLIND_TYPE" ;

    /**
     * 绑定手机号。第三方登陆key
     */
    public static final String BLIND_THIRD_KEY = "BLIND_THIRD_KEY" ;

    /**
     * 绑定手机号。第三方登陆value
     */
    public static final String BLIND_THIRD_VALUE = "BLIND_THIRD_VALUE" ;

    public static final int TYPE_TWO = 2 ;

    public static final int TYPE_ONE = 1 ;
    public static final String JUMP_COUNTRY = "JUMP_COUNTRY" ;
    public static final String JUMP_MINZU = "JUMP_MINZU" ;
    /**
     * 是否是登陆广告注册
     */
    public static final String IS_LANDINGPAGE_REG = "IS_LANDINGPAGE_REG";
}
