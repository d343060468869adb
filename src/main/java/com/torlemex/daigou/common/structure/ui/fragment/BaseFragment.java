package com.torlemex.daigou.common.structure.ui.fragment;

import android.view.View;

import com.torlemex.daigou.common.structure.presenter.BasePresenter;

/**
 * The base fragment of the type-choosing pages: it injects through inject() and creates a
 * BasePresenter.
 */
public abstract class BaseFragment extends com.torlemex.daigou.common.structure.ui.base.BaseFragment {
    @Override
    protected void injectComponent() {
        inject();
    }

    protected void inject() {}

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    protected View findViewById(int id) {
        return findView(id);
    }
}
