/*
 * Callback that receives the position of a selected item.
 */
package com.torlemex.daigou.app.main.listener;

public interface OnItemSelectedListener {
    void onSelected(int position);
}
