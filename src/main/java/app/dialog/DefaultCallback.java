/*
 * Stateless singleton pay callback: message text goes to PayMessages.show with this as the source,
 * and wallet-type results go to BubbleOpenDialog's wallet refresh.
 */
package app.dialog;

import app.log.PayManager;
import app.log.PayMessages;

public final class DefaultCallback implements PayManager.PayCallback {
    public static final DefaultCallback INSTANCE = new DefaultCallback();

    @Override
    public void onMessage(String msg) {
        PayMessages.show(this, msg);
    }

    @Override
    public final void onResult2(int walletType) {
        BubbleOpenDialog.refreshWalletOnResult(walletType);
    }
}
