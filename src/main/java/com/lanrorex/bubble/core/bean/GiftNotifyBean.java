package com.lanrorex.bubble.core.bean;

import com.jeremyliao.liveeventbus.core.LiveEvent;

import java.io.Serializable;

/**
 * 礼物消息
 */
public class GiftNotifyBean implements Serializable, LiveEvent {
    public String user;//发礼物的用户名
    public String userAvatar;//发礼物的用户头像
    public String room;//房间名
    public String roomId;//房间ID
    public String giftIcon;//礼物图片
    public String giftName;//礼物名称
    /**
     * The count is a string, so parse it before doing any arithmetic.
     */
    public String giftNum;//礼物数量
}
