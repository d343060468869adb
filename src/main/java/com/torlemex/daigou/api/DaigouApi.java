/*
 * Declares the app's remote calls as a Retrofit service interface. Each method maps to one POST
 * request: the avatar upload is sent as multipart parts, and every other method sends form-encoded
 * fields. Each method returns an RxJava 1 Observable that emits a ResultBean wrapping the decoded
 * payload. Retrofit generates the implementation at runtime, and a request is sent when the
 * returned Observable is subscribed to. Most methods repeat the same context fields (currency,
 * lang, access_token, device_id, platform), and every method ends with a sign field or part whose
 * value the caller supplies. A few paths are shared by two methods that differ only in the fields
 * sent or the response type, such as /user/pay for the two payment methods and message/isRead with
 * either id or cid.
 */
package com.torlemex.daigou.api;

import com.torlemex.daigou.models.remote.CommList;
import com.torlemex.daigou.models.remote.KeyWord;
import com.torlemex.daigou.models.remote.Money;
import com.torlemex.daigou.models.remote.Upgrade;
import com.torlemex.daigou.models.remote.User;
import com.torlemex.daigou.models.remote.account.Account;
import com.torlemex.daigou.models.remote.account.AccountPublic;
import com.torlemex.daigou.models.remote.address.AddressList;
import com.torlemex.daigou.models.remote.cart.ConfirmShop;
import com.torlemex.daigou.models.remote.cart.Continent;
import com.torlemex.daigou.models.remote.cart.Coupons;
import com.torlemex.daigou.models.remote.cart.EditNum;
import com.torlemex.daigou.models.remote.cart.HistoryCountry;
import com.torlemex.daigou.models.remote.cart.Shop;
import com.torlemex.daigou.models.remote.cart.StyleCart;
import com.torlemex.daigou.models.remote.collect.CollectAllGood;
import com.torlemex.daigou.models.remote.collect.CollectShop;
import com.torlemex.daigou.models.remote.freight.Freight;
import com.torlemex.daigou.models.remote.home.FreeZoom;
import com.torlemex.daigou.models.remote.home.HomeProduce;
import com.torlemex.daigou.models.remote.home.Notice;
import com.torlemex.daigou.models.remote.home.Picture;
import com.torlemex.daigou.models.remote.home.Zoom;
import com.torlemex.daigou.models.remote.huoyuan.type.HyMainType;
import com.torlemex.daigou.models.remote.login.Country;
import com.torlemex.daigou.models.remote.main.CategroyChose;
import com.torlemex.daigou.models.remote.main.MessageReadNumber;
import com.torlemex.daigou.models.remote.message.LogistDetail;
import com.torlemex.daigou.models.remote.message.Message;
import com.torlemex.daigou.models.remote.message.Point;
import com.torlemex.daigou.models.remote.recharge.Alipay;
import com.torlemex.daigou.models.remote.recharge.Recharge;
import com.torlemex.daigou.models.remote.recharge.Weixin;
import com.torlemex.daigou.models.remote.zoom.StyleAll;
import com.torlemex.daigou.models.result.ResultBean;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import rx.Observable;

/**
 *
 * retrofit 通信接口
 *
 */

public interface DaigouApi {

