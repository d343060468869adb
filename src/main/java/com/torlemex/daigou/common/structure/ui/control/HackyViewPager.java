/*
 * Adds nothing to ViewPager. Both constructors pass straight to the superclass.
 */
package com.torlemex.daigou.common.structure.ui.control;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The ViewPager of the photo viewers.
 */
public class HackyViewPager extends ViewPager {
    public HackyViewPager(Context context) {
        super(context);
    }

    /**
     * This is the constructor that layout inflation uses.
     */
    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
