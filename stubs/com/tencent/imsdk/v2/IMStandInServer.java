// Stand-in for the Tencent IM service that the IM SDK 5.1 (com.tencent.imsdk.v2) talks to, which can't be reached
// here: it keeps the accounts' profiles, the groups, each account's conversations and the messages not yet delivered
// to it, in memory for the life of the process. One account at a time is logged in on this process; a message sent to
// an account that is not logged in waits and is delivered when that account logs in.
package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

public final class IMStandInServer {

    static final int ERR_SDK_NOT_INITIALIZED = 6013;
    static final int ERR_SDK_NOT_LOGGED_IN = 6014;
    static final int ERR_INVALID_PARAMETERS = 6017;
    static final int ERR_SVR_GROUP_PERMISSION_DENY = 10007;
    static final int ERR_SVR_GROUP_SUPER_NOT_ALLOW_QUIT = 10009;
    static final int ERR_SVR_GROUP_NOT_FOUND = 10010;
    static final int ERR_SVR_GROUP_ALLREADY_MEMBER = 10013;
    static final int ERR_SVR_GROUP_GROUPID_IN_USED = 10021;

    static final Object LOCK = new Object();

    private static final Map<String, V2TIMUserFullInfo> profiles = new HashMap<>();
    private static final Map<String, Group> groups = new LinkedHashMap<>();
    /** Account id to its conversations, by conversation id. */
    private static final Map<String, Map<String, Conversation>> conversations = new HashMap<>();
    /** Account id to the messages it has received but not yet been handed. */
    private static final Map<String, List<V2TIMMessage>> undelivered = new HashMap<>();
    private static long lastSeq;
    private static int lastGroupNumber;

    private IMStandInServer() {
    }

    static final class Failure extends Exception {
        final int code;

        Failure(int code, String desc) {
            super(desc);
            this.code = code;
        }
    }

    private static final class Member {
        String userID;
        int role;
    }

    private static final class Group {
        String groupID;
        String groupType;
        String groupName;
        String faceUrl = "";
        String owner;
        final LinkedHashMap<String, Member> members = new LinkedHashMap<>();
        final LinkedHashMap<String, String> attributes = new LinkedHashMap<>();
    }

    private static final class Conversation {
        String conversationID;
        int type;
        /** The other account of a one-to-one conversation, or the group id. */
        String peer;
        final List<V2TIMMessage> messages = new ArrayList<>();
        int unreadCount;
    }

    // ---- Delivery to the logged-in account, always on the main looper ----

