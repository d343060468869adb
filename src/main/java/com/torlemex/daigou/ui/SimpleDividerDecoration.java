/*
 * Reserves a band below each row in getItemOffsets and paints it in onDraw across the list's inner
 * width. The height is turned from dp into px once in the constructor.
 */
package com.torlemex.daigou.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A band of the given height in dp and colour under every row of a vertical list.
 */
public class SimpleDividerDecoration extends RecyclerView.ItemDecoration {
    private final int dividerHeight;
    private final Paint dividerPaint;

    public SimpleDividerDecoration(Context context, int heightDp, @ColorRes int colorRes) {
        // dp to px with rounding: 1 dp at density 2.75 gives 2.75 + 0.5 = 3.25, which becomes 3
        // px.
        dividerHeight = (int) (heightDp * context.getResources().getDisplayMetrics().density + 0.5f);
        dividerPaint = new Paint();
        dividerPaint.setColor(ContextCompat.getColor(context, colorRes));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Only the bottom is set, so the other sides keep what super gave them.
        outRect.bottom = dividerHeight;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // The band runs between the list's left and right padding, whatever the child's own width
        // or margins.
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Starts below the child's bottom margin, at the top of the reserved gap.
            float top = child.getBottom() + params.bottomMargin;
            float bottom = top + dividerHeight;
            c.drawRect(left, top, right, bottom, dividerPaint);
        }
    }
}
