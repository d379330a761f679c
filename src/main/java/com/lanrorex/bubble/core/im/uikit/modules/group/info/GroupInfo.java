package com.lanrorex.bubble.core.im.uikit.modules.group.info;

import com.lanrorex.bubble.core.im.uikit.modules.chat.base.ChatInfo;

/**
 * A group chat: its id is the IM group id.
 */
public class GroupInfo extends ChatInfo {

    public GroupInfo() {
        setType(TYPE_GROUP);
    }
}
