/*
 * Shows the tracking detail of one package. The package id and code come from the launching intent
 * and are handed to the injected presenter, which reports back through showLogistDetail. That
 * callback fills the track list and two header labels. The loading, message and error callbacks do
 * nothing, so until a detail arrives the list shows only its empty layout.
 */
package com.torlemex.daigou.app.message.logistics;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.torlemex.daigou.DaggerActivityComponent;
import com.torlemex.daigou.R;
import com.torlemex.daigou.app.message.adapter.LogistDetailAdapter;
import com.torlemex.daigou.common.structure.mvp.BasePresenter2;
import com.torlemex.daigou.common.structure.ui.activity.AppToolbarActivity;
import com.torlemex.daigou.models.remote.message.LogistDetail;

import javax.inject.Inject;

public class LogistListActivity extends AppToolbarActivity implements LogistContract.LogistView {

    @BindView(R.id.tv_packet_id)
    TextView mTvPacketId;
    @BindView(R.id.tv_packet_way)
    TextView mTvPacketWay;
    @BindView(R.id.recycler_logistic)
    RecyclerView mRecyclerLogistic;

    @Inject
    LogistPresenter presenter;
    private LogistDetailAdapter adapter;
    /**
     * Either extra is null if the launching intent leaves it out; both are passed to the presenter
     * unchanged.
     */
    private String packetId, packetCode;

    @Override
    protected void setupViews(Bundle savedInstanceState) {
        super.setupViews(savedInstanceState);
        statusBar.init();
        toolbar.setTitle(getString(R.string.package_track));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_logistic_list;
    }

    @Override
    protected void onViewInflated(View view) {
    }

    @Override
    protected void initData() {
        packetId = getIntent().getStringExtra("pg_id");
        packetCode = getIntent().getStringExtra("pg_code");
        // Attach before loading, because the presenter builds its subscriber from the view it
        // holds at the moment loadLogistDetail is called.
        presenter.attachView(this);
        presenter.loadLogistDetail(packetId, packetCode);
        // The adapter starts with no data and is filled only by showLogistDetail.
        adapter = new LogistDetailAdapter(null);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerLogistic.setLayoutManager(manager);
        mRecyclerLogistic.setAdapter(adapter);
        // setEmptyView with a layout id inflates that layout against the bound RecyclerView, so
        // the binding has to come first.
        adapter.bindToRecyclerView(mRecyclerLogistic);
        adapter.setEmptyView(R.layout.layout_empty_logices);
    }

    @Override
    protected void onResumed() {

    }

    @Override
    protected void setListeners() {

    }

    /**
     * Builds the activity component from this activity's module and the application component,
     * then injects the presenter field, which stays null until this has run.
     */
    @Override
    public void injectDependencies() {
        DaggerActivityComponent.builder()
                .activityModule(getActivityModule())
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    protected BasePresenter2 getPresenter() {
        return presenter;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void showError(int code, String msg) {

    }

    /**
     * Replaces the list with the detail's track entries. The header shows the detail's package
     * code and shipping method, not the id passed in.
     */
    @Override
    public void showLogistDetail(LogistDetail logistDetail) {
        adapter.setNewData(logistDetail.getTrack_info());
        mTvPacketId.setText(logistDetail.getPg_code());
        mTvPacketWay.setText(logistDetail.getShipping_method());
    }
}
