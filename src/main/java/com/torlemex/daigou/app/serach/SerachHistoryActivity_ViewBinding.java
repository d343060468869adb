/*
 * Fills the nine @BindView fields of SerachHistoryActivity from its layout and clears them on
 * unbind. The one-argument constructor passes the window's decor view as the search root to the
 * two-argument constructor, which does the lookups, so every field is set once construction
 * finishes. unbind then nulls the same fields and marks the binding as used.
 */
package com.torlemex.daigou.app.serach;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlemex.daigou.R;

public class SerachHistoryActivity_ViewBinding implements Unbinder {
    private SerachHistoryActivity target;

    @UiThread
    public SerachHistoryActivity_ViewBinding(SerachHistoryActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SerachHistoryActivity_ViewBinding(SerachHistoryActivity target, View source) {
        this.target = target;

        // Each lookup throws when its ID is absent from the layout or the view is not the stated
        // class, and the quoted field name only feeds that error message. A layout change that
        // drops one of these IDs therefore fails at binding time rather than at first use.
        target.mMDeleteImg = Utils.findRequiredViewAsType(source, R.id.mDeleteImg, "field 'mMDeleteImg'", ImageView.class);
        target.mMTypeInput = Utils.findRequiredViewAsType(source, R.id.mTypeInput, "field 'mMTypeInput'", EditText.class);
        target.mLlSerach = Utils.findRequiredViewAsType(source, R.id.ll_serach, "field 'mLlSerach'", LinearLayout.class);
        target.mTvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
        target.mSearchIvDelete = Utils.findRequiredViewAsType(source, R.id.search_iv_delete, "field 'mSearchIvDelete'", ImageView.class);
        target.mTvClear = Utils.findRequiredViewAsType(source, R.id.tv_clear, "field 'mTvClear'", TextView.class);
        target.mRecyclerHistory = Utils.findRequiredViewAsType(source, R.id.recycler_history, "field 'mRecyclerHistory'", RecyclerView.class);
        target.mRecyclerHot = Utils.findRequiredViewAsType(source, R.id.recycler_hot, "field 'mRecyclerHot'", RecyclerView.class);
        target.mActivityMainSearch = Utils.findRequiredViewAsType(source, R.id.activity_main_search, "field 'mActivityMainSearch'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SerachHistoryActivity target = this.target;
        // Calling unbind twice throws IllegalStateException, because target is nulled on the first
        // call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mMDeleteImg = null;
        target.mMTypeInput = null;
        target.mLlSerach = null;
        target.mTvCancel = null;
        target.mSearchIvDelete = null;
        target.mTvClear = null;
        target.mRecyclerHistory = null;
        target.mRecyclerHot = null;
        target.mActivityMainSearch = null;
    }
}
