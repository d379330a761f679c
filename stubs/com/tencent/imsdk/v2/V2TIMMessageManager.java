// Stand-in for the Tencent IM SDK 5.1 (com.tencent.imsdk:imsdk, package com.tencent.imsdk.v2), served by Maven but
// unusable here: it loads libImSDK.so, which this JVM cannot load, and needs Tencent's servers.
package com.tencent.imsdk.v2;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMMessageManager {
    private static final V2TIMMessageManager INSTANCE = new V2TIMMessageManager();

    private final List<V2TIMAdvancedMsgListener> advancedMsgListeners = new CopyOnWriteArrayList<>();

    protected V2TIMMessageManager() {
    }

    static V2TIMMessageManager getInstance() {
        return INSTANCE;
    }

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        if (listener != null && !advancedMsgListeners.contains(listener)) {
            advancedMsgListeners.add(listener);
        }
    }

    public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        advancedMsgListeners.remove(listener);
    }

    void dispatchNewMessage(V2TIMMessage message) {
        for (V2TIMAdvancedMsgListener listener : advancedMsgListeners) {
            listener.onRecvNewMessage(message);
        }
    }

    public V2TIMMessage createTextMessage(String text) {
        V2TIMMessage message = newMessage(V2TIMMessage.V2TIM_ELEM_TYPE_TEXT);
        message.textElem = new V2TIMTextElem();
        message.textElem.setText(text);
        return message;
    }

    public V2TIMMessage createCustomMessage(byte[] data) {
        return createCustomMessage(data, null, null);
    }

    public V2TIMMessage createCustomMessage(byte[] data, String description, byte[] extension) {
        V2TIMMessage message = newMessage(V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM);
        message.customElem = new V2TIMCustomElem();
        message.customElem.setData(data);
        message.customElem.setDescription(description);
        message.customElem.setExtension(extension);
        return message;
    }

    private V2TIMMessage newMessage(int elemType) {
        V2TIMMessage message = new V2TIMMessage();
        synchronized (IMStandInServer.LOCK) {
            message.msgID = IMStandInServer.newMessageID();
        }
        message.elemType = elemType;
        return message;
    }

    /**
     * Sends to one account (receiver) or a group (groupID). Returns the message id. Priority and offline push info
     * change nothing inside the process.
     */
    public String sendMessage(V2TIMMessage message, String receiver, String groupID, int priority, boolean onlineUserOnly,
                              V2TIMOfflinePushInfo offlinePushInfo, V2TIMSendCallback<V2TIMMessage> callback) {
        // The callback is passed on as a plain V2TIMValueCallback, so it can only get onSuccess or
        // onError here. The SDK's V2TIMSendCallback also has onProgress, which this stub never
        // calls.
        return send(message, receiver, groupID, onlineUserOnly, callback);
    }

    String send(V2TIMMessage message, String receiver, String groupID, boolean onlineUserOnly, V2TIMValueCallback<V2TIMMessage> callback) {
        try {
            synchronized (IMStandInServer.LOCK) {
                if (message == null) {
                    throw new IMStandInServer.Failure(IMStandInServer.ERR_INVALID_PARAMETERS, "message is null");
                }
                String user = V2TIMManager.getInstance().requireLogin();
                IMStandInServer.send(user, message, receiver, groupID, onlineUserOnly);
            }
        } catch (IMStandInServer.Failure failure) {
            if (message != null) {
                message.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL;
            }
            IMStandInServer.fail(callback, failure);
            return message == null ? null : message.msgID;
        }
        IMStandInServer.succeed(callback, message);
        IMStandInServer.scheduleDelivery();
        return message.msgID;
    }

    /** Up to count messages with the account userID older than lastMsg (the newest when null), newest first. */
    public void getC2CHistoryMessageList(String userID, int count, V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        history("c2c_" + userID, count, lastMsg, callback);
    }

    public void getGroupHistoryMessageList(String groupID, int count, V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        history("group_" + groupID, count, lastMsg, callback);
    }

    private void history(String conversationID, int count, V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        List<V2TIMMessage> messages;
        try {
            synchronized (IMStandInServer.LOCK) {
                String user = V2TIMManager.getInstance().requireLogin();
                messages = IMStandInServer.history(user, conversationID, count, lastMsg);
            }
        } catch (IMStandInServer.Failure failure) {
            IMStandInServer.fail(callback, failure);
            return;
        }
        IMStandInServer.succeed(callback, messages);
    }

    public void markC2CMessageAsRead(String userID, V2TIMCallback callback) {
        markRead("c2c_" + userID, callback);
    }

    public void markGroupMessageAsRead(String groupID, V2TIMCallback callback) {
        markRead("group_" + groupID, callback);
    }

    private void markRead(String conversationID, V2TIMCallback callback) {
        try {
            synchronized (IMStandInServer.LOCK) {
                String user = V2TIMManager.getInstance().requireLogin();
                IMStandInServer.markRead(user, conversationID);
            }
        } catch (IMStandInServer.Failure failure) {
            IMStandInServer.fail(callback, failure);
            return;
        }
        IMStandInServer.succeed(callback);
    }
}
