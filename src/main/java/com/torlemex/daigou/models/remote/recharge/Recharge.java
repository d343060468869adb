/*
 * Serializable pay way record whose server fields are read only through getters. isChose is the
 * one field with a setter, so a screen can mark one pay way as chosen without touching the rest.
 */
package com.torlemex.daigou.models.remote.recharge;

import java.io.Serializable;

/**
 * A pay way of the recharge screen; isChose is the local selection.
 */
public class Recharge implements Serializable {
    private String name;
    private String icon;
    private String type;
    private String url;
    private Config config;
    /**
     * Starts false, so no pay way is chosen until setChose(true) is called on it.
     */
    private boolean isChose;

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public Config getConfig() {
        return config;
    }

    public boolean isChose() {
        return isChose;
    }

    public void setChose(boolean chose) {
        isChose = chose;
    }

    /**
     * Rate and fees of the pay way.
     */
    public static class Config implements Serializable {
        /**
         * All three are doubles and stay 0.0 when not filled.
         */
        private double exchange_rate;
        private double payrank;
        private double payhand;

        public double getExchange_rate() {
            return exchange_rate;
        }

        public double getPayrank() {
            return payrank;
        }

        public double getPayhand() {
            return payhand;
        }
    }
}
