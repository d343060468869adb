/*
 * Lets the user page through local images passed as "photos", mark some for sending and flag each
 * one as origin, then returns the whole list to the caller. loadData reads the list, the selection
 * cap "selectedMax" (default 1) and the start position. initListeners installs the pager adapter,
 * a page listener that makes the shown ImageItem currentItem and syncs both check boxes to it, and
 * check-box listeners that write back into currentItem. The toolbar's next button returns send=1
 * once at least one image is selected; the toolbar back button and system back return send=0.
 */
package com.torlemex.daigou.app.photo;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ProgressBar;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.github.chrisbanes.photoview.PhotoView;
import com.torlemex.daigou.R;
import com.torlemex.daigou.app.photo.loader.PhotoLoaderComponentBuilder;
import com.torlemex.daigou.app.photo.model.ImageItem;
import com.torlemex.daigou.common.data.utils.SnackBarUtil;
import com.torlemex.daigou.common.data.utils.glide.GlideUtil;
import com.torlemex.daigou.common.data.utils.ui.LayoutInflaterUtil;
import com.torlemex.daigou.common.data.utils.ui.ToastUtil;
import com.torlemex.daigou.common.structure.presenter.BasePresenter2;
import com.torlemex.daigou.common.structure.ui.activity.AppToolbarActivity;
import com.torlemex.daigou.common.structure.ui.control.HackyViewPager;

import java.util.ArrayList;

import javax.inject.Inject;

public class PhotoMaxListSelectActivity extends AppToolbarActivity {
    @Inject
    ToastUtil toastUtil;
    private HackyViewPager viewPager;
    private ArrayList<ImageItem> images;
    private int currentPosition;
    private CheckBox originCheckBox;
    private CheckBox selectCheckBox;
    private ImageItem currentItem;
    private int selectedMax;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        statusBar.init();

