/*
 * Builds and shows a two-button message dialog whose content depends on the type set before
 * show(). Only DialogType.BLIND_BOX fills in a title, message and buttons. Any other type shows
 * the dialog as created, with nothing set. For BLIND_BOX, the action button replaces the prompt
 * with the recharge dialog and reloads the wallet when payment finishes.
 */
package lib.common.biz.dialog;

import app.api.BaseActivity;
import app.api.WalletManager;
import app.dialog.MessageDialog;
import app.dialog.PayBubbleDialog;
import app.log.PayManager;
import lib.common.base.util.ToastHelper;
import lib.common.biz.dialog.type.DialogType;

/**
 * A message with a cancel and an action button, chosen by its DialogType. For BLIND_BOX the
 * action opens the recharge dialog.
 */
public class PromptDialog {

    public final BaseActivity activity;
    /**
     * Defaults to 0, which matches no DialogType, so set it with setType before show().
     */
    public int type;

    public PromptDialog(BaseActivity activity) {
        this.activity = activity;
    }

    public PromptDialog setType(int type) {
        this.type = type;
        return this;
    }

    public void show() {
        // A new MessageDialog is built on each call, so calling show() twice stacks two dialogs.
        final MessageDialog dialog = new MessageDialog(activity).createView();
        if (type == DialogType.BLIND_BOX) {
            dialog.setTitle("余额不足")
                    .setMessage("金币不足，无法开启盲盒，是否前往充值？")
                    .setFirstButton("取消", null)
                    .setSecondButton("去充值", v -> {
                        // The prompt is closed before the recharge dialog opens, so the two never
                        // sit on top of each other.
                        dialog.dismiss();
                        new PayBubbleDialog(activity)
                                .createDialog(new PayManager.PayCallback() {
                                    @Override
                                    public void onResult2(int code) {
                                        // The wallet is reloaded whatever the result code is, so
                                        // the balance is refreshed after success and after failure
                                        // alike.
                                        WalletManager.getInstance().loadWalletInfo();
                                    }

                                    @Override
                                    public void onMessage(String message) {
                                        // Messages from the pay flow are shown as toasts; empty
                                        // ones show nothing.
                                        ToastHelper.show(message);
                                    }
                                })
                                .showDialog();
                    });
        }
        dialog.show();
    }
}
