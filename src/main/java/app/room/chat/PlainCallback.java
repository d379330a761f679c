/*
 * Shared stateless pay callback: it shows each message through PayMessages and passes every
 * integer result to LantaRenActivity.releaseAudio.
 */
package app.room.chat;

import app.log.PayManager;
import app.log.PayMessages;

public final class PlainCallback implements PayManager.PayCallback {
    public static final PlainCallback INSTANCE = new PlainCallback();
    @Override public void onMessage(String msg) { PayMessages.show(this, msg); }
    @Override public final void onResult2(int result) { LantaRenActivity.releaseAudio(result); }
}
