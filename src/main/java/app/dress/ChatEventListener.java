/*
 * Relays payment callbacks through one shared instance: event messages are shown through
 * PayMessages, and every result, whatever its state, reloads the wallet info.
 */
package app.dress;

import app.api.WalletManager;

import app.log.PayManager;
import app.log.PayMessages;

public final class ChatEventListener implements PayManager.PayCallback {

    public static final ChatEventListener INSTANCE = new ChatEventListener();


    @Override
    public void onMessage(String event) {
        PayMessages.show(this,event);
    }

    @Override
    public final void onResult2(int state) {
        WalletManager.getInstance().loadWalletInfo();
    }

}
