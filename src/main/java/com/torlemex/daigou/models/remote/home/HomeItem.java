/*
 * Stands for one row of the home-page list. It implements MultiItemEntity, so a multi-type adapter
 * from that library can call getItemType to pick the row's layout. Each row carries a title, a
 * description and, depending on its type, a list of Home entries, free-zone items or packets. The
 * setters return this, so a row can be built in one chained expression.
 */
package com.torlemex.daigou.models.remote.home;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class HomeItem implements MultiItemEntity {
    private String title;
    private List<Home> mHomeList;
    private int itemType;
    /**
     * Set through setFreeZooms, a name that differs from this getter's getFreezoomItems.
     */
    private List<FreeZoomItem> freezoomItems;//每段块有多少个分类
    private List<VpPacket> mVpPackets;
    private String desc;

    public List<FreeZoomItem> getFreezoomItems() {
        return freezoomItems;
    }

    /**
     * Returns whatever setItemType stored, and 0 if it was never called.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public HomeItem setItemType(int itemType) {
        this.itemType = itemType;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public HomeItem setTitle(String title) {
        this.title = title;
        return this;
    }

    public List<Home> getHomeList() {
        return mHomeList;
    }

    public HomeItem setHomeList(List<Home> homeList) {
        this.mHomeList = homeList;
        return this;
    }

    public HomeItem setFreeZooms(List<FreeZoomItem> freezoomItems) {
        this.freezoomItems = freezoomItems;
        return this;
    }

    public HomeItem setVpPackets(List<VpPacket> vpPackets) {
        this.mVpPackets = vpPackets;
        return this;
    }


    public String getDesc() {
        return desc;
    }

    public HomeItem setDesc(String desc) {
        this.desc = desc;
        return this;
    }

    public List<VpPacket> getVpPackets() {
        return mVpPackets;
    }
}
