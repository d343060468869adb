/*
 * Callback that receives a position; FreeZoomAdapter reports a section's layout position through
 * it.
 */
package com.torlemex.daigou.app.main.listener;

public interface OnPositionChangeListener {

    void onSelected(int position);
}
