/*
 * Lets the user pick a country from a list with an A–Z letter index beside it, and returns the
 * choice to the caller. Countries come from the "countries" intent extra. If that extra is absent,
 * they come from the presenter, which calls back showCountries to fill the list. Tapping a letter
 * scrolls the country list to that letter's position and marks the letter selected. Tapping a
 * country puts it in the result intent under "country" and finishes with RESULT_OK. Both click
 * handlers do nothing while the countries field is still null.
 */
package com.torlemex.daigou.app.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torlemex.daigou.R;
import com.torlemex.daigou.app.login.adapter.CharSelectAdapter;
import com.torlemex.daigou.app.login.adapter.CountryAdapter;
import com.torlemex.daigou.common.data.injector.HasComponent;
import com.torlemex.daigou.common.structure.presenter.BasePresenter2;
import com.torlemex.daigou.common.structure.ui.activity.AppToolbarActivity;
import com.torlemex.daigou.models.remote.login.Country;
import com.torlemex.daigou.ui.SimpleDividerDecoration;
import com.torlemex.daigou.utils.SignUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class ChoseCountryActivity extends AppToolbarActivity implements CountryContract.View2, HasComponent {


    @Inject
    ChoseCountryPresenter presenter;

    /**
     * Dagger component built in initComponent; getComponent exposes it to code that asks this
     * activity through HasComponent.
     */
    LoginComponent component;


    @BindView(R.id.recycler_country)
    RecyclerView mRecyclerCountry;
    @BindView(R.id.recycler_char)
    RecyclerView mRecyclerChar;
    private CountryAdapter countryAdapter;
    private CharSelectAdapter charAdapter;
    /**
     * Kept in a field so letter taps can scroll the country list with an offset; the letter list
     * gets its own separate manager.
     */
    private LinearLayoutManager layoutManager;
    private List<Country> countries;
    /**
     * Set together with pendingPosition by scrollToPosition when the target lies below the last
     * visible row.
     */
    private boolean pendingScroll;
    private int pendingPosition;

    /**
     * Index i of this array is row i of the letter list, so a tap at position 2 maps to 'C'.
     */
    private Character[] characters = {'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I', 'J', 'K', 'L', 'M', 'N',
            'O', 'P', 'Q', 'R', 'S', 'T', 'U', 'V', 'W', 'X', 'Y', 'Z'};

    @Override
    public Object getComponent() {
        return getActivityComponent();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setToolbarTitle(getString(R.string.chose_country));
        statusBar.init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chose_country;
    }

    @Override
    protected void initListener(View v) {

    }

    @Override
    protected void initData() {
        presenter.attachView(this);
    }

    @Override
    protected void setupViews() {
        // The cast expects the extra to be an ArrayList of Country. When the extra is missing, the
        // list stays null and showCountries fills it later.
        countries = (ArrayList<Country>) getIntent().getSerializableExtra("countries");
        if (countries == null) {
            presenter.loadCountries(SignUtil.buildParams(context));
        }
        // The adapter is created even when countries is null; showCountries later hands it the
        // loaded data.
        countryAdapter = new CountryAdapter(countries);
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        mRecyclerCountry.setLayoutManager(layoutManager);
        mRecyclerCountry.addItemDecoration(new SimpleDividerDecoration(context, 2, R.color.bg_color));
        mRecyclerCountry.setAdapter(countryAdapter);
        charAdapter = new CharSelectAdapter(Arrays.asList(characters));
        mRecyclerChar.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        mRecyclerChar.setAdapter(charAdapter);
    }

    @Override
    protected void setListeners() {
        charAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (countries != null) {
                    // Asks the adapter for the position of the tapped letter, for example index 0
                    // gives "A". It then scrolls so that row sits at the top with offset 0.
                    int positionForLetter = countryAdapter.getPositionForLetter("" + String.valueOf(characters[position]));
                    layoutManager.scrollToPositionWithOffset(positionForLetter, 0);
                    charAdapter.setSelectedPosition(position);
                }

            }
        });
        countryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (countries != null) {
                    Intent intent = new Intent();
                    // The position indexes this activity's countries field, which showCountries
                    // keeps pointing at the same list it gives the adapter.
                    intent.putExtra("country", (Serializable) countries.get(position));
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
    }

    @Override
    public void initComponent() {
        component = DaggerLoginComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build();
        component.injectChoseCountryActivity(this);

    }

    @Override
    protected BasePresenter2 getPresenter() {
        return presenter;
    }

    public LoginComponent getActivityComponent() {
        return component;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void showCountries(List<Country> countries) {
        this.countries = countries;
        // Flags the first seven countries as hot before display. The list needs at least seven
        // entries, or get throws IndexOutOfBoundsException.
        for (int i = 0; i < 7; i++) {
            countries.get(i).setHot(true);
        }
        countryAdapter.setNewData(this.countries);
    }

    /**
     * Scrolls rv so that position ends at the top. It picks one of three cases by comparing
     * position with the first and last laid-out children.
     */
    private void scrollToPosition(RecyclerView rv, int position) {
        int firstPos = rv.getChildLayoutPosition(rv.getChildAt(0));
        int lastPos = rv.getChildLayoutPosition(rv.getChildAt(rv.getChildCount() - 1));

        if (position < firstPos) { // 第一种可能:跳转位置在第一个可见位置之前，使用smoothScrollToPosition
            rv.smoothScrollToPosition(position);
        } else if (position <= lastPos) { // 第二种可能:跳转位置在第一个可见位置之后，最后一个可见项之前
            // Turns the position into an offset among the attached children. For example, first
            // visible 10 and target 13 gives child 3, and the list scrolls by that child's top.
            int movePos = position - firstPos;
            if (movePos >= 0 && movePos < rv.getChildCount()) {
                int top = rv.getChildAt(movePos).getTop();
                rv.smoothScrollBy(0, top);
            }
        } else { // 第三种可能:跳转位置在最后可见项之后，先调用smoothScrollToPosition，并记录待滚动的位置
            rv.smoothScrollToPosition(position);
            pendingPosition = position;
            pendingScroll = true;
        }
    }
}
