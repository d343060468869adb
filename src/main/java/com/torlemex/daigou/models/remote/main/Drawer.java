package com.torlemex.daigou.models.remote.main;

/**
 * A drawer row: its icon and its type, which picks title and action.
 */
public class Drawer {
    private int drawable;
    private int type;

    public Drawer(int drawable, int type) {
        this.drawable = drawable;
        this.type = type;
    }

    public int getDrawable() {
        return drawable;
    }

    public int getType() {
        return type;
    }
}
