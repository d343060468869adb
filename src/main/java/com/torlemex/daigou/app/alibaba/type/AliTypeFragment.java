/*
 * Shows a two-pane category browser, with main categories on the left and the selected category's
 * children on the right. The presenter comes from the hosting activity's ActivityComponent.
 * initView attaches this view and installs empty adapters, and initData asks the presenter to
 * load. showTypes then fills both lists with the first category selected, and tapping a left row
 * moves the selection and swaps the right list.
 */
package com.torlemex.daigou.app.alibaba.type;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torlemex.daigou.ActivityComponent;
import com.torlemex.daigou.R;
import com.torlemex.daigou.app.alibaba.type.adapter.MainTypeAdapter;
import com.torlemex.daigou.app.alibaba.type.adapter.SecondTypeAdapter;
import com.torlemex.daigou.common.structure.mvp.BasePresenter2;
import com.torlemex.daigou.common.structure.ui.base.BaseFragment;
import com.torlemex.daigou.models.remote.huoyuan.type.HyMainType;

import java.util.List;

import javax.inject.Inject;

public class AliTypeFragment extends BaseFragment implements AliTypeContract.View2 {

    @Inject
    AliTypePresenter presenter;
    @BindView(R.id.recycler_left)
    RecyclerView mRecyclerViewLeft;
    @BindView(R.id.recycler_right)
    RecyclerView mRecyclerViewRight;
    /**
     * Created in initView; initListener and showTypes both dereference them, so initView must run
     * before either.
     */
    private MainTypeAdapter leftAdapter;
    private SecondTypeAdapter rightAdapter;

    @Override
    protected void initData() {
        // Needs attachView from initView to have run first, since the presenter hands its current
        // view to the subscriber.
        presenter.loadTypes();
    }

    @Override
    protected void initListener() {
        leftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the tapped row keeps its flag: with three types and position 1, the flags
                // become false, true, false.
                List<HyMainType> types = adapter.getData();
                for (int i = 0; i < types.size(); i++) {
                    types.get(i).setChose(i == position);
                }
                // A full refresh redraws both the row that lost its flag and the row that gained
                // it.
                adapter.notifyDataSetChanged();
                rightAdapter.setNewData(types.get(position).getChildren());
            }
        });
    }

    @Override
    protected void initView() {
        presenter.attachView(this);
        LinearLayoutManager leftLayoutManager = new LinearLayoutManager(getActivity());
        LinearLayoutManager rightLayoutManager = new LinearLayoutManager(getActivity());
        // Both lists start with no data until showTypes supplies it.
        leftAdapter = new MainTypeAdapter(null);
        rightAdapter = new SecondTypeAdapter(null);
        mRecyclerViewLeft.setLayoutManager(leftLayoutManager);
        mRecyclerViewLeft.setAdapter(leftAdapter);
        mRecyclerViewRight.setLayoutManager(rightLayoutManager);
        mRecyclerViewRight.setAdapter(rightAdapter);
    }

    @Override
    public void initInjector() {
        // Gets the ActivityComponent from the host, which fills the @Inject presenter field.
        getComponent(ActivityComponent.class).inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ali_type;
    }

    @Override
    protected BasePresenter2 getPresenter() {
        return presenter;
    }

    public static AliTypeFragment newInstance() {
        Bundle args = new Bundle();
        AliTypeFragment fragment = new AliTypeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The loading, message and error callbacks are empty, so this screen shows no state of its own
     * for them.
     */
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
    public void showError(int type, String msg) {

    }

    @Override
    public void showTypes(List<HyMainType> types) {
        // Select the first main type and show its children on the right
        if (types != null && types.size() > 0) {
            types.get(0).setChose(true);
            rightAdapter.setNewData(types.get(0).getChildren());
        }
        // When the list is null or empty, the right pane keeps what it had, and the left pane is
        // given the value exactly as passed.
        leftAdapter.setNewData(types);
    }
}
