package com.torlemex.daigou.ui;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Holder of a swipe row (item_cart_layout): the row is a ViewGroup whose first child is the
 * content (layout) and whose second child is the delete button that a swipe uncovers.
 */
public class MyViewHolder extends BaseViewHolder {
    public View layout;
    public View delete;

    public MyViewHolder(View view) {
        super(view);
        if (view instanceof ViewGroup) {
            layout = ((ViewGroup) view).getChildAt(0);
            delete = ((ViewGroup) view).getChildAt(1);
        }
    }
}
