/*
 * Groups five account summary entries, each an AccountItem, under fixed keys, and only reads and
 * writes them through plain getters and setters.
 */
package com.torlemex.daigou.models.remote.account;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AccountPublic implements Serializable{
    /**
     * package is a Java keyword, so Gson maps the JSON key "package" onto the field packagea.
     * Renaming the field keeps this mapping, but removing the annotation breaks it.
     */
    @SerializedName("package")
    private AccountItem packagea;
    private AccountItem order;
    private AccountItem zhuanyun;
    private AccountItem other;
    private AccountItem featured;

    public AccountItem getOrder() {
        return order;
    }

    public void setOrder(AccountItem order) {
        this.order = order;
    }

    public AccountItem getPackagea() {
        return packagea;
    }

    public void setPackagea(AccountItem packagea) {
        this.packagea = packagea;
    }

    public AccountItem getZhuanyun() {
        return zhuanyun;
    }

    public void setZhuanyun(AccountItem zhuanyun) {
        this.zhuanyun = zhuanyun;
    }

    public AccountItem getOther() {
        return other;
    }

    public void setOther(AccountItem other) {
        this.other = other;
    }

    public AccountItem getFeatured() {
        return featured;
    }

    public void setFeatured(AccountItem featured) {
        this.featured = featured;
    }
}
