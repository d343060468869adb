/*
 * Shows an order-confirmation screen for a ConfirmShop taken from the launching Intent: it lists
 * its shops and a grid of coupons, and keeps the shown payable total in step with the coupon
 * choice. Every total comes from three helpers: the goods total summed over shops, that total
 * times the first-order discount factor, and the shipping total. A coupon comes either from the
 * grid, shown while the switch is on, or from a typed code that the presenter looks up and hands
 * to showCoupon. Each coupon path subtracts the coupon amount from the discounted total plus
 * shipping and floors the result at zero. Confirm collects a remark and cart id per goods row and
 * opens the next screen with request code 19; a result that comes back with data is handed to this
 * screen's caller.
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
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;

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
import com.torlemex.daigou.common.structure.ui.activity.AppToolbarActivity;
import com.torlemex.daigou.models.remote.Money;
import com.torlemex.daigou.models.remote.cart.ConfirmShop;
import com.torlemex.daigou.models.remote.cart.Coupons;
import com.torlemex.daigou.ui.SimpleDividerDecoration;
import com.torlemex.daigou.utils.SignUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ConfirmOrderActivity extends AppToolbarActivity implements ConfirmCouponsContract.View2 {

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
  @BindView(R.id.btn_use)
  Button mBtnUse;
  @BindView(R.id.et_code)
  EditText mEtCode;
  @BindView(R.id.relativeLayout_code)
  RelativeLayout mRelativeLayoutCode;
  @BindView(R.id.tv_other_money)
  TextView mTvOtherMoney;

  /**
   * Gets view callbacks (showCoupons, showCoupon, showError) once attached in initData; it is also
   * the presenter the base class receives from getPresenter.
   */
  @Inject
  CouponsPresenter presenter;
  /**
   * Cleared in onDestroy before the base class tears down.
   */
  @Inject
  RxDisposable presenter2;
  private CouponsAdapter paperAdapter;
  private ShopAdapter shopAdapter;
  private LinearLayoutManager shopLayoutManager;
  private ConfirmShop confirmShop;
  /**
   * Set only by showCoupon and reset to null whenever the switch is toggled, so a typed coupon
   * never outlives a switch change.
   */
  Coupons selectedCoupon; //当前选择的优惠券

  @Override
  protected void setupToolbar(Bundle savedInstanceState) {
    super.setupToolbar(savedInstanceState);
    statusBar.init();
    toolbar.setTitle(getString(R.string.confirm_order));
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_confirm_order;
  }

  @Override
  protected void initViews(View rootView) {

  }

  @Override
  protected void initData() {
    // Attached before any loading so presenter results have a view to deliver to.
    presenter.attachView(this);
    // Everything below dereferences confirmShop, so the launching Intent must carry a ConfirmShop
    // under "Shops".
    confirmShop = (ConfirmShop) getIntent().getSerializableExtra("Shops");
    shopAdapter = new ShopAdapter(confirmShop.getList());
    shopLayoutManager = new LinearLayoutManager(baseActivity);
    mRecyclerShop.setNestedScrollingEnabled(false);
    mRecyclerShop.addItemDecoration(
        new SimpleDividerDecoration(baseActivity, 15, R.color.bg_color));
    mRecyclerShop.setLayoutManager(shopLayoutManager);
    mRecyclerShop.setAdapter(shopAdapter);
    shopAdapter.notifyDataSetChanged();
    GridLayoutManager layoutManager = new GridLayoutManager(baseActivity, 3);
    // Starts with no data; the list arrives through showCoupons after loadData runs.
    paperAdapter = new CouponsAdapter(null);
    paperAdapter.bindToRecyclerView(mRecyclerPaper);
    mRecyclerPaper.setLayoutManager(layoutManager);
    // Called after bindToRecyclerView, because the layout-id form of setEmptyView inflates against
    // the bound RecyclerView.
    paperAdapter.setEmptyView(R.layout.layout_empty_noinfo);
    TextView tvEmpty = (TextView) paperAdapter.getEmptyView().findViewById(R.id.tv_empty);
    tvEmpty.setText(getString(R.string.none_counpus));
    mRecyclerPaper.setNestedScrollingEnabled(false);
    mRecyclerPaper.setAdapter(paperAdapter);
    // Initial payable total with no coupon, e.g. goods 100.00 at factor 0.9 plus shipping 10.00
    // gives 90 + 10 = 100.
    mTvTotalPrice.setText(getString(R.string.money_symbol) + String.valueOf(
        SignUtil.round(getTotalAfterDiscount() + getShippingTotal())));
    mTvOtherMoney.setText(formatPrice(SignUtil.round(getTotalAfterDiscount() + getShippingTotal())));
    // Amount saved by the first-order discount; with the numbers above, 100.00 - 90 = 10.
    mTvCost.setText(getString(R.string.money_symbol)
        + SignUtil.sub(getGoodsTotal(), getTotalAfterDiscount()));
    // Exact double comparison, so only a factor of exactly 1.0 hides the row.
    if (1.00 == confirmShop.getActivity().getFirst_order_jiuzhe()) {
      mRelativeCost.setVisibility(View.GONE);//无首单折扣时不显示节省金额
    }
  }

  @Override
  protected void loadData() {
    presenter.loadCoupons();
  }

  @Override
  protected void initListeners() {
    mTvConfirm.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        ArrayList<String> remarks = new ArrayList<>();
        ArrayList<String> cartIds = new ArrayList<>();
        // Builds remarks and cartIds in parallel and in shop-then-goods order, so index k of each
        // list refers to the same goods row.
        for (int i = 0; i < confirmShop.getList().size(); i++) {
          RecyclerView recyclerShop = (RecyclerView) shopLayoutManager
              .findViewByPosition(i).findViewById(R.id.recycler_shop);
          for (int j = 0; j < confirmShop.getList().get(i).getGoods().size(); j++) {
            EditText editText = (EditText) recyclerShop.getLayoutManager()
                .findViewByPosition(j).findViewById(R.id.et_remark);
            remarks.add(editText.getText().toString());
            cartIds.add(confirmShop.getList().get(i).getGoods().get(j).getCart_id());
          }
        }
        // Request code 19 is matched in onActivityResult. The flag is 1 when the grid switch is on
        // or a typed coupon is held. The coupon passed is the grid selection while the switch is
        // on, otherwise the typed coupon, which may be null.
        Navigator
            .openConfirmCountry(baseActivity, 19,
                String.valueOf(getTotalAfterDiscount()), remarks, cartIds,
                (mSbPaper.isChecked() || selectedCoupon != null) ? 1 : 0,
                mSbPaper.isChecked() ? paperAdapter.getSelectedCoupons() : selectedCoupon == null ? null : selectedCoupon,
                String.valueOf(getShippingTotal()), String.valueOf(getGoodsTotal()));
      }
    });

    mSbPaper.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

      @Override
      public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        mRecyclerPaper.setVisibility(b ? View.VISIBLE : View.GONE);
        mRelativeLayoutCode.setVisibility(b ? View.GONE : View.VISIBLE);
        // Turning the grid off clears every grid choice, so no grid coupon is left selected.
        if (!b) {
          for (Coupons coupons : paperAdapter.getData()) {
            coupons.setChose(false);
          }
          paperAdapter.notifyDataSetChanged();
        }
        Coupons selectedCoupons = paperAdapter.getSelectedCoupons();
        double priceCoupon = (selectedCoupons != null) ? Double
            .valueOf(selectedCoupons.getCoupon_type_money()) : 0;
        double totalprice = SignUtil.sub(
            SignUtil.add(getTotalAfterDiscount(), getShippingTotal()), priceCoupon);

        double price = SignUtil.add(getTotalAfterDiscount(), getShippingTotal());
        // With the switch off the coupon is ignored; with it on, a 120 coupon against a total of
        // 100 gives -20, shown as 0.
        String setValue = String.valueOf(!b ? price : totalprice < 0 ? 0 : totalprice);
        mTvTotalPrice.setText(getString(R.string.money_symbol) + setValue);
        mTvOtherMoney.setText(formatPrice(SignUtil.round(Double.valueOf(setValue))));
        // On either toggle the typed code and its coupon are dropped, so only one coupon source is
        // active at a time.
        mEtCode.setText("");
        selectedCoupon = null;
      }
    });

    paperAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        List<Coupons> coupons = paperAdapter.getData();
        // An ineligible tap leaves the current choice and total untouched.
        if (Double.valueOf(coupons.get(position).getCoupon_type_limit()) > getGoodsTotal()) {
          ToastUtil.getToastUtil().showShort(
              getString(R.string.limte_coupon_tip) + coupons.get(position).getCoupon_type_limit()
                  + getString(R.string.can_use_yuan));
          return;
        }

        // Only the tapped coupon ends up chosen and every other one is cleared, so at most one
        // grid coupon is chosen.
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
        // The payable amount is the discounted total plus shipping, minus the chosen coupon's
        // amount.
        double price = SignUtil.sub(
            SignUtil.add(getTotalAfterDiscount(), getShippingTotal()),
            Double.valueOf(paperAdapter.getSelectedCoupons().getCoupon_type_money())
        );
        if (price < 0) {
          price = 0;
        }
        mTvTotalPrice.setText(getString(R.string.money_symbol) + String.valueOf(price));
        mTvOtherMoney.setText(formatPrice(SignUtil.round(Double.valueOf(price))));
        paperAdapter.notifyDataSetChanged();
      }
    });

    mBtnUse.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // An empty code is ignored; the lookup result comes back through showCoupon.
        if (!TextUtils.isEmpty(mEtCode.getText().toString())) {
          presenter.loadCoupon(mEtCode.getText().toString());
        }
      }
    });
  }

  @Override
  public void inject() {
    // Builds the component that fills the @Inject fields above.
    DaggerActivityComponent.builder()
        .applicationComponent(getAppComponent())
        .activityModule(getActivityModule())
        .build()
        .injectConfirmOrder(this);
  }

  @Override
  protected com.torlemex.daigou.common.structure.presenter.BasePresenter2 getPresenter() {
    return presenter;
  }

  @Override
  public void hideProgress() {

  }

  @Override
  public void showProgress() {

  }

  @Override
  public void showError(String msg) {
    // Messages equal to "unKnow Exception" are suppressed; every other message is toasted.
    if (!"unKnow Exception".equals(msg)) {
      ToastUtil.getToastUtil().showShort(msg);
    }
  }

  @Override
  public void showError(int code, String msg) {
    if (!"unKnow Exception".equals(msg)) {
      ToastUtil.getToastUtil().showShort(msg);
    }
  }

  @Override
  public void showCoupons(List<Coupons> coupons) {
    // Replaces the grid contents with the loaded coupons.
    paperAdapter.setNewData(coupons);
  }

  @Override
  public void showCoupon(Coupons coupon) {
    // An ineligible typed coupon only shows a toast, leaving selectedCoupon and the displayed
    // total as they were.
    if (Double.valueOf(coupon.getCoupon_type_limit()) <= getGoodsTotal()) {
      selectedCoupon = coupon;
      Coupons selectedCoupons = coupon;
      double priceCoupon = (selectedCoupons != null) ? Double
          .valueOf(selectedCoupons.getCoupon_type_money()) : 0;
      double price = SignUtil.sub(
          SignUtil.add(getTotalAfterDiscount(), getShippingTotal()),
          priceCoupon);
      if (price < 0) {
        price = 0;
      }
      String setValue = String.valueOf(price);
      mTvTotalPrice.setText(getString(R.string.money_symbol) + setValue);
      mTvOtherMoney.setText(formatPrice(price));
    } else {
      ToastUtil.getToastUtil().showShort(
          getString(R.string.limte_coupon_tip) + coupon.getCoupon_type_limit()
              + getString(R.string.can_use_yuan));
    }
  }

  /**
   * Multiplies the discount factor by the rounded goods total through SignUtil, e.g. 0.9 × 100.00
   * = 90.
   */
  public double getTotalAfterDiscount() {
    return SignUtil
        .mul(confirmShop.getActivity().getFirst_order_jiuzhe(), getGoodsTotal());
  }

  /**
   * Sums each shop's total_price, then rounds half up to two decimals; e.g. 0.1 + 0.2 sums to
   * 0.30000000000000004 and returns 0.3. An empty list gives 0.0.
   */
  public double getGoodsTotal() {
    double total = 0.0;
    for (int i = 0; i < confirmShop.getList().size(); i++) {
      total += confirmShop.getList().get(i).getTotal_price();
    }
    return new BigDecimal(total).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
  }

  /**
   * Same summing and half-up rounding as getGoodsTotal, over shipping fees.
   */
  public double getShippingTotal() {
    double total = 0.0;
    for (int i = 0; i < confirmShop.getList().size(); i++) {
      total += confirmShop.getList().get(i).getShipping_fee();
    }
    return new BigDecimal(total).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Results that come back without data are ignored; otherwise request codes 19 and 24 both pass
    // the data on as RESULT_OK and close this screen.
    if (data != null) {
      switch (requestCode) {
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
  }

  @Override
  public void onDestroy() {
    if (presenter2 != null) {
      presenter2.clear();
    }
    super.onDestroy();
  }

  @Override
  public void finish() {
    super.finish();
  }

  // 按当前币种的汇率换算金额，并拼上币种简称和符号
  private String formatPrice(double price) {
    // Reads the currency list stored as JSON under "MONEYS"; its first entry supplies the fallback
    // abbreviation, symbol and rate when the separate preference keys are absent.
    Money[] moneys = new Gson().fromJson(
        SpUtil.getInstance().getString("MONEYS", "[]"),
        new TypeToken<Money[]>() {
        }.getType());

    // Produces "(<abbr> <symbol><converted>)", where the amount is converted with the stored
    // currency_rate parsed as a double.
    return "(" + SpUtil.getInstance().getString("CURRENCY_ABBR", moneys[0].getAbbr())
        + " " + SpUtil
        .getInstance().getString(
            "CURRENCY_LABEL", moneys[0].getSymbol())
        + SignUtil
        .convert(
            price,
            Double.valueOf(SpUtil
                .getInstance().getString("currency_rate", moneys[0].getRate()))
        )
        + ")";
  }

}
