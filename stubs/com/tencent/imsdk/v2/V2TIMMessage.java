// Stand-in for the Tencent IM SDK 5.1 (com.tencent.imsdk:imsdk, package com.tencent.imsdk.v2), served by Maven but
// unusable here: it loads libImSDK.so, which this JVM cannot load, and needs Tencent's servers.
package com.tencent.imsdk.v2;

/**
 * One message as one account holds it: the sender's copy and each receiver's copy are separate objects with the same
 * msgID, as on separate devices.
 */
public class V2TIMMessage {
    public static final int V2TIM_ELEM_TYPE_NONE = 0;
    public static final int V2TIM_ELEM_TYPE_TEXT = 1;
    public static final int V2TIM_ELEM_TYPE_CUSTOM = 2;

    public static final int V2TIM_MSG_STATUS_SENDING = 1;
    public static final int V2TIM_MSG_STATUS_SEND_SUCC = 2;
    public static final int V2TIM_MSG_STATUS_SEND_FAIL = 3;

    public static final int V2TIM_PRIORITY_DEFAULT = 0;
    public static final int V2TIM_PRIORITY_HIGH = 1;
    public static final int V2TIM_PRIORITY_NORMAL = 2;

    String msgID;
    long seq;
    long timestamp;
    String sender;
    String nickName;
    String faceUrl;
    /** The other account of a one-to-one message; null for a group message. */
    String userID;
    String groupID;
    boolean self;
    int status = V2TIM_MSG_STATUS_SENDING;
    int elemType = V2TIM_ELEM_TYPE_NONE;
    V2TIMTextElem textElem;
    V2TIMCustomElem customElem;

    public String getMsgID() {
        return msgID;
    }

    /** Seconds since the epoch at which the message was sent; 0 before it is sent. */
    public long getTimestamp() {
        return timestamp;
    }

    public String getSender() {
        return sender;
    }

    public String getNickName() {
        return nickName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public String getUserID() {
        return userID;
    }

    public String getGroupID() {
        return groupID;
    }

    public boolean isSelf() {
        return self;
    }

    public int getStatus() {
        return status;
    }

    public int getElemType() {
        return elemType;
    }

    public V2TIMTextElem getTextElem() {
        return textElem;
    }

    public V2TIMCustomElem getCustomElem() {
        return customElem;
    }

    /** The copy that a receiving account holds. */
    V2TIMMessage copyForReceiver() {
        V2TIMMessage copy = new V2TIMMessage();
        copy.msgID = msgID;
        copy.seq = seq;
        copy.timestamp = timestamp;
        copy.sender = sender;
        copy.nickName = nickName;
        copy.faceUrl = faceUrl;
        copy.userID = groupID == null ? sender : null;
        copy.groupID = groupID;
        copy.self = false;
        copy.status = status;
        copy.elemType = elemType;
        if (textElem != null) {
            copy.textElem = new V2TIMTextElem();
            copy.textElem.setText(textElem.getText());
        }
        if (customElem != null) {
            copy.customElem = new V2TIMCustomElem();
            copy.customElem.setData(customElem.getData() == null ? null : customElem.getData().clone());
            copy.customElem.setDescription(customElem.getDescription());
            copy.customElem.setExtension(customElem.getExtension() == null ? null : customElem.getExtension().clone());
        }
        return copy;
    }
}
