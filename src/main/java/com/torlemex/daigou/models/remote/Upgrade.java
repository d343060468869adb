/*
 * Read-only holder of an update check result: two int flags and update_url, each exposed by a
 * getter, with no setters.
 */
package com.torlemex.daigou.models.remote;

import java.io.Serializable;

/**
 * is_update and force_update are 1 for yes.
 */
public class Upgrade implements Serializable {
    private int is_update;
    private int force_update;
    private String update_url;

    public int getIs_update() {
        return is_update;
    }

    public int getForce_update() {
        return force_update;
    }

    public String getUpdate_url() {
        return update_url;
    }
}
