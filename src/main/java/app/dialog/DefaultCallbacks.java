/*
 * Shared PayCallback that forwards results to WeChatPayCallback.refreshWalletOnResult and messages
 * to PayMessages.show.
 */
package app.dialog;

import app.log.PayManager;
import app.log.PayMessages;

public final class DefaultCallbacks implements PayManager.PayCallback {

    public static final DefaultCallbacks instance = new DefaultCallbacks();

    @Override
    public final void onResult2(int i) {

        WeChatPayCallback.refreshWalletOnResult(i);
    }

    @Override
    public void onMessage(String s) {
        PayMessages.show(this, s);
    }
}