        toolbar.setNextOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing is blocked until at least one item is selected; the toast comes from
                // the injected toastUtil.
                if (countSelected() == 0) {
                    toastUtil.showShort("请至少选择一张图片");
                } else {
                    finishWithResult(1);
                }
            }
        });

        toolbar.setBackOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWithResult(0);
            }
        });
        refreshNextText();
        setTitle(currentPosition);
    }

    /**
     * Scans every item on each call, so the count always reflects the current flags on the
     * ImageItem objects; a null list counts as 0.
     */
    public int countSelected() {
        int total = 0;
        if (images != null) {
            for (ImageItem item : images) {
                if (item.isSelected()) {
                    total++;
                }
            }
        }
        return total;
    }

    /**
     * Puts the selected count into the send label, so two selected items give "发送(2)"; with none
     * selected the plain label is shown. The method does nothing while toolbar is null.
     */
    public void refreshNextText() {
        if (toolbar != null) {
            int count = countSelected();
            if (count > 0) {
                toolbar.setNextText(String.format("发送(%d)", count));
            } else {
                toolbar.setNextText("发送");
            }
        }
    }

    /**
     * Overrides Activity.setTitle(int), so any int passed here is treated as a zero-based page
     * index, not a string resource id. For example, index 0 of 5 images reads "1/5". The fallback
     * title appears only when images is null.
     */
    @Override
    public void setTitle(int position) {
        if (toolbar != null) {
            String title = "暂无图片";
            if (images != null) {
                title = String.format("%d/%d", position + 1, images.size());
            }
            toolbar.setTitle(title);
        }
    }

    @Override
    protected void loadData() {
        images = getIntent().getParcelableArrayListExtra("photos");
        // selectedMax defaults to 1 and currentPosition to 0 when their extras are missing.
        selectedMax = getIntent().getIntExtra("selectedMax", 1);
        currentPosition = getIntent().getIntExtra("currentPosition", 0);
        // A missing list becomes empty, so getCount and countSelected see zero items.
        if (images == null) {
            images = new ArrayList<>();
        }
    }

    @Override
    protected void initListeners() {
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images == null ? 0 : images.size();
            }

            @Override
            public Object instantiateItem(final ViewGroup container, int position) {
                // Each page inflates activity_photo_max_list_select and passes the same local path
                // as both the compressed and the original source.
                View view = LayoutInflaterUtil.inflater(R.layout.activity_photo_max_list_select, container, false);
                PhotoView photoView = (PhotoView) view.findViewById(R.id.photo_view);
                final ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
                ImageItem item = images.get(position);

                loadPhoto(container, photoView, item.getPath(), item.getPath(), progressBar);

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

        // Kept in a variable so it can be called directly for the first page at the end of this
        // method.
        ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                setTitle(position);
                // setChecked fires the check-box listeners only when a box actually changes state.
                // Because the new values come from currentItem, those listeners write the same
                // flags back and pass the cap check.
                currentItem = images.get(position);
                selectCheckBox.setChecked(currentItem.isSelected());
                originCheckBox.setChecked(currentItem.isOrigin());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };
        viewPager.addOnPageChangeListener(pageListener);

        selectCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // With no page selected yet, for example on an empty list, the box is forced back
                // off. That nested call finds currentItem still null and changes nothing more.
                if (currentItem == null) {
                    buttonView.setChecked(false);
                    return;
                }
                // The cap applies only when an unselected item is being checked. For example, with
                // selectedMax 3 and three items already selected, checking a fourth shows a toast
                // and unchecks the box. The uncheck re-enters this listener with isChecked false
                // and just stores false.
                if (!currentItem.isSelected() && isChecked) {
                    // 如果是从没选到选，则需要额外进行次数检查
                    if (countSelected() == selectedMax) {
                        toastUtil.showShort("最多选择" + selectedMax + "张");
                        buttonView.setChecked(false);
                        return;
                    }
                }
                currentItem.setSelected(isChecked);
                refreshNextText();
            }
        });

        originCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (currentItem == null) {
                    buttonView.setChecked(false);
                    return;
                }
                // The origin flag has no cap and is stored on whichever item is showing.
                currentItem.setOrigin(isChecked);
            }
        });
        // setCurrentItem needs the adapter set above. The bounds check that follows keeps an empty
        // list or an out-of-range start position away from images.get.
        viewPager.setCurrentItem(currentPosition);
        // The pager reports no change for the page it starts on, so that page is selected here.
        if (currentPosition < images.size()) pageListener.onPageSelected(currentPosition);
    }

    /**
     * Same flow as the loader in the list viewer: the progress bar hides on success or failure,
     * and a failed load offers a snackbar retry that calls this method again with the same
     * arguments.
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
        // The bottom bar that holds both check boxes is shown only in this screen; the boxes are
        // looked up here because initListeners attaches listeners to them.
        findViewById(R.id.layout_bottom_bar).setVisibility(View.VISIBLE);
        originCheckBox = (CheckBox) findViewById(R.id.cb_origin);
        selectCheckBox = (CheckBox) findViewById(R.id.cb_select);
    }


    @Override
    public void injectDependencies() {
        // Injection fills toastUtil, which both the send check and the selection-cap check use.
        PhotoLoaderComponentBuilder.builder().applicationComponent(getAppComponent()).activityModule(getActivityModule()).build().inject(this);
    }

    @Override
    protected BasePresenter2 createPresenter() {
        return null;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_photo_max_list;
    }

    @Override
    public void onBackPressed() {
        // System back returns the list the same way as the toolbar back button, with send set to
        // 0, so the caller still receives the edited flags.
        finishWithResult(0);
    }

    /**
     * Always returns RESULT_OK. sent is 1 from the next button and 0 from either back path, and
     * the images list goes back under "path" with each item's selected and origin flags as edited
     * here.
     */
    public void finishWithResult(int sent) {
        Intent data = new Intent();
        data.putExtra("send", sent);
        data.putExtra("path", images);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    protected void onContentReady(View view) {

    }

}
