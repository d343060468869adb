/*
 * Mutable shop record filled through setters: name, url, an is_tmall int flag and its TaobaoGood
 * list.
 */
package com.torlemex.daigou.models.remote.daigou;

import java.io.Serializable;
import java.util.List;

/**
 * A shop read from the Taobao cart page, with its goods.
 */
public class TaobaoShop implements Serializable {
    private String shopName;
    private String shopUrl;
    private int is_tmall;
    private List<TaobaoGood> taobaoGoods;

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    /**
     * shopUrl has a setter but no getter, so it is only read back through serialization.
     */
    public void setShopUrl(String shopUrl) {
        this.shopUrl = shopUrl;
    }

    public int getIs_tmall() {
        return is_tmall;
    }

    public void setIs_tmall(int is_tmall) {
        this.is_tmall = is_tmall;
    }

    /**
     * Returns the stored list itself, so changes the caller makes show up in this shop.
     */
    public List<TaobaoGood> getTaobaoGoods() {
        return taobaoGoods;
    }

    public void setTaobaoGoods(List<TaobaoGood> taobaoGoods) {
        this.taobaoGoods = taobaoGoods;
    }
}
