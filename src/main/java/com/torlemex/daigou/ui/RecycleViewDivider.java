/*
 * Item decoration that reserves dividerSize px beside each child in getItemOffsets and paints a
 * filled rectangle in that gap in onDraw. The orientation given at construction picks both the
 * side of the gap and the matching draw method, so the reserved space and the painted line always
 * sit on the same side. Any orientation value other than VERTICAL takes the right-hand path.
 */
package com.torlemex.daigou.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Divider lines of a given size in px and colour. With LinearLayoutManager.VERTICAL (1) each item
 * gets a line below it; with HORIZONTAL (0) a line to its right, so a grid can take one of each.
 */
public class RecycleViewDivider extends RecyclerView.ItemDecoration {
    private final int orientation;
    private final int dividerSize;
    private final Paint paint;

    public RecycleViewDivider(Context context, int orientation, int dividerSize, @ColorRes int colorRes) {
        this.orientation = orientation;
        this.dividerSize = dividerSize;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The colour resource is resolved to a colour value once, here, and then reused for every
        // draw.
        paint.setColor(ContextCompat.getColor(context, colorRes));
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        if (orientation == LinearLayoutManager.VERTICAL) {
            // The offsets set here replace whatever super set; every item gets the gap, the last
            // one included.
            outRect.set(0, 0, 0, dividerSize);
        } else {
            outRect.set(0, 0, dividerSize, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        if (orientation == LinearLayoutManager.VERTICAL) {
            drawBelow(c, parent);
        } else {
            drawRight(c, parent);
        }
    }

    private void drawBelow(Canvas canvas, RecyclerView parent) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The line spans the child's width plus its left and right margins.
            int left = child.getLeft() - params.leftMargin;
            int right = child.getRight() + params.rightMargin;
            // Begins just below the bottom margin, which is where the reserved gap starts.
            int top = child.getBottom() + params.bottomMargin;
            // For a child bottom of 300 with margin 10 and size 2, the line covers y from 310 to
            // 312.
            canvas.drawRect(left, top, right, top + dividerSize, paint);
        }
    }

    private void drawRight(Canvas canvas, RecyclerView parent) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The line spans the child's height plus its top and bottom margins.
            int top = child.getTop() - params.topMargin;
            int bottom = child.getBottom() + params.bottomMargin;
            // Begins just right of the right margin, where the reserved gap starts.
            int left = child.getRight() + params.rightMargin;
            canvas.drawRect(left, top, left + dividerSize, bottom, paint);
        }
    }
}
