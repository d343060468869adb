/*
 * Wraps one TitleBar: setup, init and refresh each only call show, which sets the bar visible,
 * while showTitleIcon passes straight through to the bar.
 */
package com.torlemex.daigou.common.structure.ui.widget;

/**
 * Small actions on the title bar of AppToolbarActivity.
 */
public class ToolbarHelper {
    private final TitleBar titleBar;

    public ToolbarHelper(TitleBar titleBar) {
        this.titleBar = titleBar;
    }

    public void setup() {
        show();
    }

    public void init() {
        show();
    }

    public void refresh() {
        show();
    }

    public void show() {
        titleBar.setVisibility(TitleBar.VISIBLE);
    }

    public void showTitleIcon() {
        titleBar.showTitleIcon();
    }
}
