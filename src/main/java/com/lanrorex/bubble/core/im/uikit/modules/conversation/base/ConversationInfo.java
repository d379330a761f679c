package com.lanrorex.bubble.core.im.uikit.modules.conversation.base;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMMessage;

/**
 * One row of the conversation list, taken from an IM conversation: the other account's id (or
 * the group id), the name and avatar shown, the last message and the unread count.
 */
public class ConversationInfo {
    private final String conversationId;
    private final String id;
    private final boolean group;
    private final String title;
    private final String iconUrl;
    private final int unreadCount;
    private final V2TIMMessage lastMessage;

    public ConversationInfo(V2TIMConversation conversation) {
        conversationId = conversation.getConversationID();
        group = conversation.getType() == V2TIMConversation.V2TIM_GROUP;
        id = group ? conversation.getGroupID() : conversation.getUserID();
        title = conversation.getShowName();
        iconUrl = conversation.getFaceUrl();
        unreadCount = conversation.getUnreadCount();
        lastMessage = conversation.getLastMessage();
    }

    public String getConversationId() {
        return conversationId;
    }

    public String getId() {
        return id;
    }

    public boolean isGroup() {
        return group;
    }

    public String getTitle() {
        return title;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public V2TIMMessage getLastMessage() {
        return lastMessage;
    }

    /**
     * The IM service keeps no pinned conversations, so none is on top.
     */
    public boolean isTop() {
        return false;
    }
}
