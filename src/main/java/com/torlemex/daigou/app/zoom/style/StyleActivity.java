/*
 * Full-screen page wrapping a ZoomCommeFragment. initData copies the "url" and "title" intent
 * extras into the fragment's arguments, adds the fragment to fl_container and shows the title in
 * tv_title. Tapping either the back icon or the title closes the activity, and results for request
 * codes 19 and 24 are handed back to this activity's caller before it finishes.
 */
package com.torlemex.daigou.app.zoom.style;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.statusbar.util.StatusBarUtil;
import com.torlemex.daigou.R;
import com.torlemex.daigou.app.zoom.ZoomCommeFragment;
import com.torlemex.daigou.common.structure.presenter.BasePresenter2;
import com.torlemex.daigou.common.structure.ui.activity.BaseActivity;

public class StyleActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView mImageView;
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @Override
    protected void initData() {
        // The white status bar is applied only on API 23 and later; older releases keep their
        // default bar.
        if (Build.VERSION.SDK_INT >= 23) {
            StatusBarUtil.setStatusBarColor(mActivity, Color.WHITE,true);
        }
        Bundle bundle = new Bundle();

        bundle.putString("url", getIntent().getStringExtra("url"));
        String title = getIntent().getStringExtra("title");
        bundle.putString("title",title);
        ZoomCommeFragment fragment = ZoomCommeFragment.newInstance(bundle);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        transaction.add(R.id.fl_container, fragment);
        // commit is asynchronous, so the fragment is attached only after this method returns.
        transaction.commit();

        mTvTitle.setText(title);
    }

    @Override
    protected void initView() {

    }


    @Override
    protected void initListener() {

        mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mTvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void injectDependencies() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_style;
    }

    @Override
    protected BasePresenter2 createPresenter() {
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results that carry data are forwarded, and resultCode is not checked: 19 and 24
        // both become RESULT_OK with the same Intent and close this screen.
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
