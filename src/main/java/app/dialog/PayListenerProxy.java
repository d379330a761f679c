/*
 * Adapts PayManager.PayCallback for PayBubbleDialog. Messages go to PayMessages.show with this
 * proxy as the source. Each result code is handed to the navigator's onPayResult together with the
 * wrapped listener.
 */
package app.dialog;

import app.log.PayManager;
import app.log.PayMessages;

public final class PayListenerProxy implements PayManager.PayCallback {

	public final PayBubbleDialog navigator;

	public final PayManager.PayCallback listener;

	public PayListenerProxy(PayBubbleDialog navigator, PayManager.PayCallback listener) {
		this.navigator = navigator;
		this.listener = listener;
	}

	@Override
	public void onMessage(String message) {
		PayMessages.show(this, message);
	}

	@Override
	public final void onResult2(int code) {
		navigator.onPayResult(listener,code);
	}

}
