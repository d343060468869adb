/*
 * Lets the user pick a delivery destination before checkout, then opens the payment web page with
 * the order. Intent extras supply the prices, cart ids, notes and coupon. initData shows the
 * payable total and builds a single Order, and the confirm click only fills in its area and
 * address id. Two grids share one selection: the top one lists saved history entries, the bottom
 * one lists the countries of the continent chosen in a dialog, and tapping either grid clears the
 * other. A non-null result coming back for request code 19 or 24 is passed on to the caller and
 * closes the screen.
 */
package com.torlemex.daigou.app.shopcar.confirm;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.torlemex.daigou.Logger;
import com.torlemex.daigou.R;
import com.torlemex.daigou.app.Navigator;
import com.torlemex.daigou.app.shopcar.DaggerActivityComponent;
import com.torlemex.daigou.app.shopcar.callback.SelectCallback;
import com.torlemex.daigou.app.shopcar.confirm.adapter.CountryAdapter;
import com.torlemex.daigou.common.data.utils.SpUtil;
import com.torlemex.daigou.common.data.utils.ui.DialogUtil;
import com.torlemex.daigou.common.data.utils.ui.ToastUtil;
import com.torlemex.daigou.common.structure.presenter.BasePresenter2;
import com.torlemex.daigou.common.structure.ui.activity.AppToolbarActivity;
import com.torlemex.daigou.models.remote.Money;
import com.torlemex.daigou.models.remote.cart.Continent;
import com.torlemex.daigou.models.remote.cart.Country;
import com.torlemex.daigou.models.remote.cart.Coupons;
import com.torlemex.daigou.models.remote.cart.HistoryCountry;
import com.torlemex.daigou.models.remote.cart.Order;
import com.torlemex.daigou.utils.SignUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 订单确认--选择国家
 */
public class ConfirmCountryActivity extends AppToolbarActivity implements ConfirmCountryContract.View2 {


    @BindView(R.id.recycler_default_country)
    RecyclerView mRecyclerDefaultCountry;
    @BindView(R.id.tv_chose_continent)
    TextView mTvChoseContinent;
    @BindView(R.id.recycler_chose_country)
    RecyclerView mRecyclerChoseCountry;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;
    @BindView(R.id.tv_total_price)
    TextView mTvTotalPrice;
    @BindView(R.id.tv_other_price)
    TextView mTvOtherPrice;

    @Inject
    ConfirmOrderPresenter countryPresenter;

    /**
     * The top grid holds history entries built by historyEntry, and the bottom grid holds the
     * countries of the current continent; a chosen item lives in only one of them at a time.
     */
    private CountryAdapter defaultAdapter;
    private CountryAdapter bottomAdapter;

    /**
     * Copied from the launching intent in initData. totalPrice and shippingTotal feed the
     * displayed total, and most of the other values go into order.
     */
    private String unCostPrice;
    private String totalPrice;
    private ArrayList<String> cartIds;
    private ArrayList<String> notes;
    private Coupons coupons;
    private String useCoupons;
    private String shippingTotal;

    /**
     * Built once in initData; the confirm click only sets its area and address id before sending
     * it.
     */
    private Order order;


