/*
 * Leaf of the category tree, held in HySencondType.children: text, picture link and url, with
 * getters only.
 */
package com.torlemex.daigou.models.remote.huoyuan.type;

import java.io.Serializable;

public class HYType implements Serializable {
    private String text;
    private String picLink;
    private String url;

    public String getText() {
        return text;
    }

    public String getPicLink() {
        return picLink;
    }

    public String getUrl() {
        return url;
    }
}
