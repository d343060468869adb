/*
 * Shows the activity_contract layout under the app toolbar and does nothing else. Every lifecycle
 * hook is empty, no dependencies are injected, and createPresenter returns null, so the base class
 * gets no presenter.
 */
package com.torlemex.daigou.app.address;

import android.view.View;

import com.torlemex.daigou.R;
import com.torlemex.daigou.common.structure.mvp.BasePresenter2;
import com.torlemex.daigou.common.structure.ui.activity.AppToolbarActivity;

public class ContractBookActivity extends AppToolbarActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contract;
    }

    @Override
    protected void bindViews(View view) {

    }

    @Override
    protected void setupRecyclerView() {

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void setListeners() {

    }

    @Override
    public void injectDependencies() {

    }

    @Override
    protected BasePresenter2 createPresenter() {
        return null;
    }
}
