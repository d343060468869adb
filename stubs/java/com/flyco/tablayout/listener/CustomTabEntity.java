// Stand-in for FlycoTabLayout (com.flyco.tablayout), which is not served here: only the members the app calls.
package com.flyco.tablayout.listener;

/**
 * One tab of a CommonTabLayout: its title and its selected and unselected icons.
 */
public interface CustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
