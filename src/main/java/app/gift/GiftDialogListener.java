/*
 * Adapts payment callbacks for the gift dialog: messages go to `PayMessages.show`, and the wallet
 * type from `onResult2` is forwarded to the held dialog handler's `onPayResult`.
 */
package app.gift;

import com.lanrorex.bubble.view.GiftView.DialogPayHandler;

import app.log.PayManager;
import app.log.PayMessages;

public final class GiftDialogListener implements PayManager.PayCallback {

    public final DialogPayHandler giftDialog;

    public GiftDialogListener(DialogPayHandler giftDialog) {
        this.giftDialog = giftDialog;
    }

    @Override
    public void onMessage(String s) {
        PayMessages.show(this, s);
    }

    @Override
    public final void onResult2(int walletType) {
        giftDialog.onPayResult(walletType);
    }
}
