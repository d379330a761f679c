/*
 * Handles the response to the gift payment started by GiftView.sendGiftRequest. On success it
 * wraps the gift, count and recipient in a CustomHelloMessage, posts it locally as an
 * ImRemoteMessage and sends it to the other user through the call engine. On failure the response
 * code picks a top-up dialog, a nobility-required dialog or a toast with the server message.
 * NobleOpenClickListener reads the stored giftView and giftInfo when that dialog's button is
 * pressed.
 */
package com.lanrorex.bubble.view;

import android.text.Html;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ColorUtils;
import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lanrorex.basebiz.api.ApiException;
import com.lanrorex.basebiz.api.ApiResponse;
import com.lanrorex.basebiz.vm.BaseViewModel;
import com.lanrorex.bubble.R;
import com.lanrorex.bubble.core.im.chat.CustomHelloMessage;
import com.lanrorex.bubble.core.im.gift.imp.GiftInfo;
import com.lanrorex.bubble.core.route.ImRemoteMessage;
import com.lanrorex.bubble.dialog.bean.BubleOrderBean;

import app.log.PayManager;
import app.api.WalletManager;
import app.dravino.CallManager;
import app.main.biz.kit.im.uikit.utils.ChatMessageConstants;
import app.lantaren.api2.util.ToastUtil;
import app.dialog.MessageDialog;
import app.dialog.PayBubbleDialog;
import app.room.gift.RoomGiftManager;
import app.account.api.ApiObserver;

public class GiftOrderCallback extends ApiObserver<ApiResponse<BubleOrderBean>> {

    public GiftOrderCallback(GiftView giftView, BaseViewModel viewModel, boolean loadingCancel, GiftInfo giftInfo, int giftNumber) {
        super(viewModel, loadingCancel);
        this.giftView = giftView;
        this.giftInfo = giftInfo;
        this.num = giftNumber;

    }


    /**
     * Supplies the host activity for dialogs and the recipient id. NobleOpenClickListener reads it
     * as well.
     */
    public final GiftView giftView;

    public final int num;

    public final GiftInfo giftInfo;

    /**
     * Request failures only show a generic payment-failed toast; no dialog or wallet reload
     * follows.
     */
    @Override
    public void onError(@NonNull ApiException e) {
        ToastUtil.showError("支付失败");
    }

    @Override
    public void onResult(@NonNull ApiResponse<BubleOrderBean> baseResponse) {

        if (baseResponse.isSucceed()) {
            Gson gson = new Gson();
            CustomHelloMessage customHelloMessage = new CustomHelloMessage();
            customHelloMessage.msgType = 1;
            CustomHelloMessage.GiftMessage giftMessage = new CustomHelloMessage.GiftMessage();
            giftMessage.giftInfo = giftInfo;
            giftMessage.setNum(num);
            giftMessage.setOtherUid(giftView.otherId);

            customHelloMessage.giftMessage = giftMessage;

            RoomGiftManager.getInstance().observeRoomGifts();


            // The version is set before either send, so the local copy and the copy sent to the
            // other user carry the same version.
            customHelloMessage.version = ChatMessageConstants.MESSAGE_VERSION;
            LiveEventBus.get(ImRemoteMessage.class).post(new ImRemoteMessage("", null, customHelloMessage));


            CallManager.obtainInstance().getCallEngine().sendHelloMessage(customHelloMessage, giftView.otherId, null);


        } else {


            // A code equal to PayManager.defaultCode opens the top-up dialog, and its completion
            // reloads the wallet.
            if (PayManager.defaultCode == baseResponse.getCode()) {


                PayBubbleDialog payBubbleDialog = new PayBubbleDialog(giftView.host);
                payBubbleDialog.createDialog(GiftOrderCallback::reloadWallet);

                payBubbleDialog.showDialog();
            } else if (RoomGiftManager.GIFT_EVENT_CODE == baseResponse.getCode()) {//gift event code

                // The nobility name is wrapped in a font tag, so Html.fromHtml renders it in
                // orange inside the message.
                String message = "该礼物需要贵族等级达到" + "<font color='#FF9900''>" + giftInfo.giftBean.getNobilityName() +
                        "</font>" + "才能赠送，快去升级爵位再来试试吧～";

                MessageDialog messageDialog = new MessageDialog(giftView.host);
                messageDialog.createView();
                messageDialog.setTitle("提示");
                messageDialog.setMessageSpanned(Html.fromHtml(message));
                messageDialog.setFirstButtonColor(ColorUtils.getColor(R.color.color_666666));
                messageDialog.setSecondButtonColor(ColorUtils.getColor(R.color.color_ff9900));
                // The second button gets this callback so the listener can reach the gift's
                // nobility id and the host activity.
                messageDialog.setSecondButton("开通爵位", new NobleOpenClickListener(this, messageDialog));
                messageDialog.setFirstButton("我知道了", null);
                messageDialog.show();

            } else {

                ToastUtil.show(baseResponse.getMessage());
            }

        }

    }


    /**
     * Ignores the dialog's result code and reloads wallet info.
     */
    public static void reloadWallet(int code) {
        WalletManager.getInstance().loadWalletInfo();
    }
}
