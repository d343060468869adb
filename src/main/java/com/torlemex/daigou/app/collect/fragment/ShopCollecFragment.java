/*
 * Screen of followed shops. It asks the presenter for the shop list when its data is initialised,
 * shows the list through ShopCollectAdapter and reloads it after each removal. Tapping a row's
 * cancel area sends that shop's id to the presenter, and onShopRemoved then requests the list
 * again. Tapping the row itself opens either a styled shop screen or a web page, depending on the
 * shop's store type. The goods, follow and tag callbacks of CollectView do nothing here.
 */
package com.torlemex.daigou.app.collect.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torlemex.daigou.DaggerActivityComponent;
import com.torlemex.daigou.R;
import com.torlemex.daigou.app.Navigator;
import com.torlemex.daigou.app.collect.CollectActivity;
import com.torlemex.daigou.app.collect.CollectContract;
import com.torlemex.daigou.app.collect.CollectPresenterImpl;
import com.torlemex.daigou.app.collect.adapter.ShopCollectAdapter;
import com.torlemex.daigou.common.structure.presenter.BasePresenter2;
import com.torlemex.daigou.common.structure.ui.base.BaseFragment;
import com.torlemex.daigou.models.remote.collect.CollectAllGood;
import com.torlemex.daigou.models.remote.collect.CollectShop;
import com.torlemex.daigou.ui.SimpleDividerDecoration;

import java.util.List;

import javax.inject.Inject;

public class ShopCollecFragment extends BaseFragment implements CollectContract.CollectView {

    @Inject
    CollectPresenterImpl presenter;

    @BindView(R.id.recycler_shop)
    RecyclerView mRecyclerShop;
    private ShopCollectAdapter shopAdapter;


    @Override
    public void injectDependencies() {
        DaggerActivityComponent.builder()
                .applicationComponent(((CollectActivity) getActivity()).getApplicationComponent())
                .activityModule(((CollectActivity) getActivity()).getActivityModule())
                .build().inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_shop_collection;
    }

    @Override
    protected BasePresenter2 getPresenter() {
        return presenter;
    }

    @Override
    protected void initData() {
        presenter.attachView(this);
        presenter.loadShops();
    }

    @Override
    protected void initListeners() {
        shopAdapter.setCancelListener(new ShopCollectAdapter.OnShopCancelListener() {
            @Override
            public void onShopCancel(final int index) {
                // index is the row's layout position and is used directly as an index into the
                // adapter's current data, so it must still match that list.
                presenter.removeShop(shopAdapter.getData().get(index).getId());
            }
        });
        shopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A store type of 2 opens the styled shop screen with the shop's url, name and
                // store id; any other value opens the shop url as a web page titled with the
                // shop_detail string.
                if (shopAdapter.getData().get(position).getStore_type() == 2) {
                    Navigator.openStyleShop(getActivity(), 19, shopAdapter.getData().get(position).getStoreurl(), shopAdapter.getData().get(position).getStorename(), shopAdapter.getData().get(position).getStoreid());
                } else {
                    Navigator.openWebPage(getActivity(), getString(R.string.shop_detail),
                            shopAdapter.getData().get(position).getStoreurl(), false, 19);
                }
            }
        });
    }

    @Override
    protected void initViews() {
        mRecyclerShop.addItemDecoration(new SimpleDividerDecoration(getContext(), 16, R.color.bg_color));
        mRecyclerShop.setLayoutManager(new LinearLayoutManager(getContext()));
        // Null data leaves the adapter empty until showShops hands it a list.
        shopAdapter = new ShopCollectAdapter(null);
        mRecyclerShop.setAdapter(shopAdapter);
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
    public void showGoods(CollectAllGood goods) {

    }

    @Override
    public void showShops(List<CollectShop> shops) {
        // setNewData replaces the whole list, so each reload after a removal shows the fresh list
        // rather than adding to the old one.
        shopAdapter.setNewData(shops);
    }

    @Override
    public void onShopRemoved() {
        // The list is fetched again rather than the removed row being dropped locally.
        presenter.loadShops();
    }

    @Override
    public void onFollowed() {

    }

    @Override
    public void onGoodRemoved() {

    }

    @Override
    public void onTagSaved(int position, String msg) {

    }
}
