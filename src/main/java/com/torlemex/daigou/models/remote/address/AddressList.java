/*
 * Holds two lists read as address_list and country_list. It has no setters, so either list stays
 * null when its key is missing.
 */
package com.torlemex.daigou.models.remote.address;

import java.io.Serializable;
import java.util.List;

public class AddressList implements Serializable {
    private List<Address> address_list;
    private List<Daddress> country_list;

    public List<Address> getAddress_list() {
        return address_list;
    }

    public List<Daddress> getCountry_list() {
        return country_list;
    }
}
