/*
 * Lists the user's addresses; when started with the boolean extra "isFilter" it acts as a picker
 * and returns the tapped address as the "address" extra with RESULT_OK. injectDependencies builds
 * the Dagger component that fills the presenter, lifecycle binder and RxDisposable.
 * setupRecyclerView then attaches this view and requests the list, and the presenter answers
 * through showAddressList, which stores the AddressList and feeds the adapter. Adding or editing
 * opens the detail screen with request code 2, and any result for that code reloads the list.
 */
package com.torlemex.daigou.app.address;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torlemex.daigou.DaggerActivityComponent;
import com.torlemex.daigou.R;
import com.torlemex.daigou.app.Navigator;
import com.torlemex.daigou.app.RxDisposable;
import com.torlemex.daigou.common.structure.ActivityLifecycleBinder;
import com.torlemex.daigou.common.structure.mvp.BasePresenter2;
import com.torlemex.daigou.common.structure.ui.activity.AppToolbarActivity;
import com.torlemex.daigou.models.remote.address.Address;
import com.torlemex.daigou.models.remote.address.AddressList;
import com.torlemex.daigou.ui.SimpleDividerDecoration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class AddressListActivity extends AppToolbarActivity implements AddressContract.AddressListView {

    @BindView(R.id.recycler_address)
    RecyclerView mRecyclerAddress;
    @BindView(R.id.btn_commit)
    Button mBtnCommit;

    @Inject
    AddressPresenter presenter;

    @Inject
    ActivityLifecycleBinder lifecycleBinder;

    @Inject
    RxDisposable subscriptionManager;

    /**
     * Last AddressList received. It is null until the first response, and the add and edit
     * handlers do nothing while it is null.
     */
    private AddressList addressList;
    private AddressAdapter adapter;
    /**
     * 是否为选择模式：点击条目时返回所选地址
     */
    private boolean isFilter;

    @Override
    protected void setupToolbar(Bundle savedInstanceState) {
        super.setupToolbar(savedInstanceState);

        toolbarHelper.show();
        toolbar.setTitle(getString(R.string.shouhuo_address));

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_list;
    }

    @Override
    protected void bindViews(View view) {

    }

    @Override
    protected void setupRecyclerView() {
        // The mode must be read before the first load, because it picks the filter sent to the
        // server: "1" in picker mode, "0" otherwise.
        isFilter = getIntent().getBooleanExtra("isFilter", false);
        lifecycleBinder.bind(new com.tbruyelle.rxpermissions.RxPermissions(this));
        // The view must be attached before loadAddressList, because the presenter builds its
        // subscriber from the view field at call time and later calls showAddressList on that
        // field.
        presenter.attachView(this);
        presenter.loadAddressList(isFilter ? "1" : "0");
        // The adapter starts empty; rows arrive later through setNewData in showAddressList.
        adapter = new AddressAdapter(null);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerAddress.setLayoutManager(manager);
        mRecyclerAddress.addItemDecoration(
                new SimpleDividerDecoration(context, 3,
                        R.color.bg_color));
        // bindToRecyclerView gives the adapter its RecyclerView, which setEmptyView with a layout
        // id uses to inflate the empty view.
        adapter.bindToRecyclerView(mRecyclerAddress);
        mRecyclerAddress.setAdapter(adapter);
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void setListeners() {
        mBtnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (addressList != null) {
                    // A null address opens the detail screen for a new entry. The raw cast needs
                    // getCountry_list to return an ArrayList at runtime, otherwise it throws
                    // ClassCastException.
                    Navigator.openAddressDetail(context, null,
                            (ArrayList) addressList.getCountry_list(), 2);
                }
            }
        });
        adapter.setOnEditClickListener(new AddressAdapter.OnEditClickListener() {
            @Override
            public void onEditClick(int position) {
                if (addressList != null) {
                    // This indexes getAddress_list() with the adapter position, which relies on
                    // the adapter rows keeping the same order as that list.
                    Navigator.openAddressDetail(context, addressList.getAddress_list().get(position),
                            (ArrayList) addressList.getCountry_list(), 2);
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Outside picker mode a tap does nothing. In picker mode the tapped Address is put
                // in the result Intent, so it must be Serializable at runtime, and then the screen
                // closes.
                List<Address> addressList = AddressListActivity.this.adapter.getData();
                if (isFilter) {
                    Intent i = new Intent();
                    i.putExtra("address", (Serializable) addressList.get(position));
                    setResult(RESULT_OK, i);
                    finish();
                }
            }
        });
    }

    @Override
    public void injectDependencies() {
        DaggerActivityComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build()
                .inject(this);
    }

    @Override
    protected BasePresenter2 createPresenter() {
        // No presenter is handed to the base class; this screen uses the injected presenter field
        // instead.
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 2:
                // The list reloads with the same filter whatever the result code, so even a
                // cancelled detail screen triggers a fresh fetch.
                presenter.loadAddressList(isFilter ? "1" : "0");
                break;
            default:
                break;
        }

    }

    @Override
    protected void onDestroy() {
        // The injected RxDisposable is cleared before the base class tears down the activity.
        subscriptionManager.clear();
        super.onDestroy();
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void showError(int errorCode, String msg) {

    }

    @Override
    public void showAddressList(AddressList addressList) {
        this.addressList = addressList;
        // The empty layout is set when the response, its list, or the list's contents are missing.
        // setNewData runs in every case and receives null when addressList itself is null.
        if (addressList == null || addressList.getAddress_list() == null || addressList
                .getAddress_list().size() == 0) {
            adapter.setEmptyView(R.layout.layout_empty_address);
        }
        adapter.setNewData(addressList != null ? addressList.getAddress_list() : null);
    }

    @Override
    public void onSaveSuccess() {

    }

    @Override
    public void onSetDefaultSuccess() {

    }
}
