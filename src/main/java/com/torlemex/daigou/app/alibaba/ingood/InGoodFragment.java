/*
 * Placeholder fragment that only supplies the fragemnt_ingood layout; its data, view, listener and
 * injector hooks do nothing, and it has no presenter.
 */
package com.torlemex.daigou.app.alibaba.ingood;

import android.os.Bundle;

import com.torlemex.daigou.R;
import com.torlemex.daigou.common.structure.mvp.BasePresenter2;
import com.torlemex.daigou.common.structure.ui.base.BaseFragment;

public class InGoodFragment extends BaseFragment {
    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {

    }

    @Override
    public void initInjector() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragemnt_ingood;
    }

    @Override
    protected BasePresenter2 getPresenter() {
        return null;
    }

    public static InGoodFragment newInstance() {
        // Created with an empty arguments bundle, so getArguments() returns a bundle that holds no
        // keys.
        Bundle args = new Bundle();
        InGoodFragment fragment = new InGoodFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
