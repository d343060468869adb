/*
 * Onboarding pager that shows four welcome images, one per page of layout_splash_page, each with
 * its own front icon. The shared scale-up animation plays on the first page when it is bound, and
 * on any other page when it is selected. The page indicator hides on the last page, where the only
 * visible start button goes to the main screen and finishes this activity. initData also stores
 * the installed version name under the key VERSION, the key WelcomeActivity reads to pick its next
 * screen.
 */
package com.torlemex.daigou.app.splash;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.jakewharton.rxbinding.support.v4.view.RxViewPager;
import com.torlemex.daigou.R;
import com.torlemex.daigou.app.Navigator;
import com.torlemex.daigou.app.RxDisposable;
import com.torlemex.daigou.common.data.DefaultPagerAdapter;
import com.torlemex.daigou.common.data.utils.SpUtil;
import com.torlemex.daigou.common.data.utils.SystemUitl;
import com.torlemex.daigou.common.structure.presenter.BasePresenter2;
import com.torlemex.daigou.common.structure.ui.activity.BaseActivity;

import java.util.Arrays;

import javax.inject.Inject;

import me.relex.circleindicator.CircleIndicator;
import rx.functions.Action1;

/**
 * 欢迎页
 */
public class SplashActivity extends BaseActivity {
    /**
     * Holds the page-selection subscription so that onDestroy can clear it.
     */
    @Inject RxDisposable rxDisposable;
    private ImageView startImage;

    private ViewPager viewPager;
    private CircleIndicator indicator;
    private Animation startAnimation;
    /**
     * The page order and page count come from this array, so index 3, the fourth image, is the
     * last page that the hard-coded case 3 and position == 3 checks expect.
     */
    private Integer[] welcomeImages = {R.drawable.welone, R.drawable.weltwo,
            R.drawable.welthree, R.drawable.welfour};

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A single Animation instance is shared by every page; fill-after keeps each image scaled
        // once the animation ends.
        startAnimation = AnimationUtils.loadAnimation(activity,R.anim.anim_scale_big);
        startAnimation.setFillAfter(true);
    }

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }

    @Override
    protected void initData() {
        // The adapter calls convert for each page; item is not used, and the image is taken from
        // welcomeImages[position] instead.
        viewPager.setAdapter(new DefaultPagerAdapter<Integer>(Arrays.asList(welcomeImages), R.layout.layout_splash_page) {
            @Override
            public void convert(View view, Integer item, final int position) {
                // Overwritten by each page as it is bound, so it holds the image of the page bound
                // last; each image is tagged with its position so onPageSelected can find it.
                startImage= (ImageView) view.findViewById(R.id.image_start);
                startImage.setImageResource(welcomeImages[position]);
                startImage.setTag(position);
                TextView titleView = (TextView) view.findViewById(R.id.tv_splash_title);
                TextView describeView= (TextView) view.findViewById(R.id.tv_splash_describe);
                Button btnStart= (Button) view.findViewById(R.id.btn_start);
                ImageView ivFront= (ImageView) view.findViewById(R.id.iv_front);
                // Positions 0 to 3 each get their own front icon. Only position 0 starts the
                // animation while it is bound, because ViewPager does not call onPageSelected for
                // the page it shows first.
                switch (position){
                    case 0:
                        startImage.startAnimation(startAnimation);
                        ivFront.setImageResource(R.drawable.ic_s_one);
                        break;
                    case 1:
                        ivFront.setImageResource(R.drawable.ic_s_tow);
                        break;
                    case 2:
                        ivFront.setImageResource(R.drawable.ic_s_three);
                        break;
                    case 3:
                        ivFront.setImageResource(R.drawable.ic_s_four);
                        break;
                }
                // The start button is shown only on position 3. Its listener is set on every page
                // but can be clicked only where the button is visible.
                if (position == 3) {
                    btnStart.setVisibility(View.VISIBLE);
                } else {
                    btnStart.setVisibility(View.GONE);
                }
                btnStart.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Navigator.startMainClearTop((Activity) activity);
                        finish();
                    }
                });
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The tag is a boxed Integer matched with equals, so selecting page 2 finds the
                // image tagged 2. A page the pager has not created yet gives null and is skipped.
                View selectedImage = viewPager.findViewWithTag(position);
                if (selectedImage != null) {
                    selectedImage.startAnimation(startAnimation);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        indicator.setViewPager(viewPager);
        // Stores the current version name; WelcomeActivity compares against this value to choose
        // between the main screen and this one.
        SpUtil.getInstance().putString("VERSION", SystemUitl.getVersionName(activity));
    }

    @Override
    protected void setupListeners() {
        // RxBinding emits the current page when the subscription starts, so the indicator is set
        // for page 0 straight away and again on every later selection.
        rxDisposable.add(RxViewPager.pageSelections(viewPager).subscribe(new Action1<Integer>() {
            @Override
            public void call(Integer page) {
                updateIndicator(page);
            }

            void updateIndicator(Integer page) {
                // With four images the last index is 3: page 3 hides the indicator and pages 0 to
                // 2 show it.
                if (page == welcomeImages.length - 1) {
                    indicator.setVisibility(View.GONE);
                } else {
                    indicator.setVisibility(View.VISIBLE);
                }
            }
        }));
    }

    @Override
    protected void initViews() {
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        indicator = (CircleIndicator) findViewById(R.id.indicator);
        TextView skip = (TextView) findViewById(R.id.img_start);
        // The skip view starts hidden; if it is shown, a click does the same as the start button.
        skip.setVisibility(View.GONE);
        skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.startMainClearTop((Activity) activity);
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Clears the subscriptions before the base teardown so that no page event reaches a
        // destroyed activity.
        rxDisposable.clear();
        super.onDestroy();
    }

    @Override
    public void inject() {
        // Builds a new component on each call; the builder only null-checks the activity module.
        DaggerSplashComponent.builder()
                .activityModule(getActivityModule())
                .applicationComponent(getApplicationComponent())
                .build()
                .injectSplash(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected BasePresenter2 createPresenter() {
        return null;
    }
}
