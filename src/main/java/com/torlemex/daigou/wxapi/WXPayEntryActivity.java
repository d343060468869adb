package com.torlemex.daigou.wxapi;

import android.content.Intent;

import com.google.gson.Gson;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.torlemex.daigou.DaggerActivityComponent;
import com.torlemex.daigou.R;
import com.torlemex.daigou.common.data.utils.ui.ToastUtil;
import com.torlemex.daigou.common.structure.bus.EventBus;
import com.torlemex.daigou.common.structure.bus.EventModels;
import com.torlemex.daigou.common.structure.ui.activity.BaseActivity;
import com.torlemex.daigou.constants.RequestParams;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * WeChat starts this activity (the SDK finds it by this exact name) with the answer to a pay
 * request sent by WxApiHelper. Paid: a toast, and a LoadUrlEvent with the return url (sent as the
 * request's extData), "weixin" and the answer, so the open web page loads the return url and the
 * payment is written to the server. Cancelled: a toast and "pay_cancel", which closes the web pay
 * page. Failed: a toast. The activity then closes.
 */
public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wxpay_entry;
    }

    @Override
    protected void inject() {
        DaggerActivityComponent.builder()
                .activityModule(getActivityModule())
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
    }

    @Override
    protected void initData() {
        api = WXAPIFactory.createWXAPI(this, RequestParams.wechatAppId, true);
        handle(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handle(intent);
    }

    /**
     * An intent that holds no WeChat answer leaves nothing to show.
     */
    private void handle(Intent intent) {
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            String returnUrl = resp instanceof PayResp ? ((PayResp) resp).extData : null;
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    ToastUtil.getToastUtil().showShort(getString(R.string.pay_success));
                    EventBus.getDefault().post(new EventModels.LoadUrlEvent(returnUrl, "weixin", describe(resp)));
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    ToastUtil.getToastUtil().showShort(getString(R.string.pay_cancelled));
                    EventBus.getDefault().post("pay_cancel");
                    break;
                default:
                    ToastUtil.getToastUtil().showShort(getString(R.string.pay_failed));
                    break;
            }
        }
        finish();
    }

    /**
     * The answer as JSON: errCode, errStr, and for a pay answer prepayId and returnKey.
     */
    private String describe(BaseResp resp) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("errCode", resp.errCode);
        answer.put("errStr", resp.errStr);
        if (resp instanceof PayResp) {
            answer.put("prepayId", ((PayResp) resp).prepayId);
            answer.put("returnKey", ((PayResp) resp).returnKey);
        }
        return new Gson().toJson(answer);
    }
}
