/*
 * Wraps the Retrofit-generated DaigouApi service so that callers get one ready-to-subscribe
 * Observable per remote call. Every public method starts from commonParams(), a fresh map holding
 * platform, device id, language and currency. It usually adds its own arguments to that map,
 * passes the values by position to one service method, and appends SignUtil.sign(params) computed
 * over the map. Most chains then flatMap the ResultBean envelope through a ResultMapper unwrap
 * method, while some return the raw ResultBean. Every chain subscribes on the io scheduler and
 * observes on the Android main thread.
 */
package com.torlemex.daigou.api;

import android.support.annotation.NonNull;

import com.torlemex.daigou.App;
import com.torlemex.daigou.common.data.utils.JsonUtil;
import com.torlemex.daigou.common.data.utils.SpUtil;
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
import com.torlemex.daigou.utils.SignUtil;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Retrofit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Keeps no per-request state of its own. Each call builds a new parameter map and reads the access
 * token, language and currency from SpUtil preferences at that moment. A stored language or
 * currency change therefore takes effect on the next request without rebuilding the client. One
 * instance can serve any number of requests.
 */
public class ApiClient {

    /**
     * Created once in the constructor and used by every request method. Its methods take their
     * arguments by position, so within each call below the order of values must follow DaigouApi's
     * parameter order exactly, even where the same map keys appear in a different order.
     */
    private final DaigouApi service;
    /**
     * Kept as given to the constructor; the service proxy is built from it.
     */
    Retrofit retrofit;
    JsonUtil jsonUtil;


    /**
     * Both dependencies come from the caller. The retrofit instance must already be configured to
     * return rx Observables from DaigouApi methods, because every method here chains subscribeOn
     * and observeOn directly on what the service returns.
     */
    public ApiClient(Retrofit retrofit, JsonUtil jsonUtil){
        this.retrofit = retrofit;
        this.jsonUtil = jsonUtil;
        // The only assignment of the final service field, so the proxy cannot change after
        // construction.
        this.service = retrofit.create(DaigouApi.class);
    }

    /**
     * Returns a new map on every call, so keys one request adds never leak into the next. With no
     * stored preferences the map is platform=Android, device_id from SignUtil, lang=cn,
     * currency=1. Request methods then put their own keys on top before signing.
     */
    @NonNull
    public HashMap<String, String> commonParams(){
        HashMap<String, String> params = new HashMap<>();
        // Fixed platform value. It is signed here, and most requests also pass it to the service
        // as a separate argument read back from this map.
        params.put("platform","Android");
        // Device id comes from the application context through SignUtil, so it is the same for
        // every request from one install.
        params.put("device_id", SignUtil.getDeviceId(App.getApp()));
        // LANGUAGE preference with "cn" as the fallback when nothing has been stored yet.
        params.put("lang", SpUtil.getInstance().getString("LANGUAGE","cn"));
        // MONEY_ID preference, falling back to "1"; it is later read back as
        // params.get("currency") and sent as the currency argument.
        params.put("currency", SpUtil.getInstance().getString("MONEY_ID","1"));
        return params;
    }

