package com.torlemex.daigou.common.data.utils;

/**
 * Provided to ApiClient, which keeps it but does not call it.
 */
public class JsonUtil {

    public JsonUtil() {
    }
}
