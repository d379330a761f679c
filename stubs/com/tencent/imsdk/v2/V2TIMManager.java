// Stand-in for the Tencent IM SDK 5.1 (com.tencent.imsdk:imsdk, package com.tencent.imsdk.v2), served by Maven but
// unusable here: it loads libImSDK.so, which this JVM cannot load, and needs Tencent's servers. This one works inside
// the process against IMStandInServer; callbacks and listeners are called on the main looper.
package com.tencent.imsdk.v2;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMManager {
    public static final String GROUP_TYPE_WORK = "Work";
    public static final String GROUP_TYPE_PUBLIC = "Public";
    public static final String GROUP_TYPE_MEETING = "Meeting";
    public static final String GROUP_TYPE_AVCHATROOM = "AVChatRoom";

    private static final V2TIMManager INSTANCE = new V2TIMManager();

    // Guarded by IMStandInServer.LOCK.
    boolean initialized;
    V2TIMSDKListener sdkListener;
    String loginUser;
    V2TIMGroupListener groupListener;

    private final List<V2TIMSimpleMsgListener> simpleMsgListeners = new CopyOnWriteArrayList<>();

    protected V2TIMManager() {
    }

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static V2TIMMessageManager getMessageManager() {
        return V2TIMMessageManager.getInstance();
    }

    public static V2TIMGroupManager getGroupManager() {
        return V2TIMGroupManager.getInstance();
    }

    public static V2TIMConversationManager getConversationManager() {
        return V2TIMConversationManager.getInstance();
    }

    /**
     * Ignores context, sdkAppID and config and always returns true, unlike the SDK, which ties
     * later logins to the sdkAppID given here.
     */
    public boolean initSDK(Context context, int sdkAppID, V2TIMSDKConfig config, V2TIMSDKListener listener) {
        synchronized (IMStandInServer.LOCK) {
            this.initialized = true;
            this.sdkListener = listener;
        }
        return true;
    }

    /** Logs in on this process; a different account that was logged in is logged out first. Waiting messages follow. */
    public void login(String userID, String userSig, V2TIMCallback callback) {
        synchronized (IMStandInServer.LOCK) {
            if (!initialized) {
                IMStandInServer.fail(callback, new IMStandInServer.Failure(IMStandInServer.ERR_SDK_NOT_INITIALIZED, "sdk not initialized"));
                return;
            }
            // userSig is only checked for being non-empty here, whereas the SDK has Tencent's
            // servers verify it, so any non-empty signature logs in with this stub.
            if (TextUtils.isEmpty(userID) || TextUtils.isEmpty(userSig)) {
                IMStandInServer.fail(callback, new IMStandInServer.Failure(IMStandInServer.ERR_INVALID_PARAMETERS, "userID or userSig is empty"));
                return;
            }
            loginUser = userID;
            IMStandInServer.register(userID);
        }
        IMStandInServer.succeed(callback);
        IMStandInServer.scheduleDelivery();
    }

    public void logout(V2TIMCallback callback) {
        synchronized (IMStandInServer.LOCK) {
            loginUser = null;
        }
        IMStandInServer.succeed(callback);
    }

    public String getLoginUser() {
        synchronized (IMStandInServer.LOCK) {
            return loginUser;
        }
    }

    /** The logged-in account; call with IMStandInServer.LOCK held. */
    String requireLogin() throws IMStandInServer.Failure {
        if (!initialized) {
            throw new IMStandInServer.Failure(IMStandInServer.ERR_SDK_NOT_INITIALIZED, "sdk not initialized");
        }
        if (loginUser == null) {
            throw new IMStandInServer.Failure(IMStandInServer.ERR_SDK_NOT_LOGGED_IN, "not logged in");
        }
        return loginUser;
    }

    public void addSimpleMsgListener(V2TIMSimpleMsgListener listener) {
        if (listener != null && !simpleMsgListeners.contains(listener)) {
            simpleMsgListeners.add(listener);
        }
    }

    /** Hands a received text or custom message to the simple listeners. */
    void dispatchNewMessage(V2TIMMessage message) {
        for (V2TIMSimpleMsgListener listener : simpleMsgListeners) {
            if (message.groupID == null) {
                V2TIMUserInfo sender = new V2TIMUserInfo();
                sender.userID = message.sender;
                sender.nickName = message.nickName;
                sender.faceUrl = message.faceUrl;
                if (message.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) {
                    listener.onRecvC2CTextMessage(message.msgID, sender, message.textElem.getText());
                } else if (message.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
                    listener.onRecvC2CCustomMessage(message.msgID, sender, message.customElem.getData());
                }
            } else {
                V2TIMGroupMemberInfo sender = new V2TIMGroupMemberInfo();
                sender.userID = message.sender;
                sender.nickName = message.nickName;
                sender.faceUrl = message.faceUrl;
                if (message.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) {
                    listener.onRecvGroupTextMessage(message.msgID, message.groupID, sender, message.textElem.getText());
                } else if (message.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
                    listener.onRecvGroupCustomMessage(message.msgID, message.groupID, sender, message.customElem.getData());
                }
            }
        }
    }

    /**
     * priority is dropped in this stub, while the SDK uses it to rank group messages.
     */
    public String sendGroupCustomMessage(byte[] customData, String groupID, int priority, V2TIMValueCallback<V2TIMMessage> callback) {
        V2TIMMessage message = V2TIMMessageManager.getInstance().createCustomMessage(customData);
        return V2TIMMessageManager.getInstance().send(message, null, groupID, false, callback);
    }

    public void setGroupListener(V2TIMGroupListener listener) {
        synchronized (IMStandInServer.LOCK) {
            groupListener = listener;
        }
    }

    /** Creates a group owned by the logged-in account; an empty groupID gets one assigned. */
    public void createGroup(String groupType, String groupID, String groupName, V2TIMValueCallback<String> callback) {
        String createdID;
        try {
            synchronized (IMStandInServer.LOCK) {
                String user = requireLogin();
                createdID = IMStandInServer.createGroup(user, groupType, groupID, groupName);
            }
        } catch (IMStandInServer.Failure failure) {
            IMStandInServer.fail(callback, failure);
            return;
        }
        IMStandInServer.succeed(callback, createdID);
    }

    public void joinGroup(String groupID, String message, V2TIMCallback callback) {
        String user;
        V2TIMGroupMemberInfo joined;
        try {
            synchronized (IMStandInServer.LOCK) {
                user = requireLogin();
                joined = IMStandInServer.joinGroup(user, groupID);
            }
        } catch (IMStandInServer.Failure failure) {
            IMStandInServer.fail(callback, failure);
            return;
        }
        IMStandInServer.succeed(callback);
        List<V2TIMGroupMemberInfo> members = new ArrayList<>();
        members.add(joined);
        IMStandInServer.postGroupEvent(user, listener -> listener.onMemberEnter(groupID, members));
    }

    public void quitGroup(String groupID, V2TIMCallback callback) {
        try {
            synchronized (IMStandInServer.LOCK) {
                String user = requireLogin();
                IMStandInServer.quitGroup(user, groupID);
            }
        } catch (IMStandInServer.Failure failure) {
            IMStandInServer.fail(callback, failure);
            return;
        }
        IMStandInServer.succeed(callback);
    }

    public void getUsersInfo(List<String> userIDList, V2TIMValueCallback<List<V2TIMUserFullInfo>> callback) {
        List<V2TIMUserFullInfo> result = new ArrayList<>();
        try {
            synchronized (IMStandInServer.LOCK) {
                requireLogin();
                if (userIDList == null || userIDList.isEmpty()) {
                    throw new IMStandInServer.Failure(IMStandInServer.ERR_INVALID_PARAMETERS, "userIDList is empty");
                }
                for (String userID : userIDList) {
                    result.add(IMStandInServer.profile(userID));
                }
            }
        } catch (IMStandInServer.Failure failure) {
            IMStandInServer.fail(callback, failure);
            return;
        }
        IMStandInServer.succeed(callback, result);
    }

    /** Changes the fields that were set on info in the logged-in account's profile. */
    public void setSelfInfo(V2TIMUserFullInfo info, V2TIMCallback callback) {
        try {
            synchronized (IMStandInServer.LOCK) {
                String user = requireLogin();
                IMStandInServer.updateProfile(user, info);
            }
        } catch (IMStandInServer.Failure failure) {
            IMStandInServer.fail(callback, failure);
            return;
        }
        IMStandInServer.succeed(callback);
    }
}
