/*
 * Shared stateless pay callback: it shows each message through PayMessages and passes every
 * integer result to LantaRenActivity.ResultHandler.handle.
 */
package app.room.chat;

import app.log.PayManager;
import app.log.PayMessages;

public final class LoggingCallback implements PayManager.PayCallback {
    public static final LoggingCallback INSTANCE = new LoggingCallback();
    @Override public void onMessage(String msg) { PayMessages.show(this, msg); }
    @Override public final void onResult2(int result) { LantaRenActivity.ResultHandler.handle(result); }
}
