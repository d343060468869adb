/*
 * Shop page that shows the shop's web page in a ZoomCommeFragment, plus a follow button. initView
 * attaches this activity to both presenters and calls StyleShopPresenter.collect with the shop_id
 * extra and "1". The reply arrives in showCollectResult, which records collectId and sets
 * isAttention and the icon. Tapping the button either removes the follow through
 * CollectPresenterImpl.removeShop(collectId), answered by onShopRemoved, or calls collect again
 * with an empty second argument. Results for request codes 19 and 24 are passed back to the caller
 * before the page closes.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.statusbar.util.StatusBarUtil;
import com.torlemex.daigou.DaggerActivityComponent;
import com.torlemex.daigou.R;
import com.torlemex.daigou.app.collect.CollectContract;
import com.torlemex.daigou.app.collect.CollectPresenterImpl;
import com.torlemex.daigou.app.zoom.ZoomCommeFragment;
import com.torlemex.daigou.common.data.utils.ui.ToastUtil;
import com.torlemex.daigou.common.structure.presenter.BasePresenter2;
import com.torlemex.daigou.common.structure.ui.activity.BaseActivity;
import com.torlemex.daigou.models.remote.collect.CollectAllGood;
import com.torlemex.daigou.models.remote.collect.CollectShop;
import com.torlemex.daigou.models.remote.zoom.StyleAll;

import java.util.List;

import javax.inject.Inject;

public class StyleShopActivity extends BaseActivity implements CollectContract.CollectView, StyleShopContract.StyleShopView {

    @Inject
    StyleShopPresenter presenter;
    @Inject
    CollectPresenterImpl collectPresenter;
    @BindView(R.id.tv_shop_title)
    TextView mTvShopTitle;
    @BindView(R.id.iv_attention)
    ImageView mIvAttention;
    @BindView(R.id.iv_close)
    ImageView mIvClose;
    @BindView(R.id.fl_container)
    FrameLayout mFlContainer;
    /**
     * Stays false until showCollectResult reports -4 or 1, so a tap before any reply takes the
     * collect branch.
     */
    boolean isAttention;
    private String shopId;
    /**
     * Overwritten by every showCollectResult call whatever the code, so removeShop always sends
     * the most recent value.
     */
    private String collectId;

    @Override
    protected void initData() {
        if (Build.VERSION.SDK_INT >= 23) {
            StatusBarUtil.setStatusBarColor(mActivity, Color.WHITE, true);
        }
        Bundle bundle = new Bundle();
        bundle.putString("url", getIntent().getStringExtra("url"));
        bundle.putString("title", getIntent().getStringExtra("title"));
        // shopId is read here and again in initView from the same extra, so either assignment
        // yields the same value.
        shopId = getIntent().getStringExtra("shop_id");

        ZoomCommeFragment fragment = ZoomCommeFragment.newInstance(bundle);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        transaction.add(R.id.fl_container, fragment);
        transaction.commit();

        mTvShopTitle.setText(getIntent().getStringExtra("title"));

    }

    @Override
    protected void initView() {
        // The status request runs as soon as the views exist; isAttention and the icon keep their
        // defaults until a reply comes.
        presenter.attachView(this);
        collectPresenter.attachView(this);
        shopId = getIntent().getStringExtra("shop_id");
        presenter.collect(shopId, "1");
    }

    @Override
    protected void initListener() {
        mIvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mIvAttention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // true removes the follow identified by collectId; false sends a new collect
                // request for shopId.
                if (isAttention) {
                    collectPresenter.removeShop(collectId);
                } else {
                    presenter.collect(shopId, "");
                }
            }
        });
    }

    @Override
    public void injectDependencies() {
        // Fills presenter and collectPresenter; initView uses both, so injection must already have
        // happened by then.
        DaggerActivityComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_style_shop;
    }

    @Override
    protected BasePresenter2 createPresenter() {
        // Only StyleShopPresenter is handed to the base class, not collectPresenter.
        return presenter;
    }

    @Override
    public void onLoadStart() {

    }

    @Override
    public void onLoadFinish() {

    }

    @Override
    public void onMessage(String message) {

    }

    @Override
    public void onFailure(int code, String message) {

    }

    @Override
    public void showStyleAll(StyleAll styleAll) {

    }

    /**
     * Codes -4 and 1 mark the shop as followed, and 1 also shows the has_attent toast; -5 marks it
     * as not followed. Any other code leaves isAttention and the icon unchanged, but collectId is
     * still replaced.
     */
    @Override
    public void showCollectResult(int code, String id) {
        collectId = id;
        if (code == -4) {
            isAttention = true;
            mIvAttention.setImageResource(R.drawable.ic_gediao_has_attend);
        } else if (code == -5) {
            isAttention = false;
            mIvAttention.setImageResource(R.drawable.ic_attent);
        } else if (code == 1) {
            isAttention = true;
            mIvAttention.setImageResource(R.drawable.ic_gediao_has_attend);

            ToastUtil.getToastUtil().showShort(getString(R.string.has_attent));
        }
    }

    @Override
    public void showGoods(CollectAllGood collectAllGood) {

    }

    @Override
    public void onGoodRemoved() {

    }

    @Override
    public void showShops(List<CollectShop> collectShopList) {

    }

    /**
     * Resets the flag and icon, so the next tap sends a collect request again.
     */
    @Override
    public void onShopRemoved() {
        isAttention = false;
        mIvAttention.setImageResource(R.drawable.ic_attent);
        ToastUtil.getToastUtil().showShort(getString(R.string.has_cancel));

    }

    @Override
    public void onFollowed() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results without data are ignored; 19 and 24 both forward the Intent as RESULT_OK and
        // close the page.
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
