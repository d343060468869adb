package com.torlemex.daigou.models.remote.account;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * A group of entries on the account page. feautrue is set by the page, not read from JSON;
 * itemType 0 is the main grid, 1 the list.
 */
public class AccountItem implements MultiItemEntity, Serializable {
    private String title;
    private String more_url;
    private List<PacketItem> list;
    private AccountItem feautrue;
    private int itemType;

    public String getTitle() {
        return title;
    }

    public String getMore_url() {
        return more_url;
    }

    public List<PacketItem> getList() {
        return list;
    }

    public AccountItem getFeautrue() {
        return feautrue;
    }

    public void setFeautrue(AccountItem feautrue) {
        this.feautrue = feautrue;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
