/*
 * Collects string constants, most of them lower snake_case names such as country_id and phone_num.
 * Because they are interface fields, each one is implicitly public, static and final. Any class
 * can reference the interface, or implement it, to use them.
 */
package com.torlemex.daigou.constants;

public abstract interface RequestParams
{
  public static final String appKey = "YOUR_APP_KEY";
  public static final String appSecret = "YOUR_APP_SECRET";
  public static final String sign = "sign";
  public static final String deviceId = "device_id";
  /**
   * type and userType are separate keys, "type" and "user_type"; the same holds for pairs such as
   * phone and phoneNum.
   */
  public static final String type = "type";
  public static final String verifyCode = "verify_code";
  public static final String isReg = "is_reg";
  public static final String countryId = "country_id";
  public static final String countryCode = "country_code";
  public static final String phoneNum = "phone_num";
  public static final String smsCode = "sms_code";
  public static final String account = "account";
  public static final String password = "password";
  public static final String accessToken = "access_token";
  public static final String setPassword = "set_password";
  public static final String platform = "platform";
  /**
   * The few upper-case values, such as PHPSESSID here and the HISTORY_, THIRD_, MONEY and
   * CURRENCY_ ones below, are case-sensitive strings and must be kept exactly as written.
   */
  public static final String phpSessId = "PHPSESSID";
  public static final String historyMain = "HISTORY_MAIN";
  public static final String versionNumber = "version_number";
  public static final String text = "text";
  public static final String wechatAppId = "YOUR_WECHAT_APP_ID";
  public static final String payType = "paytype";
  public static final String content = "content";
  public static final String cartId = "cart_id";
  public static final String num = "num";
  public static final String countryName = "country_name";
  public static final String category = "category";
  public static final String cid = "cid";
  public static final String country = "country";
  public static final String sex = "sex";
  public static final String userType = "user_type";
  public static final String payValue = "payvalue";
  public static final String file = "file";
  public static final String email = "email";
  public static final String code = "code";
  public static final String aid = "aid";
  public static final String name = "name";
  public static final String address = "address";
  public static final String phone = "phone";
  public static final String emergPhone = "emerg_phone";
  public static final String state = "state";
  public static final String city = "city";
  public static final String zip = "zip";
  public static final String dId = "d_id";
  /**
   * The Java name differs from the string because default is a reserved word and cannot be used as
   * a field name.
   */
  public static final String isDefault = "default";
  /**
   * Several keys look alike but are separate strings: id, uid, userId, cid, aid, dId, msgId and
   * pgId. Choose among them by the exact value, not by the field name.
   */
  public static final String id = "id";
  public static final String tag = "tag";
  public static final String isCleanTipShow = "is_clean_tip_show";
  public static final String uid = "uid";
  public static final String thirdParty = "third_party";
  public static final String thirdValue = "THIRD_VALUE";
  public static final String thirdName = "THIRD_NAME";
  /**
   * language and lang are not interchangeable: their values are "LANGUAGE" and "lang", which
   * differ in both case and spelling.
   */
  public static final String language = "LANGUAGE";
  public static final String lang = "lang";
  public static final String moneys = "MONEYS";
  public static final String moneyId = "MONEY_ID";
  public static final String currency = "currency";
  public static final String moneyLocation = "MONEY_LOCATION";
  public static final String userId = "user_id";
  public static final String currencyRate = "currency_rate";
  public static final String currencyLabel = "CURRENCY_LABEL";
  public static final String currencyAbbr = "CURRENCY_ABBR";
  public static final String isGetAll = "is_get_all";
  public static final String columnId = "column_id";
  public static final String isFilter = "is_filter";
  public static final String have = "have";
  public static final String imgCode = "img_code";
  public static final String itemList = "item_list";
  public static final String msgId = "msg_id";
  public static final String pgId = "pg_id";
  public static final String pgCode = "pg_code";
  public static final String isCheck = "is_check";
}
