package com.torlemex.daigou.models.remote.home;

/**
 * A home menu entry: its title and icon drawable.
 */
public class Menu {
    private String title;
    private int drawable;

    public Menu(String title, int drawable) {
        this.title = title;
        this.drawable = drawable;
    }

    public String getTitle() {
        return title;
    }

    public int getDrawable() {
        return drawable;
    }
}
