/*
 * Contract for filling a view holder's views from one item of type T.
 */
package com.torlemex.daigou.app.main.binder;

import com.chad.library.adapter.base.BaseViewHolder;

public interface ItemBinder<T> {
    void bind(BaseViewHolder holder, T item);
}
