/*
 * A stateless payment callback, shared through the static `instance`. Messages go to
 * `PayMessages.show`, and the wallet type from `onResult2` goes to
 * `ChatStatusObserver.reloadWallet`.
 */
package app.gift;

import com.lanrorex.bubble.view.ChatStatusObserver;

import app.log.PayManager;
import app.log.PayMessages;

public final class GiftNoopListener implements PayManager.PayCallback {

    public static final GiftNoopListener instance = new GiftNoopListener();

    @Override
    public void onMessage(String s) {
        PayMessages.show(this, s);
    }

    @Override
    public final void onResult2(int walletType) {
        ChatStatusObserver.reloadWallet(walletType);
    }
}
