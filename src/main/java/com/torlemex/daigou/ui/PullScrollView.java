/*
 * Stretches a header ImageView by changing its layout height while the user drags down at scroll
 * position 0, then animates it back on release. onInterceptTouchEvent takes such a drag away from
 * the children, onTouchEvent turns finger travel into stretch after startPull, and springBack
 * returns the header to the saved headerHeight. headerHeight is read from the header's height at
 * the first pull and then kept. Until setHeader is called the header stays null and the view
 * behaves as a plain ScrollView.
 */
package com.torlemex.daigou.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

/**
 * A ScrollView whose header image stretches when the content is pulled down from the top. On
 * release the header springs back, and a pull longer than the turn distance calls onTurn.
 */
public class PullScrollView extends ScrollView {
    /** The header grows by this part of the finger's travel. */
    private static final float DAMPING = 0.5f;
    /**
     * Turned into px in the constructor; at density 3 this gives 240 px of stretch needed for
     * onTurn.
     */
    private static final int TURN_DISTANCE_DP = 80;
    /**
     * Upper bound of the stretch; at density 2 it is 400 px.
     */
    private static final int MAX_STRETCH_DP = 200;

    public interface OnTurnListener {
        void onTurn();
    }

    private ImageView header;
    private OnTurnListener onTurnListener;
    /**
     * Resting header height in px; 0 until the first pull reads it from the header, and never read
     * again after that.
     */
    private int headerHeight;
    private final int touchSlop;
    private final int turnDistance;
    private final int maxStretch;
    private float downY;
    /**
     * The stretch is measured from here, the point where the pull began, not from downY.
     */
    private float pullStartY;
    private boolean pulling;
    /**
     * Extra px currently added to the header, from 0 up to maxStretch.
     */
    private int stretch;
    private ValueAnimator springBack;

    public PullScrollView(Context context) {
        this(context, null);
    }

    public PullScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        turnDistance = (int) (TURN_DISTANCE_DP * density);
        maxStretch = (int) (MAX_STRETCH_DP * density);
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    public void setHeader(ImageView header) {
        this.header = header;
    }

    public void setOnTurnListener(OnTurnListener onTurnListener) {
        this.onTurnListener = onTurnListener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Kept so a later move can be compared with the touch slop.
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && header != null
                && getScrollY() == 0 && ev.getY() - downY > touchSlop) {
            // A pull down at the top belongs to the header, even when the content cannot scroll.
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (header != null) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downY = ev.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    // A pull begins at the first move that goes below the down point while the
                    // content is at its top.
                    if (!pulling && getScrollY() == 0 && ev.getY() > downY) {
                        startPull(ev.getY());
                    }
                    if (pulling) {
                        float dy = ev.getY() - pullStartY;
                        if (dy >= 0) {
                            // Half the finger's travel, capped: with dy 300 px the stretch is 150;
                            // with dy 1000 px at density 2 it would be 500 but is capped at 400.
                            stretch = Math.min((int) (dy * DAMPING), maxStretch);
                            setHeaderHeight(headerHeight + stretch);
                            // Consuming the move keeps the ScrollView from scrolling its content
                            // while the header stretches.
                            return true;
                        }
                        // Pushed back above where the pull began: back to plain scrolling.
                        pulling = false;
                        stretch = 0;
                        setHeaderHeight(headerHeight);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (pulling) {
                        pulling = false;
                        // Must be decided before springBack, which resets stretch to 0.
                        boolean turn = stretch >= turnDistance;
                        springBack();
                        if (turn && onTurnListener != null) {
                            onTurnListener.onTurn();
                        }
                        // The release ends the pull, so the ScrollView does not also handle it.
                        return true;
                    }
                    break;
            }
        }
        return super.onTouchEvent(ev);
    }

    private void startPull(float y) {
        // A running spring back would keep overwriting the height, so it is stopped before a new
        // pull takes over.
        if (springBack != null && springBack.isRunning()) {
            springBack.cancel();
        }
        if (headerHeight == 0) {
            // Read only while headerHeight is 0, so a header that is still stretched or animating
            // does not become the new resting height.
            headerHeight = header.getHeight();
        }
        pulling = true;
        pullStartY = y;
        stretch = 0;
    }

    private void springBack() {
        stretch = 0;
        // Starts from the current layout height; if that is not above the resting height, the
        // height is set at once with no animation.
        int from = header.getLayoutParams().height;
        if (from <= headerHeight) {
            setHeaderHeight(headerHeight);
            return;
        }
        // Animates over 200 ms from the stretched height down to headerHeight, setting the layout
        // height on each frame.
        springBack = ValueAnimator.ofInt(from, headerHeight);
        springBack.setDuration(200);
        springBack.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setHeaderHeight((Integer) animation.getAnimatedValue());
            }
        });
        springBack.start();
    }

    @Override
    protected void measureChildWithMargins(View child, int parentWidthMeasureSpec, int widthUsed,
                                           int parentHeightMeasureSpec, int heightUsed) {
        // The content is measured at its full height, with no size hint: from Android 6 a
        // RecyclerView in it given a hint lays out only that many pixels of rows.
        super.measureChildWithMargins(child, parentWidthMeasureSpec, widthUsed,
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), heightUsed);
    }

    private void setHeaderHeight(int height) {
        // Needs a non-null header; every caller is reached only after onTouchEvent has checked it.
        ViewGroup.LayoutParams params = header.getLayoutParams();
        params.height = height;
        header.setLayoutParams(params);
    }
}
