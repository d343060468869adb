/*
 * Hosts the photo picker: it reads the selection limit from the launching intent, asks the
 * injected presenter to load photos, and builds the fragments when the presenter calls
 * showPhotoGallery back. The first build stacks a grid of all images over the folder list, with
 * the list reachable by Back. The fragments read the limit through getMaxSelect and reach
 * bucketFragment directly. Error and empty states go to statusLayout, and the retry action reloads
 * through the presenter.
 */
package com.torlemex.daigou.app.photo.loader.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.torlemex.daigou.R;
import com.torlemex.daigou.app.photo.loader.PhotoLoaderComponent;
import com.torlemex.daigou.app.photo.loader.PhotoLoaderComponentBuilder;
import com.torlemex.daigou.app.photo.loader.PhotoLoaderContract;
import com.torlemex.daigou.app.photo.loader.PhotoLoaderPresenter;
import com.torlemex.daigou.app.photo.model.PhotoSelection;
import com.torlemex.daigou.common.data.injector.HasComponent;
import com.torlemex.daigou.common.data.utils.ui.ResourcesUtil;
import com.torlemex.daigou.common.structure.presenter.BasePresenter2;
import com.torlemex.daigou.common.structure.ui.activity.AppToolbarActivity;

import javax.inject.Inject;

public class PhotoLoaderActivity extends AppToolbarActivity implements PhotoLoaderContract.View2,
        HasComponent<PhotoLoaderComponent> {
    public static final int REQUEST_CODE = 0x301;
    @Inject
    PhotoLoaderPresenter presenter;
    @Inject
    ResourcesUtil resourcesUtil;
    private PhotoLoaderComponent component;
    private int maxSelect;
    private ImageGridFragment imageFragment;
    public BucketListFragment bucketFragment;

    @Override
    public PhotoLoaderComponent getComponent() {
        // Returns null until injectComponent has built the component.
        return getDaggerComponent();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle("相册");
        toolbar.setBackOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The cancel action is added only if maxSelect is already above 0 at this point, and it
        // clears the grid's selection through imageFragment.
        if (maxSelect > 0)
            setRightText("取消", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    imageFragment.clearSelection();
                }
            });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_photo_loader;
    }

    @Override
    protected void onRetryClick(View v) {
        presenter.loadPhotos();
    }

    @Override
    protected void initData() {
        // A missing "selectedMax" extra gives 0, which the grid treats as single pick with
        // immediate return.
        maxSelect = getIntent().getIntExtra("selectedMax", 0);
        // The view is attached before loading so the presenter has somewhere to deliver
        // showPhotoGallery or showError.
        presenter.attachView(this);
        presenter.loadPhotos();
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void initListeners() {
    }

    @Override
    public void injectComponent() {
        // Builds the component from the application component and the activity module, then fills
        // the fields marked @Inject.
        this.component = PhotoLoaderComponentBuilder
                .builder()
                .applicationComponent(getAppComponent())
                .activityModule(getActivityModule())
                .build();

        this.component.inject(this);
    }

    @Override
    protected BasePresenter2 getPresenter() {
        return presenter;
    }

    @Override
    public void onLoadStart() {

    }

    @Override
    public void onLoadEnd() {

    }


    public PhotoLoaderComponent getDaggerComponent() {
        return this.component;
    }

    @Override
    public void showError(String message) {
        statusLayout.showError(message);
    }

    @Override
    public void showPhotoGallery(PhotoSelection s) {
        // A null selection or one with no buckets shows the empty state; the flat item list is not
        // checked.
        if (s == null || s.getBuckets().isEmpty()) {
            statusLayout.showEmpty();
        } else {
            statusLayout.showContent();
            // If a fragment tagged "bucket" already exists, such as when photos are loaded a
            // second time, both fragments are looked up by tag and no new ones are added.
            if (getSupportFragmentManager().findFragmentByTag("bucket") != null) {
                bucketFragment = (BucketListFragment) getSupportFragmentManager().findFragmentByTag("bucket");
                imageFragment = (ImageGridFragment) getSupportFragmentManager().findFragmentByTag("grid");
                return;
            }
            bucketFragment = BucketListFragment.newInstance(s.getBuckets());
            // The bucket list is committed first, then the grid of all items is added on top with
            // the list hidden; only the second transaction goes on the back stack, so Back reveals
            // the folder list.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_container, bucketFragment, "bucket")
                    .show(bucketFragment)
                    .commit();

            imageFragment = ImageGridFragment.newInstance(s.getItems());
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_container, imageFragment, "grid")
                    .show(imageFragment)
                    .hide(bucketFragment)
                    .addToBackStack(getClass().getSimpleName())
                    .commit();
        }
    }

    public int getMaxSelect() {
        return maxSelect;
    }
}
