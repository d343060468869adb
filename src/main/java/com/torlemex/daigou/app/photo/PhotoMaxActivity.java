/*
 * Shows a single image full screen. loadData passes the intent's "compressUrl" and "originUrl"
 * extras to GlideUtil.loadThumbnail together with the PhotoView and its progress bar, and tapping
 * the image closes the activity. The views are found in initViews, before loadData and
 * initListeners use them.
 */
package com.torlemex.daigou.app.photo;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;

import com.github.chrisbanes.photoview.PhotoView;
import com.torlemex.daigou.R;
import com.torlemex.daigou.common.data.utils.glide.GlideUtil;
import com.torlemex.daigou.common.structure.presenter.BasePresenter2;
import com.torlemex.daigou.common.structure.ui.activity.BaseActivity;

public class PhotoMaxActivity extends BaseActivity {

    private PhotoView photoView;
    private ProgressBar progressBar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // 全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The fullscreen window flag is set before super.onCreate, so it is already in place when
        // the base activity's setup runs.
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void loadData() {
        Intent intent = getIntent();
        // A missing extra comes back from getStringExtra as null, and that null is passed to
        // GlideUtil as is.
        GlideUtil.loadThumbnail(this, intent.getStringExtra("compressUrl"), intent.getStringExtra("originUrl"), photoView, progressBar);
    }

    @Override
    public void injectDependencies() {

    }

    @Override
    protected BasePresenter2 createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_photo_max;
    }

    @Override
    protected void initViews() {
        // Both views come from activity_photo_max. loadData and initListeners read these fields,
        // so this lookup has to happen first.
        photoView = (PhotoView) findViewById(R.id.photo_view);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
    }

    @Override
    protected void initListeners() {
        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

}
