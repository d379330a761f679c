/*
 * Single shared pay callback that shows messages through PayMessages and reloads wallet info after
 * any payment result.
 */
package app.dress;

import app.api.WalletManager;

import app.log.PayManager;
import app.log.PayMessages;

public final class ChatPlayListener implements PayManager.PayCallback {
    public static final ChatPlayListener INSTANCE = new ChatPlayListener();

    @Override
    public void onMessage(String str) {
        PayMessages.show(this, str);
    }

    @Override
    public final void onResult2(int result) {
        WalletManager.getInstance().loadWalletInfo();
    }
}
