/*
 * Shared, stateless PayManager.PayCallback that passes payment result codes to
 * PayDialog.ResultHandler.refreshUserInfo and hands messages to PayMessages.show with itself as
 * source.
 */
package app.dialog;

import app.log.PayManager;
import app.log.PayMessages;

/**
 * 处理默认部分业务
 */
public final class DefaultPayCallback implements PayManager.PayCallback {
    public static final DefaultPayCallback INSTANCE = new DefaultPayCallback();

    @Override
    public final void onResult2(int code) {
        PayDialog.ResultHandler.refreshUserInfo(code);
    }

    @Override
    public void onMessage(String message) {
        PayMessages.show(this, message);
    }

}
