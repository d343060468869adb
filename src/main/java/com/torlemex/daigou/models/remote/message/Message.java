/*
 * Serializable holder for both message channels and single messages that exposes every field
 * through a getter and none through a setter or constructor. Any field not filled from outside
 * keeps its Java default: null for the strings and 0 for num, read and expire.
 */
package com.torlemex.daigou.models.remote.message;

import java.io.Serializable;

/**
 * One class for both a message channel (cid, name, num, last_msg, last_time) and a message
 * (id, title, content, ...). read is 0 for unread, expire 1 for an ended sale.
 */
public class Message implements Serializable {
    private String id;
    private String cid;
    private String msg_id;
    private String name;
    private String title;
    private String content;
    private String img;
    private String addtime;
    private String last_msg;
    private String last_time;
    private String location_url;
    private String package_id;
    private int num;
    /**
     * A message whose read value was never set stays 0, so by the rule above it counts as unread.
     */
    private int read;
    /**
     * Likewise an unset expire stays 0, so the sale is not treated as ended.
     */
    private int expire;

    public String getId() {
        return id;
    }

    public String getCid() {
        return cid;
    }

    public String getMsg_id() {
        return msg_id;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getImg() {
        return img;
    }

    public String getAddtime() {
        return addtime;
    }

    public String getLast_msg() {
        return last_msg;
    }

    public String getLast_time() {
        return last_time;
    }

    public String getLocation_url() {
        return location_url;
    }

    public String getPackage_id() {
        return package_id;
    }

    public int getNum() {
        return num;
    }

    public int getRead() {
        return read;
    }

    public int getExpire() {
        return expire;
    }
}
