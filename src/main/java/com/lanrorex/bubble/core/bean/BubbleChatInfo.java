/*
 * Holds one chat order as Gson reads and writes it, plus local outcome fields (chatStatus, apiErr,
 * callInfoBean) that are set after a chat request. As a LiveEvent it can be posted through
 * LiveEventBus to observers. As a Serializable it can go through Java serialization, which also
 * needs the held CallInfoBean to be serializable whenever it is non-null. The int constants at the
 * end list the values used for chatStatus, apiErr and chatType.
 */
package com.lanrorex.bubble.core.bean;

import com.google.gson.annotations.SerializedName;
import com.jeremyliao.liveeventbus.core.LiveEvent;
import com.lanrorex.bubble.core.im.liteav.model.CallInfoBean;

import java.io.Serializable;

public class BubbleChatInfo implements Serializable, LiveEvent {
    @SerializedName("id")
    private int id;
    @SerializedName("orderNo")
    private String orderNo;
    @SerializedName("uid")
    private String uid;
    @SerializedName("providerUid")
    private String providerUid;
    @SerializedName("chatLength")
    private int chatLength;
    @SerializedName("payAmount")
    private int payAmount;
    @SerializedName("orderStatus")
    private int orderStatus;
    @SerializedName("chatType")
    private int chatType;
    @SerializedName("version")
    private String version;
    @SerializedName("ip")
    private String ip;
    @SerializedName("os")
    private String os;
    @SerializedName("imei")
    private String imei;
    /**
     * preOrderNo has no annotation, so Gson uses the field name itself as the JSON key, and
     * renaming this field changes the wire format.
     */
    private String preOrderNo;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getProviderUid() {
        return providerUid;
    }

    public void setProviderUid(String providerUid) {
        this.providerUid = providerUid;
    }

    public int getChatLength() {
        return chatLength;
    }

    public void setChatLength(int chatLength) {
        this.chatLength = chatLength;
    }

    public int getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(int payAmount) {
        this.payAmount = payAmount;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public int getChatType() {
        return chatType;
    }

    public void setChatType(int chatType) {
        this.chatType = chatType;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getOs() {
        return os;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getPreOrderNo() {
        return preOrderNo;
    }

    public void setPreOrderNo(String preOrderNo) {
        this.preOrderNo = preOrderNo;
    }

    /**
     * Starts as CHAT_STATUS_BUBBLE_NOT_ENOUGH (1), not CHAT_STATUS_OK, so a new object reports
     * that status until setChatStatus is called. Gson builds objects through the implicit
     * no-argument constructor, so it keeps this default when the JSON has no chatStatus key.
     */
    private int chatStatus = CHAT_STATUS_BUBBLE_NOT_ENOUGH;
    /**
     * Starts at CHAT_ERR_OK (0); the only other defined value is CHAT_ERR_EXCEPTION (-1).
     */
    private int apiErr = CHAT_ERR_OK;
    private CallInfoBean callInfoBean;

    public CallInfoBean getCallInfoBean() {
        return callInfoBean;
    }

    public int getApiErr() {
        return apiErr;
    }

    public int getChatStatus() {
        return chatStatus;
    }

    public void setApiErr(int apiErr) {
        this.apiErr = apiErr;
    }

    public void setCallInfoBean(CallInfoBean callInfoBean) {
        this.callInfoBean = callInfoBean;
    }

    public void setChatStatus(int chatStatus) {
        this.chatStatus = chatStatus;
    }

    /**
     * Values for chatStatus; note that the field starts at 1, not at the 0 defined here.
     */
    public static final int CHAT_STATUS_OK = 0;
    public static final int CHAT_STATUS_BUBBLE_NOT_ENOUGH = 1;
    public static final int CHAT_STATUS_BUBBLE_OTHER = 2;

    /**
     * Values for apiErr.
     */
    public static final int CHAT_ERR_OK = 0;
    public static final int CHAT_ERR_EXCEPTION = -1;

    public static final int CHAT_TYPE_AUDIO = 1;//音频聊天
    public static final int CHAT_TYPE_VIDEO = 2;//视频聊天
    public static final int CHAT_TYPE_SUPEI = 3;//速配聊天
}
