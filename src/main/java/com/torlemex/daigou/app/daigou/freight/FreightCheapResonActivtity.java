/*
 * Shows a static screen whose toolbar title comes from the send_fee_discount string, using the
 * activity_frecheach_reson layout; there is no presenter, no data loading and no listener.
 */
package com.torlemex.daigou.app.daigou.freight;

import android.os.Bundle;
import android.view.View;

import com.torlemex.daigou.R;
import com.torlemex.daigou.common.structure.mvp.BasePresenter2;
import com.torlemex.daigou.common.structure.ui.activity.AppToolbarActivity;

public class FreightCheapResonActivtity extends AppToolbarActivity {

    @Override
    protected BasePresenter2 getPresenter() {
        // No presenter backs this screen, which matches the empty data, listener and click hooks
        // below.
        return null;
    }

    @Override
    public void injectDependencies() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_frecheach_reson;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        super.initToolbar(savedInstanceState);
        mToolbar.setTitle(getString(R.string.send_fee_discount));
        // Nothing here loads data to switch the status layout later, so the content is revealed as
        // soon as the toolbar is set up.
        mStatusLayout.showContent();
    }

    @Override
    protected void onClickView(View v) {

    }
}
