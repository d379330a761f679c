package app.lantaren.api;

import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.lanrorex.basebiz.account.bean.UserDetailInfo;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMGroupChangeInfo;
import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.imsdk.v2.V2TIMGroupInfoResult;
import com.tencent.imsdk.v2.V2TIMGroupListener;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.liteav.audio.TXAudioEffectManager;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;

import app.account.AccountManager;
import app.im.login.ImLoginManager;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The voice-room engine. A room is an IM group whose id is the room id, and a TRTC audio room of the
 * same id:
 * <ul>
 * <li>The room's chat and events are custom group messages. Their data is the JSON
 * {"cmd": command, "data": text, "user": sender's profile as UserDetailInfo.toRoomMsgUserInfo()};
 * "user" may be left out (the IM profile of the sender is used then). A sender does not get its
 * own group messages back.</li>
 * <li>The seats are the group's attributes "seat0" ... "seat8", each the JSON of a seat
 * (TXSeatInfo: status 0 open, 1 closed, 2 taken; mute; userId; micro). The backend decides the
 * seats; updateSeatInfo applies what it sent and stores it in the group's attributes.</li>
 * <li>Users hear the room as TRTC audience; a user on a seat speaks as anchor, with the microphone
 * on when setMicEnabled(true) was called and the seat is not muted.</li>
 * </ul>
 * Events go to the room listener (LantaRenManager), on the main thread.
 */
public class LantaRenEngine {

    private static final String TAG = "LantaRenEngine";

    /**
     * Seats of a room: "seat0" is the host's seat, "seat8" the boss's.
     */
    public static final int SEAT_COUNT = 9;

    /**
     * Error code for a call that needs a room when the engine is in none.
     */
    public static final int ERR_NOT_IN_ROOM = -1;

    private static final int IM_ERR_GROUP_NOT_FOUND = 10010;
    private static final int IM_ERR_ALREADY_MEMBER = 10013;
    private static final int VOLUME_INTERVAL_MS = 300;

    private static LantaRenEngine instance;

    private final TRTCCloud trtcCloud;
    private LantaRenListener roomListener;

    /**
     * The room being entered or in, null when none.
     */
    private String roomId;
    /**
     * Bumped on every enter and exit, so that answers for an earlier room are dropped.
     */
    private int session;
    /**
     * The IM group of roomId is joined.
     */
    private boolean groupJoined;
    /**
     * The TRTC room of roomId is entered.
     */
    private boolean inRoom;
    private ResultCallback pendingEnter;
    /**
     * The seats were set by updateSeatInfo before the group was joined: they are written to the
     * group once it is.
     */
    private boolean seatsFromBackend;
    private List<SeatInfo> seats = emptySeats();
    /**
     * The seats of roomId were applied once: the first seats of a room are reported even when all are empty.
     */
    private boolean seatsApplied;
    private boolean micEnabled;
    /**
     * The current user is on a seat as far as TRTC knows (anchor role).
     */
    private boolean speaking;

    private LantaRenEngine(Application application) {
        this.trtcCloud = TRTCCloud.sharedInstance(application);
        V2TIMManager.getInstance().setGroupListener(groupListener);
        V2TIMManager.getInstance().addSimpleMsgListener(messageListener);
    }

    public static synchronized LantaRenEngine getInstance(Application application) {
        if (instance == null) {
            instance = new LantaRenEngine(application);
        }
        return instance;
    }

    public void setRoomListener(LantaRenListener roomListener) {
        this.roomListener = roomListener;
    }

    // ---- Entering and leaving ----

    /**
     * Enters the room: joins its IM group (opening it when nobody has yet), then its TRTC room as
     * audience. A room the engine is in is left first. callback gets 0 once both are entered, or
     * the IM or TRTC error code.
     */
    public void enterRoom(String roomId, ResultCallback callback) {
        if (TextUtils.isEmpty(roomId)) {
            report(callback, ERR_NOT_IN_ROOM, "no room id");
            return;
        }
        if (roomId.equals(this.roomId) && inRoom) {
            report(callback, 0, "");
            return;
        }
        if (this.roomId != null) {
            leave(null);
        }
        this.roomId = roomId;
        final int current = ++session;
        pendingEnter = callback;
        V2TIMManager.getInstance().joinGroup(roomId, "", new V2TIMCallback() {
            @Override
            public void onSuccess() {
                onGroupJoined(current);
            }

            @Override
            public void onError(int code, String desc) {
                if (current != session) {
                    return;
                }
                if (code == IM_ERR_ALREADY_MEMBER) {
                    onGroupJoined(current);
                } else if (code == IM_ERR_GROUP_NOT_FOUND) {
                    createGroup(current);
                } else {
                    failEnter(current, code, desc);
                }
            }
        });
    }

    private void createGroup(final int current) {
        V2TIMManager.getInstance().createGroup(V2TIMManager.GROUP_TYPE_AVCHATROOM, roomId, roomId,
                new V2TIMValueCallback<String>() {
                    @Override
                    public void onSuccess(String groupId) {
                        onGroupJoined(current);
                    }

                    @Override
                    public void onError(int code, String desc) {
                        failEnter(current, code, desc);
                    }
                });
    }

    private void onGroupJoined(final int current) {
        if (current != session) {
            return;
        }
        groupJoined = true;
        if (seatsFromBackend) {
            writeSeats();
        } else {
            V2TIMManager.getGroupManager().getGroupAttributes(roomId, null, new V2TIMValueCallback<Map<String, String>>() {
                @Override
                public void onSuccess(Map<String, String> attributes) {
                    if (current == session && !seatsFromBackend) {
                        applySeats(attributes != null ? attributes : new HashMap<String, String>());
                    }
                }

                @Override
                public void onError(int code, String desc) {
                    LogUtils.w(TAG, "getGroupAttributes failed", code, desc);
                }
            });
        }
        trtcCloud.setListener(trtcListener);
        TRTCCloudDef.TRTCParams params = new TRTCCloudDef.TRTCParams();
        params.sdkAppId = ImLoginManager.sdkAppId;
        params.userId = AccountManager.getInstance().getUid();
        params.userSig = AccountManager.getInstance().getUserSig();
        params.strRoomId = roomId;
        params.role = TRTCCloudDef.TRTCRoleAudience;
        trtcCloud.enterRoom(params, TRTCCloudDef.TRTC_APP_SCENE_VOICE_CHATROOM);
    }

    private void onTrtcEntered() {
        inRoom = true;
        trtcCloud.enableAudioVolumeEvaluation(VOLUME_INTERVAL_MS);
        // Entering makes the user audience again: the seat decides the role from here.
        speaking = false;
        applySelfAudio();
        ResultCallback callback = pendingEnter;
        pendingEnter = null;
        report(callback, 0, "");
        final int current = session;
        V2TIMManager.getGroupManager().getGroupsInfo(Collections.singletonList(roomId),
                new V2TIMValueCallback<List<V2TIMGroupInfoResult>>() {
                    @Override
                    public void onSuccess(List<V2TIMGroupInfoResult> results) {
                        if (current != session || ObjectUtils.isEmpty(results) || results.get(0).getGroupInfo() == null) {
                            return;
                        }
                        V2TIMGroupInfo info = results.get(0).getGroupInfo();
                        if (roomListener != null) {
                            roomListener.onRoomJoined(roomId, info.getGroupName(), info.getOwner(), info.getFaceUrl());
                        }
                    }

                    @Override
                    public void onError(int code, String desc) {
                        LogUtils.w(TAG, "getGroupsInfo failed", code, desc);
                    }
                });
    }

    private void failEnter(int current, int code, String desc) {
        if (current != session) {
            return;
        }
        LogUtils.e(TAG, "enterRoom failed", code, desc);
        ResultCallback callback = pendingEnter;
        pendingEnter = null;
        leave(null);
        report(callback, code, desc);
    }

    /**
     * Leaves the room the engine is in (LantaRenManager calls this when it exits a room): the TRTC
     * room is left and the IM group quit. callback gets 0 once the room is left; it also gets 0
     * when the engine is in no room.
     */
    public void queryCurrentRoom(ResultCallback callback) {
        if (roomId == null) {
            report(callback, 0, "");
            return;
        }
        leave(callback);
    }

    private void leave(final ResultCallback callback) {
        final String leaving = roomId;
        final boolean quitGroup = groupJoined;
        session++;
        pendingEnter = null;
        roomId = null;
        groupJoined = false;
        seatsFromBackend = false;
        seats = emptySeats();
        seatsApplied = false;
        micEnabled = false;
        if (speaking) {
            trtcCloud.stopLocalAudio();
            speaking = false;
        }
        inRoom = false;
        trtcCloud.exitRoom();
        if (!quitGroup) {
            report(callback, 0, "");
            return;
        }
        V2TIMManager.getInstance().quitGroup(leaving, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                report(callback, 0, "");
            }

            @Override
            public void onError(int code, String desc) {
                // The owner of a group can't quit it; the room is left all the same.
                LogUtils.w(TAG, "quitGroup failed", code, desc);
                report(callback, 0, "");
            }
        });
    }

    /**
     * Checks that a room exists (LantaRenManager.checkRoomStatus): callback gets 0 for a room whose
     * group exists, otherwise the IM error code.
     */
    public void kickUser(String roomId, final ResultCallback callback) {
        if (TextUtils.isEmpty(roomId)) {
            report(callback, ERR_NOT_IN_ROOM, "no room id");
            return;
        }
        V2TIMManager.getGroupManager().getGroupsInfo(Collections.singletonList(roomId),
                new V2TIMValueCallback<List<V2TIMGroupInfoResult>>() {
                    @Override
                    public void onSuccess(List<V2TIMGroupInfoResult> results) {
                        V2TIMGroupInfoResult result = results.get(0);
                        report(callback, result.getResultCode(), result.getResultMessage());
                    }

                    @Override
                    public void onError(int code, String desc) {
                        report(callback, code, desc);
                    }
                });
    }

    // ---- Room messages ----

    /**
     * Sends the room message command with its data to the room (LantaRenManager.joinRoom).
     * callback gets 0 once it is sent, or the IM error code.
     */
    public void sendInvite(String command, String data, ResultCallback callback) {
        send(command, data, null, callback);
    }

    /**
     * Sends the room message action with its data extraJson to the room, under the sender name
     * displayName when that is not empty. Returns the message id, empty when not in a room.
     */
    public String sendCustomMessage(String action, String displayName, String extraJson, ResultCallback callback) {
        return send(action, extraJson, displayName, callback);
    }

    private String send(String command, String data, String displayName, final ResultCallback callback) {
        if (roomId == null || !groupJoined) {
            report(callback, ERR_NOT_IN_ROOM, "not in a room");
            return "";
        }
        RoomMessage message = new RoomMessage();
        message.cmd = command;
        message.data = data;
        UserDetailInfo self = AccountManager.getInstance().getUserDetail();
        if (self != null) {
            message.user = self.toRoomMsgUserInfo();
        }
        message.name = TextUtils.isEmpty(displayName) ? null : displayName;
        byte[] bytes = GsonUtils.toJson(message).getBytes(StandardCharsets.UTF_8);
        return V2TIMManager.getInstance().sendGroupCustomMessage(bytes, roomId, V2TIMMessage.V2TIM_PRIORITY_NORMAL,
                new V2TIMValueCallback<V2TIMMessage>() {
                    @Override
                    public void onSuccess(V2TIMMessage sent) {
                        report(callback, 0, "");
                    }

                    @Override
                    public void onError(int code, String desc) {
                        report(callback, code, desc);
                    }
                });
    }

    /**
     * The data of a room message.
     */
    private static class RoomMessage {
        String cmd;
        String data;
        /**
         * The sender's profile (UserDetailInfo JSON).
         */
        String user;
        /**
         * Name to show for the sender instead of the profile's.
         */
        String name;
    }

    private final V2TIMSimpleMsgListener messageListener = new V2TIMSimpleMsgListener() {
        @Override
        public void onRecvGroupTextMessage(String msgID, String groupID, V2TIMGroupMemberInfo sender, String text) {
            if (roomListener != null && groupID != null && groupID.equals(roomId)) {
                roomListener.onMessageReceived(sender.getUserID(), text);
            }
        }

        @Override
        public void onRecvGroupCustomMessage(String msgID, String groupID, V2TIMGroupMemberInfo sender, byte[] customData) {
            if (groupID == null || !groupID.equals(roomId) || customData == null) {
                return;
            }
            RoomMessage message;
            try {
                message = GsonUtils.fromJson(new String(customData, StandardCharsets.UTF_8), RoomMessage.class);
            } catch (RuntimeException e) {
                LogUtils.w(TAG, "not a room message", e);
                return;
            }
            if (message == null || TextUtils.isEmpty(message.cmd)) {
                return;
            }
            UserDetailInfo detail = null;
            if (!TextUtils.isEmpty(message.user)) {
                try {
                    detail = GsonUtils.fromJson(message.user, UserDetailInfo.class);
                } catch (RuntimeException e) {
                    LogUtils.w(TAG, "bad sender profile", e);
                }
            }
            UserInfo user = userInfo(sender.getUserID(), sender.getNickName(), sender.getFaceUrl(), detail);
            if (!TextUtils.isEmpty(message.name)) {
                user.userName = message.name;
            }
            if (roomListener != null) {
                roomListener.onUserKicked(message.cmd, message.data == null ? "" : message.data, user);
            }
        }
    };

    // ---- Group events ----

    private final V2TIMGroupListener groupListener = new V2TIMGroupListener() {
        @Override
        public void onMemberEnter(String groupID, List<V2TIMGroupMemberInfo> memberList) {
            if (roomListener == null || !ObjectUtils.equals(groupID, roomId) || memberList == null) {
                return;
            }
            for (V2TIMGroupMemberInfo member : memberList) {
                roomListener.onUserJoined(userInfo(member.getUserID(), member.getNickName(), member.getFaceUrl(), null));
            }
        }

        @Override
        public void onMemberLeave(String groupID, V2TIMGroupMemberInfo member) {
            if (roomListener != null && ObjectUtils.equals(groupID, roomId) && member != null) {
                roomListener.onUserLeft(userInfo(member.getUserID(), member.getNickName(), member.getFaceUrl(), null));
            }
        }

        @Override
        public void onGroupDismissed(String groupID, V2TIMGroupMemberInfo opUser) {
            if (roomListener != null && ObjectUtils.equals(groupID, roomId)) {
                roomListener.onRoomClosed(groupID, "房间已解散");
            }
        }

        @Override
        public void onGroupInfoChanged(final String groupID, List<V2TIMGroupChangeInfo> changeInfos) {
            if (roomListener == null || !ObjectUtils.equals(groupID, roomId)) {
                return;
            }
            if (changeInfos != null) {
                for (V2TIMGroupChangeInfo change : changeInfos) {
                    if (change.getType() == V2TIMGroupChangeInfo.V2TIM_GROUP_INFO_CHANGE_TYPE_NOTIFICATION) {
                        roomListener.onInviteReceived(groupID, change.getValue());
                    }
                }
            }
            V2TIMManager.getGroupManager().getGroupsInfo(Collections.singletonList(groupID),
                    new V2TIMValueCallback<List<V2TIMGroupInfoResult>>() {
                        @Override
                        public void onSuccess(List<V2TIMGroupInfoResult> results) {
                            if (roomListener == null || !ObjectUtils.equals(groupID, roomId)
                                    || ObjectUtils.isEmpty(results) || results.get(0).getGroupInfo() == null) {
                                return;
                            }
                            roomListener.onRoomInfoUpdated(roomInfo(results.get(0).getGroupInfo()));
                        }

                        @Override
                        public void onError(int code, String desc) {
                            LogUtils.w(TAG, "getGroupsInfo failed", code, desc);
                        }
                    });
        }

        @Override
        public void onGroupAttributeChanged(String groupID, Map<String, String> groupAttributeMap) {
            if (ObjectUtils.equals(groupID, roomId) && groupAttributeMap != null) {
                applySeats(groupAttributeMap);
            }
        }
    };

    private static RoomInfo roomInfo(V2TIMGroupInfo info) {
        RoomInfo roomInfo = new RoomInfo();
        try {
            roomInfo.roomId = Integer.parseInt(info.getGroupID());
        } catch (NumberFormatException e) {
            roomInfo.roomId = 0;
        }
        roomInfo.roomName = info.getGroupName();
        roomInfo.coverUrl = info.getFaceUrl();
        roomInfo.ownerId = info.getOwner();
        roomInfo.memberCount = info.getMemberCount();
        return roomInfo;
    }

    // ---- Seats ----

    /**
     * Applies the seats the backend sent for roomId ("seat0" ... "seat8", see LiveRoomInfo.SeatInfo)
     * and stores them in the room's group attributes.
     */
    public void updateSeatInfo(String roomId, Map<String, String> seatMap) {
        if (seatMap == null || roomId == null || !roomId.equals(this.roomId)) {
            LogUtils.w(TAG, "updateSeatInfo for a room the engine is not in", roomId);
            return;
        }
        seatsFromBackend = true;
        applySeats(seatMap);
        if (groupJoined) {
            writeSeats();
        }
    }

    private void writeSeats() {
        HashMap<String, String> attributes = new HashMap<>();
        for (int i = 0; i < seats.size(); i++) {
            attributes.put("seat" + i, GsonUtils.toJson(seats.get(i)));
        }
        V2TIMManager.getGroupManager().setGroupAttributes(roomId, attributes, new V2TIMCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String desc) {
                LogUtils.w(TAG, "setGroupAttributes failed", code, desc);
            }
        });
    }

    /**
     * Takes the seats from "seat0" ... "seat8" and, when they are the room's first or differ from
     * the seats the engine has, tells the listener what changed: the new seat list first, then each
     * user who took or left a seat, each seat muted or unmuted, each seat opened or closed.
     */
    private void applySeats(Map<String, String> seatMap) {
        List<SeatInfo> next = new ArrayList<>();
        for (int i = 0; i < SEAT_COUNT; i++) {
            next.add(parseSeat(seatMap.get("seat" + i)));
        }
        List<SeatInfo> previous = seats;
        if (seatsApplied && GsonUtils.toJson(previous).equals(GsonUtils.toJson(next))) {
            return;
        }
        seatsApplied = true;
        seats = next;
        applySelfAudio();
        if (roomListener == null) {
            return;
        }
        roomListener.onSeatsUpdated(new ArrayList<>(next));
        for (int i = 0; i < SEAT_COUNT; i++) {
            SeatInfo before = previous.get(i);
            SeatInfo after = next.get(i);
            String beforeUser = occupant(before);
            String afterUser = occupant(after);
            if (!ObjectUtils.equals(beforeUser, afterUser)) {
                if (beforeUser != null) {
                    roomListener.onSeatLeft(i, seatUser(beforeUser));
                }
                if (afterUser != null) {
                    roomListener.onSeatTaken(i, seatUser(afterUser));
                }
            }
            if (before.mute != after.mute) {
                roomListener.onMuteChanged(i, after.mute);
            }
            if ((before.status == 1) != (after.status == 1)) {
                roomListener.onMicStatusChanged(i, after.status != 1);
            }
        }
    }

    private static SeatInfo parseSeat(String json) {
        SeatInfo seat = null;
        if (!TextUtils.isEmpty(json)) {
            try {
                seat = GsonUtils.fromJson(json, SeatInfo.class);
            } catch (RuntimeException e) {
                LogUtils.w(TAG, "bad seat", json, e);
            }
        }
        return seat != null ? seat : new SeatInfo();
    }

    private static List<SeatInfo> emptySeats() {
        List<SeatInfo> list = new ArrayList<>();
        for (int i = 0; i < SEAT_COUNT; i++) {
            list.add(new SeatInfo());
        }
        return list;
    }

    /**
     * The user on a taken seat, null for an open or closed one.
     */
    private static String occupant(SeatInfo seat) {
        return seat.status == 2 && !TextUtils.isEmpty(seat.userId) ? seat.userId : null;
    }

    private SeatInfo seatOf(String userId) {
        if (TextUtils.isEmpty(userId)) {
            return null;
        }
        for (SeatInfo seat : seats) {
            if (userId.equals(occupant(seat))) {
                return seat;
            }
        }
        return null;
    }

    public boolean isUserOnSeat(String userId) {
        return seatOf(userId) != null;
    }

    /**
     * Makes TRTC follow the current user's seat: on a seat the user speaks (anchor) with the
     * microphone on when it is enabled and the seat is not muted; off a seat the user only listens.
     */
    private void applySelfAudio() {
        if (!inRoom) {
            return;
        }
        SeatInfo own = seatOf(AccountManager.getInstance().getUid());
        if (own != null) {
            if (!speaking) {
                trtcCloud.switchRole(TRTCCloudDef.TRTCRoleAnchor);
                trtcCloud.startLocalAudio();
                speaking = true;
            }
            trtcCloud.muteLocalAudio(!micEnabled || own.mute);
        } else if (speaking) {
            trtcCloud.stopLocalAudio();
            trtcCloud.switchRole(TRTCCloudDef.TRTCRoleAudience);
            speaking = false;
            micEnabled = false;
        }
    }

    // ---- Audio ----

    /**
     * Turns the current user's microphone on or off; it is heard only while the user is on a seat
     * that is not muted.
     */
    public void setMicEnabled(boolean enabled) {
        micEnabled = enabled;
        applySelfAudio();
    }

    /**
     * Whether the current user's microphone is on. (The room screen's mute switch reads it through
     * LantaRenManager.isEngineReady.)
     */
    public boolean isConnected() {
        return micEnabled;
    }

    /**
     * Stops hearing userId, or for the current user turns the own microphone off. callback gets 0.
     */
    public void muteUser(String userId, ResultCallback callback) {
        if (ObjectUtils.equals(userId, AccountManager.getInstance().getUid())) {
            setMicEnabled(false);
        } else {
            trtcCloud.muteRemoteAudio(userId, true);
        }
        report(callback, 0, "");
    }

    /**
     * Switches TRTC between anchor (20) and audience (21).
     */
    public void setAudioRole(int role) {
        trtcCloud.switchRole(role);
    }

    /**
     * Plays the room through the speaker, or through the earpiece.
     */
    public void setSpeakerOn(boolean on) {
        trtcCloud.setAudioRoute(on ? TRTCCloudDef.TRTC_AUDIO_ROUTE_SPEAKER : TRTCCloudDef.TRTC_AUDIO_ROUTE_EARPIECE);
    }

    /**
     * Sets the TRTC audio quality the room's sound is sent with.
     */
    public void setAudioQuality(int quality) {
        trtcCloud.setAudioQuality(quality);
    }

    public TXAudioEffectManager getAudioEffectManager() {
        return trtcCloud.getAudioEffectManager();
    }

    private final TRTCCloudListener trtcListener = new TRTCCloudListener() {
        @Override
        public void onEnterRoom(long result) {
            // Only the answer for the room being entered counts.
            if (roomId == null || !groupJoined || inRoom) {
                return;
            }
            if (result > 0) {
                onTrtcEntered();
            } else {
                failEnter(session, (int) result, "enter trtc room failed");
            }
        }

        @Override
        public void onExitRoom(int reason) {
            // 1: removed from the room, 2: the room was dismissed. 0 is the engine's own exit.
            if (reason != 0 && roomId != null && roomListener != null) {
                roomListener.onKicked(reason == 2 ? "房间已解散" : "你已被移出房间");
            }
        }

        @Override
        public void onError(int errCode, String errMsg, Bundle extraInfo) {
            if (roomListener != null) {
                roomListener.onError(errCode, errMsg);
            }
        }

        @Override
        public void onUserVoiceVolume(ArrayList<TRTCCloudDef.TRTCVolumeInfo> userVolumes, int totalVolume) {
            if (roomListener == null || userVolumes == null) {
                return;
            }
            for (TRTCCloudDef.TRTCVolumeInfo volume : userVolumes) {
                // An empty user id is the current user.
                String userId = TextUtils.isEmpty(volume.userId) ? AccountManager.getInstance().getUid() : volume.userId;
                roomListener.onSeatChanged(userId, volume.volume);
            }
        }
    };

    // ---- Users ----

    /**
     * Looks up the IM profiles of userIds. callback gets 0 with one user per profile found, or the
     * IM error code with an empty list; an empty userIds gets 0 with an empty list.
     */
    public void getUserInfoList(List<String> userIds, final UserListCallback callback) {
        if (callback == null) {
            return;
        }
        if (ObjectUtils.isEmpty(userIds)) {
            callback.onUserListResult(0, "", new ArrayList<>());
            return;
        }
        V2TIMManager.getInstance().getUsersInfo(userIds, new V2TIMValueCallback<List<V2TIMUserFullInfo>>() {
            @Override
            public void onSuccess(List<V2TIMUserFullInfo> profiles) {
                List<UserInfo> users = new ArrayList<>();
                for (V2TIMUserFullInfo profile : profiles) {
                    users.add(userInfo(profile.getUserID(), profile.getNickName(), profile.getFaceUrl(),
                            ImLoginManager.parseUserDetail(profile)));
                }
                callback.onUserListResult(0, "", users);
            }

            @Override
            public void onError(int code, String desc) {
                callback.onUserListResult(code, desc, new ArrayList<>());
            }
        });
    }

    /**
     * A user on a seat: the current user with the account's profile, anyone else by id.
     */
    private UserInfo seatUser(String userId) {
        return userInfo(userId, null, null, null);
    }

    /**
     * A room user from IM data. The profile is the given one; for the current user the account's;
     * otherwise one made of the id, name and avatar (with no noble rank).
     */
    private static UserInfo userInfo(String userId, String nickName, String faceUrl, UserDetailInfo detail) {
        if (detail == null && ObjectUtils.equals(userId, AccountManager.getInstance().getUid())) {
            detail = AccountManager.getInstance().getUserDetail();
        }
        if (detail == null) {
            detail = new UserDetailInfo();
            detail.setId(userId);
            detail.setUid(userId);
            detail.setNickname(nickName);
            detail.setProfilePhotoUrl(faceUrl);
            detail.setNobilityId("0");
        }
        UserInfo user = new UserInfo();
        user.userId = userId;
        user.userName = !TextUtils.isEmpty(detail.getNickname()) ? detail.getNickname()
                : !TextUtils.isEmpty(nickName) ? nickName : userId;
        user.userAvatar = !TextUtils.isEmpty(detail.getProfilePhotoUrl()) ? detail.getProfilePhotoUrl() : faceUrl;
        user.userDetail = detail;
        return user;
    }

    private static void report(ResultCallback callback, int code, String desc) {
        if (callback != null) {
            callback.onResult(code, desc);
        }
    }
}
