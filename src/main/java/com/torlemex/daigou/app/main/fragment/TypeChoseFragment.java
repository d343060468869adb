/*
 * Last pager page: shows a four-column grid of categories from CategroyChose where each tap
 * toggles an entry. Its commit button gathers the selections from the other two pages and sends
 * everything through ChosePresenter.setType. The presenter is injected through a component built
 * from the host activity, and initView attaches this view to it. The progress dialog is shown and
 * hidden by the presenter's loading callbacks. Success shows a toast, posts "set_type_success" on
 * the app EventBus, stores the chosen country cid under "cid" and closes the activity; either
 * error callback also closes it.
 */
package com.torlemex.daigou.app.main.fragment;

import android.app.ProgressDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torlemex.daigou.AppComponent;
import com.torlemex.daigou.R;
import com.torlemex.daigou.app.main.ChoseContract;
import com.torlemex.daigou.app.main.ChosePresenter;
import com.torlemex.daigou.app.main.TypeChoseActivity;
import com.torlemex.daigou.app.main.adapter.ChoseAdapter;
import com.torlemex.daigou.common.data.utils.SpUtil;
import com.torlemex.daigou.common.data.utils.ui.DialogUtil;
import com.torlemex.daigou.common.data.utils.ui.ToastUtil;
import com.torlemex.daigou.common.structure.bus.EventBus;
import com.torlemex.daigou.common.structure.presenter.BasePresenter;
import com.torlemex.daigou.common.structure.ui.fragment.BaseFragment;
import com.torlemex.daigou.models.remote.main.CategroyChose;
import com.torlemex.daigou.models.remote.main.CategroyDetail;

import javax.inject.Inject;

public class TypeChoseFragment extends BaseFragment implements ChoseContract.ChoseView {
    @Inject
    ChosePresenter presenter;
    /**
     * Created in initView; showLoading and hideLoading assume initView has already run.
     */
    ProgressDialog progressDialog;

    @BindView(R.id.btn_commit)
    Button btnCommit;
    private ChoseAdapter adapter;
    private RecyclerView recyclerView;

    @Override
    protected void initView() {
        progressDialog = DialogUtil.createProgressDialog(getActivity(), getString(R.string.loading));
        // The presenter must already be injected here, otherwise attachView is called on null.
        presenter.attachView(this);
        CategroyChose categroyChose = (CategroyChose) getArguments().getSerializable("categroyDetail");
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4);
        // Same id as the country page's grid because both fragments inflate fragment_type_chose;
        // each lookup is scoped to its own fragment's view.
        recyclerView = (RecyclerView) findViewById(R.id.recycler_type);
        recyclerView.setLayoutManager(gridLayoutManager);

        // Wraps the category list itself, so chose flags toggled below are set on those
        // CategroyDetail objects.
        adapter = new ChoseAdapter(categroyChose.getCategoryList());
        recyclerView.setAdapter(adapter);

    }

    @Override
    protected void initData() {


    }

    @Override
    protected void initListener() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CategroyDetail categroyDetail = (CategroyDetail) adapter.getData().get(position);
                // Toggling makes this grid multi-select: tapping an entry twice clears it again.
                categroyDetail.setChose(!categroyDetail.isChose());
                TypeChoseFragment.this.adapter.notifyDataSetChanged();
            }
        });
        btnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no category selected, the button does nothing and shows no message.
                if (!TextUtils.isEmpty(adapter.getSelectedCid())) {
                    TypeChoseActivity selectCountryActivity = (TypeChoseActivity) getActivity();
                    SelectCountryFragment selectCountryFragment = selectCountryActivity.selectCountryFragment;
                    ChosePersonInfoFragment choseCountryFragment = selectCountryActivity.chosePersonInfoFragment;

                    String selectCountryCid = selectCountryFragment.countryAdapter.getSelectedCid();
                    String idCid = choseCountryFragment.idAdapter.getSelectedCid();
                    String sexCid = choseCountryFragment.sexAdapter.getSelectedCid();

                    // Checks run in the order identity, country, sex, so with all three empty only
                    // the identity prompt is shown.
                    if (TextUtils.isEmpty(idCid)) {
                        ToastUtil.getToastUtil().showShort(getString(R.string.please_chose_yours_ids));
                    } else if (TextUtils.isEmpty(selectCountryCid)) {
                        ToastUtil.getToastUtil().showShort(getString(R.string.please_chose_now_1_country));
                    } else if (TextUtils.isEmpty(sexCid)) {
                        ToastUtil.getToastUtil().showShort(getString(R.string.please_chose_sex));
                    } else {
                        presenter.setType(adapter.getSelectedCid(), selectCountryCid, idCid, sexCid);
                    }
                }
            }
        });
    }

    @Override
    public void inject() {
        // Casts the host to TypeChoseActivity to reuse its application component and activity
        // module; any other host would throw ClassCastException.
        AppComponent.builder().applicationComponent(((TypeChoseActivity) getActivity()).getApplicationComponent())
                .activityModule(((TypeChoseActivity) getActivity()).getActivityModule())
                .build().inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_type_chose;
    }

    @Override
    protected BasePresenter createPresenter() {
        // Hands the injected presenter to the base class, unlike the other pages, which return
        // null.
        return presenter;
    }

    @Override
    public void showLoading() {
        progressDialog.show();
    }

    @Override
    public void hideLoading() {
        progressDialog.dismiss();
    }

    @Override
    public void onError(String errorInfo) {
        // Both error callbacks close the whole host activity rather than only this page.
        getActivity().finish();
    }

    @Override
    public void onError(int errorCode, String errorInfo) {
        getActivity().finish();
    }

    @Override
    public void onDataLoaded(CategroyChose categroyChose) {

    }

    @Override
    public void onDataLoaded(int code, CategroyChose categroyChose) {

    }

    @Override
    public void onSetTypeSuccess() {

        ToastUtil.getToastUtil().showShort(getString(R.string.dingzhi_type_ok));

        EventBus.getInstance().post("set_type_success");

        // Reads the country page's selection again at success time; this depends on the activity
        // still holding that fragment and its adapter.
        SpUtil.getInstance().putString("cid", ((TypeChoseActivity) getActivity()).selectCountryFragment.countryAdapter.getSelectedCid());

        getActivity().finish();
    }
}
