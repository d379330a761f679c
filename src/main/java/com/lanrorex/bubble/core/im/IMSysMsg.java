/*
 * A serializable event, posted through LiveEventBus, that carries an integer message kind with
 * either a generic serializable payload or a gift notice.
 */
package com.lanrorex.bubble.core.im;

import com.jeremyliao.liveeventbus.core.LiveEvent;
import com.lanrorex.bubble.core.bean.GiftNotifyBean;

import java.io.Serializable;

public class IMSysMsg<T extends Serializable> implements Serializable, LiveEvent {
    public int msgType;
    public T dataMessage;

    public GiftNotifyBean giftNoticeMessage;
}
