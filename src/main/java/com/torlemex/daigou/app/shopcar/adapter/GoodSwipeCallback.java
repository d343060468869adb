/*
 * Drives swipe-to-reveal on cart rows: a row slides toward the start edge only as far as the width
 * of its second child, by scrolling the row's content rather than moving the row. A swipe never
 * removes data, because onSwiped does nothing. When the gesture ends, clearView scrolls the row
 * back and redraws the adapter, but only when that is allowed.
 */
package com.torlemex.daigou.app.shopcar.adapter;

import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.Log;
import android.view.ViewGroup;

public class GoodSwipeCallback extends ItemTouchHelper.Callback {

    GoodAdapter adapter;

    public GoodSwipeCallback(GoodAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        Log.e("getMovementFlags", "getMovementFlags");
        // No drag directions; swipe only toward the start edge.
        return makeMovementFlags(0, ItemTouchHelper.START);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Reordering by drag is refused.
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return true;
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // Puts the content back at scroll 0, hiding the revealed child again.
        viewHolder.itemView.setScrollX(0);
        // RecyclerView rejects data-change calls during a layout pass, so the redraw waits until
        // the list is idle and not laying out.
        if (!recyclerView.isComputingLayout() && recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            if (Math.abs(dX) <= getDeleteWidth(viewHolder)) {
                // dX is negative toward the start in left-to-right layouts, so -dX scrolls the
                // content left. With a width of 150, dX = -120 gives scrollX 120. At dX = -160
                // nothing updates and the row stays at its last scroll.
                viewHolder.itemView.scrollTo(-(int) dX, 0);
            }
        } else {
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }
    }

    public int getDeleteWidth(RecyclerView.ViewHolder vh) {
        // The row view must be a ViewGroup with at least two children, and child 1 needs a fixed
        // width in pixels. With MATCH_PARENT (-1) or WRAP_CONTENT (-2), no |dX| passes the check
        // and the row never slides.
        return ((ViewGroup)vh.itemView).getChildAt(1).getLayoutParams().width;
    }
}