    /**
     * 版号发布状态检测接口
     * @param openfbs
     * @return
     */
    public Observable<ResultBean> loadStatus(String openfbs) {
        // openfbs goes to the service but is never put into params, so the signature covers only
        // the four common keys. The stored access token is also passed straight from preferences
        // and stays out of the signed map. The caller gets the raw ResultBean and must check its
        // status itself.
        HashMap<String, String> params = commonParams();
        // The request is sent through getCountryListBrief. Its five arguments are matched by
        // position: currency, language, stored token, openfbs, signature.
        return service.getCountryListBrief(
                params.get("currency"),
                params.get("lang"),
                SpUtil.getInstance().getString("access_token"),
                openfbs,
                SignUtil.sign(params)
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取可用的注册国家或地区
     *
     * @param type
     * @return
     */
    public Observable<List<Country>> loadCountries(String type) {
        // Only lang, the stored token, platform and type reach the service here. type is sent
        // without being put into params, so it is unsigned. currency is in the signed map even
        // though it is not passed to the service.
        HashMap<String, String> params = commonParams();
        return service.getCountryList(
                params.get("lang"),
                SpUtil.getInstance().getString("access_token"),
                params.get("platform"),
                type,
                SignUtil.sign(params)
        ).flatMap(new Func1<ResultBean<List<Country>>, Observable<List<Country>>>() {
            @Override
            public Observable<List<Country>> call(ResultBean<List<Country>> data) {
                // Whatever Observable unwrapResult returns replaces the envelope in the stream. A
                // value it emits reaches the subscriber as the plain country list, and an error it
                // emits goes to onError.
                return ResultMapper.unwrapResult(data);
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 根据type、uid获取用户信息
     * @param uid
     * @param type
     * @return
     */
    public Observable<ResultBean<User>> loadUserByType(String uid, String type) {
        // type and uid are put into params before signing, so both are covered by the signature.
        // The values passed to checkBind are read back from the same map, which keeps the sent and
        // signed values identical.
        HashMap<String, String> params = commonParams();
        params.put("type", type);
        params.put("uid", uid);
        return service.checkBind(
                params.get("currency"),
                params.get("lang"),
                SpUtil.getInstance().getString("access_token"),
                params.get("uid"),
                params.get("type"),
                params.get("device_id"),
                params.get("platform"),
                SignUtil.sign(params)

        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 验证码登录
     *
     * @param type
     * @param countryCode
     * @param phoneNum
     * @param verifyCode
     * @param isReg
     * @return
     */
    public Observable<User> loginByPhone(String type, String countryCode, String phoneNum, String verifyCode, String isReg) {
        // The five login fields are all put into params, giving nine signed keys with the common
        // four. The service call itself receives type, countryCode, phoneNum, verifyCode and isReg
        // straight from the method arguments, which are the same strings.
        HashMap<String, String> params = commonParams();
        params.put("type", type);
        params.put("country_code", countryCode);
        params.put("phone_num", phoneNum);
        params.put("verify_code", verifyCode);
        params.put("is_reg", isReg);

        // The login request goes through the service's getPhoneCode method. Device id and platform
        // come before the five login fields in its parameter list.
        return service.getPhoneCode(
                params.get("currency"),
                params.get("lang"),
                SpUtil.getInstance().getString("access_token"),
                params.get("device_id"),
                params.get("platform"),
                type,
                countryCode,
                phoneNum,
                verifyCode,
                isReg,
                SignUtil.sign(params)
        ).flatMap(new Func1<ResultBean<User>, Observable<User>>() {
            @Override
            public Observable<User> call(ResultBean<User> resultBean) {
                // Uses the lenient unwrap variant, while loginWithPassword uses unwrapResult.
                // Which one is called decides how a non-success envelope is handled, and that
                // logic lives in ResultMapper, so switching variants changes what subscribers
                // receive for the same server reply.
                return ResultMapper.unwrapResultLenient(resultBean);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 短信验证码验证并且绑定
     *
     * @param type
     * @param countryId
     * @param countryCode
     * @param phoneNum
     * @param verifyCode
     * @param smsCode
     * @param thirdParty
     * @return
     */
    public Observable<User> signInByVerifyCode(String type, String countryId, String countryCode, String phoneNum, String verifyCode, String smsCode, String thirdParty) {
        // Adds seven caller fields to the four common keys, so eleven keys are signed when all of
        // them are distinct. HashMap accepts null values, so a null argument is stored rather than
        // rejected at this point.
        HashMap<String, String> params = commonParams();
        params.put("type", type);
        params.put("country_id", countryId);
        params.put("country_code", countryCode);
        params.put("phone_num", phoneNum);
        params.put("verify_code", verifyCode);
        params.put("sms_code", smsCode);
        params.put("third_party", thirdParty);
        // Goes through the service's register method; the seven caller values follow device id and
        // platform in that call.
        return service.register(
                params.get("currency"),
                params.get("lang"),
                SpUtil.getInstance().getString("access_token"),
                params.get("device_id"),
                params.get("platform"),
                type,
                countryId,
                countryCode,
                phoneNum,
                verifyCode,
                smsCode,
                thirdParty,
                SignUtil.sign(params)
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Func1<ResultBean<User>, Observable<User>>() {
                    @Override
                    public Observable<User> call(ResultBean<User> resultBean) {
                        // In this chain flatMap comes after observeOn, so the lenient unwrap runs
                        // on the Android main thread. Chains that place flatMap before the
                        // scheduler calls unwrap on the thread that delivered the response.
                        return ResultMapper.unwrapResultLenient(resultBean);
                    }
                });
    }

    /**
     * Signs account, password and third_party together with the common keys, seven in all. The
     * password is passed to accountLogin exactly as given; this class applies no hashing or
     * encoding to it.
     */
    public Observable<User> loginWithPassword(String account,String password,String thirdParty){

        HashMap<String, String> params = commonParams();
        params.put("account", account);
        params.put("password", password);
        params.put("third_party", thirdParty);
        return service.accountLogin(params.get("currency"),
                params.get("lang"),
                SpUtil.getInstance().getString("access_token"),
                params.get("device_id"),
                params.get("platform"),
                account,
                password,
                thirdParty,
                SignUtil.sign(params)

        ).flatMap(new Func1<ResultBean<User>, Observable<User>>() {
                    @Override
                    public Observable<User> call(ResultBean<User> resultBean) {
                        // unwrapResult replaces the ResultBean<User> envelope with the Observable
                        // it returns, so subscribers receive a User or an error, never the
                        // envelope.
                        return ResultMapper.unwrapResult(resultBean);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 请求用户信息（通过token）
     *
     * @param accessToken
     * @return
     */
    public Observable<ResultBean<User>> fetchUserByToken(String accessToken) {
        // Two tokens are sent. One is the stored token read from preferences; the other is the
        // accessToken argument. Only the argument is put into params and so included in the
        // signature. The raw ResultBean is returned for the caller to inspect.
        HashMap<String, String> params = commonParams();
        params.put("access_token", accessToken);
        return service.checkLogin(
                params.get("currency"),
                params.get("lang"),
                SpUtil.getInstance().getString("access_token"),
                params.get("device_id"),
                params.get("platform"),
                accessToken,
                SignUtil.sign(params)
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /*
     *
     * 首页直邮商品列表
     *
     * */
    public Observable<CommList<List<HomeProduce>>> loadHomeProducts(){
        // Signs only the common keys and sends them with the stored token. After unwrapping, the
        // subscriber gets a CommList whose entries are lists of HomeProduce.
        HashMap<String, String> params = commonParams();
        return service.getHomeProducts(
                params.get("currency"),
                params.get("lang"),
                SpUtil.getInstance().getString("access_token"),
                params.get("device_id"),
                params.get("platform"),
                SignUtil.sign(params)
        ).flatMap(new Func1<ResultBean<CommList<List<HomeProduce>>>, Observable<CommList<List<HomeProduce>>>>() {
            @Override
            public Observable<CommList<List<HomeProduce>>> call(ResultBean<CommList<List<HomeProduce>>> resultBean) {
                return ResultMapper.unwrapResult(resultBean);
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Same request shape as loadHomeProducts but sent through getItemList. The ResultBean type
     * parameter here is CommList of single HomeProduce items, so the flatMap's generic types must
     * stay in step with the service method's declared return type or the code will not compile.
     */
    public Observable<CommList<HomeProduce>> loadHomeProductPage(){
        HashMap<String, String> params = commonParams();
        return service.getItemList(params.get("currency"),
                params.get("lang"),
                SpUtil.getInstance().getString("access_token"),
                params.get("device_id"),
                params.get("platform"),
                SignUtil.sign(params)
        ).flatMap(new Func1<ResultBean<CommList<HomeProduce>>, Observable<CommList<HomeProduce>>>() {
            @Override
            public Observable<CommList<HomeProduce>> call(ResultBean<CommList<HomeProduce>> resultBean) {
                return ResultMapper.unwrapResult(resultBean);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }

    /**
     * No caller input, so the signature covers just the common keys. The unwrapped value is the
     * notice list from getHeadlines.
     */
    public Observable<List<Notice>> loadNotices(){
        HashMap<String, String> params = commonParams();
        return service.getHeadlines(
                params.get("currency"),
                params.get("lang"),
                SpUtil.getInstance().getString("access_token"),
                params.get("device_id"),
                params.get("platform"),
                SignUtil.sign(params)
        ).flatMap(new Func1<ResultBean<List<Notice>>, Observable<List<Notice>>>() {
            @Override
            public Observable<List<Notice>> call(ResultBean<List<Notice>> resultBean) {
                return ResultMapper.unwrapResult(resultBean);
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Argument-free fetch through getPictures. The six positional arguments are currency, lang,
     * stored token, device id, platform and signature, the same layout most no-input calls below
     * use.
     */
    public Observable<CommList<List<Picture>>> loadPictures(){
        HashMap<String, String> params = commonParams();
        return service.getPictures(
                params.get("currency"),
                params.get("lang"),
                SpUtil.getInstance().getString("access_token"),
                params.get("device_id"),
                params.get("platform"),
                SignUtil.sign(params)
        ).flatMap(new Func1<ResultBean<CommList<List<Picture>>>, Observable<CommList<List<Picture>>>>() {
            @Override
            public Observable<CommList<List<Picture>>> call(ResultBean<CommList<List<Picture>>> resultBean) {
                return ResultMapper.unwrapResult(resultBean);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Argument-free fetch of the recommended words through getRecommendWords; the unwrapped
     * CommList holds lists of KeyWord.
     */
    public Observable<CommList<List<KeyWord>>> loadKeyWords(){
        HashMap<String, String> params = commonParams();
        return service.getRecommendWords(
                params.get("currency"),
                params.get("lang"),
                SpUtil.getInstance().getString("access_token"),
                params.get("device_id"),
                params.get("platform"),
                SignUtil.sign(params)
        ).flatMap(new Func1<ResultBean<CommList<List<KeyWord>>>, Observable<CommList<List<KeyWord>>>>() {
            @Override
            public Observable<CommList<List<KeyWord>>> call(ResultBean<CommList<List<KeyWord>>> resultBean) {
                return ResultMapper.unwrapResult(resultBean);
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The keyword is stored under the key text, so it is part of the signature.
     */
    public Observable<KeyWord> searchKeyWord(String keyword){

        HashMap<String, String> params = commonParams();
        params.put("text", keyword);
        // The argument params.put("text", keyword) evaluates to the value the map already held for
        // text, which is the keyword put just above. The service therefore receives keyword and
        // the map is left unchanged. Java evaluates arguments left to right, so this put runs
        // before SignUtil.sign reads the map.
        return service.getKeyWordDetail(
                params.get("currency"),
                params.get("lang"),
                SpUtil.getInstance().getString("access_token"),
                params.get("device_id"),
                params.get("platform"),
                params.put("text",keyword),
                SignUtil.sign(params)
        ).flatMap(new Func1<ResultBean<KeyWord>, Observable<KeyWord>>() {
            @Override
            public Observable<KeyWord> call(ResultBean<KeyWord> resultBean) {
                return ResultMapper.unwrapResult(resultBean);
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 请求用户信息（通过token）
     *
     * @param accessToken
     * @return
     */
    public Observable<User> loadUserByToken(String accessToken) {
        // The request is sent through the service's logout method. As in searchKeyWord, the
        // params.put argument returns the accessToken already stored on the line before, so the
        // same token is both signed and sent, alongside the separately read stored token.
        HashMap<String, String> params = commonParams();
        params.put("access_token", accessToken);
        return service.logout(
                params.get("currency"),
                params.get("lang"),
                SpUtil.getInstance().getString("access_token"),
                params.get("device_id"),
                params.get("platform"),
                params.put("access_token",accessToken),
                SignUtil.sign(params)
        ).flatMap(new Func1<ResultBean<User>, Observable<User>>() {
            @Override
            public Observable<User> call(ResultBean<User> resultBean) {
                return ResultMapper.unwrapResult(resultBean);
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * app版本更新接口
     *
     * @param version_number
     * @return
     */
    public Observable<Upgrade> checkUpgrade(String version_number) {
        // version_number is put before signing. The later params.put argument returns that same
        // string, so the value sent equals the one signed.
        HashMap<String, String> params = commonParams();
        params.put("version_number", version_number);
        return service.checkUpdateVersion(
                params.get("currency"),
                params.get("lang"),
                SpUtil.getInstance().getString("access_token"),
                params.get("device_id"),
                params.get("platform"),
                params.put("version_number",version_number),
                SignUtil.sign(params)
        ).flatMap(new Func1<ResultBean<Upgrade>, Observable<Upgrade>>() {
            @Override
            public Observable<Upgrade> call(ResultBean<Upgrade> resultBean) {
                return ResultMapper.unwrapResult(resultBean);
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取智能找款列表
     * @return
     */
    public Observable<List<Zoom>> loadZooms(){
        // Argument-free fetch through getCategoryInfo; subscribers receive the list of Zoom
        // entries after unwrapping.
        HashMap<String, String> params = commonParams();
        return service.getCategoryInfo(
                params.get("currency"),
                params.get("lang"),
                SpUtil.getInstance().getString("access_token"),
                params.get("device_id"),
                params.get("platform"),
                SignUtil.sign(params)
        ).flatMap(new Func1<ResultBean<List<Zoom>>, Observable<List<Zoom>>>() {
            @Override
            public Observable<List<Zoom>> call(ResultBean<List<Zoom>> resultBean) {
                return ResultMapper.unwrapResult(resultBean);
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取店家列表
     *
     * */
    public Observable<List<Shop>> loadShops(){
        // Argument-free fetch through getCartShops. The result is unwrapped to a list of Shop, and
        // the chain runs the request on io and delivers it on the main thread.
        HashMap<String, String> params = commonParams();
        return service.getCartShops(
                params.get("currency"),
                params.get("lang"),
                SpUtil.getInstance().getString("access_token"),
                params.get("device_id"),
                params.get("platform"),
                SignUtil.sign(params)
        ).flatMap(new Func1<ResultBean<List<Shop>>, Observable<List<Shop>>>() {
            @Override
            public Observable<List<Shop>> call(ResultBean<List<Shop>> resultBean) {
                return ResultMapper.unwrapResult(resultBean);
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 提交充值收款人姓名或储值卡名称
     *
     * @param paytype
     * @param content
     * @return
     */
    public Observable<User> submitPaymentContent(String paytype, String content) {
        // paytype and content are both signed. They are then passed to writeNotifyLog directly
        // from the arguments, after device id and platform.
        HashMap<String, String> params = commonParams();
        params.put("paytype", paytype);
        params.put("content", content);
        return service
                .writeNotifyLog(
                        params.get("currency"),
                        params.get("lang"),
                        SpUtil.getInstance().getString("access_token"),
                        params.get("device_id"),
                        params.get("platform"),
                        paytype,
                        content,
                        SignUtil.sign(params)
                ).flatMap(new Func1<ResultBean<User>, Observable<User>>() {
                    @Override
                    public Observable<User> call(ResultBean<User> resultBean) {
                        return ResultMapper.unwrapResult(resultBean);
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取购物车商品详情
     * @param cartId
     * @return
     */
    public Observable<User> loadCartItem(String cartId){
        // cart_id is signed, but in the service call cartId comes right after the stored token and
        // before device id and platform. That is the positional order deleteCartItem expects,
        // which differs from the order of the puts. The request is sent through deleteCartItem.
        HashMap<String, String> params = commonParams();
        params.put("cart_id", cartId);

        return service.deleteCartItem(
                params.get("currency"),
                params.get("lang"),
                SpUtil.getInstance().getString("access_token"),
                cartId,
                params.get("device_id"),
                params.get("platform"),
                SignUtil.sign(params)
        ).flatMap(new Func1<ResultBean<User>, Observable<User>>() {
            @Override
            public Observable<User> call(ResultBean<User> resultBean) {
                return ResultMapper.unwrapResult(resultBean);
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 更新商品数量
     * @param cartId
     * @param num
     * @return
     */
    public Observable<ResultBean<EditNum>> updateCartNum(String cartId,String num){
        // Both values are strings: num "3" is signed and sent as text, and this method does no
        // range check. The raw ResultBean<EditNum> is returned, so success and error codes are
        // left to the caller.
        HashMap<String, String> params = commonParams();
        params.put("cart_id", cartId);
        params.put("num", num);
        return service.editCartItemNum(
                params.get("currency"),
                params.get("lang"),
                SpUtil.getInstance().getString("access_token"),
                cartId,
                num,
                params.get("device_id"),
                params.get("platform"),
                SignUtil.sign(params)
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 单个商品结算或下单
     * @param cartId
     * @return
     */
    public Observable<ResultBean<ConfirmShop>> loadCartConfirm(String cartId) {
        // Signs cart_id and passes cartId in the fourth position, after the stored token. It
        // returns the raw ResultBean<ConfirmShop> rather than unwrapping it.
        HashMap<String, String> params = commonParams();
        params.put("cart_id", cartId);
        return service.getConfirmOrder(
                params.get("currency"),
                params.get("lang"),
                SpUtil.getInstance().getString("access_token"),
                cartId,
                params.get("device_id"),
                params.get("platform"),
                SignUtil.sign(params)
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 全部商品确认优惠券
     * @return
     */
    public Observable<List<Coupons>> loadCoupons() {
        // Argument-free fetch through getCouponList, unwrapped to the coupon list.
        HashMap<String, String> params = commonParams();
        return service.getCouponList(
                params.get("currency"),
                params.get("lang"),
                SpUtil.getInstance().getString("access_token"),
                params.get("device_id"),
                params.get("platform"),
                SignUtil.sign(params)
        ).flatMap(new Func1<ResultBean<List<Coupons>>, Observable<List<Coupons>>>() {
            @Override
            public Observable<List<Coupons>> call(ResultBean<List<Coupons>> resultBean) {
                return ResultMapper.unwrapResult(resultBean);
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取国家列表
     * @return
     */
    public Observable<List<Continent>> loadContinents() {
        // Argument-free fetch through getContinentList, unwrapped to a list of Continent.
        // loadShippingContinents further down returns the same type from getDeliveryCountries.
        HashMap<String, String> params = commonParams();
        return service.getContinentList(
                params.get("currency"),
                params.get("lang"),
                SpUtil.getInstance().getString("access_token"),
                params.get("device_id"),
                params.get("platform"),
                SignUtil.sign(params)
        ).flatMap(new Func1<ResultBean<List<Continent>>, Observable<List<Continent>>>() {
            @Override
            public Observable<List<Continent>> call(ResultBean<List<Continent>> resultBean) {
                return ResultMapper.unwrapResult(resultBean);
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取历史国家
     *
     * @return
     */
    public Observable<List<HistoryCountry>> loadHistoryCountries() {
        // Argument-free fetch through getHistoryCountries; subscribers get the unwrapped list.
        HashMap<String, String> params = commonParams();
        return service.getHistoryCountries(
                params.get("currency"),
                params.get("lang"),
                SpUtil.getInstance().getString("access_token"),
                params.get("device_id"),
                params.get("platform"),
                SignUtil.sign(params)
        ).flatMap(new Func1<ResultBean<List<HistoryCountry>>, Observable<List<HistoryCountry>>>() {
            @Override
            public Observable<List<HistoryCountry>> call(ResultBean<List<HistoryCountry>> resultBean) {
                return ResultMapper.unwrapResult(resultBean);
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 保存历史地址
     * @param countryId
     * @param countryName
     * @return
     */
    public Observable<HistoryCountry> saveHistoryCountry(String countryId, String countryName) {
        // The two puts run name-first while the service call passes countryId before countryName.
        // Order does not matter inside the HashMap, but the positional order in addAddress must
        // stay id then name.
        HashMap<String, String> params = commonParams();
        params.put("country_name", countryName);
        params.put("country_id", countryId);
        return service
                .addAddress(
                        params.get("currency"),
                        params.get("lang"),
                        SpUtil.getInstance().getString("access_token"),
                        countryId,
                        countryName,
                        params.get("device_id"),
                        params.get("platform"),
                        SignUtil.sign(params)
                ).flatMap(new Func1<ResultBean<HistoryCountry>, Observable<HistoryCountry>>() {
                    @Override
                    public Observable<HistoryCountry> call(ResultBean<HistoryCountry> resultBean) {
                        return ResultMapper.unwrapResult(resultBean);
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取用户个人信息
     * @return
     */
    public Observable<User> loadUserProfile() {
        // Argument-free fetch sent through getLandingPageRegistration and unwrapped to a User.
        HashMap<String, String> params = commonParams();
        return service.getLandingPageRegistration(
                params.get("currency"),
                params.get("lang"),
                SpUtil.getInstance().getString("access_token"),
                params.get("device_id"),
                params.get("platform"),
                SignUtil.sign(params)
        ).flatMap(new Func1<ResultBean<User>, Observable<User>>() {
            @Override
            public Observable<User> call(ResultBean<User> resultBean) {
                return ResultMapper.unwrapResult(resultBean);
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 请求分类
     * @return
     */
    public Observable<ResultBean<CategroyChose>> loadCategories() {
        // type is always "1" here, and it is signed along with the common keys. It is the first
        // positional argument to getCategoryChoices, ahead of currency. The raw ResultBean is
        // returned.
        HashMap<String, String> params = commonParams();
        params.put("type", "1");
        return service.getCategoryChoices(
                params.get("type"),
                params.get("currency"),
                params.get("lang"),
                SpUtil.getInstance().getString("access_token"),
                params.get("device_id"),
                params.get("platform"),
                SignUtil.sign(params)
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }

    /**
     * 更新用户信息
     * @param category
     * @param country
     * @param user_type
     * @param sex
     * @return
     */
    public Observable<User> updateProfileFields(String category, String country, String user_type, String sex) {
        // Four profile fields are signed, eight keys in total. In the service call, platform comes
        // after sex rather than beside device id, matching setUserCustomInfo's parameter order.
        HashMap<String, String> params = commonParams();
        params.put("category", category);
        params.put("country", country);
        params.put("user_type", user_type);
        params.put("sex", sex);
        return service
                .setUserCustomInfo(
                        params.get("currency"),
                        params.get("lang"),
                        SpUtil.getInstance().getString("access_token"),
                        params.get("device_id"),
                        params.get("category"),
                        params.get("country"),
                        params.get("user_type"),
                        params.get("sex"),
                        params.get("platform"),
                        SignUtil.sign(params)
                ).flatMap(new Func1<ResultBean<User>, Observable<User>>() {
                    @Override
                    public Observable<User> call(ResultBean<User> resultBean) {
                        return ResultMapper.unwrapResult(resultBean);
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 充值记录
     * @return
     */
    public Observable<CommList<List<Recharge>>> loadRechargeRecords() {
        // Argument-free fetch through getRechargeChannels; the unwrapped CommList holds lists of
        // Recharge.
        HashMap<String, String> params = commonParams();
        return service.getRechargeChannels(
                params.get("currency"),
                params.get("lang"),
                SpUtil.getInstance().getString("access_token"),
                params.get("device_id"),
                params.get("platform"),
                SignUtil.sign(params)
        ).flatMap(new Func1<ResultBean<CommList<List<Recharge>>>, Observable<CommList<List<Recharge>>>>() {
            @Override
            public Observable<CommList<List<Recharge>>> call(ResultBean<CommList<List<Recharge>>> resultBean) {
                return ResultMapper.unwrapResult(resultBean);
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 微信充值接口
     * @param payvalue
     * @param paytype
     * @return
     */
    public Observable<Weixin> createWeixinPayment(String payvalue, String paytype) {

        // payvalue and paytype are signed and then read back from the map for the call. A payvalue
        // of "100" is therefore sent exactly as the string that was signed.
        HashMap<String, String> params = commonParams();
        params.put("payvalue", payvalue);
        params.put("paytype", paytype);
        return service
                .payWithWeixin(
                        params.get("currency"),
                        params.get("lang"),
                        SpUtil.getInstance().getString("access_token"),
                        params.get("device_id"),
                        params.get("platform"),
                        params.get("payvalue"),
                        params.get("paytype"),
                        SignUtil.sign(params)
                ).flatMap(new Func1<ResultBean<Weixin>, Observable<Weixin>>() {
                    @Override
                    public Observable<Weixin> call(ResultBean<Weixin> resultBean) {
                        return ResultMapper.unwrapResult(resultBean);
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 支付宝充值
     * @param payvalue
     * @param paytype
     * @return
     */
    public Observable<Alipay> createAlipayPayment(String payvalue,String paytype){

        // Same parameter handling as the Weixin payment method but through payWithAlipay,
        // unwrapped to an Alipay result.
        HashMap<String, String> params = commonParams();
        params.put("payvalue", payvalue);
        params.put("paytype", paytype);
        return service
                .payWithAlipay(
                        params.get("currency"),
                        params.get("lang"),
                        SpUtil.getInstance().getString("access_token"),
                        params.get("device_id"),
                        params.get("platform"),
                        params.get("payvalue"),
                        params.get("paytype"),
                        SignUtil.sign(params)
                ).flatMap(new Func1<ResultBean<Alipay>, Observable<Alipay>>() {
                    @Override
                    public Observable<Alipay> call(ResultBean<Alipay> resultBean) {
                        return ResultMapper.unwrapResult(resultBean);
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 显示对公账号信息
     * @return
     */
    public Observable<AccountPublic> loadPublicAccount() {
        // Unlike most fetches, this one unwraps through unwrapResultCode. Whatever distinguishes
        // that variant applies only here and in loadAccount.
        HashMap<String, String> params = commonParams();
        return service
                .getAccountLayoutConfig(
                        params.get("currency"),
                        params.get("lang"),
                        SpUtil.getInstance().getString("access_token"),
                        params.get("device_id"),
                        params.get("platform"),
                        SignUtil.sign(params)
                ).flatMap(new Func1<ResultBean<AccountPublic>, Observable<AccountPublic>>() {
                    @Override
                    public Observable<AccountPublic> call(ResultBean<AccountPublic> resultBean) {
                        return ResultMapper.unwrapResultCode(resultBean);
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }

    /**
     * 支付宝微信余额查询
     * @return
     */
    public Observable<Account> loadAccount() {
        // Argument-free fetch through getAccountInfo, unwrapped with unwrapResultCode like
        // loadPublicAccount.
        HashMap<String, String> params = commonParams();
        return service
                .getAccountInfo(
                        params.get("currency"),
                        params.get("lang"),
                        SpUtil.getInstance().getString("access_token"),
                        params.get("device_id"),
                        params.get("platform"),
                        SignUtil.sign(params)
                ).flatMap(new Func1<ResultBean<Account>, Observable<Account>>() {
                    @Override
                    public Observable<Account> call(ResultBean<Account> resultBean) {
                        return ResultMapper.unwrapResultCode(resultBean);
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 上传头像
     * @param imgFile
     * @return
     */
    public Observable<ResultBean<User>> uploadAvatar(File imgFile) {
        // Builds a multipart upload instead of the plain positional strings the other methods use.
        HashMap<String, String> params = commonParams();
        // Stays null when no file is given. In that case no file part is created and the file key
        // is never added to params.
        MultipartBody.Part body = null;
        if (imgFile != null) {
            // The part is declared as image/png whatever the file's actual format is.
            RequestBody fileBody = RequestBody.create(MediaType.parse("image/png"), imgFile);
            // The file name is put into params before signing, so the signature covers it. For
            // example, avatar.png is signed under the key file.
            params.put("file", imgFile.getName());
            // The form field is named file and carries the same name that was signed.
            body = MultipartBody.Part.createFormData("file", params.get("file"), fileBody);
        }
        // The signature is computed here, before access_token is added. So the token is not
        // covered, and the sign key itself is not part of what it signs.
        params.put("sign", SignUtil.sign(params));
        // Adds the token to params after signing, so it plays no part in the signature.
        params.put("access_token", SpUtil.getInstance().getString("access_token"));
        // Each text field becomes a RequestBody with no media type. The token body is built from
        // the stored preference directly, not from params.
        RequestBody access_token = RequestBody.create(null, SpUtil.getInstance().getString("access_token"));
        RequestBody device_id = RequestBody.create(null, params.get("device_id"));
        RequestBody platform = RequestBody.create(null, params.get("platform"));
        // Reads back the signature stored at the sign key above, so the value sent equals the one
        // computed before the token was added.
        RequestBody sign = RequestBody.create(null, params.get("sign"));

        return service
                .uploadAvatar(
                        body,
                        access_token,
                        device_id,
                        platform,
                        sign
                ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 手机完整注册接口
     *
     */
    public Observable<User> registerFull(String type, String password, String countryCode, String phoneNum, String verifyCode, String smsCode, String email, String code) {
        // Eight caller fields plus the four common keys give twelve signed keys. code is sent
        // straight from the argument, while the other fields are read back from the map.
        HashMap<String, String> params = commonParams();
        params.put("type", type);
        params.put("country_code", countryCode);
        params.put("phone_num", phoneNum);
        params.put("verify_code", verifyCode);
        params.put("sms_code", smsCode);
        params.put("password", password);
        params.put("email", email);
        params.put("code", code);
        return service
                .setPassword(
                        params.get("currency"),
                        params.get("lang"),
                        SpUtil.getInstance().getString("access_token"),
                        type,
                        params.get("password"),
                        params.get("country_code"),
                        params.get("phone_num"),
                        params.get("verify_code"),
                        params.get("sms_code"),
                        params.get("email"),
                        code,
                        params.get("device_id"),
                        params.get("platform"),
                        SignUtil.sign(params)
                ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Func1<ResultBean<User>, Observable<User>>() {
                    @Override
                    public Observable<User> call(ResultBean<User> resultBean) {
                        // flatMap follows observeOn, so the lenient unwrap runs on the main
                        // thread, as in signInByVerifyCode.
                        return ResultMapper.unwrapResultLenient(resultBean);
                    }
                });
    }

    /**
     * @apiGroup  获取用户信息（通过email）
     */
    public Observable<User> loadUserByEmail(String email) {
        // email is signed and sent through the service's forgotPassword method. The reply is
        // unwrapped to a User.
        HashMap<String, String> params = commonParams();
        params.put("email", email);
        return service.forgotPassword(
                params.get("currency"),
                params.get("lang"),
                SpUtil.getInstance().getString("access_token"),
                params.get("email"),
                params.get("device_id"),
                params.get("platform"),
                SignUtil.sign(params)
        ).flatMap(new Func1<ResultBean<User>, Observable<User>>() {
            @Override
            public Observable<User> call(ResultBean<User> resultBean) {
                return ResultMapper.unwrapResult(resultBean);
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取收货地址表列表
     *
     * @param isFilter
     * @return
     */
    public Observable<AddressList> loadAddresses(String isFilter) {
        // is_filter is signed. It sits second in the call, between currency and lang, which is the
        // positional order getAddressList expects.
        HashMap<String, String> params = commonParams();
        params.put("is_filter", isFilter);
        return service.getAddressList(
                params.get("currency"),
                params.get("is_filter"),
                params.get("lang"),
                SpUtil.getInstance().getString("access_token"),
                params.get("device_id"),
                params.get("platform"),
                SignUtil.sign(params)
        ).flatMap(new Func1<ResultBean<AddressList>, Observable<AddressList>>() {
            @Override
            public Observable<AddressList> call(ResultBean<AddressList> resultBean) {
                return ResultMapper.unwrapResult(resultBean);
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * @param aid
     * @param name
     * @param address
     * @param phone          手机号
     * @param emerg_phone    紧急联系人电话
     * @param state          洲/区编号
     * @param city
     * @param zip
     * @param country
     * @param d_id           区县id
     * @param isdefault      是否是默认值
     *
     * 添加编辑收货地址
     */
    public Observable<User> saveAddress(String aid,
                                        String name,
                                        String address,
                                        String phone,
                                        String emerg_phone,
                                        String state,
                                        String city, String zip, String country, String d_id,
                                        int isdefault) {
        // Eleven address fields plus the common keys give fifteen signed keys. Each one is read
        // back from the map when calling updateAddress.
        HashMap<String, String> params = commonParams();
        params.put("aid", aid);
        params.put("name", name);
        params.put("address", address);
        params.put("phone", phone);
        params.put("emerg_phone", emerg_phone);
        params.put("state", state);
        params.put("city", city);
        params.put("zip", zip);
        params.put("country", country);
        params.put("d_id", d_id);
        // The int flag is turned into text under the key default; isdefault 1 becomes "1", and 0
        // becomes "0".
        params.put("default", String.valueOf(isdefault));
        return service
                .updateAddress(
                        params.get("currency"),
                        params.get("lang"),
                        SpUtil.getInstance().getString("access_token"),
                        params.get("aid"),
                        params.get("name"),
                        params.get("address"),
                        params.get("phone"),
                        params.get("emerg_phone"),
                        params.get("state"),
                        params.get("city"),
                        params.get("zip"),
                        params.get("country"),
                        params.get("d_id"),
                        params.get("default"),
                        params.get("device_id"),
                        params.get("platform"),
                        SignUtil.sign(params)
                ).flatMap(new Func1<ResultBean<User>, Observable<User>>() {
                    @Override
                    public Observable<User> call(ResultBean<User> resultBean) {
                        return ResultMapper.unwrapResult(resultBean);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * @param aid
     * 收货地址明细接口
     */
    public Observable<User> loadAddress(String aid) {
        // The address id is signed and the request goes through the service's deleteAddress
        // method. The reply is unwrapped to a User.
        HashMap<String, String> params = commonParams();
        params.put("aid", aid);
        return service.deleteAddress(
                params.get("currency"),
                params.get("lang"),
                SpUtil.getInstance().getString("access_token"),
                params.get("aid"),
                params.get("device_id"),
                params.get("platform"),
                SignUtil.sign(params)
        ).flatMap(new Func1<ResultBean<User>, Observable<User>>() {
            @Override
            public Observable<User> call(ResultBean<User> resultBean) {
                return ResultMapper.unwrapResult(resultBean);
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取用户所有收藏店家
     */
    public Observable<CommList<List<CollectShop>>> loadCollectedShops() {

        // Argument-free fetch through getCollectedStores, unwrapped to a CommList of CollectShop
        // lists.
        HashMap<String, String> params = commonParams();
        return service.getCollectedStores(
                params.get("currency"),
                params.get("lang"),
                SpUtil.getInstance().getString("access_token"),
                params.get("device_id"),
                params.get("platform"),
                SignUtil.sign(params)
        ).flatMap(new Func1<ResultBean<CommList<List<CollectShop>>>, Observable<CommList<List<CollectShop>>>>() {
            @Override
            public Observable<CommList<List<CollectShop>>> call(ResultBean<CommList<List<CollectShop>>> resultBean) {
                return ResultMapper.unwrapResult(resultBean);
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     *
     * @param id 收藏id
     *  删除我得收藏店家
     */
    public Observable<User> removeCollectedShop(String id) {
        // The collection id is signed and sent through deleteCollectStore; the reply is unwrapped
        // to a User.
        HashMap<String, String> params = commonParams();
        params.put("id", id);
        return service.deleteCollectStore(
                params.get("currency"),
                params.get("lang"),
                SpUtil.getInstance().getString("access_token"),
                params.get("id"),
                params.get("device_id"),
                params.get("platform"),
                SignUtil.sign(params)
        ).flatMap(new Func1<ResultBean<User>, Observable<User>>() {
            @Override
            public Observable<User> call(ResultBean<User> resultBean) {
                return ResultMapper.unwrapResult(resultBean);
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取用户指定标签的收藏
     * @param tag 标签
     */
    public Observable<CollectAllGood> loadCollectedGoodsByTag(String tag) {
        // tag is signed and passed right after the stored token; subscribers get the unwrapped
        // CollectAllGood.
        HashMap<String, String> params = commonParams();
        params.put("tag", tag);
        return service.getCollectedGoods(
                params.get("currency"),
                params.get("lang"),
                SpUtil.getInstance().getString("access_token"),
                params.get("tag"),
                params.get("device_id"),
                params.get("platform"),
                SignUtil.sign(params)
        ).flatMap(new Func1<ResultBean<CollectAllGood>, Observable<CollectAllGood>>() {
            @Override
            public Observable<CollectAllGood> call(ResultBean<CollectAllGood> resultBean) {
                return ResultMapper.unwrapResult(resultBean);
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 删除收藏的商品
     * @param id
     * @return
     */
    public Observable<User> removeCollectedGood(String id) {
        // The item id is signed and sent through deleteCollectedItem, with the reply unwrapped to
        // a User.
        HashMap<String, String> params = commonParams();
        params.put("id", id);
        return service.deleteCollectedItem(
                params.get("currency"),
                params.get("lang"),
                SpUtil.getInstance().getString("access_token"),
                params.get("id"),
                params.get("device_id"),
                params.get("platform"),
                SignUtil.sign(params)
        ).flatMap(new Func1<ResultBean<User>, Observable<User>>() {
            @Override
            public Observable<User> call(ResultBean<User> resultBean) {
                return ResultMapper.unwrapResult(resultBean);
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Attaches a tag to a collected item. Both id and tag are signed and sent, in that order,
     * through addItemTag, and the reply is unwrapped to a User.
     */
    public Observable<User> tagCollectedGood(String id, String tag) {
        HashMap<String, String> params = commonParams();
        params.put("id", id);
        params.put("tag", tag);
        return service.addItemTag(
                params.get("currency"),
                params.get("lang"),
                SpUtil.getInstance().getString("access_token"),
                params.get("id"),
                params.get("tag"),
                params.get("device_id"),
                params.get("platform"),
                SignUtil.sign(params)
        ).flatMap(new Func1<ResultBean<User>, Observable<User>>() {
            @Override
            public Observable<User> call(ResultBean<User> resultBean) {
                return ResultMapper.unwrapResult(resultBean);
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     *
     * @param code　兑换码
     * 使用兑换码
     */
    public Observable<Coupons> redeemCoupon(String code) {
        // The code is signed and checked through checkCouponCode. A successful reply unwraps to
        // the matching Coupons.
        HashMap<String, String> params = commonParams();
        params.put("code", code);
        return service.checkCouponCode(
                params.get("currency"),
                params.get("lang"),
                SpUtil.getInstance().getString("access_token"),
                params.get("code"),
                params.get("device_id"),
                params.get("platform"),
                SignUtil.sign(params)
        )
                .flatMap(new Func1<ResultBean<Coupons>, Observable<Coupons>>() {
            @Override
            public Observable<Coupons> call(ResultBean<Coupons> resultBean) {
                return ResultMapper.unwrapResult(resultBean);
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Argument-free fetch through getHuoyuanCategories, unwrapped to a list of HyMainType.
     */
    public Observable<List<HyMainType>> loadMainTypes() {
        HashMap<String, String> params = commonParams();
        return service.getHuoyuanCategories(
                params.get("currency"),
                params.get("lang"),
                SpUtil.getInstance().getString("access_token"),
                params.get("device_id"),
                params.get("platform"),
                SignUtil.sign(params)
        ).flatMap(new Func1<ResultBean<List<HyMainType>>, Observable<List<HyMainType>>>() {
            @Override
            public Observable<List<HyMainType>> call(ResultBean<List<HyMainType>> resultBean) {
                return ResultMapper.unwrapResult(resultBean);
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取所有通知
     */
    public Observable<List<Message>> loadMessages() {
        // Argument-free fetch through getMessageCategories, unwrapped to a list of Message.
        HashMap<String, String> params = commonParams();
        return service.getMessageCategories(
                params.get("currency"),
                params.get("lang"),
                SpUtil.getInstance().getString("access_token"),
                params.get("device_id"),
                params.get("platform"),
                SignUtil.sign(params)
        ).flatMap(new Func1<ResultBean<List<Message>>, Observable<List<Message>>>() {
            @Override
            public Observable<List<Message>> call(ResultBean<List<Message>> resultBean) {
                return ResultMapper.unwrapResult(resultBean);
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * @param cid   频道id
     * @apiName     获取用户指定频道的通知
     */
    public Observable<CommList<List<Message>>> loadMessagesByChannel(String cid) {
        // cid is signed and sent after the stored token; the unwrapped CommList holds lists of
        // Message for that channel.
        HashMap<String, String> params = commonParams();
        params.put("cid", cid);
        return service.getMessages(
                params.get("currency"),
                params.get("lang"),
                SpUtil.getInstance().getString("access_token"),
                params.get("cid"),
                params.get("device_id"),
                params.get("platform"),
                SignUtil.sign(params)
        ).flatMap(new Func1<ResultBean<CommList<List<Message>>>, Observable<CommList<List<Message>>>>() {
            @Override
            public Observable<CommList<List<Message>>> call(ResultBean<CommList<List<Message>>> resultBean) {
                return ResultMapper.unwrapResult(resultBean);
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * @apiName  获取所有会员通知频道未读数
     */
    public Observable<List<MessageReadNumber>> loadUnreadCounts() {
        // Argument-free fetch through getUnreadMessageTotal, unwrapped to one MessageReadNumber
        // per entry the server returns.
        HashMap<String, String> params = commonParams();
        return service.getUnreadMessageTotal(
                params.get("currency"),
                params.get("lang"),
                SpUtil.getInstance().getString("access_token"),
                params.get("device_id"),
                params.get("platform"),
                SignUtil.sign(params)
        ).flatMap(new Func1<ResultBean<List<MessageReadNumber>>, Observable<List<MessageReadNumber>>>() {
            @Override
            public Observable<List<MessageReadNumber>> call(ResultBean<List<MessageReadNumber>> resultBean) {
                return ResultMapper.unwrapResult(resultBean);
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * @param id 通知id
     * 标记通知已读
     */
    public Observable<User> markMessageRead(String id) {

        // Marks one message read and uses the lenient unwrap, like markChannelRead and
        // deleteMessage.
        HashMap<String, String> params = commonParams();
        params.put("id", id);
        return service.markMessageRead(
                params.get("currency"),
                params.get("lang"),
                SpUtil.getInstance().getString("access_token"),
                params.get("id"),
                params.get("device_id"),
                params.get("platform"),
                SignUtil.sign(params)
        ).flatMap(new Func1<ResultBean<User>, Observable<User>>() {
            @Override
            public Observable<User> call(ResultBean<User> resultBean) {
                return ResultMapper.unwrapResultLenient(resultBean);
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * @param cid 频道id
     * 标记某一频道已读
     */
    public Observable<User> markChannelRead(String cid) {

        // cid is signed and sent through markMessageCategoryRead; the reply goes through the
        // lenient unwrap.
        HashMap<String, String> params = commonParams();
        params.put("cid", cid);
        return service.markMessageCategoryRead(
                params.get("currency"),
                params.get("lang"),
                SpUtil.getInstance().getString("access_token"),
                params.get("cid"),
                params.get("device_id"),
                params.get("platform"),
                SignUtil.sign(params)
        ).flatMap(new Func1<ResultBean<User>, Observable<User>>() {
            @Override
            public Observable<User> call(ResultBean<User> resultBean) {
                return ResultMapper.unwrapResultLenient(resultBean);
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * @param id 通知id
     * 删除通知
     *
     */
    public Observable<User> deleteMessage(String id) {
        // The message id is signed and sent through deleteMessage; the reply is unwrapped
        // leniently into a User.
        HashMap<String, String> params = commonParams();
        params.put("id", id);
        return service.deleteMessage(
                params.get("currency"),
                params.get("lang"),
                SpUtil.getInstance().getString("access_token"),
                params.get("id"),
                params.get("device_id"),
                params.get("platform"),
                SignUtil.sign(params)
        ).flatMap(new Func1<ResultBean<User>, Observable<User>>() {
            @Override
            public Observable<User> call(ResultBean<User> resultBean) {
                return ResultMapper.unwrapResultLenient(resultBean);
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 查询可用币种以及相应的汇率
     *
     * */
    public Observable<Money[]> loadMoneyList(){

        // Only device id, platform and the signature reach getCurrencyList, yet lang and currency
        // are still in the signed map. No access token is passed.
        HashMap<String, String> params = commonParams();
        return service.getCurrencyList(
                params.get("device_id"),
                params.get("platform"),
                SignUtil.sign(params))
                .flatMap(new Func1<ResultBean<Money[]>, Observable<Money[]>>() {
                    // The payload is an array, Money[], rather than a List. Callers index it
                    // directly.
                    @Override
                    public Observable<Money[]> call(ResultBean<Money[]> resultBean) {
                        return ResultMapper.unwrapResult(resultBean);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }

    /**
     * 获取国家列表
     * @return 国家列表
     */
    public Observable<List<Continent>> loadShippingContinents() {
        // Same Continent list type as loadContinents, but fetched through getDeliveryCountries.
        HashMap<String, String> params = commonParams();
        return service.getDeliveryCountries(
                params.get("currency"),
                params.get("lang"),
                SpUtil.getInstance().getString("access_token"),
                params.get("device_id"),
                params.get("platform"),
                SignUtil.sign(params)
        ).flatMap(new Func1<ResultBean<List<Continent>>, Observable<List<Continent>>>() {
            @Override
            public Observable<List<Continent>> call(ResultBean<List<Continent>> resultBean) {
                return ResultMapper.unwrapResult(resultBean);
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取组合购运费项
     * @param cid 询价单组合ID
     * @return
     */
    public Observable<Freight> loadFreight(String cid) {
        // cid is signed and passed second, between currency and lang, matching getFreightMethods'
        // parameter order.
        HashMap<String, String> params = commonParams();
        params.put("cid", cid);
        return service.getFreightMethods(
                params.get("currency"),
                params.get("cid"),
                params.get("lang"),
                SpUtil.getInstance().getString("access_token"),
                params.get("device_id"),
                params.get("platform"),
                SignUtil.sign(params)
        ).flatMap(new Func1<ResultBean<Freight>, Observable<Freight>>() {
            @Override
            public Observable<Freight> call(ResultBean<Freight> resultBean) {
                return ResultMapper.unwrapResult(resultBean);
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取购物车统计信息
     * @return
     */
    public Observable<ResultBean<User>> loadCartSummary() {
        // Argument-free request sent through checkEmailBind. The raw ResultBean<User> is returned
        // for the caller to inspect.
        HashMap<String, String> params = commonParams();
        return service.checkEmailBind(
                params.get("currency"),
                params.get("lang"),
                SpUtil.getInstance().getString("access_token"),
                params.get("device_id"),
                params.get("platform"),
                SignUtil.sign(params)
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * email is signed and passed first to setEmail, ahead of currency. The raw ResultBean is
     * returned.
     */
    public Observable<ResultBean<User>> checkEmailAccount(String email) {
        HashMap<String, String> params = commonParams();
        params.put("email",email);
        return service.setEmail(
                params.get("email"),
                params.get("currency"),
                params.get("lang"),
                SpUtil.getInstance().getString("access_token"),
                params.get("device_id"),
                params.get("platform"),
                SignUtil.sign(params)
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Argument-free request through getCartItems. The ResultBean<StyleCart> is returned without
     * unwrapping.
     */
    public Observable<ResultBean<StyleCart>> loadStyleCart(){

        HashMap<String, String> params = commonParams();
        return service.getCartItems(
                params.get("currency"),
                params.get("lang"),
                SpUtil.getInstance().getString("access_token"),
                params.get("device_id"),
                params.get("platform"),
                SignUtil.sign(params)
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * is_get_all is always "1" and is signed together with column_id. Both come right after
     * currency in getStoresList's argument order.
     */
    public Observable<StyleAll> loadStylesByColumn(String column_id) {
        HashMap<String, String> params = commonParams();
        params.put("is_get_all","1");
        params.put("column_id",column_id);
        return service.getStoresList(
                params.get("currency"),
                params.get("is_get_all"),
                params.get("column_id"),
                params.get("lang"),
                SpUtil.getInstance().getString("access_token"),
                params.get("device_id"),
                params.get("platform"),
                SignUtil.sign(params)
        ).flatMap(new Func1<ResultBean<StyleAll>, Observable<StyleAll>>() {
            @Override
            public Observable<StyleAll> call(ResultBean<StyleAll> resultBean) {
                return ResultMapper.unwrapResult(resultBean);
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());


    }

    /**
     * id and have are signed and passed first to addCollectStore. The raw ResultBean is returned.
     */
    public Observable<ResultBean<User>> checkHaveItem(String id,String have) {
        HashMap<String, String> params = commonParams();
        params.put("id",id);
        params.put("have",have);
        return service.addCollectStore(
                params.get("id"),
                params.get("have"),
                params.get("currency"),
                params.get("lang"),
                SpUtil.getInstance().getString("access_token"),
                params.get("device_id"),
                params.get("platform"),
                SignUtil.sign(params)
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * email, password and the image code are signed, seven keys in all. They are sent first to
     * registerByEmail, and a successful reply unwraps to a User.
     */
    public Observable<User> loginByEmailPassword(String email,String password, String imgCode) {

        HashMap<String, String> params = commonParams();
        params.put("email",email);
        params.put("img_code",imgCode);
        params.put("password",password);
        return service.registerByEmail(
                params.get("email"),
                params.get("password"),
                params.get("img_code"),
                params.get("currency"),
                params.get("lang"),
                SpUtil.getInstance().getString("access_token"),
                params.get("device_id"),
                params.get("platform"),
                SignUtil.sign(params)
        )
                .flatMap(new Func1<ResultBean<User>, Observable<User>>() {
            @Override
            public Observable<User> call(ResultBean<User> resultBean) {
                return ResultMapper.unwrapResult(resultBean);
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * The signature is computed over the raw item_list. The value sent is SignUtil.encodeParam of
     * it, so what travels can differ from what was signed.
     */
    public Observable<User> submitItemList(String item_list) {

        HashMap<String, String> params = commonParams();
        params.put("item_list",item_list);
        return service.addCartItem(
                SignUtil.encodeParam(params.get("item_list")),
                params.get("currency"),
                params.get("lang"),
                SpUtil.getInstance().getString("access_token"),
                params.get("device_id"),
                params.get("platform"),
                SignUtil.sign(params)
        )
                .subscribeOn(Schedulers.io())
                .flatMap(new Func1<ResultBean<User>, Observable<User>>() {
                    @Override
                    public Observable<User> call(ResultBean<User> resultBean) {
                        return ResultMapper.unwrapResult(resultBean);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Argument-free fetch through getPointLog; the unwrapped CommList holds lists of Point.
     */
    public Observable<CommList<List<Point>>> loadPoints() {
        HashMap<String, String> params = commonParams();

        return service.getPointLog(
                params.get("currency"),
                params.get("lang"),
                SpUtil.getInstance().getString("access_token"),
                params.get("device_id"),
                params.get("platform"),
                SignUtil.sign(params)
        ).subscribeOn(Schedulers.io())
                .flatMap(new Func1<ResultBean<CommList<List<Point>>>, Observable<CommList<List<Point>>>>() {
                    @Override
                    public Observable<CommList<List<Point>>> call(ResultBean<CommList<List<Point>>> resultBean) {
                        return ResultMapper.unwrapResult(resultBean);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * pg_id and pg_code are signed and sent first to getLogisticsDetail. The reply unwraps to a
     * LogistDetail.
     */
    public Observable<LogistDetail> loadLogistDetail(String pg_id, String pg_code) {
        HashMap<String, String> params = commonParams();
        params.put("pg_id",pg_id);
        params.put("pg_code",pg_code);
        return service.getLogisticsDetail(
                params.get("pg_id"),
                params.get("pg_code"),
                params.get("currency"),
                params.get("lang"),
                SpUtil.getInstance().getString("access_token"),
                params.get("device_id"),
                params.get("platform"),
                SignUtil.sign(params)
        ).subscribeOn(Schedulers.io())
                .flatMap(new Func1<ResultBean<LogistDetail>, Observable<LogistDetail>>() {
                    @Override
                    public Observable<LogistDetail> call(ResultBean<LogistDetail> resultBean) {
                        return ResultMapper.unwrapResult(resultBean);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }

    /**
     * Argument-free fetch through getFeaturedDataList, unwrapped to a list of FreeZoom.
     */
    public Observable<List<FreeZoom>> loadFreeZooms() {
        HashMap<String, String> params = commonParams();
        return service.getFeaturedDataList(
                params.get("currency"),
                params.get("lang"),
                SpUtil.getInstance().getString("access_token"),
                params.get("device_id"),
                params.get("platform"),
                SignUtil.sign(params)
        ).subscribeOn(Schedulers.io())
                .flatMap(new Func1<ResultBean<List<FreeZoom>>, Observable<List<FreeZoom>>>() {
                    @Override
                    public Observable<List<FreeZoom>> call(ResultBean<List<FreeZoom>> resultBean) {

                        return ResultMapper.unwrapResult(resultBean);

                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * column_id is signed and passed first to getFeaturedData; the reply unwraps to one FreeZoom.
     */
    public Observable<FreeZoom> loadFreeZoom(String column_id) {
        HashMap<String, String> params = commonParams();
        params.put("column_id",column_id);
        return service.getFeaturedData(
                params.get("column_id"),
                params.get("currency"),
                params.get("lang"),
                SpUtil.getInstance().getString("access_token"),
                params.get("device_id"),
                params.get("platform"),
                SignUtil.sign(params)
        )
                .subscribeOn(Schedulers.io())
                .flatMap(new Func1<ResultBean<FreeZoom>, Observable<FreeZoom>>() {
                    @Override
                    public Observable<FreeZoom> call(ResultBean<FreeZoom> resultBean) {
                        return ResultMapper.unwrapResult(resultBean);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * is_check is signed and passed first to getNewUserProducts. The raw ResultBean is returned
     * unchanged.
     */
    public Observable<ResultBean> checkStatus(String is_check) {
        HashMap<String, String> params = commonParams();
        params.put("is_check",is_check);
        return service.getNewUserProducts(
                params.get("is_check"),
                params.get("currency"),
                params.get("lang"),
                SpUtil.getInstance().getString("access_token"),
                params.get("device_id"),
                params.get("platform"),
                SignUtil.sign(params)
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
