package com.torlemex.daigou.models.remote.main;

import java.io.Serializable;

/**
 * The count of unread messages.
 */
public class MessageReadNumber implements Serializable {
    private int num;

    public int getNum() {
        return num;
    }
}