    /**
     * None of the string constants here is used by an annotation in this interface; they are
     * relative paths for callers to build full addresses from. This one is the only constant that
     * uses the app.php question-mark route prefix that the POST endpoints below use. Because its
     * route already sits in the query string, any extra parameter must be added with an ampersand,
     * as in verifyCodeUrl + "&t=1", and not with a second question mark. As an interface field it
     * is implicitly public, static and final. Being a compile-time constant, its value is copied
     * into every class that reads it, so changing it requires recompiling those classes as well.
     */
    String verifyCodeUrl = "/app.php?/common/verify_code";
    /**
     * The page is chosen by the act query parameter on the site root rather than by a path
     * segment. The leading slash means the caller must put a host in front, with no trailing
     * slash, to avoid a double slash. The string already contains a question mark, so any further
     * parameter is joined with an ampersand: for example, adding "&tab=1" gives
     * "/?act=myAccount&tab=1".
     */
    String myAccountUrl = "/?act=myAccount";
    /**
     * Uses the same act-parameter pattern as myAccountUrl, with the value cart. It is a different
     * string from shoppingCartUrl below, so a caller that switches between them gets a different
     * address. Any additional parameter is appended with an ampersand because the query has
     * already started.
     */
    String cartUrl = "/?act=cart";
    /**
     * A bare path with no file extension and no query. Any parameter added here must start with a
     * question mark: for example, categoryUrl + "?id=5" gives "/category?id=5", while appending
     * "&id=5" would produce a path segment that ends in "&id=5" instead of a query.
     */
    String categoryUrl = "/category";
    /**
     * A bare path like categoryUrl, so the first added parameter needs a question mark. If a
     * caller only puts a host in front, the address has no query string at all.
     */
    String saleMallUrl = "/sale_mall";
    /**
     * Points straight at a PHP script rather than at an act parameter or a bare route. Any
     * parameter a caller adds therefore starts the query with a question mark, as in
     * shoppingCartUrl + "?x=1".
     */
    String shoppingCartUrl = "/shoppingCart.php";
    /**
     * Already carries two fixed query parameters, act=mycoupon and uc_status=0, so anything
     * appended must start with an ampersand. To ask for a different uc_status, a caller needs a
     * separate string. Appending "&uc_status=1" would send the parameter twice, and which value
     * counts would then depend on the server rather than on this code.
     */
    String myCouponUrl = "/myCoupon.php?act=mycoupon&uc_status=0";
    /**
     * A bare path with no query, handled like categoryUrl and saleMallUrl: a caller adding
     * parameters starts with a question mark.
     */
    String otherPaymentsUrl = "/other_payments";
    /**
     * Ends with an empty q value, so the caller appends the search term directly. The term has to
     * be percent-encoded first. URLEncoder.encode("red shoes", "UTF-8") returns "red+shoes", which
     * gives "/offer_search?q=red+shoes". Without encoding, a term such as "a&b" would be split: q
     * would get only "a", and "b" would arrive as a separate parameter.
     */
    String offerSearchUrl = "/offer_search?q=";
    /**
     * Points at a PHP script as a plain path, for callers that build a full address from it. It is
     * not connected to getFreightMethods, which posts to the Deliver/getMethodList route below.
     * Changing this string has no effect on that request.
     */
    String freightUrl = "/freight.php";

    /**
     * 获取货币
     */
    @FormUrlEncoded
    @POST("/app.php?/common/get_currency_list")
    Observable<ResultBean<Money[]>> getCurrencyList(
            @Field("device_id") String device_id,
            @Field("platform") String platform,
            @Field("sign") String sign);

    /**
     * 获取国家
     */
    @FormUrlEncoded
    @POST("/app.php?/common/get_country_list")
    Observable<ResultBean<List<Country>>> getCountryList(
            @Field("lang") String lang,
            @Field("access_token") String access_token,
            @Field("platform") String platform,
            @Field("device_id") String device_id,
            @Field("sign") String sign);

    /**
     * 首页商品列表
     */
    @FormUrlEncoded
    @POST("/app.php?/mall/home")
    Observable<ResultBean<CommList<List<HomeProduce>>>> getHomeProducts(
            @Field("currency") String currency,
            @Field("lang") String lang,
            @Field("access_token") String token,
            @Field("device_id") String deviceId,
            @Field("platform") String platform,
            @Field("sign") String sign);

    /**
     * 检查登录状态
     */
    @FormUrlEncoded
    @POST("/api/passport/check_login")
    Observable<ResultBean<User>> checkLogin(
            @Field("currency") String currency,
            @Field("lang") String lang,
            @Field("access_token") String token1,
            @Field("device_id") String deviceId,
            @Field("platform") String platform,
            @Field("access_token") String token2,
            @Field("sign") String sign);

    /**
     * 支付执行后调用
     */
    @FormUrlEncoded
    @POST("/app.php?/pay/write_notify_log")
    Observable<ResultBean<User>> writeNotifyLog(
            @Field("currency") String currency,
            @Field("lang") String lang,
            @Field("access_token") String access_token,
            @Field("device_id") String device_id,
            @Field("platform") String platform,
            @Field("paytype") String paytype,
            @Field("content") String content,
            @Field("sign") String sign);

    /**
     * 用户登录
     */
    @FormUrlEncoded
    @POST("/app.php?/user/account_login")
    Observable<ResultBean<User>> accountLogin(
            @Field("currency") String currency,
            @Field("lang") String lang,
            @Field("access_token") String access_token,
            @Field("device_id") String device_id,
            @Field("platform") String platform,
            @Field("account") String account,
            @Field("password") String password,
            @Field("third_party") String third_party,
            @Field("sign") String sign);

