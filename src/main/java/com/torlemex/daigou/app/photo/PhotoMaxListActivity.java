/*
 * Pages full screen through a list of PhotoItem objects passed as the "photos" parcelable list,
 * opening at the "currentPosition" extra. loadData reads the list and turns a missing one into an
 * empty list. initListeners installs a PagerAdapter that inflates the single-photo layout for each
 * page and loads its image through loadPhoto. When Glide fails, loadPhoto shows a snackbar that
 * offers a retry. Tapping any page closes the activity.
 */
package com.torlemex.daigou.app.photo;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ProgressBar;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.github.chrisbanes.photoview.PhotoView;
import com.torlemex.daigou.R;
import com.torlemex.daigou.app.photo.model.PhotoItem;
import com.torlemex.daigou.common.data.utils.SnackBarUtil;
import com.torlemex.daigou.common.data.utils.glide.GlideUtil;
import com.torlemex.daigou.common.data.utils.ui.DialogUtil;
import com.torlemex.daigou.common.data.utils.ui.LayoutInflaterUtil;
import com.torlemex.daigou.common.structure.presenter.BasePresenter2;
import com.torlemex.daigou.common.structure.ui.activity.BaseActivity;
import com.torlemex.daigou.common.structure.ui.control.HackyViewPager;

import java.util.ArrayList;

public class PhotoMaxListActivity extends BaseActivity {
    private HackyViewPager viewPager;
    private ArrayList<PhotoItem> photos;
    private ProgressDialog progressDialog;

    private int maxCount;
    private int currentPosition;
    private BottomSheetDialog bottomSheetDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // 全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void loadData() {
        progressDialog = DialogUtil.createProgressDialog(context, "保存中", "", false);
        photos = getIntent().getParcelableArrayListExtra("photos");
        // A missing extra becomes an empty list, so the pager shows zero pages instead of failing
        // in photos.get.
        if (photos == null) {
            photos = new ArrayList<>();
        }
    }

    @Override
    protected void initListeners() {
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // Zero until photos is loaded, so the pager asks for no pages before then.
                return photos == null ? 0 : photos.size();
            }

            @Override
            public Object instantiateItem(final ViewGroup container, int position) {
                // Each page reuses the layout of the single-photo screen. It is inflated without
                // attaching so that addView below attaches it exactly once.
                View view = LayoutInflaterUtil.inflater(R.layout.activity_photo_max, container, false);
                PhotoView photoView = (PhotoView) view.findViewById(R.id.photo_view);
                final ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
                // The origin and compressed URLs are passed to loadPhoto in that order, and
                // loadPhoto hands them to Glide with the compressed one first.
                PhotoItem item = photos.get(position);

                loadPhoto(container, photoView, item.getOriginUrl(), item.getCompressUrl(), progressBar);

                photoView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });

                // The same view is added and returned because isViewFromObject matches a page to
                // its object by identity.
                container.addView(view);
                return view;
            }


            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(View view, Object o) {
                return view == o;
            }
        });
        // Falls back to the first page when the extra is missing; setAdapter has to come first so
        // the pager has pages to move to.
        int position = getIntent().getIntExtra("currentPosition", 0);
        viewPager.setCurrentItem(position);
    }

    /**
     * Hides the progress bar whether the load succeeds or fails. On failure it shows a snackbar
     * whose retry action calls loadPhoto again with the same arguments, so each retry sets up a
     * fresh listener. Both callbacks return false, which leaves Glide to apply the result or the
     * error to the target as usual.
     */
    private void loadPhoto(final ViewGroup container, final PhotoView photoView, final String originUrl, final String compressUrl, final ProgressBar progressBar) {
        GlideUtil.loadThumbnailAddListener(container.getContext(), compressUrl, originUrl, photoView,
                new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                        SnackBarUtil.showStatic(container, "图片加载失败，是否重试?",
                                "重试",
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        loadPhoto(container, photoView, originUrl, compressUrl, progressBar);
                                    }
                                });

                        progressBar.setVisibility(View.GONE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        progressBar.setVisibility(View.GONE);
                        return false;
                    }
                });
    }

    @Override
    protected void initViews() {
        viewPager = (HackyViewPager) findViewById(R.id.vp_view);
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
        return R.layout.activity_photo_max_list;
    }
}
