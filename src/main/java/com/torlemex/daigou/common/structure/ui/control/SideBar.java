/*
 * Draws the entries of letters in equal rows down the view and maps a touch's y position to a row.
 * onTouchEvent keeps the touched row in chosen, which onDraw paints red. It notifies the listener
 * and fills the TextView only when the row changes, and clears the row and hides the TextView on
 * lift or cancel.
 */
package com.torlemex.daigou.common.structure.ui.control;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * A vertical bar of index letters. Touching it reports the letter under the finger and shows it in
 * the given TextView until the finger lifts.
 */
public class SideBar extends View {
    /**
     * The letters top to bottom. The first two are not section letters: they stand for the top of
     * the list.
     */
    public static String[] letters = {"↑", "☆", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L",
            "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnTouchingLetterChangedListener listener;
    private TextView textView;
    /**
     * Index into letters of the highlighted row; -1 means none.
     */
    private int chosen = -1;

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Uses 12 scaled pixels, so the letters follow the user's font size setting.
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    public void setTextView(TextView textView) {
        this.textView = textView;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Example: a height of 580 with the 29 letters gives 20 pixels per row.
        float cell = (float) getHeight() / letters.length;
        for (int i = 0; i < letters.length; i++) {
            paint.setColor(i == chosen ? Color.RED : Color.GRAY);
            // Draws each letter on the bottom of its row, centred across the width by the CENTER
            // alignment. At 20 pixels per row, row 0 sits at y 20 and row 28 at y 580.
            canvas.drawText(letters[i], getWidth() / 2f, cell * i + cell, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Example: at height 580, y 45 gives 45 / 580 * 29 = 2.25, truncated to 2, which is "A".
        // The cast truncates toward zero, so a small overshoot above the top still maps to row 0.
        // Farther out the index falls outside the range checked below and is ignored.
        int index = (int) (event.getY() / getHeight() * letters.length);
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            chosen = -1;
            if (textView != null) {
                textView.setVisibility(GONE);
            }
        } else if (index != chosen && index >= 0 && index < letters.length) {
            chosen = index;
            if (listener != null) {
                listener.onTouchingLetterChanged(letters[index]);
            }
            if (textView != null) {
                textView.setText(letters[index]);
                textView.setVisibility(VISIBLE);
            }
        }
        // Redraws on every event and consumes the whole gesture, so the move and up events keep
        // arriving here.
        invalidate();
        return true;
    }
}
