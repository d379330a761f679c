/*
 * GiftSendListener adapts the input layout's gift callbacks to ChatActivity. A recharge tap
 * reports a click and opens a recharge dialog that reloads the wallet when it reports back. A send
 * tap forwards the gift straight to ChatActivity.payForGift.
 */
package com.lanrorex.bubble.user;

import com.lanrorex.bubble.core.im.gift.imp.GiftInfo;
import com.lanrorex.bubble.core.im.uikit.modules.chat.layout.input.InputLayout;

import app.account.AccountManager;
import app.api.WalletManager;
import app.dialog.PayBubbleDialog;
import app.stats.event.AppActReporter;

public class GiftSendListener implements InputLayout.OnGiftClickListener {
    public final ChatActivity chatActivity;

    public GiftSendListener(ChatActivity activity) {
        this.chatActivity = activity;
    }

    @Override
    public void onRechargeClick() {
        AppActReporter.reportClick(AccountManager.getInstance().isIdentityVerified() ? "" : "");
        PayBubbleDialog dialog = new PayBubbleDialog(chatActivity);
        // 支付结束后刷新钱包余额
        dialog.createDialog(i -> WalletManager.getInstance().loadWalletInfo());
        dialog.showDialog();
    }

    @Override
    public void onSendGift(GiftInfo gift, int type) {
        // The second argument arrives as type but is passed on as the gift count.
        chatActivity.payForGift(gift, type);
    }
}