    /**
     * 设置用户信息
     */
    @FormUrlEncoded
    @POST("/app.php?/custom/set_user_custom_info")
    Observable<ResultBean<User>> setUserCustomInfo(
            @Field("currency") String currency,
            @Field("lang") String lang,
            @Field("access_token") String access_token,
            @Field("device_id") String device_id,
            @Field("category") String category,
            @Field("country") String country,
            @Field("user_type") String user_type,
            @Field("sex") String sex,
            @Field("platform") String platform,
            @Field("sign") String sign);

    /**
     * 获取验证码
     */
    @FormUrlEncoded
    @POST("/app.php?/common/get_phone_code")
    Observable<ResultBean<User>> getPhoneCode(
            @Field("currency") String currency,
            @Field("lang") String lang,
            @Field("access_token") String access_token,
            @Field("device_id") String device_id,
            @Field("platform") String platform,
            @Field("type") String type,
            @Field("country_code") String country_code,
            @Field("phone_num") String phone_num,
            @Field("verify_code") String verify_code,
            @Field("is_reg") String is_reg,
            @Field("sign") String sign);

    /**
     * 注册
     */
    @FormUrlEncoded
    @POST("/app.php?/user/register")
    Observable<ResultBean<User>> register(
            @Field("currency") String currency,
            @Field("lang") String lang,
            @Field("access_token") String access_token,
            @Field("device_id") String device_id,
            @Field("platform") String platform,
            @Field("type") String type,
            @Field("country_id") String country_id,
            @Field("country_code") String country_code,
            @Field("phone_num") String phone_num,
            @Field("verify_code") String verify_code,
            @Field("sms_code") String sms_code,
            @Field("third_party") String third_party,
            @Field("sign") String sign);

    /**
     * 设置密码
     */
    @FormUrlEncoded
    @POST("/app.php?/user/set_password")
    Observable<ResultBean<User>> setPassword(
            @Field("currency") String currency,
            @Field("lang") String lang,
            @Field("access_token") String access_token,
            @Field("type") String type,
            @Field("password") String password,
            @Field("country_code") String country_code,
            @Field("phone_num") String phone_num,
            @Field("verify_code") String verify_code,
            @Field("sms_code") String sms_code,
            @Field("email") String email,
            @Field("code") String code,
            @Field("device_id") String device_id,
            @Field("platform") String platform,
            @Field("sign") String sign);

    /**
     * 更新地址
     */
    @FormUrlEncoded
    @POST("/app.php?/myAccount/Address/update")
    Observable<ResultBean<User>> updateAddress(
            @Field("currency") String currency,
            @Field("lang") String lang,
            @Field("access_token") String access_token,
            @Field("aid") String aid,
            @Field("name") String name,
            @Field("address") String address,
            @Field("phone") String phone,
            @Field("emerg_phone") String emerg_phone,
            @Field("state") String state,
            @Field("city") String city,
            @Field("zip") String zip,
            @Field("country") String country,
            @Field("d_id") String d_id,
            @Field("default") String isdefault,
            @Field("device_id") String device_id,
            @Field("platform") String platform,
            @Field("sign") String sign);

    /**
     * 上传头像
     */
    @Multipart
    @POST("/app.php?/myAccount/Index/upload_avatar")
    Observable<ResultBean<User>> uploadAvatar(
            @Part MultipartBody.Part file,
            @Part("access_token") RequestBody access_token,
            @Part("device_id") RequestBody device_id,
            @Part("platform") RequestBody platform,
            @Part("sign") RequestBody sign);
    /**
     * 获得国家列表
     */
    @FormUrlEncoded
    @POST("/app.php?/common/get_country_list")
    Observable<ResultBean> getCountryListBrief(
            @Field("currency") String currency,
            @Field("lang") String lang,
            @Field("access_token") String access_token,
            @Field("device_id") String device_id,
            @Field("sign") String sign);

    /**
     * 首页大标题文字
     */
    @FormUrlEncoded
    @POST("/app.php?/home/get_headline")
    Observable<ResultBean<List<Notice>>> getHeadlines(
            @Field("currency") String currency,
            @Field("lang") String lang,
            @Field("access_token") String token,
            @Field("device_id") String deviceId,
            @Field("platform") String platform,
            @Field("sign") String sign);

    /**
     * 根据文本获取关键词
     */
    @FormUrlEncoded
    @POST("/app.php?/taobao/detkl")
    Observable<ResultBean<KeyWord>> getKeyWordDetail(
            @Field("currency") String currency,
            @Field("lang") String lang,
            @Field("access_token") String token,
            @Field("device_id") String deviceId,
            @Field("platform") String platform,
            @Field("text") String text,
            @Field("sign") String sign);

