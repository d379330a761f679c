/*
 * Turns gift-panel actions into activity calls. Recharge taps open the pay dialog, which reloads
 * the wallet on confirm, and send taps forward to the owning activity's sendGift.
 */
package app.room.chat;

import com.lanrorex.bubble.core.im.gift.imp.GiftInfo;
import com.lanrorex.bubble.core.im.trtcvoiceroom.ui.base.LantaRenSeatEntity;

import app.api.WalletManager;
import app.dialog.PayBubbleDialog;
import room.panel.GiftFragment;

import java.util.List;

/**
 * Bridges gift panel actions to the activity. Sends go through LantaRenActivity.sendGift, and
 * recharge reuses the pay dialog.
 */
public class GiftPanelCallback implements GiftFragment.GiftActionListener {

    public final LantaRenActivity activity;

    public GiftPanelCallback(LantaRenActivity activity){
        this.activity = activity;
    }


    @Override
    public void onSeatsChanged(List<LantaRenSeatEntity> seatEntities) {

    }

    @Override
    public void onChargeClick() {
        PayBubbleDialog payBubbleDialog = new PayBubbleDialog(activity);
        // The dialog passes an int back on confirm. releaseAudio ignores it and only reloads the
        // wallet, so the balance shown updates after paying.
        payBubbleDialog.createDialog((positiveParams) -> releaseAudio(positiveParams));
        payBubbleDialog.showDialog();
    }

    public static void releaseAudio(int width) {
        WalletManager.getInstance().loadWalletInfo();
    }


    @Override
    public void onSendGift(GiftInfo currentGiftInfo, int giftSendType, String sendTo) {
        // Gift type 2 is sent with coin type 2, and every other type with coin type 1.
        if (currentGiftInfo.type == 2) {
            // 背包礼物
            activity.sendGift(activity.roomId, sendTo, 2, currentGiftInfo.getGiftId(), giftSendType, currentGiftInfo.giftBean);
        } else {
            activity.sendGift(activity.roomId, sendTo, 1, currentGiftInfo.getGiftId(), giftSendType, currentGiftInfo.giftBean);
        }
    }
}
