package app.main.biz.kit.im.uikit.modules.message;

import com.lanrorex.bubble.core.im.uikit.modules.message.MessageInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.nio.charset.StandardCharsets;

/**
 * Builds the chat's outgoing custom messages: an IM custom message holding the JSON data, wrapped
 * in the MessageInfo the chat layout sends and draws.
 */
public class MessageInfoBuilder {

    public static MessageInfo build(String data) {
        return buildMessageInfo(data, null);
    }

    /**
     * description is the custom message's short text (for the conversation list and pushes); null
     * for none.
     */
    public static MessageInfo buildMessageInfo(String data, String description) {
        V2TIMMessage timMessage = V2TIMManager.getMessageManager()
                .createCustomMessage(data.getBytes(StandardCharsets.UTF_8), description, null);
        MessageInfo info = new MessageInfo(timMessage);
        info.setSelf(true);
        return info;
    }
}
