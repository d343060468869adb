/*
 * Read-only tracking step whose date, week, time and info are kept as strings with getters only,
 * so ordering steps by time needs parsing.
 */
package com.torlemex.daigou.models.remote.message;

import java.io.Serializable;

/**
 * A tracking step of a parcel.
 */
public class Logist implements Serializable {
    private String date;
    private String week;
    private String time;
    private String info;

    public String getDate() {
        return date;
    }

    public String getWeek() {
        return week;
    }

    public String getTime() {
        return time;
    }

    public String getInfo() {
        return info;
    }
}
