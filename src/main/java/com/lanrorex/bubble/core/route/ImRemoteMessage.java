package com.lanrorex.bubble.core.route;

import com.jeremyliao.liveeventbus.core.LiveEvent;
import com.lanrorex.bubble.core.im.chat.CustomHelloMessage;
import com.tencent.imsdk.v2.V2TIMUserInfo;

/**
 * A custom hello message posted on LiveEventBus: sender is null for one this side has just sent,
 * and the sending account for one received over IM.
 */
public class ImRemoteMessage implements LiveEvent {
    public final String msgId;
    public final V2TIMUserInfo sender;
    public final CustomHelloMessage customHelloMessage;

    public ImRemoteMessage(String msgId, V2TIMUserInfo sender, CustomHelloMessage customHelloMessage) {
        this.msgId = msgId;
        this.sender = sender;
        this.customHelloMessage = customHelloMessage;
    }
}
