package com.lanrorex.bubble.core.im.uikit.modules.chat.base;

import java.io.Serializable;

/**
 * Who a chat screen talks to: the other account's id (or a group id), the name and avatar shown
 * for it, and the kind of chat (TYPE_C2C or TYPE_GROUP). Passed between screens as an extra.
 */
public class ChatInfo implements Serializable {
    public static final int TYPE_C2C = 1;
    public static final int TYPE_GROUP = 2;

    private String id;
    private String chatName;
    private String chatAvatar;
    private int type = TYPE_C2C;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getChatName() {
        return chatName;
    }

    public void setChatName(String chatName) {
        this.chatName = chatName;
    }

    public String getChatAvatar() {
        return chatAvatar;
    }

    public void setChatAvatar(String chatAvatar) {
        this.chatAvatar = chatAvatar;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
