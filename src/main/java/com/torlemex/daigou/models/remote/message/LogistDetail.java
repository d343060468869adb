/*
 * Holds one parcel's tracking reply: the pg_code and shipping method as strings and the track
 * entries as a list of Logist, all read through getters only.
 */
package com.torlemex.daigou.models.remote.message;

import java.io.Serializable;
import java.util.List;

public class LogistDetail implements Serializable {
    private String pg_code;
    private String shipping_method;
    private List<Logist> track_info;

    public String getPg_code() {
        return pg_code;
    }

    public String getShipping_method() {
        return shipping_method;
    }

    public List<Logist> getTrack_info() {
        return track_info;
    }
}