    /**
     * 增加减少数量
     */
    @FormUrlEncoded
    @POST("/app.php?/cart/edit_item")
    Observable<ResultBean<EditNum>> editCartItemNum(
            @Field("currency") String currency,
            @Field("lang") String lang,
            @Field("access_token") String access_token,
            @Field("cart_id") String cart_id,
            @Field("num") String num,
            @Field("device_id") String device_id,
            @Field("platform") String platform,
            @Field("sign") String sign);

    /**
     * 邮箱注册
     */
    @FormUrlEncoded
    @POST("/app.php?/user/email_register")
    Observable<ResultBean<User>> registerByEmail(
            @Field("email") String email,
            @Field("password") String password,
            @Field("img_code") String img_code,
            @Field("currency") String currency,
            @Field("lang") String lang,
            @Field("access_token") String access_token,
            @Field("device_id") String device_id,
            @Field("platform") String platform,
            @Field("sign") String sign);

    /**
     * 首页banner
     */
    @FormUrlEncoded
    @POST("/app.php?/home/get_pic_list")
    Observable<ResultBean<CommList<List<Picture>>>> getPictures(
            @Field("currency") String currency,
            @Field("lang") String lang,
            @Field("access_token") String token,
            @Field("device_id") String deviceId,
            @Field("platform") String platform,
            @Field("sign") String sign);

    /**
     * 退出登录
     */
    @FormUrlEncoded
    @POST("/api/passport/logout")
    Observable<ResultBean<User>> logout(
            @Field("currency") String currency,
            @Field("lang") String lang,
            @Field("access_token") String access_token1,
            @Field("device_id") String device_id,
            @Field("platform") String platform,
            @Field("access_token") String access_token2,
            @Field("sign") String sign);

    /**
     * 改变国家
     */
    @FormUrlEncoded
    @POST("/app.php?/confirmOrder/addAddress")
    Observable<ResultBean<HistoryCountry>> addAddress(
            @Field("currency") String currency,
            @Field("lang") String lang,
            @Field("access_token") String access_token,
            @Field("country_id") String country_id,
            @Field("country_name") String country_name,
            @Field("device_id") String device_id,
            @Field("platform") String platform,
            @Field("sign") String sign);

    /**
     * 搜索热词及品牌
     */
    @FormUrlEncoded
    @POST("/app.php?/search/recommend_word")
    Observable<ResultBean<CommList<List<KeyWord>>>> getRecommendWords(
            @Field("currency") String currency,
            @Field("lang") String lang,
            @Field("access_token") String access_token,
            @Field("device_id") String device_id,
            @Field("platform") String platform,
            @Field("sign") String sign);

    /**
     * 版本更新
     */
    @FormUrlEncoded
    @POST("/app.php?/tools/update_version")
    Observable<ResultBean<Upgrade>> checkUpdateVersion(
            @Field("currency") String currency,
            @Field("lang") String lang,
            @Field("access_token") String access_token,
            @Field("device_id") String device_id,
            @Field("platform") String platform,
            @Field("version_number") String version_number,
            @Field("sign") String sign);

    /**
     * 微信支付
     */
    @FormUrlEncoded
    @POST("/user/pay")
    Observable<ResultBean<Weixin>> payWithWeixin(
            @Field("currency") String currency,
            @Field("lang") String lang,
            @Field("access_token") String access_token,
            @Field("device_id") String device_id,
            @Field("platform") String platform,
            @Field("payvalue") String payvalue,
            @Field("paytype") String paytype,
            @Field("sign") String sign);

    /**
     * 首页商品项目列表
     */
    @FormUrlEncoded
    @POST("/app.php?/home/item_list")
    Observable<ResultBean<CommList<HomeProduce>>> getItemList(
            @Field("currency") String currency,
            @Field("lang") String lang,
            @Field("access_token") String token,
            @Field("device_id") String deviceId,
            @Field("platform") String platform,
            @Field("sign") String sign);

    /**
     * 删除商品和商户
     */
    @FormUrlEncoded
    @POST("/app.php?/cart/del_item")
    Observable<ResultBean<User>> deleteCartItem(
            @Field("currency") String currency,
            @Field("lang") String lang,
            @Field("access_token") String access_token,
            @Field("cart_id") String cart_id,
            @Field("device_id") String device_id,
            @Field("platform") String platform,
            @Field("sign") String sign);

