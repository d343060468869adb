/*
 * Search entry screen that keeps a local search history and shows hot keywords supplied by the
 * server. initData parses the history JSON stored under SpUtil key HISTORY_MAIN into historyList
 * and sets up both flow-layout lists. initListener wires the input box, the clear button and item
 * taps, and initView attaches the injected presenter and asks it for hot keywords, which come back
 * through showHotKeywords. Every search path opens the results screen with request code 19, and a
 * result for code 19 or 24 is passed back to this screen's caller before it closes.
 */
package com.torlemex.daigou.app.serach;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.torlemex.daigou.DaggerActivityComponent;
import com.torlemex.daigou.R;
import com.torlemex.daigou.app.Navigator;
import com.torlemex.daigou.app.serach.keyword.KeywordAdapter;
import com.torlemex.daigou.common.data.utils.DensityUtil;
import com.torlemex.daigou.common.data.utils.SpUtil;
import com.torlemex.daigou.common.data.utils.ui.DialogUtil;
import com.torlemex.daigou.common.data.utils.ui.ToastUtil;
import com.torlemex.daigou.common.structure.mvp.BasePresenter2;
import com.torlemex.daigou.common.structure.ui.activity.BaseActivity;
import com.torlemex.daigou.models.remote.CommList;
import com.torlemex.daigou.models.remote.KeyWord;
import com.library.flowlayout.FlowLayoutManager;
import com.library.flowlayout.SpaceItemDecoration;
import com.statusbar.util.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SerachHistoryActivity extends BaseActivity implements SerachHistoryContract.View {

    @BindView(R.id.mDeleteImg)
    ImageView mMDeleteImg;
    @BindView(R.id.mTypeInput)
    EditText mMTypeInput;
    @BindView(R.id.ll_serach)
    LinearLayout mLlSerach;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.search_iv_delete)
    ImageView mSearchIvDelete;
    @BindView(R.id.tv_clear)
    TextView mTvClear;
    @BindView(R.id.recycler_history)
    RecyclerView mRecyclerHistory;
    @BindView(R.id.recycler_hot)
    RecyclerView mRecyclerHot;
    @BindView(R.id.activity_main_search)
    LinearLayout mActivityMainSearch;
    private KeywordAdapter hotAdapter;
    private List<KeyWord> hotList;
    /**
     * historyAdapter wraps historyList itself, so addHistory and the clear dialog edit that list
     * in place and then notify the adapter.
     */
    private KeywordAdapter historyAdapter;
    private List<KeyWord> historyList;
    @Inject
    SerachHistoryPresenter presenter;
    /**
     * Read from the is1688 extra and passed to every openSearchResult call.
     */
    private boolean from1688;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_serach_hirstory;
    }

    @Override
    protected void initView() {
        if (Build.VERSION.SDK_INT >= 23) {
            StatusBarUtil.setStatusBarColor(this, Color.TRANSPARENT, true);
        }

        // presenter is set only by initInjector, so injection must happen before this point, and
        // hotAdapter must exist by the time the hot keyword response arrives.
        presenter.attachView(this);
        presenter.loadHotKeywords();
    }

    @Override
    protected void initData() {
        from1688 = getIntent().getBooleanExtra("is1688", false);
        // With nothing stored, the default "[]" parses to an empty list, so historyList starts
        // empty rather than null.
        String historyStr = SpUtil.getInstance().getString("HISTORY_MAIN", "[]");
        Gson gson = new Gson();
        historyList = gson.fromJson(historyStr, new TypeToken<List<KeyWord>>() {
        }.getType());
        hotList = new ArrayList<>();
        hotAdapter = new KeywordAdapter(hotList);
        historyAdapter = new KeywordAdapter(historyList);

        FlowLayoutManager flowLayoutManager = new FlowLayoutManager();
        mRecyclerHistory.addItemDecoration(new SpaceItemDecoration(DensityUtil.dip2px(10)));
        mRecyclerHistory.setLayoutManager(flowLayoutManager);
        mRecyclerHistory.setAdapter(historyAdapter);
        historyAdapter.bindToRecyclerView(mRecyclerHistory);
        // setEmptyView with a layout ID inflates it against the bound RecyclerView, so
        // bindToRecyclerView must run first.
        historyAdapter.setEmptyView(R.layout.layout_empty_noinfo);

        FlowLayoutManager flowLayoutManager2 = new FlowLayoutManager();
        mRecyclerHot.addItemDecoration(new SpaceItemDecoration(DensityUtil.dip2px(10)));
        mRecyclerHot.setLayoutManager(flowLayoutManager2);
        mRecyclerHot.setAdapter(hotAdapter);
    }

    @Override
    protected void initListener() {
        mMTypeInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Blank input shows a toast and returns false for any editor action. Only the
                // search action with text records history and opens results, and it returns true
                // to consume the event.
                if (TextUtils.isEmpty(mMTypeInput.getText().toString().trim())) {
                    ToastUtil.getToastUtil().showShort(getString(R.string.please_input_serach_content));
                    return false;
                } else if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The text is stored and searched as typed, without trimming.
                    addHistory(mMTypeInput.getText().toString());

                    Navigator.openSearchResult(context, mMTypeInput.getText().toString(), 19, from1688);
                    return true;
                }
                return false;
            }
        });

        mTvClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogUtil.createDialog(context, getString(R.string.tips_tishi), getString(R.string.is_clear_hirstory), true,
                        getString(R.string.cancel), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        }, getString(R.string.confirm), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // Confirming overwrites the stored JSON with "[]" and clears
                                // historyList in place, so historyAdapter, which holds that same
                                // list, shows nothing after the notify.
                                SpUtil.getInstance().putString("HISTORY_MAIN", "[]");
                                historyList.clear();
                                historyAdapter.notifyDataSetChanged();
                                dialogInterface.dismiss();
                            }
                        });
            }
        });

        hotAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a hot or history entry searches that entry's title directly; the tap
                // does not add it to history.
                if (hotAdapter.getData() != null) {
                    Navigator.openSearchResult(context, hotAdapter.getData().get(position).getTitle(), 19, from1688);
                }
            }
        });

        historyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (historyAdapter.getData() != null) {
                    Navigator.openSearchResult(context, historyAdapter.getData().get(position).getTitle(), 19, from1688);
                }
            }
        });

        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void initInjector() {
        // Builds the activity component from the app and activity modules and injects presenter;
        // until this runs, presenter is null.
        DaggerActivityComponent.builder()
                .applicationComponent(getAppComponent())
                .activityModule(getActivityModule())
                .build()
                .inject(this);
    }

    /**
     * Returns true after a toast when the keyword is empty, and false once the keyword is
     * recorded; the editor listener ignores the result. Duplicate detection relies on KeyWord's
     * equals. With [a, b, c], "d" is appended to give [a, b, c, d]; "b" is found at index 1,
     * removed and reinserted at 0 to give [b, a, c]; "a" at index 0 leaves the list unchanged. The
     * whole list is then saved back to HISTORY_MAIN as JSON.
     */
    private boolean addHistory(String keyword) {

        if (TextUtils.isEmpty(keyword)) {
            ToastUtil.getToastUtil().showShort("请输入搜索内容");
            return true;
        } else {
            KeyWord keyWord = new KeyWord();
            keyWord.setTitle(keyword);
            if (!historyList.contains(keyWord)) {//是否包含这条记录
                historyList.add(keyWord);
            } else {
                int index = historyList.indexOf(keyWord);
                if (index > 0) {
                    historyList.remove(index);
                    historyList.add(0, keyWord);
                }
            }
            historyAdapter.notifyDataSetChanged();
            SpUtil.getInstance().putString("HISTORY_MAIN", new Gson().toJson(historyList));
            return false;
        }

    }

    /**
     * Errors and loading state are not shown on this screen.
     */
    @Override
    public void showError(String s) {

    }

    @Override
    public void showHotKeywords(CommList<List<KeyWord>> arrayDocumentCommList) {
        // setNewData replaces the hot list with the response's list rather than adding to it.
        hotAdapter.setNewData(arrayDocumentCommList.getList());
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected boolean useButterKnife() {
        return true;
    }

    @Override
    protected BasePresenter2 getPresenter() {
        // Returns the injected presenter, which is null if initInjector has not run.
        return presenter;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Same forwarding as the results screen. A non-null result for code 19, the code every
        // search here uses, or for code 24 is returned to this screen's caller with RESULT_OK, and
        // the screen closes.
        if (data != null) {
            switch (requestCode) {
                case 19:
                    setResult(Activity.RESULT_OK, data);
                    finish();
                    break;
                case 24:
                    setResult(Activity.RESULT_OK, data);
                    finish();
                    break;
                default:
                    break;
            }
        }

    }
}
