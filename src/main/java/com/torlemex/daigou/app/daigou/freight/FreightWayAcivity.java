/*
 * Runs the freight lookup screen: a grid of continents, a grid of the chosen continent's
 * countries, and a list of shipping ways for the chosen country. On start, initData attaches this
 * view to the injected presenter and requests continents, which showAreas puts in the first grid.
 * Tapping a continent marks it chosen, reveals the card and shows at most 15 of its countries,
 * with a down arrow that expands to the full list. Tapping a country marks it, shows its name in
 * the current language and asks for freight, which arrives in showWays. Other rows open web pages
 * or the discount reason screen through Navigator.
 */
package com.torlemex.daigou.app.daigou.freight;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torlemex.daigou.DaggerActivityComponent;
import com.torlemex.daigou.R;
import com.torlemex.daigou.app.Navigator;
import com.torlemex.daigou.app.daigou.adapter.ContinentAdapter;
import com.torlemex.daigou.app.daigou.adapter.CountryAdapter;
import com.torlemex.daigou.app.daigou.adapter.FreightWayAdapter;
import com.torlemex.daigou.common.data.utils.SpUtil;
import com.torlemex.daigou.common.structure.mvp.BasePresenter2;
import com.torlemex.daigou.common.structure.ui.activity.AppToolbarActivity;
import com.torlemex.daigou.models.remote.cart.Continent;
import com.torlemex.daigou.models.remote.cart.Country;
import com.torlemex.daigou.models.remote.freight.Freight;
import com.torlemex.daigou.utils.CustomLinearLayoutManager;
import com.torlemex.daigou.utils.MyGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Describe：运费查询
 */
public class FreightWayAcivity extends AppToolbarActivity implements FreightContract.FreightView {
    @BindView(R.id.recycler_area)
    RecyclerView mRecyclerArea;
    @BindView(R.id.recycler_country)
    RecyclerView mRecyclerCountry;
    @BindView(R.id.iv_down)
    ImageView mIvDown;
    @BindView(R.id.tv_send_country)
    TextView mTvSendCountry;
    @BindView(R.id.tv_download)
    TextView mTvDownload;
    @BindView(R.id.recycler_ways)
    RecyclerView mRecyclerWays;
    @BindView(R.id.tv_unchose_area)
    TextView mTvUnchoseArea;
    @BindView(R.id.relative_gte)
    RelativeLayout mRelativeGte;
    @BindView(R.id.relative_count)
    RelativeLayout mRelativeCount;
    @BindView(R.id.relative_discount)
    RelativeLayout mRelativeDiscount;
    @BindView(R.id.cd)
    CardView mCardView;
    @BindView(R.id.tv_count)
    TextView mTvCount;
    @BindView(R.id.iv_tt)
    ImageView mIvTT;
    /**
     * injectDependencies fills this field through the activity component; initData uses it, so
     * injection has to happen first.
     */
    @Inject
    FreightPresenter presenter;
    /**
     * All three adapters start with no data in initView and are refilled with setNewData as
     * results arrive or selections change.
     */
    private ContinentAdapter areaAdapter;
    private CountryAdapter countryAdapter;
    private FreightWayAdapter waysAdapter;

