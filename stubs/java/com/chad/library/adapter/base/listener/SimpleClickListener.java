// Stand-in for BaseRecyclerViewAdapterHelper (com.chad.library), which is not served here: only the members the app calls.
package com.chad.library.adapter.base.listener;

import android.graphics.Rect;
import android.support.v4.view.GestureDetectorCompat;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Set;

/**
 * A RecyclerView.OnItemTouchListener for a RecyclerView whose adapter is a BaseQuickAdapter: a tap
 * on a row is an item click, a tap inside a child view that the row's holder registered with
 * addOnClickListener is a child click. Positions are list positions.
 */
public abstract class SimpleClickListener implements RecyclerView.OnItemTouchListener {
    private GestureDetectorCompat gestureDetector;
    private RecyclerView recyclerView;

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        if (recyclerView == null || recyclerView != rv) {
            recyclerView = rv;
            gestureDetector = new GestureDetectorCompat(rv.getContext(), new TapListener());
        }
        gestureDetector.onTouchEvent(e);
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        if (gestureDetector != null) {
            gestureDetector.onTouchEvent(e);
        }
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    public abstract void onItemClick(BaseQuickAdapter adapter, View view, int position);

    public abstract void onItemChildClick(BaseQuickAdapter adapter, View view, int position);

    /**
     * This stub detects single taps only, unlike the library's listener, which also reports long
     * presses on rows and registered child views through its own long-click callbacks.
     */
    private class TapListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            View row = recyclerView.findChildViewUnder(e.getX(), e.getY());
            if (row == null || !(recyclerView.getAdapter() instanceof BaseQuickAdapter)) {
                return false;
            }
            BaseQuickAdapter adapter = (BaseQuickAdapter) recyclerView.getAdapter();
            RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(row);
            if (!(holder instanceof BaseViewHolder) || holder.getItemViewType() == BaseQuickAdapter.EMPTY_VIEW) {
                return false;
            }
            int position = holder.getLayoutPosition() - adapter.getHeaderLayoutCount();
            if (position < 0 || position >= adapter.getData().size()) {
                return false;
            }
            Set<Integer> childIds = ((BaseViewHolder) holder).getChildClickViewIds();
            for (Integer id : childIds) {
                View child = row.findViewById(id);
                if (child != null && child.isEnabled() && child.getVisibility() == View.VISIBLE
                        && isInside(row, child, e)) {
                    onItemChildClick(adapter, child, position);
                    return true;
                }
            }
            onItemClick(adapter, row, position);
            return true;
        }

        // e is in the RecyclerView's coordinates; the child's bounds are taken into the row's.
        private boolean isInside(View row, View child, MotionEvent e) {
            Rect rect = new Rect(0, 0, child.getWidth(), child.getHeight());
            if (child != row && row instanceof ViewGroup) {
                ((ViewGroup) row).offsetDescendantRectToMyCoords(child, rect);
            }
            float x = e.getX() - row.getLeft() - row.getTranslationX();
            float y = e.getY() - row.getTop() - row.getTranslationY();
            return rect.contains((int) x, (int) y);
        }
    }
}
