package com.torlemex.daigou.models.remote;

/**
 * Payload of the form {"list": ...}.
 */
public class CommList<T> {
    private T list;

    public T getList() {
        return list;
    }

    public void setList(T list) {
        this.list = list;
    }
}
