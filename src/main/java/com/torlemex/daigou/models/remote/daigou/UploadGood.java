/*
 * Packs one good's eight values through its only constructor. All fields are private and there are
 * no getters or setters, so the values can be read back only by serialization or reflection.
 */
package com.torlemex.daigou.models.remote.daigou;

import java.io.Serializable;

public class UploadGood implements Serializable{
    private String title;
    private String price;
    private String num;
    private String saler;
    private String attr_txt;
    private String item_url;
    private String pic_url;
    private int is_tmall;

    /**
     * is_tmall is the sole int argument; the other seven are Strings stored as given.
     */
    public UploadGood(String title, String price, String num, String saler, String attr_txt, String item_url, String pic_url, int is_tmall) {
        this.title = title;
        this.price = price;
        this.num = num;
        this.saler = saler;
        this.attr_txt = attr_txt;
        this.item_url = item_url;
        this.pic_url = pic_url;
        this.is_tmall = is_tmall;
    }
}
