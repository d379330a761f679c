/*
 * Carries the state of one call between two users: the room, both parties, the outcome status, the
 * hang-up reason, the billed time and the permission mode. It is Serializable and also a
 * LiveEvent, so the whole object can be posted as one event. Fields can be set directly or through
 * the setters. needCost derives billing from callMode and the deprecated roomType, and not from
 * the roomType inside callSendModel.
 */
package com.lanrorex.bubble.core.im.liteav.model;

import com.jeremyliao.liveeventbus.core.LiveEvent;
import com.lanrorex.bubble.core.bean.BubbleChatInfo;
import com.lanrorex.bubble.core.im.liteav.login.UserModel;

import java.io.Serializable;

public class CallInfoBean implements Serializable, LiveEvent {
    /**
     * Only field reachable solely through its getter and setter.
     */
    private BubbleChatInfo bubbleChatInfo;
    public String roomId;
    @Deprecated
    public int roomType = 1;
    @Deprecated
    public int callType = 0;//1视频 2语音 0主动呼叫 弃用
    public UserModel selfInfo;
    public UserModel otherPartInfo;
    public String errorMessage;//错误信息
    /**
     * The -1 default marks a time that has not been set yet.
     */
    public int time = -1;//接通后计入计费的时间，拒绝和挂断不需要，进入群聊不需要
    public String strTime;//返回消息中格式化后的时间
    public int callStatus = 0;//0接通状态 1拒绝 2挂断 3返回界面 4失败
    public int callHangupStatus = 0; //挂断类型 0 自己挂断 1 超时挂断
    public int callMode = 0;//0正常权限 1.主播权限
    /**
     * Has its own roomType, which is not kept in step with this class's roomType.
     */
    public CallSendModel callSendModel;

    public BubbleChatInfo getBubbleChatInfo() {
        return bubbleChatInfo;
    }

    public CallSendModel getCallSendModel() {
        return callSendModel;
    }

    public void setBubbleChatInfo(BubbleChatInfo bubbleChatInfo) {
        this.bubbleChatInfo = bubbleChatInfo;
    }

    public void setCallSendModel(CallSendModel callSendModel) {
        this.callSendModel = callSendModel;
    }

    public int getCallType() {
        return callType;
    }

    /**
     * Reads the same field that both setCallStatus and setCallstatus write.
     */
    public int getCallstatus() {
        return callStatus;
    }

    public UserModel getOtherPartInfo() {
        return otherPartInfo;
    }

    public String getRoomId() {
        return roomId;
    }

    /**
     * needCost reads this value, which defaults to 1 unless a caller changes it.
     */
    public int getRoomType() {
        return roomType;
    }

    public UserModel getSelfInfo() {

        return selfInfo;
    }

    public String getStrTime() {
        return strTime;
    }

    public int getTime() {
        return time;
    }

    // Only charged in host mode, and not for room type 3
    public boolean needCost() {
        // For example, callMode 1 with roomType 1 gives true, callMode 1 with roomType 3 gives
        // false, and callMode 0 gives false whatever the room type.
        return callMode == 1 && getRoomType() != 3;
    }

    public void setCallType(int callType) {
        this.callType = callType;
    }

    public void setCallStatus(int callStatus) {
        this.callStatus = callStatus;
    }

    public void setOtherPartInfo(UserModel otherPartInfo) {
        this.otherPartInfo = otherPartInfo;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setRoomType(int roomType) {
        this.roomType = roomType;
    }

    public void setSelfInfo(UserModel selfInfo) {
        this.selfInfo = selfInfo;
    }

    public void setStrTime(String strTime) {
        this.strTime = strTime;
    }

    public void setTime(int time) {
        this.time = time;
    }

    /**
     * Does the same as setCallStatus; the two spellings write the one callStatus field.
     */
    public void setCallstatus(int callStatus) {
        this.callStatus = callStatus;
    }
}