    /**
     * 支付宝支付
     */
    @FormUrlEncoded
    @POST("/user/pay")
    Observable<ResultBean<Alipay>> payWithAlipay(
            @Field("currency") String currency,
            @Field("lang") String lang,
            @Field("access_token") String access_token,
            @Field("device_id") String device_id,
            @Field("platform") String platform,
            @Field("payvalue") String payvalue,
            @Field("paytype") String paytype,
            @Field("sign") String sign);

    /**
     * 首页分类
     */
    @FormUrlEncoded
    @POST("/app.php?/home/get_category_info")
    Observable<ResultBean<List<Zoom>>> getCategoryInfo(
            @Field("currency") String currency,
            @Field("lang") String lang,
            @Field("access_token") String token,
            @Field("device_id") String deviceId,
            @Field("platform") String platform,
            @Field("sign") String sign);

    /**
     * 确认订单
     */
    @FormUrlEncoded
    @POST("/app.php?/confirmOrder/main")
    Observable<ResultBean<ConfirmShop>> getConfirmOrder(
            @Field("currency") String currency,
            @Field("lang") String lang,
            @Field("access_token") String access_token,
            @Field("cart_id") String cart_id,
            @Field("device_id") String device_id,
            @Field("platform") String platform,
            @Field("sign") String sign);

    /**
     * 添加标签
     */
    @FormUrlEncoded
    @POST("/app.php?/myAccount/Collect/add_item_tag")
    Observable<ResultBean<User>> addItemTag(
            @Field("currency") String currency,
            @Field("lang") String lang,
            @Field("access_token") String access_token,
            @Field("id") String id,
            @Field("tag") String tag,
            @Field("device_id") String device_id,
            @Field("platform") String platform,
            @Field("sign") String sign);

    /**
     * 购物车商户列表
     */
    @FormUrlEncoded
    @POST("/app.php?/cart/lists")
    Observable<ResultBean<List<Shop>>> getCartShops(
            @Field("currency") String currency,
            @Field("lang") String lang,
            @Field("access_token") String access_token,
            @Field("device_id") String device_id,
            @Field("platform") String platform,
            @Field("sign") String sign);

    /**
     * 获取所有分类
     */
    @FormUrlEncoded
    @POST("/app.php?/Home/get_data_list")
    Observable<ResultBean<CategroyChose>> getCategoryChoices(
            @Field("type") String type,
            @Field("currency") String currency,
            @Field("lang") String lang,
            @Field("access_token") String access_token,
            @Field("device_id") String device_id,
            @Field("platform") String platform,
            @Field("sign") String sign);

    /**
     * 检查第三方登录
     */
    @FormUrlEncoded
    @POST("/app.php?/user/check_bind")
    Observable<ResultBean<User>> checkBind(
            @Field("currency") String currency,
            @Field("lang") String lang,
            @Field("access_token") String access_token,
            @Field("uid") String uid,
            @Field("type") String type,
            @Field("device_id") String device_id,
            @Field("platform") String platform,
            @Field("sign") String sign);

    /**
     * 优惠券
     */
    @FormUrlEncoded
    @POST("/app.php?/confirmOrder/getCouponList")
    Observable<ResultBean<List<Coupons>>> getCouponList(
            @Field("currency") String currency,
            @Field("lang") String lang,
            @Field("access_token") String access_token,
            @Field("device_id") String device_id,
            @Field("platform") String platform,
            @Field("sign") String sign);

    /**
     * 忘记密码
     */
    @FormUrlEncoded
    @POST("/app.php?/user/forgot_password")
    Observable<ResultBean<User>> forgotPassword(
            @Field("currency") String currency,
            @Field("lang") String lang,
            @Field("access_token") String access_token,
            @Field("email") String email,
            @Field("device_id") String device_id,
            @Field("platform") String platform,
            @Field("sign") String sign);

    /**
     * 获取店铺列表
     */
    @FormUrlEncoded
    @POST("/app.php?/featured/get_stores_list")
    Observable<ResultBean<StyleAll>> getStoresList(
            @Field("currency") String currency,
            @Field("is_get_all") String is_get_all,
            @Field("column_id") String column_id,
            @Field("lang") String lang,
            @Field("access_token") String access_token,
            @Field("device_id") String device_id,
            @Field("platform") String platform,
            @Field("sign") String sign);

