/*
 * Declares the view and presenter pair for the style shop screen. The presenter loads styles for a
 * column and handles collect requests, and it reports back through showStyleAll and
 * showCollectResult on the attached view.
 */
package com.torlemex.daigou.app.zoom.style;

import com.torlemex.daigou.common.structure.mvp.BasePresenter2;
import com.torlemex.daigou.common.structure.mvp.BaseView;
import com.torlemex.daigou.models.remote.zoom.StyleAll;

public abstract interface StyleShopContract
{
  public abstract interface StyleShopView
    extends BaseView
  {
    public abstract void showStyleAll(StyleAll styleAll);
    
    public abstract void showCollectResult(int status, String id);
  }
  
  public abstract interface StyleShopContractPresenter
    extends BasePresenter2<StyleShopContract.StyleShopView>
  {
    public abstract void loadStyles(String columnId);
    
    public abstract void collect(String itemId, String type);
  }
}
