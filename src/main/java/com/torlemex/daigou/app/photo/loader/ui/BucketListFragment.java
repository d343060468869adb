/*
 * Shows image folders as a vertical list and, on a tap, opens a grid of that folder's images over
 * it. newInstance hands the bucket list in through a field, setupAdapter wraps it in the adapter,
 * and initListeners, which needs findViews to have set the RecyclerView, attaches the layout
 * manager, adapter and click listener. A tap adds a new ImageGridFragment to the host activity's
 * container, hides the activity's bucketFragment and pushes a back-stack entry, so Back returns to
 * this list.
 */
package com.torlemex.daigou.app.photo.loader.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torlemex.daigou.R;
import com.torlemex.daigou.app.photo.loader.PhotoBucketAdapter;
import com.torlemex.daigou.app.photo.model.ImageBucket;
import com.torlemex.daigou.common.structure.presenter.BasePresenter2;
import com.torlemex.daigou.common.structure.ui.base.BaseFragment;

import java.util.List;

public class BucketListFragment extends BaseFragment {
    private List<ImageBucket> buckets;
    private PhotoBucketAdapter adapter;
    private RecyclerView recyclerView;
    private ImageGridFragment selectedFragment;

    @Override
    protected void setupAdapter() {
        // Wraps the list given to newInstance, so that list must be set before this runs or the
        // adapter gets null.
        adapter = new PhotoBucketAdapter(buckets);
    }

    @Override
    protected void initListeners() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Each tap builds a fresh grid for the tapped bucket's images, and
                // selectedFragment keeps only the latest one.
                selectedFragment = ImageGridFragment.newInstance(buckets.get(position).getImages());
                // The cast expects the host to be PhotoLoaderActivity, whose public bucketFragment
                // is the one hidden here.
                PhotoLoaderActivity activity = (PhotoLoaderActivity) BucketListFragment.this.getActivity();
                activity.getSupportFragmentManager().beginTransaction()
                        .add(R.id.fl_container, selectedFragment)
                        .show(selectedFragment)
                        .hide(activity.bucketFragment)
                        .addToBackStack(getClass().getSimpleName())
                        .commit();
            }
        });
    }

    @Override
    protected void findViews() {
        recyclerView = (RecyclerView) findView(R.id.recycler_view);
    }

    @Override
    public void onLoadComplete() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_list;
    }

    @Override
    protected BasePresenter2 createPresenter() {
        return null;
    }

    public static BucketListFragment newInstance(List<ImageBucket> buckets) {
        Bundle args = new Bundle();
        BucketListFragment fragment = new BucketListFragment();
        // The list is kept only in this field; the Bundle stays empty.
        fragment.buckets = buckets;
        fragment.setArguments(args);
        return fragment;
    }

    public ImageGridFragment getSelectedFragment() {
        return selectedFragment;
    }
}
