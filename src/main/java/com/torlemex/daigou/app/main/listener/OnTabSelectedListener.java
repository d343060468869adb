/*
 * Callback that receives a position; FreeZoomBinder forwards section positions from its list to
 * it.
 */
package com.torlemex.daigou.app.main.listener;

public interface OnTabSelectedListener {
    void onSelected(int position);
}
