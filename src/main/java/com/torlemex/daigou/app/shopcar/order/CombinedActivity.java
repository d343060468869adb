/*
 * Screen for a combined payment: when its state is set up it shows the loading view and titles the
 * toolbar with the confirm_pay string, and it uses activity_combined_layout as its content. The
 * header, view, data, listener and injection hooks do nothing here.
 */
package com.torlemex.daigou.app.shopcar.order;

import android.os.Bundle;
import android.view.View;

import com.torlemex.daigou.R;
import com.torlemex.daigou.common.structure.presenter.BasePresenter2;
import com.torlemex.daigou.common.structure.ui.activity.AppToolbarActivity;

/**
 * 描述:合单支付
 */
public class CombinedActivity extends AppToolbarActivity {



    @Override
    protected void initState(Bundle savedInstanceState) {
        super.initState(savedInstanceState);
        loadingView.show();
        toolbar.setTitle(getString(R.string.confirm_pay));
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_combined_layout;
    }

    @Override
    protected void initHeader(View view) {

    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setupListeners() {

    }



    @Override
    public void inject() {

    }

    @Override
    protected BasePresenter2 createPresenter() {
        // Returns null, so this screen runs without a presenter.
        return null;
    }


}
