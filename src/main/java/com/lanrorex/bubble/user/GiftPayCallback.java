/*
 * GiftPayCallback handles the server's answer to a gift payment started by
 * ChatActivity.payForGift. It always clears the activity's loading first. On success it builds a
 * custom gift message, sends it into the chat and closes the gift panel. The code
 * PayManager.defaultCode opens a recharge dialog, RoomGiftManager.GIFT_EVENT_CODE opens a
 * nobility-requirement dialog, and any other failure shows the server's message as a toast.
 */
package com.lanrorex.bubble.user;

import android.text.Html;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ColorUtils;
import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lanrorex.basebiz.api.ApiException;
import com.lanrorex.basebiz.api.ApiResponse;
import com.lanrorex.basebiz.vm.BaseViewModel;
import com.lanrorex.bubble.core.im.chat.CustomHelloMessage;
import com.lanrorex.bubble.core.im.gift.imp.GiftInfo;
import com.lanrorex.bubble.core.im.uikit.modules.message.MessageInfo;
import com.lanrorex.bubble.core.route.ImRemoteMessage;
import com.lanrorex.bubble.dialog.bean.BubleOrderBean;

import app.account.api.ApiObserver;
import app.log.PayManager;
import app.api.WalletManager;
import app.main.biz.kit.im.uikit.modules.message.MessageInfoBuilder;
import app.main.biz.kit.im.uikit.utils.ChatMessageConstants;
import app.lantaren.api2.util.ToastUtil;
import app.dialog.MessageDialog;
import app.dialog.PayBubbleDialog;
import app.room.gift.RoomGiftManager;

public class GiftPayCallback extends ApiObserver<ApiResponse<BubleOrderBean>> {
    /**
     * These fields hold the activity, the gift and the count so the success branch can build the
     * message and NobleDialogClickListener can read the gift's nobility id.
     */
    public final ChatActivity chatActivity;
    public final GiftInfo giftInfo;
    public final int num;

    public GiftPayCallback(ChatActivity activity, BaseViewModel viewModel, boolean showLoading, GiftInfo giftInfo, int num) {
        // ChatActivity passes a null view model and false, so the base observer's own loading is
        // off.
        super(viewModel, showLoading);
        this.chatActivity = activity;
        this.giftInfo = giftInfo;
        this.num = num;
    }

    @Override
    public void onError(@NonNull ApiException e) {
        chatActivity.dismissLoading();
        ToastUtil.showMessage("");
    }

    @Override
    public void onResult(@NonNull ApiResponse<BubleOrderBean> response) {
        chatActivity.dismissLoading();
        if (response.isSucceed()) {
            Gson gson = new Gson();
            CustomHelloMessage message = new CustomHelloMessage();
            // The message type is 1, carrying a gift message that names the gift, the receiving
            // uid chatUid and the count.
            message.msgType = 1;
            CustomHelloMessage.GiftMessage giftMessage = new CustomHelloMessage.GiftMessage();
            giftMessage.giftInfo = giftInfo;
            giftMessage.otherUid = chatActivity.chatUid;
            giftMessage.setNum(num);
            message.giftMessage = giftMessage;
            RoomGiftManager.getInstance().observeRoomGifts();
            message.version = ChatMessageConstants.VERSION;
            // The JSON of the whole message is the payload, and the preview text joins the gift
            // name and count. For example, a gift named Rose with num 3 gives "[ Rose3".
            MessageInfo info = MessageInfoBuilder.buildMessageInfo(gson.toJson(message), "[ " + giftInfo.getGiftName() + "" + num);
            // The same message object is posted on the event bus as an ImRemoteMessage and is also
            // sent into the chat layout.
            LiveEventBus.get(ImRemoteMessage.class).post(new ImRemoteMessage("", null, message));
            chatActivity.chatLayout.sendMessage(info, false);
            chatActivity.chatLayout.getInputLayout().toggleGiftPanel();
        } else if (response.getCode() == PayManager.defaultCode) {
            PayBubbleDialog dialog = new PayBubbleDialog(chatActivity);
            // 支付结束后刷新钱包余额
            dialog.createDialog(i -> WalletManager.getInstance().loadWalletInfo());
            dialog.showDialog();
        }else if(RoomGiftManager.GIFT_EVENT_CODE==response.getCode()){
            // The dialog body is HTML: escaped text with the gift's nobility name wrapped in a
            // coloured font tag, later rendered through Html.fromHtml.
            String content="\u8be5\u793c\u7269\u9700\u8981\u8d35\u65cf\u7b49\u7ea7\u8fbe\u5230<font color='#FF9900''>" +
                    giftInfo.giftBean.getNobilityName() +
                    "</font>\u624d\u80fd\u8d60\u9001\uff0c\u5feb\u53bb\u5347\u7ea7\u7235\u4f4d\u518d\u6765\u8bd5\u8bd5\u5427\uff5e";
            MessageDialog dialog = new MessageDialog(chatActivity);
            dialog.createView();
            dialog.setTitle("");
            dialog.setMessageSpanned(Html.fromHtml(content));
            dialog.setFirstButtonColor(ColorUtils.getColor(R.color.color_666666));
            dialog.setSecondButtonColor(ColorUtils.getColor(R.color.color_ff9900));
            // Only the second button acts, through NobleDialogClickListener, while the first
            // button is given a null listener.
            dialog.setSecondButton("", new NobleDialogClickListener(this,dialog));
            dialog.setFirstButton("", null);
            dialog.show();
        } else {
            ToastUtil.showToast(response.getMessage());
        }
    }

}
