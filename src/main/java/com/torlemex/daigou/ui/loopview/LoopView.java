/*
 * setLoopData copies the list, rebuilds the dots, installs a fresh LoopAdapter and jumps to a page
 * in the middle of a long virtual range. Page changes reach showPage through onPageSelected, which
 * maps a pager position to an entity by modulo. Auto-turning is turnTask, which posts itself again
 * on the view's message queue after each turn. startTurning and stopTurning both remove any
 * pending post first, so repeated starts do not stack. Turning runs only while the attached flag
 * is set and there are at least two entities.
 */
package com.torlemex.daigou.ui.loopview;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torlemex.daigou.R;
import com.torlemex.daigou.common.data.utils.glide.GlideUtil;
import com.torlemex.daigou.ui.loopview.entity.LoopViewEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * A looping banner: a ViewPager of images, one per entity, that turns to the next page every few
 * seconds and wraps from the last to the first, with a dot per page and the page's description.
 * A tap reports the entity's index. Turning pauses while a finger is down or the view is detached.
 */
public class LoopView extends FrameLayout {
    /**
     * Four seconds pass between automatic turns, and again after each touch ends.
     */
    private static final long TURN_DELAY_MS = 4000;
    /** Pages on each side of the start, so that swiping seems endless. */
    private static final int LOOP_ROUNDS = 1000;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private final ViewPager viewPager;
    private final LinearLayout dotsLayout;
    private final TextView tvDescript;
    private final List<LoopViewEntity> entities = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    private boolean attached;

    private final Runnable turnTask = new Runnable() {
        @Override
        public void run() {
            // With 0 or 1 entity the task ends without posting itself again, so turning stops.
            if (entities.size() > 1) {
                // Always moves one page right; the modulo in showPage and in the adapter wraps the
                // index, so with 3 entities page 3002 shows entity 2 and page 3003 shows entity 0.
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
                postDelayed(this, TURN_DELAY_MS);
            }
        }
    };

    public LoopView(Context context) {
        this(context, null);
    }

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_loop, this, true);
        viewPager = (ViewPager) findViewById(R.id.loop_pager);
        dotsLayout = (LinearLayout) findViewById(R.id.loop_dots);
        tvDescript = (TextView) findViewById(R.id.loop_descript);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPage(position);
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setLoopData(List<LoopViewEntity> data) {
        // Stopped first so a pending turn cannot act while the data and adapter are being
        // replaced.
        stopTurning();
        entities.clear();
        // A null list is treated the same as an empty one.
        if (data != null) {
            entities.addAll(data);
        }
        dotsLayout.removeAllViews();
        // One dot per entity, and only when there are at least two.
        if (entities.size() > 1) {
            // 6 dp dots with half a dot of margin on each side: at density 3 each dot is 18 px
            // with 9 px on either side.
            int size = (int) (6 * getResources().getDisplayMetrics().density);
            for (int i = 0; i < entities.size(); i++) {
                ImageView dot = new ImageView(getContext());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
                params.leftMargin = size / 2;
                params.rightMargin = size / 2;
                dot.setLayoutParams(params);
                dot.setImageResource(R.drawable.ui_loop_dot);
                dotsLayout.addView(dot);
            }
        }
        // A new adapter on every call, so pages built for the old data are dropped.
        viewPager.setAdapter(new LoopAdapter());
        // For 3 entities the start is 3000, a multiple of the size, so it shows entity 0 and
        // leaves 3000 pages on each side of the 6000-page range.
        int start = entities.size() > 1 ? entities.size() * LOOP_ROUNDS : 0;
        viewPager.setCurrentItem(start, false);
        // Called directly so the dots and description match the start page without relying on a
        // page-change callback.
        showPage(start);
        // Posts nothing while detached; onAttachedToWindow starts it later.
        startTurning();
    }

    private void showPage(int position) {
        // With no entities there is nothing to describe; the dots were already removed in
        // setLoopData.
        if (entities.isEmpty()) {
            tvDescript.setVisibility(GONE);
            return;
        }
        int index = position % entities.size();
        for (int i = 0; i < dotsLayout.getChildCount(); i++) {
            // Only the dot of the current entity is marked selected; the rest are cleared.
            dotsLayout.getChildAt(i).setSelected(i == index);
        }
        String descript = entities.get(index).getDescript();
        tvDescript.setText(descript);
        // An empty or null description hides the text line.
        tvDescript.setVisibility(TextUtils.isEmpty(descript) ? GONE : VISIBLE);
    }

    private void startTurning() {
        // Any pending turn is removed first, so each start leaves only one post waiting and the
        // full delay starts again.
        removeCallbacks(turnTask);
        if (attached && entities.size() > 1) {
            postDelayed(turnTask, TURN_DELAY_MS);
        }
    }

    private void stopTurning() {
        removeCallbacks(turnTask);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            // A finger down pauses turning; lifting or cancelling restarts it with the full delay.
            stopTurning();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            startTurning();
        }
        // The event is always passed on, so the pager still swipes and the images still take taps.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Set before startTurning, which posts only while attached.
        attached = true;
        startTurning();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cleared first so no new turn can be posted while the view is leaving the window.
        attached = false;
        stopTurning();
        super.onDetachedFromWindow();
    }

    private class LoopAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // One entity gives a single page with no looping and none gives no pages; two or more
            // give 2 * LOOP_ROUNDS copies, for example 6000 pages for 3 entities.
            return entities.size() > 1 ? entities.size() * LOOP_ROUNDS * 2 : entities.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Kept final so the click listener reports the entity's index, not the virtual page
            // position.
            final int index = position % entities.size();
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            GlideUtil.load(container.getContext(), entities.get(index).getImageUrl(), imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(index);
                    }
                }
            });
            // The view added here is also the returned key, which is what the identity check in
            // isViewFromObject expects.
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The key is the view itself, so it can be removed directly.
            container.removeView((View) object);
        }
    }
}
