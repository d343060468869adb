/*
 * Holds a record of three String fields, d_id, d_c_name and d_e_name, matching the sample keys
 * below. d_e_name shares its key with the field of that name in Address and HistoryCountry.
 */
package com.torlemex.daigou.models.remote.address;

import java.io.Serializable;

public class Daddress implements Serializable{

    /**
     * d_id : 1
     * d_c_name : 广州仓
     * d_e_name : 寄往：国内地址
     */

    private String d_id;
    private String d_c_name;
    private String d_e_name;

    public String getD_id() {
        return d_id;
    }

    public void setD_id(String d_id) {
        this.d_id = d_id;
    }

    public String getD_c_name() {
        return d_c_name;
    }

    public void setD_c_name(String d_c_name) {
        this.d_c_name = d_c_name;
    }

    public String getD_e_name() {
        return d_e_name;
    }

    public void setD_e_name(String d_e_name) {
        this.d_e_name = d_e_name;
    }
}