    static void runOnMain(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    static void succeed(V2TIMCallback callback) {
        if (callback != null) {
            runOnMain(callback::onSuccess);
        }
    }

    static <T> void succeed(V2TIMValueCallback<T> callback, T value) {
        if (callback != null) {
            runOnMain(() -> callback.onSuccess(value));
        }
    }

    static void fail(V2TIMCallback callback, Failure failure) {
        if (callback != null) {
            runOnMain(() -> callback.onError(failure.code, failure.getMessage()));
        }
    }

    static void fail(V2TIMValueCallback<?> callback, Failure failure) {
        if (callback != null) {
            runOnMain(() -> callback.onError(failure.code, failure.getMessage()));
        }
    }

    /** Posts a group event for the given account; it reaches the group listener only if that account is still logged in then. */
    static void postGroupEvent(String userID, Consumer<V2TIMGroupListener> event) {
        runOnMain(() -> {
            V2TIMGroupListener listener;
            synchronized (LOCK) {
                if (!userID.equals(V2TIMManager.getInstance().loginUser)) {
                    return;
                }
                listener = V2TIMManager.getInstance().groupListener;
            }
            if (listener != null) {
                event.accept(listener);
            }
        });
    }

    /** Hands the logged-in account the messages waiting for it. */
    static void scheduleDelivery() {
        runOnMain(IMStandInServer::deliver);
    }

    private static void deliver() {
        List<V2TIMMessage> messages;
        synchronized (LOCK) {
            String user = V2TIMManager.getInstance().loginUser;
            if (user == null) {
                return;
            }
            messages = undelivered.remove(user);
        }
        if (messages != null) {
            for (V2TIMMessage message : messages) {
                V2TIMMessageManager.getInstance().dispatchNewMessage(message);
                V2TIMManager.getInstance().dispatchNewMessage(message);
            }
        }
    }

    // ---- Accounts and profiles (call with LOCK held) ----

    static void register(String userID) {
        if (!profiles.containsKey(userID)) {
            V2TIMUserFullInfo info = new V2TIMUserFullInfo();
            info.userID = userID;
            profiles.put(userID, info);
        }
    }

    /** The profile of an account; an account that never set one has only its id. */
    static V2TIMUserFullInfo profile(String userID) {
        V2TIMUserFullInfo stored = profiles.get(userID);
        if (stored != null) {
            return stored.copy();
        }
        V2TIMUserFullInfo info = new V2TIMUserFullInfo();
        info.userID = userID;
        return info;
    }

    static void updateProfile(String userID, V2TIMUserFullInfo changes) {
        register(userID);
        V2TIMUserFullInfo stored = profiles.get(userID);
        changes.applyTo(stored);
    }

    // ---- Groups (call with LOCK held) ----

    private static Group group(String groupID) throws Failure {
        Group group = groupID == null ? null : groups.get(groupID);
        if (group == null) {
            throw new Failure(ERR_SVR_GROUP_NOT_FOUND, "group not found");
        }
        return group;
    }

    private static Member member(Group group, String userID) throws Failure {
        Member member = group.members.get(userID);
        if (member == null) {
            throw new Failure(ERR_SVR_GROUP_PERMISSION_DENY, "not a member of the group");
        }
        return member;
    }

    static String createGroup(String userID, String groupType, String groupID, String groupName) throws Failure {
        if (!V2TIMManager.GROUP_TYPE_WORK.equals(groupType) && !V2TIMManager.GROUP_TYPE_PUBLIC.equals(groupType)
                && !V2TIMManager.GROUP_TYPE_MEETING.equals(groupType)
                && !V2TIMManager.GROUP_TYPE_AVCHATROOM.equals(groupType)) {
            throw new Failure(ERR_INVALID_PARAMETERS, "invalid group type");
        }
        if (TextUtils.isEmpty(groupID)) {
            do {
                groupID = "@TGS#" + (++lastGroupNumber);
            } while (groups.containsKey(groupID));
        } else if (groups.containsKey(groupID)) {
            throw new Failure(ERR_SVR_GROUP_GROUPID_IN_USED, "group id in use");
        }
        Group group = new Group();
        group.groupID = groupID;
        group.groupType = groupType;
        group.groupName = groupName;
        group.owner = userID;
        Member owner = new Member();
        owner.userID = userID;
        owner.role = V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_OWNER;
        group.members.put(userID, owner);
        groups.put(groupID, group);
        return groupID;
    }

    static V2TIMGroupMemberInfo joinGroup(String userID, String groupID) throws Failure {
        Group group = group(groupID);
        if (group.members.containsKey(userID)) {
            throw new Failure(ERR_SVR_GROUP_ALLREADY_MEMBER, "already a member of the group");
        }
        Member member = new Member();
        member.userID = userID;
        member.role = V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_MEMBER;
        group.members.put(userID, member);
        return memberInfo(member);
    }

    static void quitGroup(String userID, String groupID) throws Failure {
        Group group = group(groupID);
        member(group, userID);
        if (userID.equals(group.owner) && !V2TIMManager.GROUP_TYPE_WORK.equals(group.groupType)) {
            throw new Failure(ERR_SVR_GROUP_SUPER_NOT_ALLOW_QUIT, "the owner can't quit the group");
        }
        group.members.remove(userID);
    }

    static V2TIMGroupInfoResult groupInfoResult(String groupID) {
        V2TIMGroupInfoResult result = new V2TIMGroupInfoResult();
        Group group = groupID == null ? null : groups.get(groupID);
        if (group == null) {
            result.resultCode = ERR_SVR_GROUP_NOT_FOUND;
            result.resultMessage = "group not found";
        } else {
            result.resultMessage = "";
            result.groupInfo = groupInfo(group);
        }
        return result;
    }

    /** Adds or overwrites the given keys. */
    static Map<String, String> putGroupAttributes(String userID, String groupID, Map<String, String> attributes) throws Failure {
        Group group = group(groupID);
        member(group, userID);
        if (attributes != null) {
            group.attributes.putAll(attributes);
        }
        return new HashMap<>(group.attributes);
    }

    /** The given keys that are set, or all attributes when keys is null or empty. */
    static Map<String, String> getGroupAttributes(String userID, String groupID, List<String> keys) throws Failure {
        Group group = group(groupID);
        member(group, userID);
        Map<String, String> result = new HashMap<>();
        for (Map.Entry<String, String> entry : group.attributes.entrySet()) {
            if (keys == null || keys.isEmpty() || keys.contains(entry.getKey())) {
                result.put(entry.getKey(), entry.getValue());
            }
        }
        return result;
    }

    static List<V2TIMGroupMemberFullInfo> members(String userID, String groupID, int filter) throws Failure {
        Group group = group(groupID);
        member(group, userID);
        List<V2TIMGroupMemberFullInfo> list = new ArrayList<>();
        for (Member member : group.members.values()) {
            boolean wanted;
            switch (filter) {
                case V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_FILTER_OWNER:
                    wanted = member.role == V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_OWNER;
                    break;
                case V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_FILTER_ADMIN:
                    wanted = member.role == V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_ADMIN;
                    break;
                case V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_FILTER_COMMON:
                    wanted = member.role == V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_MEMBER;
                    break;
                default:
                    wanted = true;
            }
            if (wanted) {
                list.add(memberInfo(member));
            }
        }
        return list;
    }

    private static V2TIMGroupMemberFullInfo memberInfo(Member member) {
        V2TIMUserFullInfo profile = profile(member.userID);
        V2TIMGroupMemberFullInfo info = new V2TIMGroupMemberFullInfo();
        info.userID = member.userID;
        info.nickName = profile.nickName;
        info.faceUrl = profile.faceUrl;
        return info;
    }

    private static V2TIMGroupInfo groupInfo(Group group) {
        V2TIMGroupInfo info = new V2TIMGroupInfo();
        info.groupID = group.groupID;
        info.groupName = group.groupName;
        info.faceUrl = group.faceUrl;
        info.owner = group.owner;
        info.memberCount = group.members.size();
        return info;
    }

    // ---- Messages and conversations (call with LOCK held) ----

    static String newMessageID() {
        return System.currentTimeMillis() + "-" + (++lastSeq);
    }

    /**
     * Sends a message from the given account: to one account (receiver) or to every member of a group (groupID). The
     * message becomes the sender's copy; each receiver gets its own copy, waiting until it is logged in. A message sent
     * with onlineUserOnly is kept nowhere and reaches only a receiver that is logged in right now. The caller then
     * calls scheduleDelivery.
     */
    static void send(String sender, V2TIMMessage message, String receiver, String groupID, boolean onlineUserOnly) throws Failure {
        List<String> receivers = new ArrayList<>();
        if (!TextUtils.isEmpty(groupID)) {
            Group group = group(groupID);
            if (!SERVICE_ACCOUNT.equals(sender)) {
                member(group, sender);
            }
            for (String memberID : group.members.keySet()) {
                if (!memberID.equals(sender)) {
                    receivers.add(memberID);
                }
            }
            message.groupID = groupID;
            message.userID = null;
        } else if (!TextUtils.isEmpty(receiver)) {
            receivers.add(receiver);
            message.groupID = null;
            message.userID = receiver;
        } else {
            throw new Failure(ERR_INVALID_PARAMETERS, "no receiver or group");
        }
        if (message.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_NONE) {
            throw new Failure(ERR_INVALID_PARAMETERS, "empty message");
        }
        V2TIMUserFullInfo profile = profile(sender);
        message.seq = ++lastSeq;
        message.timestamp = System.currentTimeMillis() / 1000;
        message.sender = sender;
        message.nickName = profile.nickName;
        message.faceUrl = profile.faceUrl;
        message.self = true;
        message.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC;

        String online = V2TIMManager.getInstance().loginUser;
        if (!onlineUserOnly) {
            String ownConversation = groupID != null && !groupID.isEmpty() ? "group_" + groupID : "c2c_" + receiver;
            store(sender, ownConversation, message, false);
        }
        for (String userID : receivers) {
            if (onlineUserOnly && !userID.equals(online)) {
                continue;
            }
            V2TIMMessage copy = message.copyForReceiver();
            if (!onlineUserOnly) {
                store(userID, message.groupID != null ? "group_" + message.groupID : "c2c_" + sender, copy, true);
            }
            List<V2TIMMessage> waiting = undelivered.get(userID);
            if (waiting == null) {
                waiting = new ArrayList<>();
                undelivered.put(userID, waiting);
            }
            waiting.add(copy);
        }
    }

    private static void store(String owner, String conversationID, V2TIMMessage message, boolean unread) {
        Conversation conversation = conversation(owner, conversationID, true);
        conversation.messages.add(message);
        if (unread) {
            conversation.unreadCount++;
        }
    }

    private static Map<String, Conversation> conversationsOf(String owner) {
        Map<String, Conversation> own = conversations.get(owner);
        if (own == null) {
            own = new LinkedHashMap<>();
            conversations.put(owner, own);
        }
        return own;
    }

    private static Conversation conversation(String owner, String conversationID, boolean create) {
        Map<String, Conversation> own = conversationsOf(owner);
        Conversation conversation = own.get(conversationID);
        if (conversation == null && create) {
            conversation = new Conversation();
            conversation.conversationID = conversationID;
            if (conversationID.startsWith("group_")) {
                conversation.type = V2TIMConversation.V2TIM_GROUP;
                conversation.peer = conversationID.substring("group_".length());
            } else {
                conversation.type = V2TIMConversation.V2TIM_C2C;
                conversation.peer = conversationID.substring("c2c_".length());
            }
            own.put(conversationID, conversation);
        }
        return conversation;
    }

    /** Up to count messages older than lastMsg (or the newest ones when lastMsg is null), newest first. */
    static List<V2TIMMessage> history(String owner, String conversationID, int count, V2TIMMessage lastMsg) {
        List<V2TIMMessage> result = new ArrayList<>();
        Conversation conversation = conversation(owner, conversationID, false);
        if (conversation == null) {
            return result;
        }
        for (int i = conversation.messages.size() - 1; i >= 0 && result.size() < count; i--) {
            V2TIMMessage message = conversation.messages.get(i);
            if (lastMsg == null || message.seq < lastMsg.seq) {
                result.add(message);
            }
        }
        return result;
    }

    /** Marks a conversation read. */
    static void markRead(String owner, String conversationID) {
        Conversation conversation = conversation(owner, conversationID, false);
        if (conversation == null) {
            return;
        }
        conversation.unreadCount = 0;
        scheduleDelivery();
    }

    /** The account's conversations, the one with the latest message first. */
    static List<V2TIMConversation> conversationList(String owner) {
        List<Conversation> list = new ArrayList<>(conversationsOf(owner).values());
        Collections.sort(list, (a, b) -> Long.compare(lastSeq(b), lastSeq(a)));
        List<V2TIMConversation> result = new ArrayList<>();
        for (Conversation conversation : list) {
            result.add(snapshot(conversation));
        }
        return result;
    }

    static void deleteConversation(String owner, String conversationID) {
        conversationsOf(owner).remove(conversationID);
        List<V2TIMMessage> waiting = undelivered.get(owner);
        if (waiting != null) {
            for (Iterator<V2TIMMessage> iterator = waiting.iterator(); iterator.hasNext(); ) {
                V2TIMMessage message = iterator.next();
                String id = message.groupID != null ? "group_" + message.groupID : "c2c_" + message.sender;
                if (id.equals(conversationID)) {
                    iterator.remove();
                }
            }
        }
    }

    private static long lastSeq(Conversation conversation) {
        return conversation.messages.isEmpty() ? 0 : conversation.messages.get(conversation.messages.size() - 1).seq;
    }

    private static V2TIMConversation snapshot(Conversation conversation) {
        V2TIMConversation result = new V2TIMConversation();
        result.conversationID = conversation.conversationID;
        result.type = conversation.type;
        result.unreadCount = conversation.unreadCount;
        result.lastMessage = conversation.messages.isEmpty() ? null : conversation.messages.get(conversation.messages.size() - 1);
        if (conversation.type == V2TIMConversation.V2TIM_GROUP) {
            result.groupID = conversation.peer;
            Group group = groups.get(conversation.peer);
            result.showName = group == null || TextUtils.isEmpty(group.groupName) ? conversation.peer : group.groupName;
            result.faceUrl = group == null ? null : group.faceUrl;
        } else {
            result.userID = conversation.peer;
            V2TIMUserFullInfo profile = profile(conversation.peer);
            result.showName = TextUtils.isEmpty(profile.nickName) ? conversation.peer : profile.nickName;
            result.faceUrl = profile.faceUrl;
        }
        return result;
    }

    /**
     * The service's own send, used by a backend (as with the IM service's server-side send): a one-to-one custom
     * message from fromUserID to toUserID, kept for toUserID until it is logged in.
     */
    public static void sendC2CCustomMessage(String fromUserID, String toUserID, byte[] data) {
        V2TIMMessage message = V2TIMMessageManager.getInstance().createCustomMessage(data);
        synchronized (LOCK) {
            register(fromUserID);
            try {
                send(fromUserID, message, toUserID, null, false);
            } catch (Failure failure) {
                throw new IllegalArgumentException(failure.getMessage());
            }
        }
        scheduleDelivery();
    }

    /** The account the service's own group messages come from (the app's system notice account). */
    static final String SERVICE_ACCOUNT = "0000";

    /**
     * The service's own group message, used by a backend (as with the IM service's server-side send to a group): a
     * custom message from SERVICE_ACCOUNT to the members of an existing group that are logged in right now. A group
     * nobody has opened yet is left alone.
     */
    public static void sendGroupCustomMessageByService(String groupID, byte[] data) {
        V2TIMMessage message = V2TIMMessageManager.getInstance().createCustomMessage(data);
        synchronized (LOCK) {
            if (!groups.containsKey(groupID)) {
                return;
            }
            register(SERVICE_ACCOUNT);
            try {
                send(SERVICE_ACCOUNT, message, null, groupID, true);
            } catch (Failure failure) {
                throw new IllegalArgumentException(failure.getMessage());
            }
        }
        scheduleDelivery();
    }

    /**
     * A custom group message from an account that uses the app on another device, as the IM service sees it: that
     * app joins the group when it is not yet a member and sends the message to the members, as the SDK send does.
     */
    public static void sendGroupCustomMessage(String fromUserID, String groupID, byte[] data) {
        V2TIMMessage message = V2TIMMessageManager.getInstance().createCustomMessage(data);
        synchronized (LOCK) {
            register(fromUserID);
            try {
                if (!group(groupID).members.containsKey(fromUserID)) {
                    joinGroup(fromUserID, groupID);
                }
                send(fromUserID, message, null, groupID, false);
            } catch (Failure failure) {
                throw new IllegalArgumentException(failure.getMessage());
            }
        }
        scheduleDelivery();
    }

    /**
     * The account signs in on another device, as the IM service sees it: the session on this process ends and its
     * SDK listener hears onKickedOffline.
     */
    public static void loginOnOtherDevice(String userID) {
        V2TIMSDKListener listener;
        synchronized (LOCK) {
            V2TIMManager manager = V2TIMManager.getInstance();
            if (!userID.equals(manager.loginUser)) {
                return;
            }
            manager.loginUser = null;
            listener = manager.sdkListener;
        }
        if (listener != null) {
            runOnMain(listener::onKickedOffline);
        }
    }

    /**
     * The service's own change of a group's attributes, used by a backend (as with the IM service's server-side
     * attribute change): adds or overwrites the given keys of an existing group and tells the logged-in account when
     * it is a member. A group nobody has opened yet is left alone.
     */
    public static void setGroupAttributesByService(String groupID, Map<String, String> attributes) {
        Map<String, String> result;
        String online;
        synchronized (LOCK) {
            Group group = groups.get(groupID);
            if (group == null) {
                return;
            }
            group.attributes.putAll(attributes);
            result = new HashMap<>(group.attributes);
            online = V2TIMManager.getInstance().loginUser;
            if (online == null || !group.members.containsKey(online)) {
                return;
            }
        }
        postGroupEvent(online, listener -> listener.onGroupAttributeChanged(groupID, result));
    }
}
