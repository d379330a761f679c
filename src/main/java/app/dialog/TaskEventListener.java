/*
 * Stateless singleton payment callback that shows messages through PayMessages.show and passes
 * result codes to RenewBubbleCallback.refreshWalletOnResult.
 */
package app.dialog;

import app.log.PayManager;
import app.log.PayMessages;

public final class TaskEventListener implements PayManager.PayCallback {
    @Override
    public void onMessage(String str) {
        PayMessages.show(this, str);
    }

    @Override
    public final void onResult2(int i) {
        RenewBubbleCallback.refreshWalletOnResult(i);
    }

    public static final TaskEventListener INSTANCE = new TaskEventListener();
}
