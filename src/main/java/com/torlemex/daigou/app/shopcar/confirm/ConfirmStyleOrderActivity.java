/*
 * Order-confirmation screen, built from a ConfirmShop passed in the intent. It sums the goods and
 * shipping of all shops, scales the goods total by the first-order factor, and shows the payable
 * amount both with the money symbol and converted into a stored currency. A coupon comes either
 * from a grid, when the switch is on, or from a typed code fetched through the injected presenter;
 * each path recomputes the total, and toggling the switch discards both selections. Confirm needs
 * an address picked through a result-returning address list, gathers one remark per goods item and
 * opens the payment page with an Order. Results for request codes 19 and 24 are returned to the
 * caller and close the screen.
 */
package com.torlemex.daigou.app.shopcar.confirm;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.torlemex.daigou.R;
import com.torlemex.daigou.app.Navigator;
import com.torlemex.daigou.app.RxDisposable;
import com.torlemex.daigou.app.shopcar.DaggerActivityComponent;
import com.torlemex.daigou.app.shopcar.confirm.adapter.CouponsAdapter;
import com.torlemex.daigou.app.shopcar.confirm.adapter.ShopAdapter;
import com.torlemex.daigou.common.data.utils.SpUtil;
import com.torlemex.daigou.common.data.utils.ui.ToastUtil;
import com.torlemex.daigou.common.structure.presenter.IPresenter;
import com.torlemex.daigou.common.structure.ui.activity.AppToolbarActivity;
import com.torlemex.daigou.models.remote.Money;
import com.torlemex.daigou.models.remote.address.Address;
import com.torlemex.daigou.models.remote.cart.ConfirmShop;
import com.torlemex.daigou.models.remote.cart.Coupons;
import com.torlemex.daigou.models.remote.cart.Order;
import com.torlemex.daigou.ui.SimpleDividerDecoration;
import com.torlemex.daigou.utils.SignUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ConfirmStyleOrderActivity extends AppToolbarActivity implements ConfirmCouponsContract.View2 {

    @BindView(R.id.sb_paper)
    Switch mSbPaper;
    @BindView(R.id.recycler_paper)
    RecyclerView mRecyclerPaper;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;
    @BindView(R.id.recyclerShop)
    RecyclerView mRecyclerShop;
    @BindView(R.id.tv_total_price)
    TextView mTvTotalPrice;
    @BindView(R.id.tv_cost)
    TextView mTvCost;
    @BindView(R.id.relative_cost)
    RelativeLayout mRelativeCost;
    @BindView(R.id.tv_chose_address)
    TextView mTvChoseAddress;
    @BindView(R.id.tv_recive_people)
    TextView mTvRecivePeople;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.linear_address)
    LinearLayout mLinearAddress;
    @BindView(R.id.relativeLayout_address)
    RelativeLayout mRelativeLayoutAddress;
    @BindView(R.id.btn_use)
    Button mBtnUse;
    @BindView(R.id.et_code)
    EditText mEtCode;
    @BindView(R.id.relativeLayout_code)
    RelativeLayout mRelativeLayoutCode;
    @BindView(R.id.tv_other_money)
    TextView mTvOtherMoney;
    @BindView(R.id.tv_Phone)
    TextView mTvPhone;

    private ShopAdapter shopAdapter;
    private LinearLayoutManager layoutManager;
    private ConfirmShop confirmShop;
    /**
     * Coupon accepted in showCoupon from a typed code; confirm only reads it while the switch is
     * off, and any toggle resets it to null.
     */
    Coupons selectedCoupon;
    private Address address;
    /**
     * Request code for the address list; onActivityResult matches it to read the returned Address.
     */
    private static final int REQUEST_ADDRESS = 11;

    private CouponsAdapter paperAdapter;

    @Override
    protected void onViewCreated(View view) {
    }

    @Override
    protected void initViews() {
        presenter.attachView(this);
        // Callers must put a ConfirmShop under the key "Shops"; getList() is called on it
        // immediately.
        confirmShop = (ConfirmShop) getIntent().getSerializableExtra("Shops");
        shopAdapter = new ShopAdapter(confirmShop.getList());
        layoutManager = new LinearLayoutManager(activity);
        mRecyclerShop.setNestedScrollingEnabled(false);
        mRecyclerShop.addItemDecoration(new SimpleDividerDecoration(activity, 15, R.color.bg_color));
        mRecyclerShop.setLayoutManager(layoutManager);
        mRecyclerShop.setAdapter(shopAdapter);

        shopAdapter.notifyDataSetChanged();

        // The coupon grid has three columns and starts with no data; showCoupons fills it after
        // loadData, and until then the empty view shows the no-coupon text.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 3);
        paperAdapter = new CouponsAdapter(null);
        paperAdapter.bindToRecyclerView(mRecyclerPaper);
        mRecyclerPaper.setLayoutManager(gridLayoutManager);
        paperAdapter.setEmptyView(R.layout.layout_empty_noinfo);
        ((TextView) paperAdapter.getEmptyView().findViewById(R.id.tv_empty)).setText(getString(R.string.none_counpus));
        mRecyclerPaper.setNestedScrollingEnabled(false);
        mRecyclerPaper.setAdapter(paperAdapter);

        // Initial total, no coupon applied: goods 100.00 with factor 0.9 gives 90, plus shipping
        // 12.5, so SignUtil.round(102.5) is shown.
        mTvTotalPrice.setText(getString(R.string.money_symbol) + String.valueOf(SignUtil.round(getDiscountedTotal() + getShippingTotal())));
        mTvOtherMoney.setText(formatWithCurrency(SignUtil.round(getDiscountedTotal() + getShippingTotal())));
        // Saving row: goods total minus discounted total, e.g. 100 − 90 = 10; it is hidden when
        // the factor is 1, where the saving is zero.
        mTvCost.setText(getString(R.string.money_symbol) + SignUtil.sub(getGoodsTotal(), getDiscountedTotal()));
        if (1 == confirmShop.getActivity().getFirst_order_jiuzhe()) {
            mRelativeCost.setVisibility(View.GONE);
        }
        mTvChoseAddress.setText(getString(R.string.please_chose_address_reciver));

    }

    @Override
    protected void loadData() {
        presenter.loadCoupons();
    }

    @Override
    protected void bindListeners() {
        mTvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // address is only set in onActivityResult, so confirm is refused until an address
                // has been picked.
                if (address == null) {
                    ToastUtils.showShort(getString(R.string.please_chose_address_reciver));
                    return;
                }
                ArrayList<String> messages = new ArrayList<>();
                ArrayList<String> ids = new ArrayList<>();
                // Shops and then goods are walked in list order, so messages and ids are parallel
                // lists: entry k of messages is the remark typed in the row whose cart id is entry
                // k of ids.
                for (int i = 0; i < confirmShop.getList().size(); i++) {
                    RecyclerView recyclerView = layoutManager.findViewByPosition(i).findViewById(R.id.recycler_shop);
                    for (int j = 0; j < confirmShop.getList().get(i).getGoods().size(); j++) {
                        EditText editText = recyclerView.getLayoutManager().findViewByPosition(j).findViewById(R.id.et_remark);
                        messages.add(editText.getText().toString());
                        ids.add(confirmShop.getList().get(i).getGoods().get(j).getCart_id());
                    }
                }
                // Coupon source follows the switch: the grid's marked coupon when on, the
                // typed-code coupon when off.
                Coupons coupon = null;
                if(mSbPaper.isChecked()){
                    coupon = paperAdapter.getSelectedCoupons();
                } else {
                    coupon = (selectedCoupon == null) ? null : selectedCoupon;
                }
                // The coupon flag is "1" whenever the switch is on or a typed coupon was accepted,
                // and "0" otherwise; with no coupon, the money and number fields are empty
                // strings.
                Order order = new Order(messages, ids, null, mSbPaper.isChecked()? "1" :
                        (selectedCoupon == null) ? "0" : "1", (coupon == null) ? "" : coupon.getCoupon_type_money(), "cart_to_check",
                        address.getU_a_id(), String.valueOf(getShippingTotal()), String.valueOf(getGoodsTotal()), "0" );
                order.setCoupon_num((coupon == null) ? "" : coupon.getUc_sn());
                // Request code 19 brings the payment page's result back to onActivityResult, which
                // returns it to the caller.
                Navigator.openWebPageWithOrder(activity, getString(R.string.confirm_pay), getString(R.string.ip_host) + "/shoppingCart.php", false, 19, order);
            }
        });

        mSbPaper.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Exactly one coupon input is visible at a time: the grid when on, the code entry
                // row when off.
                mRecyclerPaper.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                mRelativeLayoutCode.setVisibility(!isChecked ? View.VISIBLE : View.GONE);
                // Turning the switch off unmarks every grid coupon, so no grid choice survives
                // into the off state.
                if (!isChecked) {
                    for (Coupons coupon : paperAdapter.getData()) {
                        coupon.setChose(false);
                    }
                    paperAdapter.notifyDataSetChanged();
                }

                Coupons coupon = paperAdapter.getSelectedCoupons();
                // Example: switch on, marked coupon worth 20, discounted 90 + shipping 12.5 gives
                // 82.5; a coupon worth 120 would give −7.5, which is shown as 0. With the switch
                // off, 102.5 is shown and any coupon is ignored.
                double couponValue = (coupon != null) ? Double.valueOf(coupon.getCoupon_type_money()) : 0;
                double value = SignUtil.sub(SignUtil.add(getDiscountedTotal(), getShippingTotal()), couponValue);
                double goodsTotal = SignUtil.add(getDiscountedTotal(), getShippingTotal());
                String total = String.valueOf(!isChecked ? goodsTotal :
                        ((value < 0) ? 0 : value));
                mTvTotalPrice.setText(getString(R.string.money_symbol) + total);
                mTvOtherMoney.setText(formatWithCurrency(SignUtil.round(Double.valueOf(total))));
                //清空手动输入的优惠码
                mEtCode.setText("");
                // Clearing the typed coupon on every toggle means a code has to be applied again
                // after switching, so the two sources are never combined.
                selectedCoupon = null;
            }
        });

        paperAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<Coupons> coupons = paperAdapter.getData();
                // An ineligible tap leaves the current choice and total untouched.
                if (Double.valueOf(coupons.get(position).getCoupon_type_limit()) > getGoodsTotal()) {
                    ToastUtil.getToastUtil().showShort(getString(R.string.limte_coupon_tip) + coupons.get(position).getCoupon_type_limit() + getString(R.string.can_use_yuan));
                    return;
                }
                // Leaves at most one coupon marked, the tapped one; every coupon whose limit
                // exceeds the goods total is unmarked.
                for (int i = 0; i < coupons.size(); i++) {
                    if (Double.valueOf(coupons.get(i).getCoupon_type_limit()) <= getGoodsTotal()) {
                        if (position == i) {
                            coupons.get(i).setChose(true);
                        } else {
                            coupons.get(i).setChose(false);
                        }
                    } else {
                        coupons.get(i).setChose(false);
                    }

                }

                // The coupon read here is the one just marked by the loop, and the result is
                // clamped at zero as in the switch handler.
                double value = SignUtil.sub(SignUtil.add(getDiscountedTotal(), getShippingTotal()), Double.valueOf(paperAdapter.getSelectedCoupons().getCoupon_type_money()));
                value = (value < 0) ? 0 :value;
                mTvTotalPrice.setText(getString(R.string.money_symbol) + String.valueOf(value));
                mTvOtherMoney.setText(formatWithCurrency(SignUtil.round(value)));
                paperAdapter.notifyDataSetChanged();

            }
        });
        mBtnUse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty code is ignored; otherwise the answer arrives in showCoupon or
                // showError.
                if (!TextUtils.isEmpty(mEtCode.getText().toString())) {
                    presenter.loadCoupon(mEtCode.getText().toString());
                }
            }
        });
        mRelativeLayoutAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chosen address comes back in onActivityResult under REQUEST_ADDRESS.
                Navigator.openAddressListForResult(activity, true, REQUEST_ADDRESS);
            }
        });
    }

    @Override
    public void injectDependencies() {
        // Fills the injected presenter and subscriptions fields; both stay null until this runs,
        // and initViews uses presenter.
        DaggerActivityComponent.builder().applicationComponent(getAppComponent())
                .activityModule(getActivityModule())
                .build()
                .injectConfirmStyleOrder(this);
    }

    @Override
    protected IPresenter getPresenter() {
        return presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_confirm_style_order;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        super.initToolbar(savedInstanceState);
        toolbarHelper.setup();
        toolbar.setTitle(getString(R.string.confirm_order));
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String message) {
        // The message "unKnow Exception" is suppressed; every other message is shown as a toast.
        if (!"unKnow Exception".equals(message)) {
            ToastUtil.getToastUtil().showShort(message);
        }
    }

    @Override
    public void showError(int resurlt, String message) {
        if (!"unKnow Exception".equals(message)) {
            ToastUtil.getToastUtil().showShort(message);
        }
    }

    @Override
    public void showCoupons(List<Coupons> coupons) {
        // Replaces the grid's list; which coupon is marked comes from each Coupons object's chose
        // flag.
        paperAdapter.setNewData(coupons);
    }

    @Override
    public void showCoupon(Coupons coupon) {
        // Accepted only when its limit is at most the goods total; the payable amount is then
        // discounted total plus shipping minus coupon money, floored at zero.
        if (Double.valueOf(coupon.getCoupon_type_limit()) <= getGoodsTotal()) {
            selectedCoupon = coupon;
            double couponValue = (coupon != null) ? Double.valueOf(coupon.getCoupon_type_money()) : 0;
            double value = SignUtil.sub(SignUtil.add(getDiscountedTotal(), getShippingTotal()), couponValue);
            value = (value < 0) ? 0 : value;
            mTvTotalPrice.setText(getString(R.string.money_symbol) + String.valueOf(value));
            mTvOtherMoney.setText(formatWithCurrency(value));
        } else {
            // A rejected coupon leaves the previously accepted selectedCoupon unchanged.
            ToastUtil.getToastUtil().showShort(getString(R.string.limte_coupon_tip) + coupon.getCoupon_type_limit() + getString(R.string.can_use_yuan));
        }
    }


    @Override
    public void finish() {
        super.finish();
    }

    //商品总价乘以首单折扣
    public double getDiscountedTotal() {
        // Goods total times the first-order factor, e.g. 0.9 × 100 = 90; a factor of 1 returns the
        // goods total unchanged.
        return SignUtil.mul(confirmShop.getActivity().getFirst_order_jiuzhe(), getGoodsTotal());
    }

    //得到商品总价
    public double getGoodsTotal() {
        // Sums each shop's total_price, then rounds half-up to two decimals via BigDecimal, e.g.
        // 19.999 + 5 = 24.999 becomes 25.00; an empty list gives 0.
        double value = 0;
        for (int i = 0; i < confirmShop.getList().size(); i++) {
            value += confirmShop.getList().get(i).getTotal_price();
        }
        BigDecimal bigDecimal = new BigDecimal(value);
        value = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        return value;
    }

    //得到运费
    public double getShippingTotal() {
        // Same summing and half-up rounding as getGoodsTotal, applied to each shop's shipping_fee.
        double value = 0;
        for (int i = 0; i < confirmShop.getList().size(); i++) {
            value += confirmShop.getList().get(i).getShipping_fee();
        }
        BigDecimal bigDecimal = new BigDecimal(value);
        value = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        return value;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without data is ignored entirely, so any earlier address stays in place.
        if (data == null) {
            return;
        }
        switch (requestCode) {
            case REQUEST_ADDRESS:
                // An address result without the extra sets address to null, which blocks confirm
                // again while the previously shown text stays on screen.
                address = (Address) data.getSerializableExtra("address");
                if (address != null) {
                    mTvChoseAddress.setText("");
                    mLinearAddress.setVisibility(View.VISIBLE);
                    mTvRecivePeople.setText(address.getU_a_name());
                    mTvPhone.setText(address.getU_a_phone());
                    mTvAddress.setText(address.getU_a_country() + " " + address.getU_a_state() + " " + address.getU_a_city() + " " + address.getU_a_address());
                }
                break;
            // Codes 19 and 24 both hand the returned data to the caller with RESULT_OK and close
            // this screen.
            case 19:
                setResult(RESULT_OK, data);
                finish();
                break;
            case 24:
                setResult(RESULT_OK, data);
                finish();
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Clears this screen's subscriptions before the superclass runs its own teardown.
        if (subscriptions != null) {
            subscriptions.clear();
        }
        super.onDestroy();
    }
    /**
     * Filled by injectDependencies together with presenter; onDestroy checks it for null.
     */
    @Inject
    RxDisposable subscriptions;
    @Inject
    CouponsPresenter presenter;

    /**
     * Builds "(ABBR SYMBOLamount)". The value is converted with the stored currency_rate, and the
     * abbreviation, symbol and rate fall back to the first entry of the MONEYS JSON list.
     * moneys[0] is read for each fallback argument even when the key is stored, so MONEYS must
     * hold at least one entry.
     */
    private String formatWithCurrency(double value) {
        Money[] moneys = new Gson().fromJson(SpUtil.getInstance().getString("MONEYS", "[]"),
                new TypeToken<Money[]>(){}.getType());
        return "(" + SpUtil.getInstance().getString("CURRENCY_ABBR", moneys[0].getAbbr()) + " " +
                SpUtil.getInstance().getString("CURRENCY_LABEL", moneys[0].getSymbol()) +
                SignUtil.exchange(value,
                Double.valueOf(SpUtil.getInstance().getString("currency_rate", moneys[0].getRate()))) + ")";
    }
}
