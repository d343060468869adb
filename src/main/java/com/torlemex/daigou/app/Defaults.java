package com.torlemex.daigou.app;

/**
 * 默认配置
 */
public class Defaults {

    /**
     * 默认的每页条数
     */
    public static final int DEFAULT_LIMIT = 10;
}
