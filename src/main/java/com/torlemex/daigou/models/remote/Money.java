package com.torlemex.daigou.models.remote;

import java.io.Serializable;

/**
 * One currency of the money list; rate is the price factor from yuan.
 */
public class Money implements Serializable {
    private String id;
    private String symbol;
    private String abbr;
    private String rate;

    public String getId() {
        return id;
    }

    public String getSymbol() {
        return symbol;
    }

    public String getAbbr() {
        return abbr;
    }

    public String getRate() {
        return rate;
    }
}