    /**
     * 获取国家
     */
    @FormUrlEncoded
    @POST("/app.php?/confirmOrder/getCountryList")
    Observable<ResultBean<List<Continent>>> getContinentList(
            @Field("currency") String currency,
            @Field("lang") String lang,
            @Field("access_token") String access_token,
            @Field("device_id") String device_id,
            @Field("platform") String platform,
            @Field("sign") String sign);

    /**
     * 获地址管理列表
     */
    @FormUrlEncoded
    @POST("/app.php?/myAccount/Address/lists")
    Observable<ResultBean<AddressList>> getAddressList(
            @Field("currency") String currency,
            @Field("is_filter") String is_filter,
            @Field("lang") String lang,
            @Field("access_token") String access_token,
            @Field("device_id") String device_id,
            @Field("platform") String platform,
            @Field("sign") String sign);

    /**
     * 关注店铺
     */
    @FormUrlEncoded
    @POST("/app.php?/featured/add_collect_store")
    Observable<ResultBean<User>> addCollectStore(
            @Field("id") String id,
            @Field("have") String have,
            @Field("currency") String currency,
            @Field("lang") String lang,
            @Field("access_token") String access_token,
            @Field("device_id") String device_id,
            @Field("platform") String platform,
            @Field("sign") String sign);

    /**
     * 获取历史国家列表
     */
    @FormUrlEncoded
    @POST("/app.php?/confirmOrder/getHistoryCountryList")
    Observable<ResultBean<List<HistoryCountry>>> getHistoryCountries(
            @Field("currency") String currency,
            @Field("lang") String lang,
            @Field("access_token") String access_token,
            @Field("device_id") String device_id,
            @Field("platform") String platform,
            @Field("sign") String sign);

    /**
     * 删除地址
     */
    @FormUrlEncoded
    @POST("/app.php?/myAccount/Address/del")
    Observable<ResultBean<User>> deleteAddress(
            @Field("currency") String currency,
            @Field("lang") String lang,
            @Field("access_token") String access_token,
            @Field("aid") String aid,
            @Field("device_id") String device_id,
            @Field("platform") String platform,
            @Field("sign") String sign);

    /**
     * 查看物流详情
     */
    @FormUrlEncoded
    @POST("/app.php?/myAccount/OrderFeatured/wuliu_detail")
    Observable<ResultBean<LogistDetail>> getLogisticsDetail(
            @Field("pg_id") String pg_id,
            @Field("pg_code") String pg_code,
            @Field("currency") String currency,
            @Field("lang") String lang,
            @Field("access_token") String access_token,
            @Field("device_id") String device_id,
            @Field("platform") String platform,
            @Field("sign") String sign);

    /**
     * 落地页注册
     */
    @FormUrlEncoded
    @POST("/app.php?/other/getUserLandingPageReg")
    Observable<ResultBean<User>> getLandingPageRegistration(
            @Field("currency") String currency,
            @Field("lang") String lang,
            @Field("access_token") String access_token,
            @Field("device_id") String device_id,
            @Field("platform") String platform,
            @Field("sign") String sign);

    /**
     * 取消关注店铺
     */
    @FormUrlEncoded
    @POST("/app.php?/myAccount/Collect/store_del")
    Observable<ResultBean<User>> deleteCollectStore(
            @Field("currency") String currency,
            @Field("lang") String lang,
            @Field("access_token") String access_token,
            @Field("id") String id,
            @Field("device_id") String device_id,
            @Field("platform") String platform,
            @Field("sign") String sign);

    /**
     * 充值
     */
    @FormUrlEncoded
    @POST("/app.php?/pay/channel_list")
    Observable<ResultBean<CommList<List<Recharge>>>> getRechargeChannels(
            @Field("currency") String currency,
            @Field("lang") String lang,
            @Field("access_token") String access_token,
            @Field("device_id") String device_id,
            @Field("platform") String platform,
            @Field("sign") String sign);

    /**
     * 已关注商品
     */
    @FormUrlEncoded
    @POST("/app.php?/myAccount/Collect/item_list")
    Observable<ResultBean<CollectAllGood>> getCollectedGoods(
            @Field("currency") String currency,
            @Field("lang") String lang,
            @Field("access_token") String access_token,
            @Field("tag") String tag,
            @Field("device_id") String device_id,
            @Field("platform") String platform,
            @Field("sign") String sign);


    /**
     * 获取用户信息
     */
    @FormUrlEncoded
    @POST("/app.php?/myAccount/Index/get_user_info")
    Observable<ResultBean<Account>> getAccountInfo(
            @Field("currency") String currency,
            @Field("lang") String lang,
            @Field("access_token") String access_token,
            @Field("device_id") String device_id,
            @Field("platform") String platform,
            @Field("sign") String sign);

