/*
 * Turns chat-info updates into prompts on a GiftView. It acts only while the call status is 3 and
 * the account is identity-verified. In that case it either opens a top-up pay dialog or, once the
 * chat has run long, suggests sending a gift.
 */
package com.lanrorex.bubble.view;

import androidx.lifecycle.Observer;

import com.lanrorex.bubble.core.bean.BubbleChatInfo;

import app.api.WalletManager;
import app.dialog.PayBubbleDialog;
import app.account.AccountManager;

public class ChatStatusObserver implements Observer<BubbleChatInfo> {


    public final GiftView giftView;

    public ChatStatusObserver(GiftView giftView) {
        this.giftView = giftView;
    }

    @Override
    public void onChanged(BubbleChatInfo bubbleChatInfo) {


        if (bubbleChatInfo.getCallInfoBean().getCallstatus() == 3) {


            if (AccountManager.getInstance().isIdentityVerified()) {
                // A chat status of 1 gets the renewal prompt and the pay dialog. Any other status
                // falls through to the chat-length check.
                if (bubbleChatInfo != null && 1 == bubbleChatInfo.getChatStatus()) {
                    giftView.binding.timeText.setText("时长不足啦，快点击按钮“立即续聊”～");
                    PayBubbleDialog payBubbleDialog = new PayBubbleDialog(giftView.host);
                    payBubbleDialog.createDialog(ChatStatusObserver::reloadWallet);
                    payBubbleDialog.showDialog();
                } else {
                    // The check is strictly greater than 120, so a length of 120 shows nothing and
                    // 121 shows the gift hint.
                    if (bubbleChatInfo.getChatLength() > 120) {
                        giftView.binding.timeText.setText("聊的开心嘛？给对方送个小礼物吧！");
                    }
                }

            }

        }


    }


    /**
     * Ignores the dialog's result code. Every completion of the pay dialog just reloads wallet
     * info.
     */
    public static void reloadWallet(int code) {
        WalletManager.getInstance().loadWalletInfo();
    }


}
