/*
 * Integer codes that tag each kind of home-page section, from -1 to 6, with no value used twice.
 */
package com.torlemex.daigou.models.remote.home.Contacts;

public class HomeConstant {
    /**
     * 公告-0  轮播-1 菜单-2 专区-3
     */
    public final static int NOTICE = 0;
    public final static int BANNER = 1;
    public final static int MENU = 2;
    public final static int THE_ZONE = 3;
    public final static int TYPE_GOOD = 4;
    public final static int TYPE_BALL_SHOP = 5;
    /**
     * The only negative code, so it stays apart from the 0 to 6 run of the other section codes.
     */
    public final static int NEW_COPOUS = -1;
    public final static int THE_VP = 6;//V券礼包

}