    /**
     * The loading and error callbacks do nothing, so request progress and failures are not
     * reflected on this screen.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String msg) {

    }

    @Override
    protected BasePresenter2 getPresenter() {
        return presenter;
    }

    @Override
    public void injectDependencies() {
        DaggerActivityComponent.builder().applicationComponent(getAppComponent()).activityModule(getActivityModule()).build()
                .inject(this);
    }

    @Override
    protected void initView() {
        // The continent grid has six columns and the country grid three; scrolling is turned off
        // on all three lists.
        MyGridLayoutManager layoutManager2 = new MyGridLayoutManager(mActivity, 6);
        layoutManager2.setScrollEnabled(false);
        mRecyclerArea.setLayoutManager(layoutManager2);
        areaAdapter = new ContinentAdapter(null);
        mRecyclerArea.setAdapter(areaAdapter);

        MyGridLayoutManager layoutManager = new MyGridLayoutManager(mActivity, 3);
        layoutManager.setScrollEnabled(false);
        mRecyclerCountry.setLayoutManager(layoutManager);
        countryAdapter = new CountryAdapter(null);
        mRecyclerCountry.setAdapter(countryAdapter);

        CustomLinearLayoutManager layoutManager1 = new CustomLinearLayoutManager(mActivity);
        layoutManager1.setScrollEnabled(false);
        mRecyclerWays.setLayoutManager(layoutManager1);
        waysAdapter = new FreightWayAdapter(null);
        mRecyclerWays.setAdapter(waysAdapter);
        // The card stays hidden until the first continent tap makes it visible.
        mCardView.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        // attachView must come before loadAreas, because the presenter's subscriber calls the view
        // it holds.
        presenter.attachView(this);
        presenter.loadAreas();
    }

    @Override
    protected void initListener() {
        areaAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // getData returns the adapter's own list, so flipping isChose here changes what
                // the adapter draws after notifyDataSetChanged.
                List<Continent> sList = adapter.getData();
                // A tap on the continent that is already chosen does nothing, so the country grid
                // is not reset.
                if (!sList.get(position).isChose) {
                    if (mCardView.getVisibility() == View.GONE) {
                        mCardView.setVisibility(View.VISIBLE);
                    }
                    mIvDown.setVisibility(View.VISIBLE);
                    //选中
                    for (int i = 0; i < sList.size(); i++) {
                        // Exactly one continent ends up chosen: the tapped index is set true and
                        // every other one false.
                        sList.get(i).isChose = i == position;
                    }
                    adapter.notifyDataSetChanged();

                    //根据选择区域来展示国家地区的数据
                    if (sList.get(position).getCountry().size() <= 15) {
                        mIvDown.setVisibility(View.GONE);
                    }

                    List<Country> cList = new ArrayList<>();
                    for (int i = 0; i < sList.get(position).getCountry().size(); i++) {
                        // Only indices 0 to 14 are copied, so a continent with 20 countries shows
                        // its first 15 here; the other 5 appear through the down arrow.
                        if (i <= 14) {
                            cList.add(sList.get(position).getCountry().get(i));
                        }
                    }
                    countryAdapter.setNewData(cList);
                }
            }
        });
        mIvDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mIvDown.setVisibility(View.GONE);
                List<Continent> sList = areaAdapter.getData();
                // Finds the chosen continent by scanning isChose, which the continent tap sets,
                // then replaces the first-15 view with its full country list.
                int position = -1;
                for (int i = 0; i < sList.size(); i++) {
                    if (sList.get(i).isChose) {
                        position = i;
                        break;
                    }
                }
                countryAdapter.setNewData(sList.get(position).getCountry());
            }
        });
        countryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<com.torlemex.daigou.models.remote.cart.Country> sList = adapter.getData();
                for (int i = 0; i < sList.size(); i++) {
                    // Only the tapped country is marked; the flag goes onto the adapter's own
                    // list, and notifyDataSetChanged at the end redraws it.
                    sList.get(i).setChose(i == position);
                }
                // Requests freight for this country's id; the result reaches showWays
                // asynchronously, after the name below is already set.
                presenter.loadFreight(sList.get(position).getCountry_id());
                // The language comes from the SpUtil key LANGUAGE and defaults to cn; cn shows the
                // local country name, and any other value shows the English name.
                if ("cn".equals(SpUtil.getInstance().getString("LANGUAGE", "cn"))) {
                    mTvSendCountry.setText(sList.get(position).getCountry_name());
                } else {
                    mTvSendCountry.setText(sList.get(position).getCountry_en_name());
                }
                // Hides the mTvUnchoseArea prompt once a destination is set.
                mTvUnchoseArea.setVisibility(View.GONE);
                countryAdapter.notifyDataSetChanged();
            }
        });
        mRelativeCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes mTvCount's current text and a relative page path to Navigator's new-task
                // web page opener.
                Navigator.openWebPageNewTask((Context) mActivity, mTvCount.getText().toString(), "/freight.php");
            }
        });
        mTvDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The price sheet opens through an online document viewer address built from the
                // ip_host string resource plus the spreadsheet's file name.
                Navigator.openWebPageNoResult(mActivity, getString(R.string.office_price),
                        "https://view.officeapps.live.com/op/view.aspx?src=" + getString(R.string.ip_host) + "/deliver.xlsx", true);
            }
        });
        mRelativeGte.setOnClickListener(v -> Navigator.openWebPageNewTask((Context) mActivity, getString(R.string.gte_activity_item),
                "/myAccount.php?act=gte_renewal&lang=cn&currency=1"));
        // Opens FreightCheapResonActivtity's discount screen through Navigator.
        mRelativeDiscount.setOnClickListener(v -> Navigator.openFreightCheapReason(mActivity));
        mIvTT.setOnClickListener(v -> {

        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_freight_way;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        super.initToolbar(savedInstanceState);
        mToolbar.setTitle(getString(R.string.trans_ways));
        mStatusLayout.showContent();
    }

    @Override
    protected void onClickView(View v) {

    }

    @Override
    public void showWays(Freight freight) {
        // Replaces the ways list with the freight result's list, so each new country tap
        // overwrites the previous destination's ways.
        waysAdapter.setNewData(freight.getList());
    }

    @Override
    public void showAreas(List<Continent> list) {
        // Fills the continent grid; the country grid stays empty until a continent is tapped.
        areaAdapter.setNewData(list);
    }
}
