/*
 * Runs the recharge screen: the user types an amount, picks a payment way from a list that
 * RechargePresenter loads, sees the converted amount to pay, and starts an Alipay, WeChat or web
 * payment. The presenter calls back through showRechargeList, showAlipayPay and showWeixinPay. The
 * amount field, the list click and the pay button all read the choice from PayWayAdapter, and the
 * text listener enables the button only for a positive valid amount with a selection other than
 * "other". Alipay runs on a worker thread and returns its result through mPayHandler on the main
 * looper.
 */
package com.torlemex.daigou.app.recharge;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.torlemex.daigou.DaggerActivityComponent;
import com.torlemex.daigou.Logger;
import com.torlemex.daigou.R;
import com.torlemex.daigou.app.Navigator;
import com.torlemex.daigou.common.data.utils.ui.DialogUtil;
import com.torlemex.daigou.common.data.utils.ui.ToastUtil;
import com.torlemex.daigou.common.structure.bus.EventBus;
import com.torlemex.daigou.common.structure.bus.Events;
import com.torlemex.daigou.common.structure.mvp.BasePresenter2;
import com.torlemex.daigou.common.structure.ui.activity.AppToolbarActivity;
import com.torlemex.daigou.models.remote.CommList;
import com.torlemex.daigou.models.remote.PayResult;
import com.torlemex.daigou.models.remote.Wxpay;
import com.torlemex.daigou.models.remote.recharge.Alipay;
import com.torlemex.daigou.models.remote.recharge.Recharge;
import com.torlemex.daigou.models.remote.recharge.Weixin;
import com.torlemex.daigou.ui.SimpleDividerDecoration;
import com.torlemex.daigou.utils.SignUtil;
import com.torlemex.daigou.wxapi.WxApiHelper;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class RechargeActvity extends AppToolbarActivity implements RechargeContract.View2 {

    @Inject
    RechargePresenter mPresenter;

    @BindView(R.id.et_price) EditText mEtPrice;

    @BindView(R.id.tv_should_price) TextView mTvShouldPrice;

    @BindView(R.id.tv_real) TextView mTvReal;

    @BindView(R.id.tv_pal) TextView mTvPal;

    @BindView(R.id.btn_cash) TextView mBtnCash;

    @BindView(R.id.recycler_pay_item)RecyclerView mRecyclerPay;

    private List<Recharge> mRechargeList;

    private PayWayAdapter mPayWayAdapter;

    /**
     * Message code that mPayHandler matches to the Alipay result.
     */
    static final int MSG_PAY_RESULT  = 1;

    /**
     * Created in initView, so showLoading and hideLoading must not run before it.
     */
    ProgressDialog mProgressDialog=null;

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        super.initToolbar(savedInstanceState);
        mToolbar.setTitle(getString(R.string.chongzhi));
        mStatusBarHelper.init();
    }

    @Override protected int getLayoutId() {
        return R.layout.activity_recharge;
    }

    @Override protected void onToolbarClick(View v) {

    }

    @Override protected void initView() {
        mProgressDialog = DialogUtil.createProgressDialog(mContext, getString(R.string.loading));
        mPresenter.attachView(this);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        SimpleDividerDecoration decoration = new SimpleDividerDecoration(mContext, 3,
                R.color.bg_color);
        mRecyclerPay.addItemDecoration(decoration);
        mRecyclerPay.setLayoutManager(manager);
        // Starts empty; rows arrive later through showRechargeList.
        mPayWayAdapter = new PayWayAdapter(null);
        mRecyclerPay.setAdapter(mPayWayAdapter);
    }

    @Override protected void initData() {
        mPresenter.loadRechargeList();
    }


    @Override protected void initListener() {
        mEtPrice.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The && chain short-circuits, so Double.valueOf only sees text that passed
                // isValidPrice. When any test fails, the button is disabled and both result views
                // are cleared.
                if(isValidPrice(s.toString())&&
                        !TextUtils.isEmpty(s.toString())&&
                        Double.valueOf(s.toString())>0&&
                        mPayWayAdapter.getSelectedItem()!=null&&
                        !TextUtils.equals("other",mPayWayAdapter.getSelectedItem().getType())){
                    mBtnCash.setEnabled(true);
                    updateAmount(mPayWayAdapter.getSelectedItem(),Double.valueOf(s.toString()));
                }else{
                    mBtnCash.setEnabled(false);
                    mTvReal.setText("");
                    mTvPal.setText("");
                }
            }

            @Override public void afterTextChanged(Editable s) {

            }
        });

        // The filter limits what can be typed, while isValidPrice further limits what enables
        // payment, such as at most six integer digits.
        InputFilter[] filters = {new PriceInputFilter()};
        mEtPrice.setFilters(filters);
        mPayWayAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Selecting first means getSelectedItem in the pay button handler returns this
                // row.
                mPayWayAdapter.selectItem(position);
                // Text that fails isValidPrice, empty text included, is read as 0 so the parse
                // does not throw on it.
                double price = isValidPrice(mEtPrice.getText().toString())?Double.valueOf(mEtPrice.getText().toString()):0;
                // A zero or unparsable amount, or the "other" row, keeps payment disabled.
                if(price<=0||TextUtils.equals("other",((Recharge) mPayWayAdapter.getData().get(position)).getType())){
                    mBtnCash.setEnabled(false);
                }else{
                    updateAmount((Recharge) mPayWayAdapter.getData().get(position),price);
                    mBtnCash.setEnabled(true);
                }
                // The "other" row opens a separate web page at once instead of paying through this
                // screen.
                if(TextUtils.equals("other",((Recharge) mPayWayAdapter.getData().get(position)).getType())){
                    Navigator.openWebPageNewTask(mContext, getString(R.string.chongzhi),getString(R.string.ip_host)+"/other_payments");
                }
            }
        });

        mEtPrice.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the Done action is consumed; other actions return false so the default
                // handling still runs.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(mEtPrice.getWindowToken(), 0);
                    return true;
                }

                return false;
            }
        });
        mBtnCash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A user who is not logged in is sent to the mobile input screen, and no order is
                // created.
                if (!isLogin()) {
                    Navigator.openMobileInputForType(mContext, 111,0);
                    return;
                }
                // "alipay_app" and "weixin_app" create a server order through the presenter. Any
                // other type posts a form with platform, amount and type to the row's url, opened
                // with request code 19, which onActivityResult matches.
                if(TextUtils.equals("alipay_app",mPayWayAdapter.getSelectedItem().getType())){
                    mPresenter.createAlipayOrder(mEtPrice.getText().toString(),mPayWayAdapter.getSelectedItem().getType());
                }else if(TextUtils.equals("weixin_app",mPayWayAdapter.getSelectedItem().getType())){
                    mPresenter.createWeixinOrder(mEtPrice.getText().toString(),mPayWayAdapter.getSelectedItem().getType());
                }else{
                    StringBuffer params = new StringBuffer();
                    params.append("platform=").append("Android").append("&")
                            .append("payvalue=").append(mEtPrice.getText().toString()).append("&")
                            .append("paytype=").append(mPayWayAdapter.getSelectedItem().getType());
                    Navigator.openWebPageWithPost(mContext, getString(R.string.chongzhi),
                            mPayWayAdapter.getSelectedItem().getUrl(), false,
                            19,params.toString());
                }
            }
        });
    }

    /**
     * Converts the typed amount into the sum shown as payable: amount / (exchange_rate * (1 -
     * payrank)) + payhand. For example, 100 with a rate of 5, a payrank of 0.2 and a payhand of 1
     * gives 5 * 0.8 = 4, then 100 / 4 = 25, then 25 + 1 = 26. A rate of 0 or a payrank of 1 makes
     * the divisor 0, which in double arithmetic yields Infinity, not an exception.
     */
    private void updateAmount(Recharge recharge, double amount) {
        double bigmath=recharge.getConfig().getExchange_rate()*(1-recharge.getConfig().getPayrank());
        Logger.e("bigmath:"+bigmath);
        double leftMath=amount/bigmath;
        Logger.e("leftMath:"+leftMath);
        double realPrice=leftMath+recharge.getConfig().getPayhand();
        Logger.e("realPrice:"+realPrice);
        mTvReal.setText(String.valueOf(SignUtil.formatPrice(realPrice)));
        // Only the "paypal" type switches the label and shows the exchange rate beside it.
        if(TextUtils.equals(recharge.getType(),"paypal")){
            mTvShouldPrice.setText(getString(R.string.show_pay_us));
            mTvPal.setText(recharge.getConfig().getExchange_rate()+"");
        }else{
            mTvShouldPrice.setText(getString(R.string.show_pay));
            mTvPal.setText("");
        }
    }

    @Override public void injectDependencies() {
        DaggerActivityComponent.builder()
                .activityModule(getActivityModule())
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
    }

    @Override protected BasePresenter2 getPresenter() {
        return mPresenter;
    }

    private boolean isValidPrice(String price) {
        // Allows 0, or a 1 to 6 digit number without a leading zero, optionally followed by a
        // point and up to two digits. "123456.78" and "5." pass, while "1234567", "01" and the
        // empty string fail.
        String regex = "^(([1-9]\\d{0,5})|0)(\\.\\d{0,2})?$";
        return price.matches(regex);
    }


    @Override public void showLoading() {
        mProgressDialog.show();
    }

    @Override public void hideLoading() {
        mProgressDialog.dismiss();
    }

    @Override public void showMessage(String content) {

    }

    @Override public void showMessage(int commandType, String content) {

    }

    @Override public void showRechargeList(CommList<List<Recharge>> response) {
        // Marking the first row chosen lets getSelectedItem return it before any click; an empty
        // list leaves nothing selected, so the text listener keeps payment disabled.
        mRechargeList=response.getList();
        if(mRechargeList.size()>0){
            mRechargeList.get(0).setChose(true);
        }
        mPayWayAdapter.setNewData(mRechargeList);
    }

    @Override public void showWeixinPay(Weixin weixin) {
       WxApiHelper helper=new WxApiHelper(mContext);
       // Payment goes to WeChat only when it is installed. The server's prepay fields are copied
       // into a Wxpay, serialized with Gson and passed to WxApiHelper.pay.
       if(helper.isWxInstalled()){
           Wxpay pay=new Wxpay("YOUR_WECHAT_APP_ID",weixin.getResponse().getPartnerid(),
                   weixin.getResponse().getPrepayid(),weixin.getResponse().getNoncestr(),
                   weixin.getResponse().getTimestamp(),weixin.getResponse().getPackages(),
                   weixin.getResponse().getSign(),weixin.getReturn_url());
           helper.pay(new Gson().toJson(pay));
       }else{
           ToastUtil.getToastUtil().showShort(getString(R.string.not_wx_tips));
       }
    }

    @Override public void showAlipayPay(Alipay pay) {
        // PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new thread, and its
        // result is posted to mPayHandler rather than touching views here.
        final String response=pay.getResponse();
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(mContext);
                Map<String, String> result = alipay.payV2(response, false);
                // The return url travels in the same map, so the handler can read it back through
                // PayResult.
                result.put("notify_url",pay.getReturn_url());
                Message msg = new Message();
                msg.what = MSG_PAY_RESULT;
                msg.obj = result;
                mPayHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    /**
     * Bound to the main looper, so the toast and the bus posting run on the UI thread whichever
     * thread sent the message.
     */
    private Handler mPayHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_PAY_RESULT: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    String notify_url=payResult.getNotifyUrl();
                    // Only resultStatus "9000" is taken as success; it posts a LoadUrlEvent with
                    // the return url and the result text. Every other status shows the failure
                    // toast and posts "login_success" on the bus.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtil.getToastUtil().showShort(getString(R.string.pay_success));
                        EventBus.getInstance().post(new Events.LoadUrlEvent(notify_url,"alipay",resultInfo));
                    } else {
                        ToastUtil.getToastUtil().showShort(getString(R.string.pay_failed));
                        EventBus.getInstance().post("login_success");
                    }
                    break;
                }
                default:
                    break;
            }
        };
    };

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null Intent returns early, so a result with no data neither sets RESULT_OK nor
        // finishes this screen.
        if (data == null) {
            return;
        }
        switch (requestCode) {
            // 19 is the request code used when opening the web payment page, and its returned data
            // is replaced by an empty Intent. Code 24 passes the returned data through.
            case 19:
            setResult(Activity.RESULT_OK, new Intent());
            finish();
            break;
            case 24:
            setResult(Activity.RESULT_OK,data);
            finish();
            break;
        }
    }
}
