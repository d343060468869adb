package com.torlemex.daigou.models.remote.account;

/**
 * Third-party account sent as JSON when binding; type is weixin or facebook.
 */
public class ThirdPart {
    private String type;
    private ThirdPartData data;

    public void setType(String type) {
        this.type = type;
    }

    public void setData(ThirdPartData data) {
        this.data = data;
    }
}
