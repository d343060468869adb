/*
 * Drives the style shop screen. It holds the view set by attachView, asks ApiClient for the styles
 * of a column or for an item check, and passes each result to the view. Every request's
 * subscription is added to one RxDisposable, which detachView clears before it drops the view and
 * the activity.
 */
package com.torlemex.daigou.app.zoom.style;

import android.app.Activity;

import com.torlemex.daigou.api.ApiClient;
import com.torlemex.daigou.app.RxDisposable;
import com.torlemex.daigou.common.data.http.AppSubscriber;
import com.torlemex.daigou.common.data.injector.PerActivity;
import com.torlemex.daigou.common.structure.mvp.BasePresenter;
import com.torlemex.daigou.models.remote.User;
import com.torlemex.daigou.models.remote.zoom.StyleAll;
import com.torlemex.daigou.models.result.ResultBean;

import javax.inject.Inject;

@PerActivity
public class StyleShopPresenter
  extends BasePresenter
  implements StyleShopContract.StyleShopContractPresenter
{
  private StyleShopContract.StyleShopView view;
  private RxDisposable sourceManager;
  private ApiClient dataManager;
  private Activity activity;
  
  @Inject
  public StyleShopPresenter(ApiClient apiClient, Activity hostActivity, RxDisposable rxDisposable)
  {
    dataManager = apiClient;
    activity = hostActivity;
    sourceManager = rxDisposable;
  }
  
  @Override
  public void attachView(StyleShopContract.StyleShopView styleShopView)
  {
    view = styleShopView;
  }
  
  @Override
  public void detachView()
  {
    if (sourceManager != null) {
      sourceManager.clear();
    }
    if (activity != null) {
      activity = null;
    }
    view = null;
  }
  
  @Override
  public void loadStyles(String columnId)
  {
    // attachView must run first, because the AppSubscriber receives the view that is held at the
    // moment of this call.
    sourceManager.add(dataManager.loadStylesByColumn(columnId).subscribe(new AppSubscriber(view)
    {
      @Override
      public void next(Object result)
      {
        // The result arrives untyped and is cast to StyleAll; a value of any other type throws
        // ClassCastException.
        showStyleAll((StyleAll)result);
      }
      
      public void showStyleAll(StyleAll styleAll)
      {
        StyleShopPresenter.this.view.showStyleAll(styleAll);
      }
    }));
  }
  
  @Override
  public void collect(String itemId, String type)
  {
    sourceManager.add(dataManager.checkHaveItem(itemId, type).subscribe(new AppSubscriber(view)
    {
      @Override
      public void next(Object result)
      {
        showCollectResult((ResultBean)result);
      }
      
      public void showCollectResult(ResultBean<User> resultBean)
      {
        // The status is boxed with Integer.valueOf and then unboxed into the int parameter; the id
        // is read from the User inside the result.
        StyleShopPresenter.this.view.showCollectResult(Integer.valueOf(resultBean.getStatus()), resultBean.getData().getId());
      }
    }));
  }
}
