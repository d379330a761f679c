/*
 * Shared singleton PayManager.PayCallback that passes each message to PayMessages.show and each
 * result type to BubbleOpenCallback.refreshWalletOnResult.
 */
package app.dialog;

import app.log.PayManager;
import app.log.PayMessages;

public final class LogBridge implements PayManager.PayCallback {
    public static final LogBridge INSTANCE = new LogBridge();

    @Override
    public void onMessage(String message) {
        PayMessages.show(this, message);
    }

    @Override
    public final void onResult2(int type) {
        BubbleOpenCallback.refreshWalletOnResult(type);
    }
}
