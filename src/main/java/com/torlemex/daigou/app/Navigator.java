/*
 * Central place for starting screens: each static method builds an explicit Intent for one
 * activity, puts the extras that screen reads under fixed string keys, and starts it directly or
 * for a result with a request code the caller chooses. Callers handling results must match the
 * request code they pass here, and the receiving activity must read extras with the same keys and
 * types. Some methods start from a Fragment so the result returns to that fragment, and a few set
 * flags to reshape the task stack.
 */
package com.torlemex.daigou.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.ContactsContract;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.torlemex.daigou.MainActivity;
import com.torlemex.daigou.app.account.CommonWebActitivity;
import com.torlemex.daigou.app.account.info.PersonBaseInfoActivity;
import com.torlemex.daigou.app.address.AddressDetailActivity;
import com.torlemex.daigou.app.address.AddressListActivity;
import com.torlemex.daigou.app.alibaba.AliMainAcitivity;
import com.torlemex.daigou.app.collect.CollectActivity;
import com.torlemex.daigou.app.daigou.DaigouActivity;
import com.torlemex.daigou.app.daigou.freight.FreightCheapResonActivtity;
import com.torlemex.daigou.app.daigou.freight.FreightWayAcivity;
import com.torlemex.daigou.app.daigou.taobao.TaobaoCartActivity;
import com.torlemex.daigou.app.login.AgreeActivity;
import com.torlemex.daigou.app.login.ChoseCountryActivity;
import com.torlemex.daigou.app.login.MobileInputActivity;
import com.torlemex.daigou.app.login.MobileRegistActivity;
import com.torlemex.daigou.app.mall.MallActivity;
import com.torlemex.daigou.app.message.MessageActivity;
import com.torlemex.daigou.app.message.System.SystemMessageActivity;
import com.torlemex.daigou.app.message.logistics.LogistListActivity;
import com.torlemex.daigou.app.message.logistics.LogisticsMessageAcitivity;
import com.torlemex.daigou.app.message.order.OrderMessageActivity;
import com.torlemex.daigou.app.message.point.PointChangeActivity;
import com.torlemex.daigou.app.message.sale.SaleMessageActivity;
import com.torlemex.daigou.app.photo.PhotoMaxListActivity;
import com.torlemex.daigou.app.photo.PhotoMaxListSelectActivity;
import com.torlemex.daigou.app.photo.loader.ui.PhotoLoaderActivity;
import com.torlemex.daigou.app.photo.model.ImageItem;
import com.torlemex.daigou.app.photo.model.PhotoItem;
import com.torlemex.daigou.app.recharge.RechargeActvity;
import com.torlemex.daigou.app.serach.SerachEndActivity;
import com.torlemex.daigou.app.serach.SerachHistoryActivity;
import com.torlemex.daigou.app.shopcar.confirm.ConfirmCountryActivity;
import com.torlemex.daigou.app.shopcar.confirm.ConfirmOrderActivity;
import com.torlemex.daigou.app.shopcar.confirm.ConfirmStyleOrderActivity;
import com.torlemex.daigou.app.shopcar.order.CombinedActivity;
import com.torlemex.daigou.app.splash.SplashActivity;
import com.torlemex.daigou.app.splash.WelcomeActivity;
import com.torlemex.daigou.app.upgrade.UpgradeActivity;
import com.torlemex.daigou.app.zoom.style.StyleActivity;
import com.torlemex.daigou.app.zoom.style.StyleShopActivity;
import com.torlemex.daigou.app.zoom.style.StyleShopListActivity;
import com.torlemex.daigou.common.structure.ui.activity.BaseActivity;
import com.torlemex.daigou.models.remote.address.Address;
import com.torlemex.daigou.models.remote.address.Daddress;
import com.torlemex.daigou.models.remote.cart.ConfirmShop;
import com.torlemex.daigou.models.remote.cart.Coupons;
import com.torlemex.daigou.models.remote.cart.Order;
import com.torlemex.daigou.models.remote.login.Country;

import java.util.ArrayList;

/**
 * Has no fields; every member is a static helper, so it needs no instance and keeps no state
 * between calls.
 */
public class Navigator {