    /**
     * 已关注商品: 删除
     */
    @FormUrlEncoded
    @POST("/app.php?/myAccount/Collect/item_del")
    Observable<ResultBean<User>> deleteCollectedItem(
            @Field("currency") String currency,
            @Field("lang") String lang,
            @Field("access_token") String access_token,
            @Field("id") String id,
            @Field("device_id") String device_id,
            @Field("platform") String platform,
            @Field("sign") String sign);

    /**
     * 获取账户页面布局配置
     */
    @FormUrlEncoded
    @POST("/app.php?/myAccount/Index/get_layout_config")
    Observable<ResultBean<AccountPublic>> getAccountLayoutConfig(
            @Field("currency") String currency,
            @Field("lang") String lang,
            @Field("access_token") String access_token,
            @Field("device_id") String device_id,
            @Field("platform") String platform,
            @Field("sign") String sign);

    /**
     * 校验优惠码
     */
    @FormUrlEncoded
    @POST("/app.php?/ConfirmOrder/checkCouponCode")
    Observable<ResultBean<Coupons>> checkCouponCode(
            @Field("currency") String currency,
            @Field("lang") String lang,
            @Field("access_token") String access_token,
            @Field("code") String code,
            @Field("device_id") String device_id,
            @Field("platform") String platform,
            @Field("sign") String sign);

    /**
     * 已关注店铺列表
     */
    @FormUrlEncoded
    @POST("/app.php?/myAccount/Collect/store_list")
    Observable<ResultBean<CommList<List<CollectShop>>>> getCollectedStores(
            @Field("currency") String currency,
            @Field("lang") String lang,
            @Field("access_token") String access_token,
            @Field("device_id") String device_id,
            @Field("platform") String platform,
            @Field("sign") String sign);

    /**
     * 消息
     */
    @FormUrlEncoded
    @POST("/app.php?/message/msg_list")
    Observable<ResultBean<CommList<List<Message>>>> getMessages(
            @Field("currency") String currency,
            @Field("lang") String lang,
            @Field("access_token") String token,
            @Field("cid") String cid,
            @Field("device_id") String deviceId,
            @Field("platform") String platform,
            @Field("sign") String sign);

    /**
     * 货源分类
     */
    @FormUrlEncoded
    @POST("/app.php?/huoyuan/category_list")
    Observable<ResultBean<List<HyMainType>>> getHuoyuanCategories(
            @Field("currency") String currency,
            @Field("lang") String lang,
            @Field("access_token") String token,
            @Field("device_id") String deviceId,
            @Field("platform") String platform,
            @Field("sign") String sign);

    /**
     * mark 单条消息已阅读
     */
    @FormUrlEncoded
    @POST("/app.php?/message/isRead")
    Observable<ResultBean<User>> markMessageRead(
            @Field("currency") String currency,
            @Field("lang") String lang,
            @Field("access_token") String access_token,
            @Field("id") String id,
            @Field("device_id") String device_id,
            @Field("platform") String platform,
            @Field("sign") String sign);

    /**
     * 消息中心
     */
    @FormUrlEncoded
    @POST("/app.php?/message/category_list")
    Observable<ResultBean<List<Message>>> getMessageCategories(
            @Field("currency") String currency,
            @Field("lang") String lang,
            @Field("access_token") String token,
            @Field("device_id") String deviceId,
            @Field("platform") String platform,
            @Field("sign") String sign);

    /**
     * 删除消息
     */
    @FormUrlEncoded
    @POST("/app.php?/message/isDel")
    Observable<ResultBean<User>> deleteMessage(
            @Field("currency") String currency,
            @Field("lang") String lang,
            @Field("access_token") String access_token,
            @Field("id") String id,
            @Field("device_id") String device_id,
            @Field("platform") String platform,
            @Field("sign") String sign);

    /**
     * 获取未读消息
     */
    @FormUrlEncoded
    @POST("/app.php?/message/getUnreadTotal")
    Observable<ResultBean<List<MessageReadNumber>>> getUnreadMessageTotal(
            @Field("currency") String currency,
            @Field("lang") String lang,
            @Field("access_token") String access_token,
            @Field("device_id") String device_id,
            @Field("platform") String platform,
            @Field("sign") String sign);

