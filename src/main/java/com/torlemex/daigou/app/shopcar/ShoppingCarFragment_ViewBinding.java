/*
 * Binds ShoppingCarFragment's view fields to views in a given layout with Butter Knife and clears
 * them again on unbind. The constructor looks up nineteen ids under source and assigns each result
 * to the matching field. unbind nulls the same fields so the fragment no longer holds its views.
 * Create one binding per inflated layout and unbind it once.
 */
package com.torlemex.daigou.app.shopcar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlemex.daigou.R;

public class ShoppingCarFragment_ViewBinding implements Unbinder {
  private ShoppingCarFragment target;

  @UiThread
  public ShoppingCarFragment_ViewBinding(ShoppingCarFragment target, View source) {
    // Keeps target so unbind can reach the same fragment. It is the only state this object holds.
    this.target = target;

    // findRequiredViewAsType fails at once if source lacks the id or the view is not of the given
    // type, and the quoted field name appears in that error. Any layout used with this fragment
    // must therefore contain all nineteen views with these types.
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", LinearLayout.class);
    target.mIvTopAllChose = Utils.findRequiredViewAsType(source, R.id.iv_top_all_chose, "field 'mIvTopAllChose'", ImageView.class);
    target.mIvPosterAllChose = Utils.findRequiredViewAsType(source, R.id.iv_poster_all_chose, "field 'mIvPosterAllChose'", ImageView.class);
    target.mTvPosterAllChose = Utils.findRequiredViewAsType(source, R.id.tv_poster_all_chose, "field 'mTvPosterAllChose'", TextView.class);
    target.mTvPosterDelete = Utils.findRequiredViewAsType(source, R.id.tv_poster_delete, "field 'mTvPosterDelete'", TextView.class);
    target.mTvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'mTvDelete'", TextView.class);
    target.mRelativeLayoutMange = Utils.findRequiredViewAsType(source, R.id.relativeLayout_mange, "field 'mRelativeLayoutMange'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvCombined = Utils.findRequiredViewAsType(source, R.id.tv_combined, "field 'mTvCombined'", TextView.class);
    target.mTvAllPrice = Utils.findRequiredViewAsType(source, R.id.tv_all_price, "field 'mTvAllPrice'", TextView.class);
    target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTvTips'", TextView.class);
    target.mLinearCombined = Utils.findRequiredViewAsType(source, R.id.linear_combined, "field 'mLinearCombined'", LinearLayout.class);
    target.mRelativeLayoutPosterMange = Utils.findRequiredViewAsType(source, R.id.relativeLayout_poster_mange, "field 'mRelativeLayoutPosterMange'", RelativeLayout.class);
    target.mRecyclerViewPoster = Utils.findRequiredViewAsType(source, R.id.recycler_poster_view, "field 'mRecyclerViewPoster'", RecyclerView.class);
    target.mTvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'mTvPay'", TextView.class);
    // tvTitle and the other fields cannot be private, because this class assigns them directly
    // from the same package.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mTvCurrent = Utils.findRequiredViewAsType(source, R.id.tv_current, "field 'mTvCurrent'", TextView.class);
    target.mTvTopAllChose = Utils.findRequiredViewAsType(source, R.id.tv_top_all_chose, "field 'mTvTopAllChose'", TextView.class);
    target.mTvMagner = Utils.findRequiredViewAsType(source, R.id.tv_manger, "field 'mTvMagner'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingCarFragment target = this.target;
    // A second unbind throws IllegalStateException, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each field to null lets the detached views be released while the fragment itself
    // lives on. Any field added in the constructor needs a matching line here.
    target.mContainer = null;
    target.mIvTopAllChose = null;
    target.mIvPosterAllChose = null;
    target.mTvPosterAllChose = null;
    target.mTvPosterDelete = null;
    target.mTvDelete = null;
    target.mRelativeLayoutMange = null;
    target.mRecyclerView = null;
    target.mTvCombined = null;
    target.mTvAllPrice = null;
    target.mTvTips = null;
    target.mLinearCombined = null;
    target.mRelativeLayoutPosterMange = null;
    target.mRecyclerViewPoster = null;
    target.mTvPay = null;
    target.tvTitle = null;
    target.mTvCurrent = null;
    target.mTvTopAllChose = null;
    target.mTvMagner = null;
  }
}