    /**
     * Start app's main in a new task, clearing activities above it
     *
     * @param source source activity
     */
    public static void startMainClearTop(Activity source) {
        // NEW_TASK with CLEAR_TOP: if a MainActivity already exists in the task, the activities
        // above it are finished so it comes back to the top instead of another copy being stacked.
        Intent intent = new Intent(source, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        source.startActivity(intent);
    }

    public static void startMainClearTask(Activity source) {
        Intent intent = new Intent(source, MainActivity.class);
        // CLEAR_TASK only takes effect together with NEW_TASK; the whole existing task is cleared
        // before MainActivity starts, so Back then leaves the app rather than returning to earlier
        // screens.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        source.startActivity(intent);
    }

    public static void openPhotoMax(Activity activity, ArrayList<PhotoItem> list, int currentPosition) {
        Intent intent = new Intent(activity, PhotoMaxListActivity.class);
        // The ArrayList binds to the putExtra(String, Serializable) overload, so every element
        // must be serializable when the intent is marshalled, or starting the activity fails.
        intent.putExtra("photos", list);
        intent.putExtra("currentPosition", currentPosition);
        activity.startActivity(intent);
    }

    public static void openPhotoSelect(Fragment activity, ArrayList<ImageItem> list, int currentPosition, int selectedMax) {
        Intent intent = new Intent(activity.getActivity(), PhotoMaxListSelectActivity.class);
        intent.putExtra("photos", list);
        intent.putExtra("currentPosition", currentPosition);
        intent.putExtra("selectedMax", selectedMax);
        // The request code is fixed at 1001 rather than passed in, so the fragment's
        // onActivityResult must test for 1001; starting from the fragment, not its activity,
        // routes the result back to that fragment.
        activity.startActivityForResult(intent, 1001);
    }

    public static void openPhotoLoader(Activity activity, int requestTag, int selectedMax) {
        Intent intent = new Intent(activity, PhotoLoaderActivity.class);
        // selectedMax uses the same extra key as openPhotoSelect; requestTag is returned unchanged
        // as the request code, letting the caller tell several picker launches apart.
        intent.putExtra("selectedMax", selectedMax);
        activity.startActivityForResult(intent, requestTag);
    }


    public static void openPhotoLoaderFromFragment(Fragment fragment, int requestTag, int selectedMax) {
        // getActivity supplies the Context and returns null once the fragment is detached, so call
        // this only while the fragment is attached.
        Intent intent = new Intent(fragment.getActivity(), PhotoLoaderActivity.class);
        intent.putExtra("selectedMax", selectedMax);
        fragment.startActivityForResult(intent, requestTag);
    }

    public static void openMobileInput(Activity activity) {
        // The request code is hard-coded to 0, the same as in openMobileInputThirdParty, so a
        // result handler cannot tell these two launches apart by code alone.
        activity.startActivityForResult(
                new Intent(activity, MobileInputActivity.class), 0);
    }

    public static void openMobileInputThirdParty(Activity activity, String mThirdParty, String mThirdValue,
                                                 String mNickName) {
        Intent intent = new Intent(activity, MobileInputActivity.class);
        // The keys mix case ('third_party' in lower case, 'THIRD_VALUE' and 'THIRD_NAME' in upper
        // case); the receiving screen must read each exactly as written here.
        intent.putExtra("third_party", mThirdParty);
        intent.putExtra("THIRD_VALUE", mThirdValue);
        intent.putExtra("THIRD_NAME", mNickName);
        activity.startActivityForResult(intent, 0);
    }

    public static void openCountryChooser(Activity activity,
                                          int requestTag, ArrayList<Country> countryList) {
        Intent intent = new Intent(activity, ChoseCountryActivity.class);
        // The key 'countries' also carries a list of Daddress in openAddressDetail, so each
        // receiving screen must cast it to its own element type.
        intent.putExtra("countries", countryList);
        activity.startActivityForResult(intent, requestTag);
    }

    public static void openCountryChooserForResult(Activity activity, int requestCode) {
        // Unlike openCountryChooser, no 'countries' extra is attached, so the chooser finds
        // nothing under that key on this path.
        activity.startActivityForResult(
                new Intent(activity, ChoseCountryActivity.class), requestCode);
    }

    public static void openCountryChooserFromFragment(Fragment fragment, int requestCode) {
        // The same launch from a fragment, so the result is delivered to the fragment's
        // onActivityResult with requestCode.
        fragment.startActivityForResult(
                new Intent(fragment.getActivity(), ChoseCountryActivity.class), requestCode);
    }

    public static void openMobileInputForType(Activity activity, int requestCode, int loginType) {
        Intent intent = new Intent(activity, MobileInputActivity.class);
        // The login type goes under 'type' as an int extra, the same key openMobileRegist uses.
        intent.putExtra("type", loginType);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void openDaigou(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, DaigouActivity.class), requestCode);
    }

