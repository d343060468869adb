/*
 * Runs a three-page pager that collects a country, then sex and identity, then one or more
 * categories. initData builds the three fragments and passes each the launching intent's
 * "categroyDetail" extra. The pager adapter reads fragmentList on demand. The fragments move the
 * pager forward through the public mViewpager field. The last page reads the first two pages'
 * selections through the public fragment fields. Back presses go to a double-press exit instead of
 * closing only this screen.
 */
package com.torlemex.daigou.app.main;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.torlemex.daigou.AppComponent;
import com.torlemex.daigou.R;
import com.torlemex.daigou.app.main.fragment.ChosePersonInfoFragment;
import com.torlemex.daigou.app.main.fragment.SelectCountryFragment;
import com.torlemex.daigou.app.main.fragment.TypeChoseFragment;
import com.torlemex.daigou.common.data.utils.ui.ToastUtil;
import com.torlemex.daigou.common.structure.AppManager;
import com.torlemex.daigou.common.structure.presenter.BasePresenter;
import com.torlemex.daigou.common.structure.ui.activity.BaseActivity;
import com.torlemex.daigou.ui.ViewPagerSlide;

import java.util.ArrayList;
import java.util.List;

public class TypeChoseActivity extends BaseActivity {

    /**
     * Serves pages straight from fragmentList; getItem and getCount dereference the list, so it
     * must be built before the pager first asks for its count.
     */
    private FragmentStatePagerAdapter pagerAdapter;
    private List<Fragment> fragmentList;
    /**
     * Public so TypeChoseFragment can read the selected country and person cids when committing,
     * and the country cid again after success.
     */
    public SelectCountryFragment selectCountryFragment;
    public ChosePersonInfoFragment chosePersonInfoFragment;
    /**
     * Public so each page can call setCurrentItem to advance; the page indices 0, 1 and 2 follow
     * the order fragmentList is filled.
     */
    @BindView(R.id.viewpager)
    public ViewPagerSlide mViewpager;
    @BindView(R.id.iv_point1)
    ImageView mIvPoint1;
    @BindView(R.id.iv_point2)
    ImageView mIvPoint2;
    @BindView(R.id.relative_bg)
    RelativeLayout mRelativeBg;


    @Override
    protected void setupViews() {
        pagerAdapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }

            @Override
            public int getCount() {
                return fragmentList.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // Pages have no titles; an empty string is returned for every position.
                return "";
            }
        };
        mViewpager.setAdapter(pagerAdapter);
        // A limit of 4 exceeds the three pages, so from any page the other two stay within range
        // and are not released by the state adapter, keeping their selections and bound views
        // available to the last page.
        mViewpager.setOffscreenPageLimit(4);

    }

    @Override
    protected void initData() {
        selectCountryFragment = new SelectCountryFragment();
        Bundle bundle = new Bundle();
        // Each fragment gets its own Bundle carrying the intent's "categroyDetail" extra under the
        // same key; every fragment casts it to CategroyChose.
        bundle.putSerializable("categroyDetail", getIntent().getSerializableExtra("categroyDetail"));
        selectCountryFragment.setArguments(bundle);

        chosePersonInfoFragment = new ChosePersonInfoFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putSerializable("categroyDetail", getIntent().getSerializableExtra("categroyDetail"));
        chosePersonInfoFragment.setArguments(bundle2);

        TypeChoseFragment typeChoseFragment = new TypeChoseFragment();
        Bundle bundle3 = new Bundle();
        bundle3.putSerializable("categroyDetail", getIntent().getSerializableExtra("categroyDetail"));
        typeChoseFragment.setArguments(bundle3);

        // Insertion order fixes the page indices: country is 0, person info is 1 and categories is
        // 2, which matches the setCurrentItem(1) and setCurrentItem(2) calls in the fragments.
        fragmentList = new ArrayList<>();
        fragmentList.add(selectCountryFragment);
        fragmentList.add(chosePersonInfoFragment);
        fragmentList.add(typeChoseFragment);
        mViewpager.setSlide(false);


    }

    @Override
    protected void initListener() {

    }

    @Override
    public void inject() {
        // Builds a component from the application component and this activity's module and injects
        // this activity.
        AppComponent.builder().applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_type_chose;
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter for the host; network work is done by TypeChoseFragment's injected
        // presenter.
        return null;
    }

    /**
     * Starts at 0, so the first press always satisfies currentTime - 0 > 2000 and only shows the
     * toast.
     */
    private long lastBackPressTime;

    @Override
    public void onBackPressed() {
        exitApp();
    }

    // A second back press within two seconds closes all activities and ends the process
    private void exitApp() {
        long currentTime = System.currentTimeMillis();
        // Example: presses at 10000 ms and 11500 ms differ by 1500, which is at most 2000, so the
        // second press exits; a press at 13000 after one at 10000 only re-arms the timer.
        if (currentTime - lastBackPressTime > 2 * 1000) {
            lastBackPressTime = currentTime;
            ToastUtil.getToastUtil().showShort(getString(R.string.enter_again));
        } else {
            ToastUtil.getToastUtil().cancelToast();
            // Cancels the hint toast, then finishes every tracked activity and ends the process 20
            // ms later on the main looper.
            new Handler(getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    AppManager.getAppManager().finishAllActivity();
                    System.exit(0);
                    android.os.Process.killProcess(android.os.Process.myPid());
                }
            }, 20);

        }
    }
}
