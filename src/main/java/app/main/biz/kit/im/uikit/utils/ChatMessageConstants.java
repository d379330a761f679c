package app.main.biz.kit.im.uikit.utils;

/**
 * Constants of the chat's custom messages.
 */
public class ChatMessageConstants {

    /**
     * Version of the custom message format (CustomHelloMessage.version) that the chat draws; the
     * message list draws version 1 messages, and version 4 only for text links.
     */
    public static final int VERSION = 1;

    public static final int MESSAGE_VERSION = VERSION;
}
