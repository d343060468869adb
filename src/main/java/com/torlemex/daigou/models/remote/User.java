/*
 * Read-only user record holding id, u_id, access_token, set_password and img_url, all strings.
 * With no constructor or setters, the fields can only be filled reflectively, for example by a
 * JSON parser.
 */
package com.torlemex.daigou.models.remote;

import java.io.Serializable;

public class User implements Serializable {
    private String id;
    private String u_id;
    private String access_token;
    private String set_password;
    private String img_url;

    public String getId() {
        return id;
    }

    public String getU_id() {
        return u_id;
    }

    public String getAccess_token() {
        return access_token;
    }

    public String getSet_password() {
        return set_password;
    }

    public String getImg_url() {
        return img_url;
    }
}
