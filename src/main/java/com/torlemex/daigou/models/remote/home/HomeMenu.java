package com.torlemex.daigou.models.remote.home;

import java.util.List;

/**
 * Holds the home page's menu entries.
 */
public class HomeMenu {
    private List<Menu> main_menu_list;

    public void setMain_menu_list(List<Menu> main_menu_list) {
        this.main_menu_list = main_menu_list;
    }
}
