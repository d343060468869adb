package com.torlemex.daigou.models.remote.account;

/**
 * uid and name as the sign-in SDK reported them.
 */
public class ThirdPartData {
    private String uid;
    private String name;

    public ThirdPartData(String uid, String name) {
        this.uid = uid;
        this.name = name;
    }
}