    /**
     * mark 消息已读
     */
    @FormUrlEncoded
    @POST("/app.php?/message/isRead")
    Observable<ResultBean<User>> markMessageCategoryRead(
            @Field("currency") String currency,
            @Field("lang") String lang,
            @Field("access_token") String access_token,
            @Field("cid") String cid,
            @Field("device_id") String device_id,
            @Field("platform") String platform,
            @Field("sign") String sign);

    /**
     * 购物车收货国家
     */
    @FormUrlEncoded
    @POST("/app.php?/Deliver/getCountryList")
    Observable<ResultBean<List<Continent>>> getDeliveryCountries(
            @Field("currency") String currency,
            @Field("lang") String lang,
            @Field("access_token") String access_token,
            @Field("device_id") String device_id,
            @Field("platform") String platform,
            @Field("sign") String sign);

    /**
     * 配送方式
     */
    @FormUrlEncoded
    @POST("/app.php?/Deliver/getMethodList")
    Observable<ResultBean<Freight>> getFreightMethods(
            @Field("currency") String currency,
            @Field("cid") String cid,
            @Field("lang") String lang,
            @Field("access_token") String access_token,
            @Field("device_id") String device_id,
            @Field("platform") String platform,
            @Field("sign") String sign);

    /**
     * 检查邮箱是否绑定
     */
    @FormUrlEncoded
    @POST("/app.php?/User/check_email_bind")
    Observable<ResultBean<User>> checkEmailBind(
            @Field("currency") String currency,
            @Field("lang") String lang,
            @Field("access_token") String access_token,
            @Field("device_id") String device_id,
            @Field("platform") String platform,
            @Field("sign") String sign);

    /**
     * 设置邮箱
     */
    @FormUrlEncoded
    @POST("/app.php?/User/set_email")
    Observable<ResultBean<User>> setEmail(
            @Field("email") String email,
            @Field("currency") String currency,
            @Field("lang") String lang,
            @Field("access_token") String access_token,
            @Field("device_id") String device_id,
            @Field("platform") String platform,
            @Field("sign") String sign);

    /**
     * 获取购物车项目
     */
    @FormUrlEncoded
    @POST("/app.php?/cart/item_list")
    Observable<ResultBean<StyleCart>> getCartItems(
            @Field("currency") String currency,
            @Field("lang") String lang,
            @Field("access_token") String access_token,
            @Field("device_id") String device_id,
            @Field("platform") String platform,
            @Field("sign") String sign);

    /**
     * 添加购物车
     */
    @FormUrlEncoded
    @POST("/app.php?/cart/add_item")
    Observable<ResultBean<User>> addCartItem(
            @Field("item_list") String item_list,
            @Field("currency") String currency,
            @Field("lang") String lang,
            @Field("access_token") String access_token,
            @Field("device_id") String device_id,
            @Field("platform") String platform,
            @Field("sign") String sign);

    /**
     * 获取积分日志
     */
    @FormUrlEncoded
    @POST("/app.php?/myAccount/Point/log_list")
    Observable<ResultBean<CommList<List<Point>>>> getPointLog(
            @Field("currency") String currency,
            @Field("lang") String lang,
            @Field("access_token") String access_token,
            @Field("device_id") String device_id,
            @Field("platform") String platform,
            @Field("sign") String sign);

    /**
     * 获取专题栏目内容
     */
    @FormUrlEncoded
    @POST("/app.php?/home/get_featured_data")
    Observable<ResultBean<FreeZoom>> getFeaturedData(
            @Field("column_id") String column_id,
            @Field("currency") String currency,
            @Field("lang") String lang,
            @Field("access_token") String access_token,
            @Field("device_id") String device_id,
            @Field("platform") String platform,
            @Field("sign") String sign);

    /**
     * 获取专题栏目列表
     */
    @FormUrlEncoded
    @POST("/app.php?/home/get_featured_data")
    Observable<ResultBean<List<FreeZoom>>> getFeaturedDataList(
            @Field("currency") String currency,
            @Field("lang") String lang,
            @Field("access_token") String access_token,
            @Field("device_id") String device_id,
            @Field("platform") String platform,
            @Field("sign") String sign);

    /**
     * 获取新用户商品
     */
    @FormUrlEncoded
    @POST("/app.php?/home/get_new_user_product")
    Observable<ResultBean> getNewUserProducts(
            @Field("is_check") String is_check,
            @Field("currency") String currency,
            @Field("lang") String lang,
            @Field("access_token") String access_token,
            @Field("device_id") String device_id,
            @Field("platform") String platform,
            @Field("sign") String sign);
}
