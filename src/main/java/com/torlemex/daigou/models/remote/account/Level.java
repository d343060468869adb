/*
 * Read-only pair of strings. level_number is a String, so any numeric use needs parsing.
 */
package com.torlemex.daigou.models.remote.account;

import java.io.Serializable;

/**
 * The user's vip level (u_level of Account).
 */
public class Level implements Serializable {
    private String level_name;
    private String level_number;

    public String getLevel_name() {
        return level_name;
    }

    public String getLevel_number() {
        return level_number;
    }
}
