package app.dress;

import com.lanrorex.bubble.user.GiftSendListener;

import app.log.PayManager;
import app.log.PayMessages;

public final class ChatRoomListener implements PayManager.PayCallback {
    public static final ChatRoomListener INSTANCE = new ChatRoomListener();

    @Override
    public void onMessage(String str) {
        PayMessages.show(this, str);
    }

    @Override
    public final void onResult2(int result) {
        GiftSendListener.releaseCall(result);
    }
}
