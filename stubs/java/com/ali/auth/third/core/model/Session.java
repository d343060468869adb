// Stand-in for Alibaba's login SDK (com.ali.auth): the signed-in Taobao user.
package com.ali.auth.third.core.model;

public class Session {

    public String nick;
    public String avatarUrl;
    public String openId;
    public String openSid;

    @Override
    public String toString() {
        return "Session{nick=" + nick + ", avatarUrl=" + avatarUrl + ", openId=" + openId + "}";
    }
}
