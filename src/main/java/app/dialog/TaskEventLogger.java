package app.dialog;

import app.log.PayManager;
import app.log.PayMessages;

/**
 * Stateless singleton. Same as TaskEventListener, except the result goes straight to
 * RenewBubbleDialog.refreshWalletOnResult.
 */
public final class TaskEventLogger implements PayManager.PayCallback {
    @Override
    public void onMessage(String str) {
        PayMessages.show(this, str);
    }

    @Override
    public final void onResult2(int i) {
        RenewBubbleDialog.refreshWalletOnResult(i);
    }


    public static final TaskEventLogger INSTANCE = new TaskEventLogger();
}
