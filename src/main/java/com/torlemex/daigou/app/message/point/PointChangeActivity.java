/*
 * Shows point-change entries in a list. initData attaches this activity to the injected
 * PointChangePresenter, requests loadPoints, and sets up the adapter with an empty layout. The
 * presenter delivers the list through showPoints, which replaces the adapter data. The loading and
 * error callbacks are empty, so after a failed load the list keeps showing the empty layout.
 */
package com.torlemex.daigou.app.message.point;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.torlemex.daigou.DaggerActivityComponent;
import com.torlemex.daigou.R;
import com.torlemex.daigou.app.message.adapter.PointChangeAdapter;
import com.torlemex.daigou.common.structure.mvp.BasePresenter2;
import com.torlemex.daigou.common.structure.ui.activity.AppToolbarActivity;
import com.torlemex.daigou.models.remote.message.Point;

import java.util.List;

import javax.inject.Inject;

public class PointChangeActivity extends AppToolbarActivity implements PointChangeContract.View2 {

  @BindView(R.id.recycler_point)
  RecyclerView mRecyclerPoint;
  /**
   * Created in initData with no data; showPoints fills it.
   */
  private PointChangeAdapter adapter;
  @Inject
  PointChangePresenter presenter;

  @Override
  protected void onCreateContent(Bundle savedInstanceState) {
    super.onCreateContent(savedInstanceState);
    mToolbar.setTitle(getString(R.string.point_notify));
    mStatusBarHelper.init();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_point_change;
  }

  @Override
  protected void onViewCreated(View rootView) {

  }

  @Override
  protected void initData() {
    presenter.attachView(this);
    presenter.loadPoints();
    LinearLayoutManager manager = new LinearLayoutManager(this);
    // Starts empty, so the empty layout shows until points arrive.
    adapter = new PointChangeAdapter(null);
    mRecyclerPoint.setLayoutManager(manager);
    mRecyclerPoint.setAdapter(adapter);
    // Binding happens before setEmptyView(int), which inflates the empty layout against the bound
    // RecyclerView.
    adapter.bindToRecyclerView(mRecyclerPoint);
    adapter.setEmptyView(R.layout.layout_empty);
  }

  @Override
  protected void initViews() {

  }

  @Override
  protected void bindListeners() {

  }

  @Override
  public void injectDependencies() {
    DaggerActivityComponent.builder()
            .applicationComponent(getApplicationComponent())
            .activityModule(getActivityModule())
            .build()
            .inject(this);
  }

  @Override
  protected BasePresenter2 getPresenter() {
    return presenter;
  }

  @Override
  public void showLoading() {

  }

  @Override
  public void hideLoading() {

  }

  @Override
  public void showError(String error) {

  }

  @Override
  public void showErrorCode(int errorCode, String errorMessage) {

  }

  @Override
  public void showPoints(List<Point> points) {
    // Replaces the whole list with the presenter's result, discarding any earlier entries.
    adapter.setNewData(points);
  }
}
