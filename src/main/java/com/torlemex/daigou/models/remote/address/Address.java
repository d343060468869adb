/*
 * Holds one shipping address record with a getter and setter for each field. The fields mirror the
 * keys of the sample record below. Every field is a String except u_a_isPrimeKey, which is an int,
 * so whatever fills it must supply a number. Ids such as u_a_id and area_id stay text even though
 * the sample values are numeric.
 */
package com.torlemex.daigou.models.remote.address;

import java.io.Serializable;

/**
 * 收货地址
 */

public class Address implements Serializable {

    /**
     * u_a_id : 8
     * u_a_name : test
     * u_a_zip : 3212001
     * u_a_isPrimeKey : 1
     * u_a_userId : 2
     * u_a_area : 3
     * d_e_name : 寄往：国内地址
     * area_id : 3
     */

    private String u_a_id;
    private String u_a_name;
    /**
     * u_a_address, u_a_country, u_a_city, u_a_state, u_a_phone, u_a_emerg_phone and u_a_userName
     * are absent from the sample record and start as null.
     */
    private String u_a_address;
    private String u_a_country;
    private String u_a_city;
    private String u_a_state;
    private String u_a_zip;
    private String u_a_phone;
    private String u_a_emerg_phone;
    /**
     * This is an int here, unlike the String u_a_isPrimeKey in HistoryCountry. An unset instance
     * reads 0, which callers cannot tell apart from an explicit 0.
     */
    private int u_a_isPrimeKey;
    private String u_a_userId;
    private String u_a_userName;
    private String u_a_area;
    /**
     * d_e_name uses the same key as in Daddress, where the sample pairs it with d_id. Here it sits
     * beside u_a_area and area_id, which the sample gives the same value, 3.
     */
    private String d_e_name;
    private String area_id;


    public String getU_a_id() {
        return u_a_id;
    }

    public void setU_a_id(String u_a_id) {
        this.u_a_id = u_a_id;
    }

    public String getU_a_name() {
        return u_a_name;
    }

    public void setU_a_name(String u_a_name) {
        this.u_a_name = u_a_name;
    }

    public String getU_a_address() {
        return u_a_address;
    }

    public void setU_a_address(String u_a_address) {
        this.u_a_address = u_a_address;
    }

    public String getU_a_country() {
        return u_a_country;
    }

    public void setU_a_country(String u_a_country) {
        this.u_a_country = u_a_country;
    }

    public String getU_a_city() {
        return u_a_city;
    }

    public void setU_a_city(String u_a_city) {
        this.u_a_city = u_a_city;
    }

    public String getU_a_state() {
        return u_a_state;
    }

    public void setU_a_state(String u_a_state) {
        this.u_a_state = u_a_state;
    }

    public String getU_a_zip() {
        return u_a_zip;
    }

    public void setU_a_zip(String u_a_zip) {
        this.u_a_zip = u_a_zip;
    }

    public String getU_a_phone() {
        return u_a_phone;
    }

    public void setU_a_phone(String u_a_phone) {
        this.u_a_phone = u_a_phone;
    }

    public String getU_a_emerg_phone() {
        return u_a_emerg_phone;
    }

    public void setU_a_emerg_phone(String u_a_emerg_phone) {
        this.u_a_emerg_phone = u_a_emerg_phone;
    }

    public int getU_a_isPrimeKey() {
        return u_a_isPrimeKey;
    }

    public void setU_a_isPrimeKey(int u_a_isPrimeKey) {
        this.u_a_isPrimeKey = u_a_isPrimeKey;
    }

    public String getU_a_userId() {
        return u_a_userId;
    }

    public void setU_a_userId(String u_a_userId) {
        this.u_a_userId = u_a_userId;
    }

    public String getU_a_userName() {
        return u_a_userName;
    }

    public void setU_a_userName(String u_a_userName) {
        this.u_a_userName = u_a_userName;
    }

    public String getU_a_area() {
        return u_a_area;
    }

    public void setU_a_area(String u_a_area) {
        this.u_a_area = u_a_area;
    }

    public String getD_e_name() {
        return d_e_name;
    }

    public void setD_e_name(String d_e_name) {
        this.d_e_name = d_e_name;
    }

    public String getArea_id() {
        return area_id;
    }

    public void setArea_id(String area_id) {
        this.area_id = area_id;
    }
}
