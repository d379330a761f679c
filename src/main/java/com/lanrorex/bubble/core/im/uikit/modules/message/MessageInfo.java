package com.lanrorex.bubble.core.im.uikit.modules.message;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;

/**
 * One message of a chat as the message list shows it: the IM message, and whether this account
 * sent it (known before the IM service has sent it).
 */
public class MessageInfo {
    private V2TIMMessage timMessage;
    private boolean self;

    public MessageInfo() {
    }

    public MessageInfo(V2TIMMessage timMessage) {
        setTimMessage(timMessage);
    }

    public V2TIMMessage getTimMessage() {
        return timMessage;
    }

    public void setTimMessage(V2TIMMessage timMessage) {
        this.timMessage = timMessage;
        if (timMessage != null && timMessage.isSelf()) {
            self = true;
        }
    }

    public boolean isSelf() {
        return self;
    }

    public void setSelf(boolean self) {
        this.self = self;
    }

    /**
     * The sending account's id; this account's own id for a message it has not sent yet.
     */
    public String getFromUser() {
        if (timMessage != null && timMessage.getSender() != null) {
            return timMessage.getSender();
        }
        return self ? V2TIMManager.getInstance().getLoginUser() : null;
    }
}
