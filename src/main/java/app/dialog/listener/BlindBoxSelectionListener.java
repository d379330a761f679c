/*
 * A single shared payment callback that passes the pay result code to LuckyDrawCallback.reportCode
 * and shows messages through PayMessages, with itself as the source.
 */
package app.dialog.listener;

import com.lanrorex.bubble.dialog.model.LuckyDrawCallback;

import app.log.PayManager;
import app.log.PayMessages;

/*************************************************************
 *  @Desc 盲盒抽奖支付回调，将结果转交给盲盒模型
 *************************************************************/
public final class BlindBoxSelectionListener implements PayManager.PayCallback {

    public static final BlindBoxSelectionListener INSTANCE = new BlindBoxSelectionListener();

    @Override
    public final void onResult2(int payCode) {
        LuckyDrawCallback.reportCode(payCode);
    }

    @Override
    public void onMessage(String message) {
        PayMessages.show(this, message);
    }
}
