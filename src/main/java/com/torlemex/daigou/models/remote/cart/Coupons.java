/*
 * Holds one user coupon record: the uc_* and coupon_* keys as Strings, plus a local selection
 * flag. Amounts such as coupon_type_money and coupon_type_limit arrive as decimal text (2.00 and
 * 10.00 in the sample), and the time fields as digit strings. Callers therefore parse these before
 * comparing or adding them.
 */
package com.torlemex.daigou.models.remote.cart;

import java.io.Serializable;

/**
 * 优惠券
 */
public class Coupons implements Serializable {

    /**
     * uc_id : 2,
     * uc_receive_time' : 1532532039,
     * uc_sn' : FYAHL7EV91,
     * coupon_type_money' : 2.00,
     * coupon_type_limit' : 10.00,
     * coupon_end_time' : 1535558399,
     * coupon_end_type' : 3
     */

    private String uc_id;
    private String uc_receive_time;
    private String uc_sn;
    private String coupon_type_money;
    private String coupon_type_limit;
    private String coupon_end_time;
    private String coupon_end_type;
    /**
     * This flag is not among the sample keys. It starts false and changes only through setChose,
     * read back with isChose().
     */
    private boolean isChose;

    public boolean isChose() {
        return isChose;
    }

    public void setChose(boolean chose) {
        isChose = chose;
    }

    public String getUc_id() {
        return uc_id;
    }

    public void setUc_id(String uc_id) {
        this.uc_id = uc_id;
    }

    public String getUc_receive_time() {
        return uc_receive_time;
    }

    public void setUc_receive_time(String uc_receive_time) {
        this.uc_receive_time = uc_receive_time;
    }

    public String getUc_sn() {
        return uc_sn;
    }

    public void setUc_sn(String uc_sn) {
        this.uc_sn = uc_sn;
    }

    public String getCoupon_type_money() {
        return coupon_type_money;
    }

    public void setCoupon_type_money(String coupon_type_money) {
        this.coupon_type_money = coupon_type_money;
    }

    public String getCoupon_type_limit() {
        return coupon_type_limit;
    }

    public void setCoupon_type_limit(String coupon_type_limit) {
        this.coupon_type_limit = coupon_type_limit;
    }

    public String getCoupon_end_time() {
        return coupon_end_time;
    }

    public void setCoupon_end_time(String coupon_end_time) {
        this.coupon_end_time = coupon_end_time;
    }

    public String getCoupon_end_type() {
        return coupon_end_type;
    }

    public void setCoupon_end_type(String coupon_end_type) {
        this.coupon_end_type = coupon_end_type;
    }
}
