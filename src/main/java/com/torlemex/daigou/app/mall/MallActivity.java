/*
 * Shows the mall product list in a RecyclerView fed by HomePresenter. injectComponent fills the
 * presenter field through DaggerMallActivityComponent. injectDependencies then attaches this view
 * and requests products, and showProduceList puts the returned list into the adapter. All other
 * HomeContract callbacks are empty, so pictures, message counts, free-zone data, loading state,
 * errors and results change nothing on this screen. A request-19 result that carries data is
 * passed back to this screen's caller, and the screen closes.
 */
package com.torlemex.daigou.app.mall;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.torlemex.daigou.R;
import com.torlemex.daigou.app.main.HomeContract;
import com.torlemex.daigou.app.main.HomePresenter;
import com.torlemex.daigou.app.mall.adapter.MallProductAdapter;
import com.torlemex.daigou.common.structure.presenter.BasePresenter2;
import com.torlemex.daigou.common.structure.ui.activity.AppToolbarActivity;
import com.torlemex.daigou.models.remote.CommList;
import com.torlemex.daigou.models.remote.home.FreeZoom;
import com.torlemex.daigou.models.remote.home.HomeProduce;
import com.torlemex.daigou.models.remote.home.Picture;
import com.torlemex.daigou.models.remote.main.MessageReadNumber;
import com.torlemex.daigou.models.result.ResultBean;

import java.util.List;

import javax.inject.Inject;

/**
 * 商城列表
 */
public class MallActivity extends AppToolbarActivity implements HomeContract.HomeContractView {

    @Inject
    HomePresenter presenter;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private MallProductAdapter adapter;
    private LinearLayoutManager layoutManager;

    @Override
    public void injectComponent() {
        DaggerMallActivityComponent
                .builder()
                .setActivityModule(getActivityModule())
                .setApplicationComponent(getApplicationComponent())
                .build()
                .inject(this);
    }

    @Override
    protected BasePresenter2 getPresenter() {
        // The base class receives the injected field, which stays null until injectComponent has
        // run.
        return presenter;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        super.afterCreate(savedInstanceState);
        setToolbarTitle(getString(R.string.mall));
        titleBar.hideRightButton();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mall;
    }

    @Override
    protected void initViews(View view) {

    }

    @Override
    protected void initRecyclerView() {
        // The adapter starts with no data; its list arrives later through showProduceList.
        adapter = new MallProductAdapter(null);
        layoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void injectDependencies() {
        // Attaching first makes this activity the presenter's view by the time products are
        // requested.
        presenter.attachView(this);
        presenter.loadProduce();
    }

    @Override
    protected void initEvents() {

    }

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
    public void showProduceList(CommList<List<HomeProduce>> list) {
        // setNewData swaps in the whole list rather than appending, so each result replaces what
        // was shown. This relies on initRecyclerView having already created the adapter.
        adapter.setNewData(list.getList());
    }

    @Override
    public void showPictureList(CommList<List<Picture>> list) {

    }

    @Override
    public void showMessageCount(List<MessageReadNumber> data) {

    }

    @Override
    public void showFreeZoomList(List<FreeZoom> list) {

    }

    @Override
    public void showFreeZoom(FreeZoom freeZoom) {

    }

    @Override
    public void onError(int errorCode, String message) {

    }

    @Override
    public void showResult(ResultBean resultBean) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with no Intent is ignored even for request 19, so this screen stays open.
        if (data != null) {
            switch (requestCode) {
                // Request 19 closes this screen as well and passes the received Intent on to its
                // own caller.
                case 19:
                    setResult(RESULT_OK, data);
                    finish();
                    break;
            }
        }
    }
}