    /**
     * The last list given to showContinents. It is null until then, and while it is null or empty
     * the continent picker does nothing.
     */
    private List<Continent> continents;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_confirm_country;
    }

    @Override
    protected void initView(View mRootView) {

    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        super.initToolbar(savedInstanceState);
        mToolbarHelper.setup();
        mToolbar.setTitle(getString(R.string.default_reciver_area));


    }

    @Override
    protected void initData() {
        countryPresenter.attachView(this);


        // Missing string extras read as null. totalPrice and shippingTotal go through
        // Double.valueOf below, so those two must be present and numeric.
        unCostPrice = getIntent().getStringExtra("unCostPrice");
        totalPrice = getIntent().getStringExtra("total_price");
        cartIds = (ArrayList<String>) getIntent().getSerializableExtra("cart_id");
        notes = (ArrayList<String>) getIntent().getSerializableExtra("notes");
        coupons = (Coupons) getIntent().getSerializableExtra("coupons");
        useCoupons = getIntent().getStringExtra("isUseConpus");
        shippingTotal = getIntent().getStringExtra("p_shipping_total");

        //RecyclerView - for country user used history
        GridLayoutManager manager = new GridLayoutManager(mContext, 3);
        defaultAdapter = new CountryAdapter(null, true);
        mRecyclerDefaultCountry.setLayoutManager(manager);
        defaultAdapter.bindToRecyclerView(mRecyclerDefaultCountry);
        // The empty view is set before the next lookup because getEmptyView has nothing to search
        // until it exists.
        defaultAdapter.setEmptyView(R.layout.layout_empty_noinfo);
        mRecyclerDefaultCountry.setNestedScrollingEnabled(false);
        ((TextView) defaultAdapter.getEmptyView().findViewById(R.id.tv_empty)).setText(getString(R.string.no_default_country));
        mRecyclerDefaultCountry.setAdapter(defaultAdapter);

        //RecyclerView - for countries of the chosen continent
        GridLayoutManager manager2 = new GridLayoutManager(mContext, 2);
        bottomAdapter = new CountryAdapter(null, false);
        mRecyclerChoseCountry.setLayoutManager(manager2);
        mRecyclerChoseCountry.setNestedScrollingEnabled(false);
        mRecyclerChoseCountry.setAdapter(bottomAdapter);

        // The coupon amount stays 0 when there is no coupon or its money text is empty.
        double pCoupons = 0;
        if (coupons != null && !TextUtils.isEmpty(coupons.getCoupon_type_money())) {
            pCoupons = Double.valueOf(coupons.getCoupon_type_money());
        }
        // The total is goods plus shipping minus coupon. For example, 100 + 20 − 150 leaves −30,
        // which both labels then show as 0.
        double pTotalPrice = SignUtil.sub(
                SignUtil.add(Double.valueOf(totalPrice), Double.valueOf(shippingTotal))
                , pCoupons);
        // The ternary mixes an int 0 with a double, so a clamped total prints as the money symbol
        // followed by 0.0.
        mTvTotalPrice.setText(getString(R.string.money_symbol) + String.valueOf(pTotalPrice < 0 ? 0 : pTotalPrice));
        // The same clamped total is converted by formatPrice into the stored currency and wrapped
        // in parentheses.
        mTvOtherPrice.setText(formatPrice(Double.valueOf(String.valueOf(!(pTotalPrice < 0) ? pTotalPrice : 0.0))));

        // Coupon money is an empty string when no coupon was passed; coupon_num below follows the
        // same rule.
        order = new Order(notes, cartIds, null,
                useCoupons, coupons == null ? "" : coupons.getCoupon_type_money(),
                "cart_to_check", null,
                shippingTotal, unCostPrice, "0");
        order.setCoupon_num(coupons == null ? "" : coupons.getUc_sn());
    }

    @Override
    protected void loadData() {
        // Both lists are requested together. showContinents and showHistoryCountries fill the two
        // grids from such lists.
        countryPresenter.loadContinents();
        countryPresenter.loadHistoryCountries();
    }

    @Override
    protected void initListeners() {
        mTvChoseContinent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // names is built in the same order as continents, so the index the dialog returns
                // picks both the label and the continent.
                final List<String> names = new ArrayList<>();
                if (continents == null || continents.size() == 0) {
                    return;
                }
                for (int i = 0; i < continents.size(); i++) {
                    // English names are used only when the stored LANGUAGE is exactly en; any
                    // other value falls back to the default name.
                    names.add(TextUtils.equals("en", SpUtil.getInstance().getString("LANGUAGE"))
                            ? continents.get(i).getEn_name() : continents.get(i).getName());
                }
                DialogUtil.initSelectValueDialog(mContext,
                        names, new SelectCallback() {
                            @Override
                            public void onSelect(Object index) {
                                // The dialog hands back the index as an Object, so it must be an
                                // Integer here.
                                int pos = (Integer) index;
                                mTvChoseContinent.setText(names.get(pos));
                                bottomAdapter.setNewData(continents.get(pos).getCountry());
                            }
                        });
            }
        });
        defaultAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Marks only the tapped history entry as chosen and clears every bottom-grid item,
                // keeping a single selection across both grids.
                List<Country> countries = defaultAdapter.getData();
                for (int j = 0; j < countries.size(); j++) {
                    countries.get(j).setChose(j == position);
                }
                for (int j = 0; j < bottomAdapter.getData().size(); j++) {
                    bottomAdapter.getData().get(j).setChose(false);
                }
                defaultAdapter.notifyDataSetChanged();
                bottomAdapter.notifyDataSetChanged();
            }
        });
        bottomAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Mirrors the same single-selection rule: the tapped country becomes the only
                // chosen one and the history grid is cleared.
                List<Country> countries = bottomAdapter.getData();
                for (int j = 0; j < countries.size(); j++) {
                    countries.get(j).setChose(j == position);
                }

                for (int j = 0; j < defaultAdapter.getData().size(); j++) {
                    defaultAdapter.getData().get(j).setChose(false);
                }
                bottomAdapter.notifyDataSetChanged();
                defaultAdapter.notifyDataSetChanged();

                boolean isEnglish = TextUtils.equals("en", SpUtil.getInstance().getString("LANGUAGE"));

                // Sends the country id and its name in the current language; with LANGUAGE set to
                // en, the English name is sent.
                countryPresenter.selectCountry(
                        countries.get(position).getCountry_id(),
                        isEnglish?countries.get(position).getCountry_en_name() : countries.get(position).getCountry_name());

                Logger.e("mBottomAdapter:" + bottomAdapter.getSelectedCountry().toString());
            }
        });

        mTvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The history grid is checked first, so its chosen entry wins; the bottom grid is
                // consulted only when nothing is chosen there.
                Country ch = defaultAdapter.getSelectedCountry();
                if (ch == null) {
                    ch = bottomAdapter.getSelectedCountry();
                }
                if (ch == null) {
                    ToastUtil.getToastUtil().showShort(getString(R.string.please_chose_country));
                    return;
                }
                // For history entries, country_id carries the saved entry id (see historyEntry),
                // so addressid can be an entry id rather than a country id.
                order.setSelect_area(ch.getArea_id());
                order.setAddressid(ch.getCountry_id());

                Logger.e("order:" + order.toString());
                // Request code 19 is one of the two codes that onActivityResult forwards back to
                // the caller.
                Navigator.openWebPageWithOrder(mContext, getString(R.string.confirm_pay),
                        getString(R.string.ip_host) + "/shoppingCart.php", false,
                        19, order);
            }
        });

    }

    @Override
    public void initInjector() {
        // Fills countryPresenter; until this runs the field is null and initData cannot attach the
        // view.
        DaggerActivityComponent.builder()
                .applicationComponent(getAppComponent())
                .activityModule(getActivityModule())
                .build()
                .injectConfirmCountry(this);
    }


    @Override
    protected BasePresenter2 getPresenter() {
        return countryPresenter;
    }


    @Override
    public void showContinents(List<Continent> continents) {
        // Stored so the continent picker can later list every continent.
        this.continents = continents;

        // The first continent is shown and its countries listed whenever at least one continent
        // is returned.
        if (this.continents.size() > 0) {
            mTvChoseContinent.setText(TextUtils.equals("en", SpUtil.getInstance().getString("LANGUAGE"))
                    ? this.continents.get(0).getEn_name() : this.continents.get(0).getName());
            bottomAdapter.setNewData(this.continents.get(0).getCountry());
        }
    }

    @Override
    public void showHistoryCountries(List<HistoryCountry> countries) {
        // Each saved entry becomes a Country. Entries whose u_a_isPrimeKey equals "1" start as
        // chosen, and more than one can be if several carry that flag.
        List<Country> data = new ArrayList<>();
        for (int i = 0; i < countries.size(); i++) {
            data.add(historyEntry(countries.get(i), "1".equals(countries.get(i).getU_a_isPrimeKey())));
        }
        defaultAdapter.setNewData(data);
    }

    /** A history grid entry: the saved entry's id (u_a_id) stands as the country id. */
    private Country historyEntry(HistoryCountry his, boolean chose) {
        // Only the name, id, area, English name and chosen flag are set; other Country fields are
        // left unset.
        Country country = new Country();
        country.setCountry_name(his.getU_a_country());
        country.setCountry_id(his.getU_a_id());
        country.setArea_id(his.getArea_id());
        country.setChose(chose);
        country.setCountry_en_name(his.getD_e_name());
        return country;
    }

    /**
     * The loading and error callbacks are empty, so this screen shows nothing for them.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String message) {

    }

    @Override
    public void showItemError(int clickPosition, String message) {

    }

    @Override
    public void showHistoryCountry(HistoryCountry his) {
        // The saved entry joins the history grid as the chosen one, so confirm sends its id.
        for (int j = 0; j < bottomAdapter.getData().size(); j++) {
            bottomAdapter.getData().get(j).setChose(false);
        }
        bottomAdapter.notifyDataSetChanged();
        // A country already in the history answers its entry, which is chosen in place.
        for (int j = 0; j < defaultAdapter.getData().size(); j++) {
            if (TextUtils.equals(defaultAdapter.getData().get(j).getCountry_id(), his.getU_a_id())) {
                defaultAdapter.getData().get(j).setChose(true);
                defaultAdapter.notifyDataSetChanged();
                return;
            }
        }
        // When no entry matches, a new chosen entry is appended to the end of the history grid.
        defaultAdapter.getData().add(historyEntry(his, true));
        defaultAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null result is ignored, so the screen stays open.
        if (data == null) {
            return;
        }
        switch (requestCode) {

            case 19:
            case 24:
                // The result intent is handed unchanged to whoever opened this screen.
                setResult(RESULT_OK, data);
                finish();
                break;
        }
    }


    /**
     * Converts an amount for display as "(ABBR SYMBOLvalue)", reading the abbreviation, label and
     * rate from preferences.
     */
    private String formatPrice(double m) {

        Gson gson = new Gson();
        Type type = new TypeToken<Money[]>() {
        }.getType();
        // MONEYS holds a JSON array of Money; its first entry supplies the fallback abbreviation,
        // symbol and rate.
        Money[] moneys = gson.fromJson(SpUtil.getInstance().getString("MONEYS", "[]"), type);

        // The fallbacks are evaluated on every call, so MONEYS needs at least one entry even when
        // all three preferences are set. For example, 120 at a rate of 0.5 shows as 60.0 after the
        // symbol.
        return "(" + SpUtil.getInstance().getString("CURRENCY_ABBR", moneys[0].getAbbr())
                + " " + SpUtil.getInstance().getString("CURRENCY_LABEL", moneys[0].getSymbol())
                + SignUtil.mul(m, Double.valueOf(SpUtil.getInstance().getString("currency_rate", moneys[0].getRate()))) + ")";

    }
}
