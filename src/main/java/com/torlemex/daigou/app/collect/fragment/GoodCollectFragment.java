/*
 * Screen of collected goods with two ways to filter them by tag: a horizontal strip of type tags,
 * and an expandable two-column grid of labels headed by an all-labels entry. Data arrives only
 * through the presenter's showGoods callback, and user actions (filtering, saving a note, removing
 * selected goods) are sent to the presenter. After a follow or a removal the callbacks reload the
 * unfiltered list. The refreshTags flag decides whether a showGoods result also rebuilds both tag
 * lists or replaces only the goods, so that filtering keeps the current tags. The adapters created
 * in initViews must exist before initListeners or showGoods run.
 */
package com.torlemex.daigou.app.collect.fragment;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torlemex.daigou.DaggerActivityComponent;
import com.torlemex.daigou.R;
import com.torlemex.daigou.app.Navigator;
import com.torlemex.daigou.app.collect.CollectActivity;
import com.torlemex.daigou.app.collect.CollectContract;
import com.torlemex.daigou.app.collect.CollectPresenterImpl;
import com.torlemex.daigou.app.collect.adapter.GoodCollectAdapter;
import com.torlemex.daigou.app.collect.adapter.TagLabelAdapter;
import com.torlemex.daigou.app.collect.adapter.TopTypeAdapter;
import com.torlemex.daigou.common.data.utils.DensityUtil;
import com.torlemex.daigou.common.structure.presenter.BasePresenter2;
import com.torlemex.daigou.common.structure.ui.base.BaseFragment;
import com.torlemex.daigou.models.remote.collect.CollectAllGood;
import com.torlemex.daigou.models.remote.collect.CollectGood;
import com.torlemex.daigou.models.remote.collect.CollectShop;
import com.torlemex.daigou.models.remote.collect.CollectTag;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class GoodCollectFragment extends BaseFragment implements CollectContract.CollectView {

    @Inject
    CollectPresenterImpl presenter;

    @BindView(R.id.tv_all_label)
    TextView mTvAllLabel;
    @BindView(R.id.recycler_type)
    RecyclerView mRecyclerType;
    @BindView(R.id.recycler_good)
    RecyclerView mRecyclerGood;
    @BindView(R.id.recycler_label)
    RecyclerView mRecyclerLabel;
    @BindView(R.id.btn_cancel_collection)
    Button mBtnCancelCollection;

    /**
     * The list last passed to goodAdapter; the note-save listener indexes it by adapter position,
     * which works because the adapter holds this same list.
     */
    private List<CollectGood> goods;
    private GoodCollectAdapter goodAdapter;

    private List<CollectTag> typeTags;
    private TopTypeAdapter typeAdapter;

    private List<CollectTag> labelTags;
    private TagLabelAdapter labelAdapter;

    @Override
    public void injectDependencies() {
        DaggerActivityComponent.builder()
                .applicationComponent(((CollectActivity) getActivity()).getApplicationComponent())
                .activityModule(((CollectActivity) getActivity()).getActivityModule())
                .build().inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_good_collection;
    }

    @Override
    protected BasePresenter2 getPresenter() {
        return presenter;
    }

    @Override
    protected void initData() {
        presenter.attachView(this);
        presenter.loadGoods("");
    }

    /**
     * Set true before requests that may change the tags (removal, note save) and false before
     * filter requests, and read by the next showGoods.
     */
    boolean refreshTags = true; // 判断是否更新labels
    boolean allLabelsExpanded = false;
    /**
     * Name of the tag last picked in either the strip or the grid; updateLabelChoice marks the
     * grid entry with exactly this name.
     */
    private String selectedLabel = "";

    @Override
    protected void initListeners() {
        mBtnCancelCollection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty id string means no good is selected, so no removal is requested.
                if (!TextUtils.isEmpty(getSelectedGoodIds())) {
                    refreshTags = true;
                    presenter.removeGood(getSelectedGoodIds());
                }
            }
        });
        // 展示 / 隐藏全部 label
        mTvAllLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                allLabelsExpanded = !allLabelsExpanded;
                updateLabelToggle();
            }
        });
        // 保存备注标签
        goodAdapter.setTagListener(new GoodCollectAdapter.OnTagSaveListener() {
            @Override
            public void onTagSave(final int index, String tagName) {
                // True so that the reload triggered by onFollowed rebuilds the tag lists, because
                // a saved note can add a tag.
                refreshTags = true;
                // index is the adapter's layout position and maps straight into goods.
                presenter.follow(goods.get(index).getCol_id(), tagName);
            }
        });
        labelAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                refreshTags = false;
                CollectTag tag = (CollectTag) adapter.getData().get(position);
                selectedLabel = tag.getName();

                // The all-labels entry is built in showGoods without a count, so tapping it
                // requests the unfiltered list with "". Any entry with a count filters by its own
                // name.
                String labelName = "";
                if (!TextUtils.isEmpty(tag.getNum()))
                    labelName = tag.getName();
                presenter.loadGoods(labelName);

                labelAdapter.notifyDataSetChanged();
                mRecyclerLabel.setVisibility(View.GONE);
                allLabelsExpanded = false;
                updateLabelToggle();
                updateLabelChoice();
            }
        });
        // Strip taps filter by the tag's name, collapse the grid and mark the grid entry with the
        // same name as chosen through selectedLabel.
        typeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                refreshTags = false;
                CollectTag tag = (CollectTag) adapter.getData().get(position);
                presenter.loadGoods(tag.getName());

                selectedLabel = tag.getName();
                allLabelsExpanded = false;
                updateLabelToggle();
                updateLabelChoice();
            }
        });
        goodAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Navigator.openWebPage(getActivity(), getString(R.string.good_detail),
                        goodAdapter.getData().get(position).getCol_url(), false, 19);
            }
        });
    }

    /**
     * setCompoundDrawables draws a drawable using its existing bounds, so each arrow gets its
     * intrinsic minimum size as bounds before it is set on the right side of the toggle text.
     */
    private void updateLabelToggle() {
        if (allLabelsExpanded) {//打开label
            mRecyclerLabel.setVisibility(View.VISIBLE);
            Drawable drawable = getResources().getDrawable(R.drawable.ic_down);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mTvAllLabel.setCompoundDrawables(null, null, drawable, null);
        } else {
            mRecyclerLabel.setVisibility(View.GONE);
            Drawable drawable = getResources().getDrawable(R.drawable.ic_up);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mTvAllLabel.setCompoundDrawables(null, null, drawable, null);
        }
    }

    /**
     * Marks as chosen only the entries whose name equals selectedLabel and clears all others. The
     * all-labels entry is matched by its display text, and a name with no grid match leaves every
     * entry unchosen.
     */
    private void updateLabelChoice() {
        for (int i = 0; i < labelAdapter.getData().size(); i++)
            labelAdapter.getData().get(i).setChose(selectedLabel.equals(labelAdapter.getData().get(i).getName()));
        labelAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initViews() {
        goodAdapter = new GoodCollectAdapter(goods);
        mRecyclerGood.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerGood.setAdapter(goodAdapter);
        // Starts outside edit mode, which hides the cancel button and removes the list's bottom
        // margin; it uses goodAdapter, so it must come after the adapter is created.
        setEditMode(false);

        mRecyclerType.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        typeAdapter = new TopTypeAdapter(typeTags);
        mRecyclerType.setAdapter(typeAdapter);

        // Created once here; showGoods clears and refills this same instance instead of replacing
        // it, so it must exist before the first showGoods.
        labelTags = new ArrayList<>();
        mRecyclerLabel.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        labelAdapter = new TagLabelAdapter(labelTags);
        mRecyclerLabel.setAdapter(labelAdapter);
    }

    /**
     * Edit mode shows the cancel button and gives the goods list a bottom margin of 45 dp
     * converted to pixels; normal mode hides the button and drops the margin. The layout params
     * are cast to FrameLayout's type, so the list's parent must be a FrameLayout. The final
     * refresh redraws every row's selection icon.
     */
    public void setEditMode(boolean isEdit) {
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mRecyclerGood.getLayoutParams();
        if (isEdit) {//处于编辑模式
            mBtnCancelCollection.setVisibility(View.VISIBLE);
            goodAdapter.setEditMode(true);
            lp.setMargins(0, 0, 0, DensityUtil.dip2px(45));
        } else {
            mBtnCancelCollection.setVisibility(View.GONE);
            goodAdapter.setEditMode(false);
            lp.setMargins(0, 0, 0, 0);
        }
        mRecyclerGood.setLayoutParams(lp);
        goodAdapter.notifyDataSetChanged();
    }

    public String getSelectedGoodIds() {
        return goodAdapter.getSelectedIds();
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
        // The goods are replaced on every result, whatever refreshTags holds.
        this.goods = goods.getList();
        goodAdapter.setNewData(this.goods);
        // When tags may have changed, the strip gets the new tags and the grid is rebuilt as a
        // chosen all-labels entry followed by the same tags; tags A and B give a strip of [A, B]
        // and a grid of [all, A, B].
        if (refreshTags) {
            this.typeTags = goods.getTags();
            typeAdapter.setNewData(this.typeTags);
            labelTags.clear();
            CollectTag tag = new CollectTag();
            tag.setName(getString(R.string.all_label));
            tag.setChose(true);
            labelTags.add(tag);
            for (int i = 0; i < goods.getTags().size(); i++)
                labelTags.add(goods.getTags().get(i));
            labelAdapter.setNewData(labelTags);
        }
    }

    @Override
    public void showShops(List<CollectShop> shops) {

    }

    @Override
    public void onTagSaved(int position, String msg) {

    }

    @Override
    public void onFollowed() {
        // Follow and removal both set refreshTags to true before their request, so this unfiltered
        // reload also rebuilds the tags.
        presenter.loadGoods("");
    }

    @Override
    public void onGoodRemoved() {
        presenter.loadGoods("");
    }

    @Override
    public void onShopRemoved() {

    }
}