    public static void openMall(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, MallActivity.class), requestCode);
    }

    public static void openSearchHistory(Activity activity, boolean is1688, int requestTag) {
        Intent intent = new Intent(activity, SerachHistoryActivity.class);
        // The flag is stored as 'is1688', the same key openSearchResult uses, so both search
        // screens read one boolean name.
        intent.putExtra("is1688", is1688);
        activity.startActivityForResult(intent, requestTag);
    }

    public static void openSearchResult(Activity activity, String keyword, int requestTag, boolean is1688) {
        Intent intent = new Intent(activity, SerachEndActivity.class);
        intent.putExtra("keyword", keyword);
        intent.putExtra("is1688", is1688);
        activity.startActivityForResult(intent, requestTag);
    }


    /**
     * Four web-page starters share the 'title', 'url' and 'isFinish' keys; the variants below add
     * 'order' or 'postUrl', or start without a request code, and the receiving screen reads only
     * the keys it expects.
     */
    public static void openWebPage(Activity activity, String title, String url, boolean isFinish, int requestTag) {
        Intent intent = new Intent(activity, CommonWebActitivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        intent.putExtra("isFinish", isFinish);
        activity.startActivityForResult(intent, requestTag);
    }

    public static void openWebPageWithOrder(Activity activity, String title, String url, boolean isFinish,
                                            int requestTag, Order order) {
        Intent intent = new Intent(activity, CommonWebActitivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        intent.putExtra("isFinish", isFinish);
        // The order object is sent under 'order' in addition to the shared web keys.
        intent.putExtra("order", order);
        activity.startActivityForResult(intent, requestTag);
    }

    public static void openWebPageWithPost(Activity activity, String title, String url, boolean isFinish, int requestTag, String postUrl) {
        Intent intent = new Intent(activity, CommonWebActitivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        intent.putExtra("isFinish", isFinish);
        // postUrl is a second URL kept apart from 'url' under its own key 'postUrl'.
        intent.putExtra("postUrl", postUrl);
        activity.startActivityForResult(intent, requestTag);
    }

    public static void openWebPageNoResult(Activity activity, String title, String url, boolean isFinish) {
        Intent intent = new Intent(activity, CommonWebActitivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        intent.putExtra("isFinish", isFinish);
        // startActivity instead of startActivityForResult, so no result comes back to the caller.
        activity.startActivity(intent);
    }

    public static void openWebPageNewTask(Context context, String title, String url) {
        Intent intent = new Intent(context, CommonWebActitivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        // NEW_TASK is required when the Context is not an Activity, such as a service or the
        // application; without it startActivity throws, so this variant can accept any Context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void openUpgrade(Activity activity, boolean isFinish, String url) {
        // Shares the 'isFinish' and 'url' keys with the web-page starters but opens the upgrade
        // screen and expects no result.
        Intent intent = new Intent(activity, UpgradeActivity.class);
        intent.putExtra("isFinish", isFinish);
        intent.putExtra("url", url);
        activity.startActivity(intent);
    }


    /**
     * 确认下单
     */
    public static void openConfirmOrder(Activity activity, ConfirmShop shop, int requestTag) {
        Intent intent = new Intent(activity, ConfirmOrderActivity.class);
        // The key 'Shops' starts with a capital S; openConfirmStyleOrder sends the same
        // ConfirmShop type under the same key to a different screen.
        intent.putExtra("Shops", shop);
        activity.startActivityForResult(intent, requestTag);
    }

    /**
     * 拼单
     */
    public static void openCombined(Activity activity) {
        activity.startActivity(new Intent(activity, CombinedActivity.class));
    }

    public static void openMainWithHomeAction(Activity activity) {
        Intent intent = new Intent(activity, MainActivity.class);
        // The int 1 travels under 'key_home_action'; no launch flags are added here, unlike the
        // two start-main helpers above.
        intent.putExtra("key_home_action", 1);
        activity.startActivity(intent);
    }

    public static void openWelcomeFinish(Activity activity) {
        activity.startActivity(new Intent(activity, WelcomeActivity.class));
        // finish follows startActivity so the calling screen leaves the back stack and Back from
        // the welcome screen does not return to it.
        activity.finish();
    }


    /**
     * 国际确认订单
     */
    public static void openConfirmCountry(Activity mActivity, int resultCode, String totalMoney, ArrayList<String> al, ArrayList<String> cartIds,
                                          int isUseCoupon, Coupons mCoupons, String shipping, String costValue) {
        // The resultCode parameter is used as the request code, and the receiving screen must read
        // each value under the keys below.
        Intent confirmIntent = new Intent(mActivity, ConfirmCountryActivity.class);
        confirmIntent.putExtra("total_price", totalMoney);
        confirmIntent.putExtra("notes", al);
        confirmIntent.putExtra("cart_id", cartIds);
        confirmIntent.putExtra("coupons", mCoupons);
        // isUseCoupon is turned into a String, e.g. 1 becomes "1", so the receiver has to read
        // 'isUseConpus' with getStringExtra; getIntExtra would find no int there and return its
        // default.
        confirmIntent.putExtra("isUseConpus", String.valueOf(isUseCoupon));
        confirmIntent.putExtra("p_shipping_total", shipping);
        confirmIntent.putExtra("unCostPrice", costValue);
        mActivity.startActivityForResult(confirmIntent, resultCode);
    }


    public static void openSplash(Activity activity) {
        Intent intent = new Intent(activity, SplashActivity.class);
        activity.startActivity(intent);
    }

    /**
     * 充值界面
     */
    public static void openRecharge(Activity activity, int requestTag) {
        Intent intent = new Intent(activity, RechargeActvity.class);
        activity.startActivityForResult(intent, requestTag);
    }

    /**
     * 选择联系人
     */
    public static void openContactPicker(Activity activity, int constantCode) {
        Intent intent = new Intent();
        // Implicit intent: ACTION_PICK on the contacts content URI opens the system contact
        // picker, whose result data carries the URI of the chosen contact; constantCode matches it
        // in onActivityResult.
        intent.setAction(Intent.ACTION_PICK);
        intent.setData(ContactsContract.Contacts.CONTENT_URI);
        activity.startActivityForResult(intent, constantCode);
    }

    /**
     * 收货地址
     */
    public static void openAddressList(Context activity, boolean isFrom) {
        // Accepts a Context but adds no NEW_TASK flag, so the context passed must be an Activity
        // for startActivity to succeed.
        Intent intent = new Intent(activity, AddressListActivity.class);
        // The isFrom argument is stored under the key 'isFilter', the same as in
        // openAddressListForResult.
        intent.putExtra("isFilter", isFrom);
        activity.startActivity(intent);
    }

    public static void openAddressListForResult(Activity activity, boolean isFrom, int requestCode) {
        Intent intent = new Intent(activity, AddressListActivity.class);
        intent.putExtra("isFilter", isFrom);
        activity.startActivityForResult(intent, requestCode);
    }
    public static void openAddressDetail(BaseActivity activity, Address address, ArrayList<Daddress> gcountry, int resuleCode) {
        Intent intent = new Intent(activity, AddressDetailActivity.class);
        // Sends the Daddress country list under 'countries' and the address under 'address';
        // resuleCode is the request code.
        intent.putExtra("countries", gcountry);
        intent.putExtra("address", address);
        activity.startActivityForResult(intent, resuleCode);
    }

    /**
     * 收藏夹
     */
    public static void openCollect(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, CollectActivity.class), requestCode);
    }

    public static void openAliMain(FragmentActivity activity) {
        activity.startActivity(new Intent(activity, AliMainAcitivity.class));
    }


    /**
     * 个人信息
     */
    public static void openPersonInfo(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, PersonBaseInfoActivity.class), requestCode);

    }

    /**
     * 消息模块
     */
    public static void openMessages(FragmentActivity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, MessageActivity.class), requestCode);
    }

    /**
     *  订单消息
     *
     */
    public static void openOrderMessages(BaseActivity activity,String cid,int requestCode) {
        // Each of the four message openers sends the category id under 'cid' and starts for a
        // result with the caller's requestCode; only the target screen differs.
        Intent intent = new Intent(activity, OrderMessageActivity.class);
        intent.putExtra("cid",cid);// 消息类别
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 系统消息
     *
     */
    public static void openSystemMessages(BaseActivity activity,String cid,int requestCode) {
        Intent intent = new Intent(activity, SystemMessageActivity.class);
        intent.putExtra("cid",cid);
        activity.startActivityForResult(intent, requestCode);

    }

    /**
     *  物流消息
     */
    public static void openLogisticsMessages(BaseActivity activity,String cid,int requestCode) {
        Intent intent = new Intent(activity, LogisticsMessageAcitivity.class);
        intent.putExtra("cid",cid);
        activity.startActivityForResult(intent, requestCode);
    }
    /**
     *   促销消息
     */
    public static void openSaleMessages(BaseActivity activity,String cid,int requestCode) {
        Intent intent = new Intent(activity, SaleMessageActivity.class);
        intent.putExtra("cid",cid);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 风格购商铺列表
     */
    public static void openStyleShopList(Activity activity,String columnId,int requestCode){
        Intent intent = new Intent(activity, StyleShopListActivity.class);
        // The column id goes under 'column_id' for the shop list screen.
        intent.putExtra("column_id",columnId);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void openFreightWay(Activity activity) {
        activity.startActivity(new Intent(activity, FreightWayAcivity.class));
    }

    public static void openFreightCheapReason(BaseActivity activity) {
        activity.startActivity(new Intent(activity, FreightCheapResonActivtity.class));
    }

    /**
     *     拿货列表
     */
    public static void openStyle(Activity activity, int requestCode,String url,String title) {
        Intent intent = new Intent(activity, StyleActivity.class);
        // openStyle and openStyleShop share the 'url' and 'title' keys; openStyleShop adds
        // 'shop_id'.
        intent.putExtra("url",url);
        intent.putExtra("title",title);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     *     拿货店铺
     */
    public static void openStyleShop(Activity activity, int requestCode,String url,String title,String shopid) {
        Intent intent = new Intent(activity, StyleShopActivity.class);
        intent.putExtra("url",url);
        intent.putExtra("title",title);
        intent.putExtra("shop_id",shopid);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 确认下单
     */
    public static void openConfirmStyleOrder(Activity activity, ConfirmShop shop, int requestTag) {
        Intent intent = new Intent(activity, ConfirmStyleOrderActivity.class);
        intent.putExtra("Shops", shop);
        activity.startActivityForResult(intent, requestTag);
    }

    /**
     * 集货
     */
    public static void openTaobaoCart(BaseActivity activity, int requestTag) {
        Intent intent = new Intent(activity, TaobaoCartActivity.class);
        // No extras are sent; only requestTag identifies the result.
        activity.startActivityForResult(intent, requestTag);
    }

    /**
     * 移动端注册
     */
    public static void openMobileRegist(Fragment activity,int loginType,int resutlCode){
        // Fragment launch: getActivity supplies the Context, resutlCode is the request code, and
        // loginType goes under 'type' as in openMobileInputForType.
        Intent intent = new Intent(activity.getActivity(), MobileRegistActivity.class);
        intent.putExtra("type", loginType);
        activity.startActivityForResult(intent, resutlCode);
    }


    /**
     * 协议
     */
    public static void openAgree(FragmentActivity activity){
        // Started without a request code, so nothing is returned.
        activity.startActivity(new Intent(activity, AgreeActivity.class));
    }


    /**
     * 积分变化
     */
    public static void openPointChange(FragmentActivity activity){
        activity.startActivity(new Intent(activity, PointChangeActivity.class));
    }

    /**
     * 物流详情
     */
    public static void openLogistList(FragmentActivity activity,String pg_id,String pg_code) {
        Intent intent = new Intent(activity, LogistListActivity.class);
        // pg_id and pg_code are passed as given under keys of the same names, with no request
        // code.
        intent.putExtra("pg_id", pg_id);
        intent.putExtra("pg_code",pg_code);
        activity.startActivity(intent);
    }
}
