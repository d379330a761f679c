/*
 * A stateless payment callback, shared through the single static `instance`. It shows messages
 * with `PayMessages` and passes the wallet type from `onResult2` to
 * `GiftOrderCallback.reloadWallet`.
 */
package app.gift;

import com.lanrorex.bubble.view.GiftOrderCallback;

import app.log.PayManager;
import app.log.PayMessages;

public final class GiftItemListener implements PayManager.PayCallback {

    public static final GiftItemListener instance = new GiftItemListener();

    @Override
    public void onMessage(String s) {
        PayMessages.show(this, s);
    }

    @Override
    public final void onResult2(int walletType) {
        GiftOrderCallback.reloadWallet(walletType);
    }
}
