// Stand-in for CircleIndicator (me.relex:circleindicator), which is not served here: only the members the app calls.
package me.relex.circleindicator;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A row of small dots, one per page of a ViewPager; the dot of the current page is opaque, the
 * others half transparent.
 */
public class CircleIndicator extends LinearLayout {
    private static final int DOT_COLOR = 0xFFFFFFFF;
    private ViewPager viewPager;
    private int lastPosition = -1;

    private final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            selectDot(position);
        }
    };

    public CircleIndicator(Context context) {
        this(context, null);
    }

    /**
     * The AttributeSet only reaches LinearLayout here; the library's CircleIndicator also reads
     * its ci_ attributes (dot size, margin, drawable, animator) from it.
     */
    public CircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    public void setViewPager(ViewPager viewPager) {
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        this.viewPager = viewPager;
        if (viewPager != null && viewPager.getAdapter() != null) {
            createDots();
            viewPager.addOnPageChangeListener(pageChangeListener);
            selectDot(viewPager.getCurrentItem());
        }
    }

    private void createDots() {
        removeAllViews();
        lastPosition = -1;
        int count = viewPager.getAdapter().getCount();
        float density = getResources().getDisplayMetrics().density;
        int size = (int) (5 * density + 0.5f);
        int margin = (int) (5 * density + 0.5f);
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(DOT_COLOR);
            dot.setBackground(circle);
            dot.setAlpha(0.5f);
            LayoutParams params = new LayoutParams(size, size);
            params.leftMargin = margin;
            params.rightMargin = margin;
            addView(dot, params);
        }
    }

    /**
     * This stub switches alpha at once, where the library's CircleIndicator animates the outgoing
     * and incoming dots.
     */
    private void selectDot(int position) {
        if (lastPosition >= 0 && lastPosition < getChildCount()) {
            getChildAt(lastPosition).setAlpha(0.5f);
        }
        if (position >= 0 && position < getChildCount()) {
            getChildAt(position).setAlpha(1.0f);
        }
        lastPosition = position;
    }
}
