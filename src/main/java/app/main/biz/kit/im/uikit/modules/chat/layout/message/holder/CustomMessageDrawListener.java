package app.main.biz.kit.im.uikit.modules.chat.layout.message.holder;

import com.lanrorex.bubble.core.im.uikit.modules.message.MessageInfo;

/**
 * Draws a custom message into its row: the listener puts the message's view into the holder with
 * setContentView. A row left without content is not shown.
 */
public interface CustomMessageDrawListener {
    void onDrawMessage(CustomMessageHolder holder, MessageInfo info);
}
