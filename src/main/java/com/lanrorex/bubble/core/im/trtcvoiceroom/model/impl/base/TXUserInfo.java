package com.lanrorex.bubble.core.im.trtcvoiceroom.model.impl.base;

/**
 * An IM account as shown in a room: id, display name and avatar.
 */
public class TXUserInfo {
    public String userId;
    public String userName;
    public String avatarURL;

    @Override
    public String toString() {
        return "TXUserInfo{" +
                "userId='" + userId + '\'' +
                ", userName='" + userName + '\'' +
                ", avatarURL='" + avatarURL + '\'' +
                '}';
    }
}
