/*
 * Serializable points log entry with getters only; the change an entry made is not stored but
 * follows as after minus before, so before 120 and after 100 gives -20.
 */
package com.torlemex.daigou.models.remote.message;

import java.io.Serializable;

/**
 * A points log entry.
 */
public class Point implements Serializable {
    private String spendlog_addtime;
    private String spendlog_note;
    private int spendlog_point_before;
    private int spendlog_point_after;

    public String getSpendlog_addtime() {
        return spendlog_addtime;
    }

    public String getSpendlog_note() {
        return spendlog_note;
    }

    public int getSpendlog_point_before() {
        return spendlog_point_before;
    }

    public int getSpendlog_point_after() {
        return spendlog_point_after;
    }
}
