/*
 * First pager page: turns the country list of the CategroyChose argument into a five-column grid.
 * A tap marks one country as the only chosen one and moves the host pager to page 1. It inflates
 * the same layout as TypeChoseFragment, so it hides the relative layout block and replaces the
 * prompt text. The public countryAdapter is read by TypeChoseFragment on commit and after a
 * successful save.
 */
package com.torlemex.daigou.app.main.fragment;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torlemex.daigou.R;
import com.torlemex.daigou.app.main.TypeChoseActivity;
import com.torlemex.daigou.app.main.adapter.ChoseAdapter;
import com.torlemex.daigou.common.structure.presenter.BasePresenter;
import com.torlemex.daigou.common.structure.ui.fragment.BaseFragment;
import com.torlemex.daigou.models.remote.main.CategroyChose;
import com.torlemex.daigou.models.remote.main.CategroyDetail;

import java.util.ArrayList;
import java.util.List;

public class SelectCountryFragment extends BaseFragment {

    public ChoseAdapter countryAdapter;
    @BindView(R.id.recycler_type)
    RecyclerView mRecyclerType;
    @BindView(R.id.btn_commit)
    Button mBtnCommit;
    @BindView(R.id.relativeLayout)
    RelativeLayout mRelativeLayout;
    @BindView(R.id.tv_chose)
    TextView mTvChose;

    private CategroyChose categroyChose;

    @Override
    protected void initView() {
        categroyChose = (CategroyChose) getArguments().getSerializable("categroyDetail");
        // The layout is shared with TypeChoseFragment; this page hides that block.
        mRelativeLayout.setVisibility(View.GONE);
        GridLayoutManager gridLayoutManager3 = new GridLayoutManager(getActivity(), 5);
        mRecyclerType.setLayoutManager(gridLayoutManager3);
        List<CategroyDetail> list3 = new ArrayList<>();
        // Copies name, picture and cid of every country; an empty country list gives an empty grid
        // and no way to advance.
        for (int i = 0; i < categroyChose.getCountry().size(); i++) {
            list3.add(new CategroyDetail(categroyChose.getCountry().get(i).getName(), categroyChose.getCountry().get(i).getPic(), categroyChose.getCountry().get(i).getCid()));
        }
        countryAdapter = new ChoseAdapter(list3);
        mRecyclerType.setAdapter(countryAdapter);
        mTvChose.setText(getString(R.string.please_chose_now_country));
    }

    @Override
    protected void initData() {


    }

    @Override
    protected void initListener() {
        countryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Single choice: only the tapped position keeps its chose flag, so a second tap on
                // another country moves the selection there.
                for (int i = 0; i < countryAdapter.getData().size(); i++) {
                    countryAdapter.getData().get(i).setChose(i == position);
                }
                countryAdapter.notifyDataSetChanged();
                ((TypeChoseActivity)getActivity()).mViewpager.setCurrentItem(1);
            }
        });
    }

    @Override
    public void inject() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_type_chose;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

}
