/*
 * Pager adapter whose pages are the items of a list. instantiateItem inflates layoutId, lets the
 * subclass's convert fill it for the item at that position, and adds it to the pager. The view
 * itself is the page key, which isViewFromObject compares by identity and destroyItem removes.
 */
package com.torlemex.daigou.common.data;

import android.support.annotation.LayoutRes;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * One page per item: each page inflates the layout and is filled by convert.
 */
public abstract class DefaultPagerAdapter<T> extends PagerAdapter {
    private final List<T> items;
    private final int layoutId;

    public DefaultPagerAdapter(List<T> items, @LayoutRes int layoutId) {
        this.items = items;
        this.layoutId = layoutId;
    }

    public abstract void convert(View view, T item, int position);

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // attachToRoot is false, so inflate returns the page view rather than the container, and
        // the view is added exactly once below.
        View view = LayoutInflater.from(container.getContext()).inflate(layoutId, container, false);
        convert(view, items.get(position), position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
