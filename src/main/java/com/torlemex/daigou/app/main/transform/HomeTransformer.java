package com.torlemex.daigou.app.main.transform;

import com.torlemex.daigou.models.remote.home.Home;
import com.torlemex.daigou.models.remote.home.HomeProduce;
import com.torlemex.daigou.models.remote.home.Menu;
import com.torlemex.daigou.models.remote.home.Picture;
import com.torlemex.daigou.models.remote.home.Zoom;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns the server's home models into the Home rows that the home binders show: one Home per
 * picture, menu entry or layout picture, and one Home per product section.
 */
public class HomeTransformer {

    public List<Home> buildPictures(List<Picture> pictures) {
        List<Home> homes = new ArrayList<>();
        if (pictures != null) {
            for (Picture picture : pictures) {
                homes.add(new Home(picture));
            }
        }
        return homes;
    }

    public List<Home> buildMenus(List<Menu> menus) {
        List<Home> homes = new ArrayList<>();
        if (menus != null) {
            for (Menu menu : menus) {
                homes.add(new Home(menu));
            }
        }
        return homes;
    }

    public List<Home> buildLayout(List<Zoom> zooms) {
        List<Home> homes = new ArrayList<>();
        if (zooms != null) {
            for (Zoom zoom : zooms) {
                homes.add(new Home(zoom));
            }
        }
        return homes;
    }

    public List<Home> buildProduce(HomeProduce produce) {
        List<Home> homes = new ArrayList<>();
        homes.add(new Home(produce));
        return homes;
    }
}
