/*
 * Holds one user's account data as plain fields with a getter and setter for each. The field names
 * follow the keys of the sample record below. Every value except the level is kept as a String,
 * even where the sample shows a number, so callers parse point, money and coupon counts
 * themselves.
 */
package com.torlemex.daigou.models.remote.account;

import java.io.Serializable;

/**
 * 用户信息
 */

public class Account implements Serializable{

    /**
     * u_id : 4
     * u_point : 1000
     * u_money : 1000
     * u_point_history : 1
     * u_avatar : 5
     * u_coupon_num : 80
     * u_level : {"level_id":1,"level_name":1,"min_point":"1","max_point":"1","level_discount":"1","level_txt":"1"}
     */

    String u_id;
    /**
     * u_userName and u_Email are not in the sample record, so they start as null until something
     * sets them.
     */
    String u_userName;
    String u_Email;
    String u_point;
    String u_money;
    String u_point_history;
    String u_avatar;
    String u_coupon_num;

    /**
     * This is the nested level record. The field is not transient, so Level must also be
     * Serializable for Java serialization of an Account to succeed.
     */
    Level u_level;

    public String getU_id() {
        return u_id;
    }

    public void setU_id(String u_id) {
        this.u_id = u_id;
    }

    public String getU_userName() {
        return u_userName;
    }

    public void setU_userName(String u_userName) {
        this.u_userName = u_userName;
    }

    public String getU_Email() {
        return u_Email;
    }

    public void setU_Email(String u_Email) {
        this.u_Email = u_Email;
    }

    public String getU_point() {
        return u_point;
    }

    public void setU_point(String u_point) {
        this.u_point = u_point;
    }

    public String getU_money() {
        return u_money;
    }

    public void setU_money(String u_money) {
        this.u_money = u_money;
    }

    public String getU_point_history() {
        return u_point_history;
    }

    public void setU_point_history(String u_point_history) {
        this.u_point_history = u_point_history;
    }

    public String getU_avatar() {
        return u_avatar;
    }

    public void setU_avatar(String u_avatar) {
        this.u_avatar = u_avatar;
    }

    public String getU_coupon_num() {
        return u_coupon_num;
    }

    public void setU_coupon_num(String u_coupon_num) {
        this.u_coupon_num = u_coupon_num;
    }


    public Level getU_level() {
        return u_level;
    }

    public void setU_level(Level u_level) {
        this.u_level = u_level;
    }
}
