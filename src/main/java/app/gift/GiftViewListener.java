/*
 * Adapts payment callbacks for the gift view: messages are shown through `PayMessages`, and the
 * wallet type from `onResult2` is handed to the held view handler's `onPayResult`.
 */
package app.gift;

import com.lanrorex.bubble.view.GiftView.ViewPayHandler;

import app.log.PayManager;
import app.log.PayMessages;

public final class GiftViewListener implements PayManager.PayCallback {

    public final ViewPayHandler giftView;

    public GiftViewListener(ViewPayHandler giftView) {
        this.giftView = giftView;
    }

    @Override
    public void onMessage(String s) {
        PayMessages.show(this, s);
    }

    @Override
    public final void onResult2(int walletType) {
        giftView.onPayResult(walletType);
    }
}
