/*
 * Second pager page: shows two 2-column grids, one for sex and one for identity, each with two
 * fixed entries whose cids are "1" and "2". A tap marks only that entry as chosen. Once both grids
 * have a non-empty selected cid, the page advances the host pager to the category page. Both
 * adapters are public because TypeChoseFragment reads their selected cids when committing.
 */
package com.torlemex.daigou.app.main.fragment;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torlemex.daigou.R;
import com.torlemex.daigou.app.main.TypeChoseActivity;
import com.torlemex.daigou.app.main.adapter.ChoseAdapter;
import com.torlemex.daigou.common.structure.presenter.BasePresenter;
import com.torlemex.daigou.common.structure.ui.fragment.BaseFragment;
import com.torlemex.daigou.models.remote.main.CategroyChose;
import com.torlemex.daigou.models.remote.main.CategroyDetail;
import com.torlemex.daigou.utils.DrawableUtil;

import java.util.ArrayList;
import java.util.List;

public class ChosePersonInfoFragment extends BaseFragment {
    @BindView(R.id.recycler_sex)
    RecyclerView mRecyclerSex;
    @BindView(R.id.recycler_id)
    RecyclerView mRecyclerId;

    private CategroyChose categroyChose;
    /**
     * Public so TypeChoseFragment can read the chosen sex cid; created in initView, which
     * therefore must run before initListener uses it.
     */
    public ChoseAdapter sexAdapter;
    public ChoseAdapter idAdapter;

    @Override
    protected void initView() {
        categroyChose = (CategroyChose) getArguments().getSerializable("categroyDetail");
        // Converts bundled drawables to URI strings so fixed entries can use the same picture
        // field as server-supplied entries.
        String boy = DrawableUtil.getDrawableUri(R.drawable.ic_boy);
        String girl = DrawableUtil.getDrawableUri(R.drawable.ic_girl);
        String chinese = DrawableUtil.getDrawableUri(R.drawable.ic_huaren);
        String student = DrawableUtil.getDrawableUri(R.drawable.ic_liuxuesheng);
        GridLayoutManager gridLayoutManager2 = new GridLayoutManager(getActivity(), 2);
        List<CategroyDetail> list2 = new ArrayList<>();
        // Both lists reuse the cids "1" and "2", so a cid is only meaningful together with the
        // adapter it came from.
        list2.add(new CategroyDetail(getString(R.string.boy), boy, "1"));
        list2.add(new CategroyDetail(getString(R.string.girl), girl, "2"));
        sexAdapter = new ChoseAdapter(list2, false);

        GridLayoutManager gridLayoutManager3 = new GridLayoutManager(getActivity(), 2);
        List<CategroyDetail> list3 = new ArrayList<>();
        list3.add(new CategroyDetail(getString(R.string.chineses), chinese, "1"));
        list3.add(new CategroyDetail(getString(R.string.students), student, "2"));
        idAdapter = new ChoseAdapter(list3, false);

        mRecyclerId.setLayoutManager(gridLayoutManager3);
        mRecyclerId.setAdapter(idAdapter);

        mRecyclerSex.setLayoutManager(gridLayoutManager2);
        mRecyclerSex.setAdapter(sexAdapter);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        idAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Single choice: after this loop exactly the tapped entry has its chose flag set
                // and every other entry is cleared.
                List<CategroyDetail> detailList = idAdapter.getData();
                for (int i = 0; i < detailList.size(); i++) {
                    detailList.get(i).setChose(i == position);
                }
                adapter.notifyDataSetChanged();
                // Advances only when the sex grid already has a selection. Example: tapping the
                // girl entry first stays on this page; then tapping the student entry moves to
                // page 2.
                if(!TextUtils.isEmpty(sexAdapter.getSelectedCid())){
                    ((TypeChoseActivity)getActivity()).mViewpager.setCurrentItem(2);
                }
            }
        });
        sexAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<CategroyDetail> detailList = sexAdapter.getData();
                for (int i = 0; i < detailList.size(); i++) {
                    detailList.get(i).setChose(i == position);
                }
                adapter.notifyDataSetChanged();
                // Mirror of the identity listener: if identity was picked earlier, choosing a sex
                // completes the page and jumps to the categories.
                if(!TextUtils.isEmpty(idAdapter.getSelectedCid())){
                    ((TypeChoseActivity)getActivity()).mViewpager.setCurrentItem(2);
                }
            }
        });
    }

    @Override
    public void inject() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_chose_person_info;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

}
