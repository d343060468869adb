// Stand-in for FlycoTabLayout (com.flyco.tablayout), which is not served here: only the members the app calls.
package com.flyco.tablayout.listener;

/**
 * Hears a tap on a tab: onTabSelect when it changes the current tab, onTabReselect when the tab was
 * already current.
 */
public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
