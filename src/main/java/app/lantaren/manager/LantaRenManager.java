/*
 * Holds the app-wide voice room state in one shared instance: the engine and server model, cached
 * room info, seat list, user list and a capped message history, all kept in public fields. Engine
 * events reach engineListener, which forwards each one to the single registered PanelCallback; a
 * few events also update the seat cache, switch the mic, stop BGM or call exitRoom. Custom room
 * messages go through onRoomCustomMsg into appendRoomMsg. That method either adds a RoomMsgItem to
 * messageHistory or only updates roomInfo, timedInfo or userList. The expected order is getEngine
 * or createEngine, then setRoomId and setRoomInfo, then enterRoom, and finally exitRoom, which
 * resets the room state through clearRoomState.
 */
package app.lantaren.manager;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.google.gson.reflect.TypeToken;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lanrorex.basebiz.account.bean.UserDetailInfo;
import com.lanrorex.basebiz.account.bean.UserTag;
import com.lanrorex.basebiz.api.ApiResponse;
import com.lanrorex.bubble.core.im.msg.GitRoomCustomMsg;
import com.lanrorex.bubble.im.trtcvoiceroom.msg.RoomBaseCustomMsg;
import com.lanrorex.bubble.im.trtcvoiceroom.bean.EmojiBean;
import com.lanrorex.bubble.im.trtcvoiceroom.bean.LiveRoomInfo;
import com.lanrorex.bubble.im.trtcvoiceroom.bean.RoomTimedInfoBean;
import com.lanrorex.bubble.im.trtcvoiceroom.model.LantaRenModel;
import com.tencent.liteav.audio.TXAudioEffectManager;

import app.account.AccountManager;
import app.dravino.CallOptions;
import app.core.AppHelper;
import app.im.login.ImLoginManager;
import app.util.ToastUtils2;
import app.lantaren.api.ResultCallback;
import app.lantaren.api.RoomInfo;
import app.lantaren.api.SeatInfo;
import app.lantaren.api.UserInfo;
import app.lantaren.api.UserListCallback;
import app.lantaren.api.LantaRenEngine;
import app.lantaren.api.LantaRenListener;
import app.lantaren.msg.list.RoomMsgItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 语聊房管理器：缓存房间状态、麦位、公屏消息等数据，
 * 并把引擎回调转发给界面监听。
 */
public class LantaRenManager {

    /** 语音房引擎 */
    public LantaRenEngine engine;

    /**
     * Every caller gets the same instance, so state set from one screen is seen by the engine
     * callbacks and by all other screens.
     */
    public static LantaRenManager getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * The instance is built when SingletonHolder is first initialised, which is the first
     * getInstance call, not when LantaRenManager itself loads.
     */
    public static class SingletonHolder {
        public static final LantaRenManager instance = new LantaRenManager();

        public static LantaRenManager getInstance() {
            return instance;
        }
    }

    /**
     * Written by setSeatIndex and read back by getPendingSeatIndex; no other method here reads it.
     */
    public int pendingSeatIndex = 0;

    public int seatLimit = 0;

    public boolean handsUpEnabled = false;

    /** 当前扬声器开关状态 */
    public boolean speakerOn = false;

    /**
     * Returns the live list reference, which the "seatList" custom command replaces and
     * clearRoomState clears and then sets to null.
     */
    public List<UserDetailInfo> getUserList() {
        return userList;
    }

    /**
     * Replaced by a new list on every buildUserTags call, so it holds only the tags of the last
     * user passed in. That includes senders of commands that never reach the history.
     */
    public List<UserTag> userTags;

    /**
     * Tags are added in a fixed order: noble first, then level when above 0, then admin when
     * identity is 1 or 2. For example, a user who is not noble, with level 12 and identity 2, gets
     * [userLevel 12, 身份/管理]. An empty userInfo gives an empty list.
     */
    public List<UserTag> buildUserTags(UserInfo userInfo) {
        this.userTags = new ArrayList<>();
        UserTag obj = new UserTag();
        if (!ObjectUtils.isEmpty(userInfo)) {
            // userDetail is dereferenced without a check; dispatchSelfMsg fills it from
            // AccountManager for messages produced locally.
            if (userInfo.userDetail.isNoble()) {
                obj.setTag("贵族");
                obj.setNobilityTagPicture(userInfo.userDetail.getNobilityTagPicture());
                this.userTags.add(obj);
            }
            int userLevel = userInfo.userDetail.getUserLevel();
            if (userLevel > 0) {
                UserTag tag = new UserTag(); //如果userLevel为 0  则不显示等级标签
                tag.setTag("userLevel");
                tag.setId(userLevel);
                this.userTags.add(tag);
            }
            //身份管理
            int identity = getUserIdentity(userInfo.userId);
            // Identity 2 is what the setAdmin command writes. Identity 3, written by unSetAdmin
            // and returned by getUserIdentity when there is no room, gets no admin tag.
            if (identity == 1 || identity == 2) {
                // A new UserTag is needed because obj may already be in the list as the noble tag.
                obj = new UserTag();
                obj.setTag("身份");
                obj.setName("管理");
                this.userTags.add(obj);
            }
        }
        return this.userTags;
    }

    /**
     * 房间自定义消息
     *
     * @param command 消息类型
     * @param message 消息内容
     * @param member  发送者
     */
    public final void onRoomCustomMsg(String command, String message, final UserInfo member) {
        // The outer try catches failures in logging or JSON parsing, so a malformed message is
        // only logged and nothing is posted to the UI.
        try {
            LogUtils.i("房间自定义消息", command, message, member.toString());
            // Parsing and the history update run on the calling thread before the UI post, so the
            // history already contains the item when the listener runs.
            appendRoomMsg(command, message, member);
            //分发给需要数据的页面
            ThreadUtils.runOnUiThread(
                    new Runnable() {
                        @Override
                        public void run() {
                            // roomListener is read when the runnable runs. For roomClose, and for
                            // a kick or blacklist aimed at the local user, exitRoom inside
                            // appendRoomMsg has already cleared it, so the UI does not receive
                            // those messages.
                            if (roomListener != null) {
                                try {
                                    // The raw command, body and sender are passed through the
                                    // listener's onUserKicked method, whatever the command was,
                                    // including commands that only update state.
                                    roomListener.onUserKicked(command, message, member);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
            );
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }

    /**
     * Server-side wrapper used for seat actions, room enter and room exit. Only createEngine
     * creates it, so it is null until the engine exists.
     */
    public LantaRenModel roomModel;

    //房间信息
    public LiveRoomInfo roomInfo;

    /**
     * Latest "hotRefresh" payload, replaced as a whole on each one and set to null by
     * clearRoomState.
     */
    public RoomTimedInfoBean timedInfo;
    //麦位信息
    public List<SeatInfo> seatList;

    //房间消息列表(公屏数据)
    public final List<RoomMsgItem> messageHistory = new ArrayList<>();
    //用户列表
    public List<UserDetailInfo> userList;

    //房间内表情数据
    public List<EmojiBean> emojiList;

    //房间Id
    public String roomId;


    /**
     * Creates the engine on first use. Most engine-backed methods here silently do nothing while
     * engine is null, so callers must go through getEngine or createEngine before entering a room.
     */
    public LantaRenEngine getEngine() {
        return engine == null ? createEngine() : engine;
    }

    //查询用户身份，没有房间信息时返回 3
    public int getUserIdentity(String userId) {
        if (ObjectUtils.isNotEmpty(roomInfo)) {
            return roomInfo.getUserIdentity(userId);
        } else {
            return 3;
        }

    }

    /**
     * Without an engine the callback is never called, so callers waiting on it get no result.
     */
    public void getUserInfoList(List<String> userIds, UserListCallback callback) {
        if (engine != null) engine.getUserInfoList(userIds, callback);
    }


    /**
     * 引擎事件转发到界面监听。
     */
    public LantaRenListener engineListener = new LantaRenListener() {
        // Each override forwards its event to roomListener only when one is registered; the
        // overrides noted below also change local state.
        @Override
        public void onRoomJoined(String roomId, String ownerId, String roomName, String coverUrl) {
            LogUtils.e("LantaRenManager", "onReceiveNewInvitation");
            if (roomListener != null) {
                roomListener.onRoomJoined(roomId, ownerId, roomName, coverUrl);
            }
        }

        @Override
        public void onUserJoined(UserInfo user) {
            if (roomListener != null) {
                roomListener.onUserJoined(user);
            }
        }

        @Override
        public void onUserLeft(UserInfo user) {
            LogUtils.e("LantaRenManager", "onAudienceEnter");
            if (roomListener != null) {
                roomListener.onUserLeft(user);
            }
        }

        @Override
        public void onUserInfoChanged(String roomId, UserInfo userInfo) {
            LogUtils.e("LantaRenManager", "onRecvRoomTextMsg");
            if (roomListener != null) {
                roomListener.onUserInfoChanged(roomId, userInfo);
            }
        }

        @Override
        public void onUserKicked(String roomId, String reason, UserInfo operator) {
            // Engine kick events are handled as room custom messages. roomId becomes the command,
            // reason the body and operator the sender, so they go through appendRoomMsg's command
            // switch.
            LogUtils.e("LantaRenManager", "onRecvRoomCustomMsg");
            // 交给自定义消息处理
            onRoomCustomMsg(roomId, reason, operator);
        }

        @Override
        public void onSeatChanged(String roomId, int newSeatIndex) {
            LogUtils.e("LantaRenManager", "onUserVolumeUpdate");
            if (roomListener != null) {
                roomListener.onSeatChanged(roomId, newSeatIndex);
            }
        }

        @Override
        public void onRoomClosed(String roomId, String reason) {
            LogUtils.e("LantaRenManager", "onInviteeAccepted");
            if (roomListener != null) {
                roomListener.onRoomClosed(roomId, reason);
            }
        }

        @Override
        public void onMessageReceived(String roomId, String content) {
            LogUtils.e("LantaRenManager", "onInvitationCancelled");
            if (roomListener != null) {
                roomListener.onMessageReceived(roomId, content);
            }
        }

        @Override
        public void onSeatTaken(int seatIndex, UserInfo user) {
            LogUtils.e("LantaRenManager", "onAnchorEnterSeat");
            // 自己上麦后自动开麦
            if (ObjectUtils.equals(user.userId, AccountManager.getInstance().getUid())) {
                // needTakeSeat is false, so only the engine mic is turned on and no "micro" action
                // is reported to the server.
                setMicOn(true, false);
            }
            if (roomListener != null) {
                roomListener.onSeatTaken(seatIndex, user);
            }
        }

        @Override
        public void onSeatLeft(int seatIndex, UserInfo user) {
            LogUtils.e("LantaRenManager", "onAnchorLeaveSeat");
            // The listener is told about the seat change before BGM is stopped for the local user.
            if (roomListener != null) {
                roomListener.onSeatLeft(seatIndex, user);
            }
            // 是自己下麦 → 停 BGM
            if (ObjectUtils.equals(user.userId, AccountManager.getInstance().getUid())) {
                LantaRenMusicManager.getInstance().stopBgm();
            }
        }

        @Override
        public void onAdminChanged(UserInfo admin) {
            LogUtils.e("LantaRenManager", "onAudienceExit");
            if (roomListener != null) {
                roomListener.onAdminChanged(admin);
            }
        }

        @Override
        public void onRoomInfoUpdated(RoomInfo roomInfo) {
            LogUtils.e("LantaRenManager", "onRoomInfoChange");
            if (roomListener != null) {
                roomListener.onRoomInfoUpdated(roomInfo);
            }
        }

        @Override
        public void onMicStatusChanged(int seatIndex, boolean isMicOn) {
            LogUtils.e("LantaRenManager", "onSeatClose");
            if (roomListener != null) {
                roomListener.onMicStatusChanged(seatIndex, isMicOn);
            }
        }

        @Override
        public void onInviteReceived(String inviter, String roomId) {
            LogUtils.e("LantaRenManager", "onInviteeRejected");
            if (roomListener != null) {
                roomListener.onInviteReceived(inviter, roomId);
            }
        }

        @Override
        public void onError(int errCode, String errMsg) {
            LogUtils.e("LantaRenManager", "onErrorcode" + errCode + "---message" + errMsg);
            if (roomListener != null) {
                roomListener.onError(errCode, errMsg);
            }
            // 进房失败 → toast + exitRoom
            if (errCode == 10010) {
                ToastUtils2.showShortToast("进房失败");
                // exitRoom also clears roomListener, so the panel gets no more events after this
                // error until it registers again.
                exitRoom(null);
            }
        }

        @Override
        public void onSeatsUpdated(List<SeatInfo> seats) {
            LogUtils.e("LantaRenManager", "onSeatListChange");
            // 更新缓存的 seatList
            seatList = seats;
            // findSeatIndexOfUser, findSelfSeatIndex and kickFromSeat all read this cached list.
            if (roomListener != null) {
                roomListener.onSeatsUpdated(seats);
            }
        }

        @Override
        public void onMuteChanged(int seatIndex, boolean isMuted) {
            LogUtils.e("LantaRenManager", "onSeatMute");
            if (roomListener != null) {
                roomListener.onMuteChanged(seatIndex, isMuted);
            }
        }

        @Override
        public void onKicked(String operatorId) {
            LogUtils.e("LantaRenManager", "onRoomDestroy");
            if (roomListener != null) {
                // The event is forwarded before seatList is set to null, so the listener can still
                // read getSeatList inside onKicked.
                roomListener.onKicked(operatorId);
            }
            // 清空缓存的 seatList
            seatList = null;
        }
    };

    /**
     * Reflects the last setSpeakerOn call, even one made while no engine existed.
     */
    public boolean isSpeakerOn() {
        return speakerOn;
    }

    /**
     * 当前是否在传入 houseId 对应的房间。
     */
    public boolean isCurrentRoom(String houseId) {
        // Compares against the id inside roomInfo, not the roomId field, so it is false until
        // setRoomInfo has been called, even if setRoomId already was.
        return roomInfo != null && ObjectUtils.equals(houseId, roomInfo.getId());
    }

    /**
     * 当前是否在语聊房内，以 roomInfo != null 为判据。
     */
    public boolean isInRoom() {
        return roomInfo != null;
    }

    public boolean isEngineReady() {
        // Reports ready when no engine exists yet; only an existing engine is asked for its
        // connection state.
        return engine != null ? engine.isConnected() : true;
    }

    public boolean isHandsUpEnabled() {
        return handsUpEnabled;
    }

    public boolean isSelfOnSeat() {
        return isUserOnSeat(AccountManager.getInstance().getUid());
    }

    public boolean isUserOnSeat(String userId) {
        // False when no engine exists, whatever seatList holds.
        return engine != null && engine.isUserOnSeat(userId);
    }

    /** 获取 TXAudioEffectManager 用于 BGM/音效，引擎未创建时返回 null */
    public TXAudioEffectManager getAudioEffectManager() {
        return engine != null ? engine.getAudioEffectManager() : null;
    }

    /** 发送自定义消息；成功且 isOwner 为 true 时本地同步处理该消息 */
    public void joinRoom(String roomId, String pushUrl, boolean isOwner, ResultCallback callback) {
        // Calls engine.sendInvite with roomId and pushUrl; without an engine nothing is sent and
        // the callback is never called.
        if (engine != null) engine.sendInvite(roomId, pushUrl, new ResultCallback() {
            @Override
            public void onResult(int code, String msg) {
                if (code == 0 && isOwner) {
                    // For a successful owner call, roomId is dispatched locally as the custom
                    // command and pushUrl as its body, before the caller's callback runs.
                    dispatchSelfMsg(roomId, pushUrl);
                }
                if (callback != null) callback.onResult(code, msg);
            }
        });
    }

    /** 发自定义消息 */
    public String sendRoomMsg(String action, String displayName, String extraJson, ResultCallback callback) {
        // Returns whatever the engine's sendCustomMessage returns; the callback is only ever
        // invoked by the engine.
        if (engine != null) {
            return engine.sendCustomMessage(action, displayName, extraJson, callback);
        }
        return "";
    }

    /**
     * 以当前登录用户为发送者，本地立即处理一条自定义消息。
     */
    public void dispatchSelfMsg(String command, String extras) {
        // The sender is built from the logged-in account, including userDetail, so buildUserTags
        // can read noble and level data for it.
        UserInfo member = new UserInfo();
        member.userId = AccountManager.getInstance().getUid();
        member.userName = AccountManager.getInstance().getAccountInfo().getNickName();
        member.userAvatar = AccountManager.getInstance().getAccountInfo().getAvatar();
        member.userDetail = AccountManager.getInstance().getUserDetail();
        // Goes through onRoomCustomMsg, so the message is added to the history and forwarded to
        // roomListener just like one received from the room.
        onRoomCustomMsg(command, extras, member);
    }

    /** 设置音频模式 */
    public void setEngineAudioMode(int audioMode) {
        if (engine != null) engine.setAudioRole(audioMode);
    }

    public void checkRoomStatus(String roomId, ResultCallback callback) {
        // Delegates to engine.kickUser with the given room id; nothing runs when the engine is
        // absent.
        if (engine != null) engine.kickUser(roomId, callback);
    }

    public void setSeatIndex(int seatIndex) {
        pendingSeatIndex = seatIndex;
    }

    public void setSeatLimit(int seatLimit) {
        this.seatLimit = seatLimit;
    }

    /** 表情列表缓存 */
    public void setEmojiList(List<EmojiBean> emojiList) {
        this.emojiList = emojiList;
    }

    /** 房间状态缓存，同时按是否在房间设置麦克风可用状态 */
    public void setRoomInfo(LiveRoomInfo roomInfo) {
        // Mic availability in CallOptions follows whether there is room info: a non-null value
        // enables it, null disables it.
        CallOptions.getInstance().setMicOn(roomInfo != null);
        this.roomInfo = roomInfo;
    }

    public void setHandsUpEnabled(boolean handsUpEnabled) {
        this.handsUpEnabled = handsUpEnabled;
    }

    /** 设置音质 */
    public void setAudioQuality(int quality) {
        if (engine != null) engine.setAudioQuality(quality);
    }

    /** 扬声器开关 */
    public void setSpeakerOn(boolean open) {
        // The flag is stored first so isSpeakerOn holds the request even without an engine.
        this.speakerOn = open;
        if (engine != null) engine.setSpeakerOn(open);
    }

    /** 上麦 */
    public void pickUpSeat(int seatIndex, ResultCallback callback) {
        // Seat actions go to the server through roomModel.roomSeatManage with the current roomId,
        // the seat index, an action string and the acting user id. Here that is the local uid with
        // "pick".
        if (roomModel != null) roomModel.roomSeatManage(roomId, seatIndex, "pick", AccountManager.getInstance().getUid());
    }

    /** 下麦 */
    public void leaveSeat(int seatIndex, ResultCallback callback) {
        if (roomModel != null) roomModel.roomSeatManage(roomId, seatIndex, "leave", AccountManager.getInstance().getUid());
    }

    /** 麦位静音开关 */
    public void setSeatMute(int seatIndex, boolean mute, ResultCallback callback) {
        if (roomModel != null) roomModel.roomSeatManage(roomId, seatIndex, mute ? "mute" : "unmute", AccountManager.getInstance().getUid());
    }

    /** 麦位锁开关 */
    public void setSeatLock(int seatIndex, boolean open, ResultCallback callback) {
        // A true open flag sends "lock" and false sends "unlock".
        if (roomModel != null) roomModel.roomSeatManage(roomId, seatIndex, open ? "lock" : "unlock", AccountManager.getInstance().getUid());
    }

    public void setUserIdentity(String id,int idt) {
        // Ignored when no room info is cached, so identity changes that arrive before setRoomInfo
        // are lost.
        if (ObjectUtils.isNotEmpty(roomInfo)) {
            roomInfo.setUserIdentity(id,idt);
        }
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setSelfSeatMuteByAdmin(String targetUserId, ResultCallback callback) {
        if (engine != null) engine.muteUser(targetUserId, callback);
    }

    public void updateSeatInfo(Map<String, String> map) {
        // Writes the map for the current roomId; appendRoomMsg's "seatInfo" command calls this
        // with the map from roomInfo's seat info.
        if (engine != null) engine.updateSeatInfo(getRoomId(), map);
    }

    /** 把指定麦位上的用户抱下麦 */
    public void kickFromSeat(int seatIndex, ResultCallback callback) {
        // -1 is what findSeatIndexOfUser returns for a user who is not on a seat; it shows a toast
        // instead of sending a request.
        if (seatIndex == -1) {
            ToastUtils2.showShortToast("当前主播不在麦位");
            return;
        }
        if (roomModel != null && ObjectUtils.isNotEmpty(seatList)) {
            // seatIndex must lie within seatList here.
            SeatInfo info = seatList.get(seatIndex);
            // Empty seats are skipped, with no toast and no request.
            if (info == null || ObjectUtils.isEmpty(info.userId))
                return;
            // Unlike leaveSeat, this sends the seated user's id. For example, seat 2 holding user
            // u9 sends roomSeatManage(roomId, 2, "leave", "u9").
            roomModel.roomSeatManage(roomId, seatIndex, "leave", info.userId);
        }
    }

    /** 麦克风开关，needTakeSeat 为 true 时同时上报麦位状态 */
    public void setMicOn(boolean open, boolean needTakeSeat) {
        // Without an engine neither the local mic switch nor the server report happens.
        if (engine != null) {
            engine.setMicEnabled(open);
            if (needTakeSeat) {
                // The seat comes from the seatList cache; for a user who is not on a seat, -1 is
                // passed as the index.
                int mSeatIndex = findSeatIndexOfUser(AccountManager.getInstance().getUid());
                roomModel.roomSeatManage(roomId, mSeatIndex, open ? "micro" : "unmicro", AccountManager.getInstance().getUid());
            }
        }
    }

    /** 当前登录用户身份 */
    public int getMyIdentity() {
        return getUserIdentity(AccountManager.getInstance().getUid());
    }

    /** 第一个 isIdle() 为 true 的麦位下标，没有则返回 -1 */
    public int findSelfSeatIndex() {
        // Seats are checked in list order. For example, [taken, idle, idle] gives 1, and an empty
        // or null list gives -1.
        if (ObjectUtils.isNotEmpty(seatList)) {
            for (int i = 0; i < seatList.size(); i++) {
                SeatInfo info = seatList.get(i);
                if (info.isIdle()) return i;
            }
        }
        return -1;
    }

    /** 查任意用户所在麦位下标，没有则返回 -1 */
    public int findSeatIndexOfUser(String userId) {
        // ObjectUtils.equals treats two nulls as equal, so a null userId matches the first seat
        // whose userId is null.
        if (ObjectUtils.isNotEmpty(seatList)) {
            for (int i = 0; i < seatList.size(); i++) {
                SeatInfo info = seatList.get(i);
                if (ObjectUtils.equals(info.userId, userId)) return i;
            }
        }
        return -1;
    }

    /** 注册界面回调 */
    public void setRoomListener(PanelCallback listener) {
        // Only one listener is held; registering again replaces the earlier one.
        this.roomListener = listener;
    }

    /** 移除界面回调 */
    public void clearRoomListener() {
        this.roomListener = null;
    }

    /**
     * Each call fetches the engine again and replaces roomModel. Registering engineListener here
     * routes every engine event through this manager.
     */
    public final LantaRenEngine createEngine() {
        engine = LantaRenEngine.getInstance(AppHelper.getApplication());
        //设置回调
        engine.setRoomListener(engineListener);
        roomModel = new LantaRenModel();
        return engine;
    }

    /**
     * Read by engineListener and onRoomCustomMsg at event time; set to null by clearRoomState.
     */
    public PanelCallback roomListener;

    /**
     * 解析房间自定义消息：需要展示的消息追加进 messageHistory，其余命令更新房间状态。
     */
    public final void appendRoomMsg(String command, String message, UserInfo member) {
        // The item is filled in before the switch. Commands that return early simply drop it.
        RoomMsgItem item = new RoomMsgItem();
        item.userId = member.userId;
        item.nickname = member.userName;
        item.content = message;
        item.member = member;
        // 非系统用户附带身份/贵族/等级标签
        if (!ImLoginManager.isSystemUser(item.userId)) {
            // This also overwrites the shared userTags field for every non-system sender, whatever
            // the command.
            item.tags = buildUserTags(member);
        }
        // 7 stays as the display type for admin-action commands. Others override it: enterRoom 3,
        // welcome 4, msgNormal 0, giftmsg 8.
        item.itemType = 7;

        // Commands fall into three groups. Displayed ones break out to addMessage. State ones
        // update fields and return. roomClose, and kick or blacklist aimed at the local user, call
        // exitRoom and return.
        switch (command) {
            case "enterRoom":
                item.itemType = 3;
                break;
            case "welcome":
                item.itemType = 4;
                break;
            case "msgNormal":
                item.itemType = 0;
                break;
            case "kickMember":
                // The body's id is compared with the local uid; any other id turns into a notice
                // using the body's name.
                RoomBaseCustomMsg kickUser = GsonUtils.fromJson(message, RoomBaseCustomMsg.class);
                if (ObjectUtils.equals(kickUser.id, AccountManager.getInstance().getUid())) {
                    ToastUtils2.showShortToast("您已被管理员踢出房间");
                    // Returns before addMessage, and exitRoom has already cleared the history.
                    exitRoom(null);
                    return;
                } else {
                    item.content = String.format("%s已被管理员踢出房间", kickUser.name);
                }
                break;
            case "groupInfoChange":
                // 房间信息变化事件：消息中是房间最新信息json，合并后更新 roomInfo
                LiveRoomInfo nextRoomInfo = GsonUtils.fromJson(message, LiveRoomInfo.class);
                // The merge happens only when both the current and the parsed info exist;
                // otherwise the message changes nothing. The admin list is kept when the new one
                // is empty, and the share URL and online count always come from the old info. The
                // field is assigned directly, so CallOptions is not touched.
                if (this.roomInfo != null && nextRoomInfo != null) {
                    if (ObjectUtils.isEmpty(nextRoomInfo.getRoomAdminList())) {
                        nextRoomInfo.setRoomAdminList(this.roomInfo.getRoomAdminList());
                    }
                    //房间分享地址
                    nextRoomInfo.setLiveRoomShareUrl(this.roomInfo.getLiveRoomShareUrl());
                    //房间用户数
                    nextRoomInfo.setLiveRoomOnlineUserNum(this.roomInfo.getLiveRoomOnlineUserNum());
                    this.roomInfo = nextRoomInfo;
                }
                return; // 不追加进 messageHistory
            case "blackMember":
                RoomBaseCustomMsg black = GsonUtils.fromJson(message, RoomBaseCustomMsg.class);
                if (ObjectUtils.equals(black.id, AccountManager.getInstance().getUid())) {
                    ToastUtils2.showShortToast("您已被管理员拉黑");
                    exitRoom(null);
                    return;
                } else {
                    item.content = String.format("%s已被管理员拉黑", black.name);
                }
                break;
            case "unBlackMember":
                // Parsed inline, with no check against the local user, unlike blackMember.
                item.content = String.format("%s已被管理员解除拉黑", GsonUtils.fromJson(message, RoomBaseCustomMsg.class).name);
                break;
            case "roomClose":
                //房间关闭
                getInstance().exitRoom(null);
                return;
            case "muteMember":
                //禁言
                item.content = String.format("%s已被管理员禁言", GsonUtils.fromJson(message, RoomBaseCustomMsg.class).name);
                break;
            case "unmuteMember":
                //解除禁言
                item.content = String.format("%s已被管理员解除禁言", GsonUtils.fromJson(message, RoomBaseCustomMsg.class).name);
                break;
            case "setAdmin":
                //设置管理员
                RoomBaseCustomMsg adminMember = GsonUtils.fromJson(message, RoomBaseCustomMsg.class);
                item.content = String.format("%s已被设为房管", adminMember.name);
                // Identity 2 makes buildUserTags add the admin tag to this user's later messages.
                getInstance().setUserIdentity(adminMember.id, 2);
                break;
            case "unSetAdmin":
                RoomBaseCustomMsg unAdminMember = GsonUtils.fromJson(message, RoomBaseCustomMsg.class);
                item.content = String.format("%s已被解除房管", unAdminMember.name);
                // 3 matches getUserIdentity's default when there is no room, so the admin tag
                // stops being added.
                getInstance().setUserIdentity(unAdminMember.id, 3);
                break;
            case "hotRefresh":
                //热度值更新
                setTimedInfo(GsonUtils.fromJson(message, RoomTimedInfoBean.class));
                return;
            case "seatList":
                // The parsed list is stored as userList (see getUserList), not in the seatList
                // cache, which only onSeatsUpdated and onKicked write.
                List<UserDetailInfo> memberList = GsonUtils.fromJson(message, new TypeToken<List<UserDetailInfo>>() {
                }.getType());
                setUserList(memberList);
                return;
            case "giftmsg":
                GitRoomCustomMsg giftRoomCustomMsg = GsonUtils.fromJson(message, GitRoomCustomMsg.class);
                // payload carries the parsed gift message for rows of type 8.
                item.itemType = 8;
                item.payload = giftRoomCustomMsg;
                break;
            case "seatInfo":
                // 更新房间状态
                roomInfo.setSeatInfo(GsonUtils.fromJson(message, LiveRoomInfo.SeatInfo.class));
                getInstance().updateSeatInfo(roomInfo.getSeatInfo().getMap());
                return;
            default:
                // 未知命令不追加
                return;
        }
        addMessage(item);
    }

    public void addMessage(RoomMsgItem item) {
        // Trimming starts only once the list is above 5000 and drops the oldest items down to
        // 4500. For example, 5001 items lose 501 and become 4501 after the add, while exactly 5000
        // items grow to 5001 untouched.
        if (messageHistory.size() > 5000) {
            while (messageHistory.size() > 4500) {
                messageHistory.remove(0);
            }
        }
        messageHistory.add(item);
    }

    public int getPendingSeatIndex() {
        return pendingSeatIndex;
    }

    public int getSeatLimit() {
        return seatLimit;
    }

    /** 房间表情列表缓存 */
    public List<EmojiBean> getEmojiList() {
        return emojiList;
    }


    /** 房间信息缓存 */
    public LiveRoomInfo getRoomInfo() {
        return roomInfo;
    }


    /** 麦位列表缓存 */
    public List<SeatInfo> getSeatList() {
        return seatList;
    }

    public void setUserList(List<UserDetailInfo> infoList) {
        this.userList = infoList;
    }

    /** 房间消息 history */
    public List<RoomMsgItem> getMessageHistory() {
        return messageHistory;
    }


    public RoomTimedInfoBean getTimedInfo() {
        return timedInfo;
    }

    public void setTimedInfo(RoomTimedInfoBean timedInfo) {
        this.timedInfo = timedInfo;
    }

    /** 入房：引擎进房成功后再调用服务端进房接口，服务端失败则退出房间 */
    public void enterRoom(String roomId, ResultCallback callback) {
        // The server step uses the stored roomId field, so setRoomId must be called before this.
        // Without an engine the callback never runs.
        if (engine != null) {
            engine.enterRoom(roomId, new ResultCallback() {
                @Override
                public void onResult(int code, String msg) {
                    if (code == 0) {
                        // Reached only after the engine enters successfully; the server is called
                        // with getRoomId(), not with the roomId parameter.
                        LiveData<ApiResponse<Object>> liveData = roomModel.roomEnter(getRoomId());
                        // LiveData requires observeForever on the main thread. The observer
                        // removes itself after its first value, so it reports once.
                        liveData.observeForever(new Observer<ApiResponse<Object>>() {
                            @Override
                            public void onChanged(ApiResponse<Object> response) {
                                // A null response counts as success, and the engine's code and
                                // message are passed on.
                                if (null != response && response.getCode() != 0) {
                                    // On a server rejection the room is left before the caller
                                    // hears the server's code.
                                    exitRoom(null);
                                    if (callback != null) callback.onResult(response.getCode(), response.getMessage());
                                } else {
                                    if (callback != null) callback.onResult(code, msg);
                                }
                                liveData.removeObserver(this);
                            }
                        });
                    } else {
                        // On engine failure the server is never called and the engine's result
                        // goes straight to the caller.
                        if (callback != null) callback.onResult(code, msg);
                    }
                }
            });
        }
    }

    public void pickSeatUser(int seatIndex, String userId,ResultCallback callback) {
        // Same as pickUpSeat but with the given user id, so another user can be placed on the
        // seat.
        if (roomModel != null)  roomModel.roomSeatManage(roomId,seatIndex, "pick",userId);
    }


    /** 离开房间：停 BGM、通知界面、清理状态，再退出引擎房间并调用服务端离房接口 */
    public void exitRoom(ResultCallback callback) {
        // Captured before clearRoomState sets the field to null, because the server exit call
        // below still needs it.
        final String roomId = getRoomId();
        LantaRenMusicManager.getInstance().stopBgm();
        if (roomListener != null) {
            // The panel is notified before clearRoomState removes the listener.
            roomListener.onPanelDismiss();
        }
        clearRoomState(roomId);
        if (engine != null) {
            // Whatever code queryCurrentRoom returns, its callback calls the server roomExit with
            // the captured id and then passes the result to the caller.
            engine.queryCurrentRoom(new ResultCallback() {
                @Override
                public void onResult(int code, String msg) {
                    roomModel.roomExit(roomId);
                    if (callback != null) callback.onResult(code, msg);
                }
            });
        } else {
            // Without an engine no server exit is made, and success is reported at once.
            if (callback != null) callback.onResult(0, "");
        }
        // 通知浮窗隐藏
        LiveEventBus.get("CHAT_ROOM_MINIMIZE").post(false);
    }


    public void clearRoomState(String requestRoomId) {
        // exitRoom always passes the current id, so it always clears; a call with any other id
        // does nothing.
        if (ObjectUtils.equals(requestRoomId, getRoomId())) {
            roomInfo = null;
            timedInfo = null;

            // seatList keeps its list object but is emptied, while userList is emptied and then
            // set to null.
            if (seatList != null) seatList.clear();
            if (userList != null) {
                userList.clear();
                userList = null;
            }
            messageHistory.clear();
            roomId = null;
            CallOptions.getInstance().setMicOn(false);
            // emojiList, pendingSeatIndex, seatLimit, handsUpEnabled, speakerOn, engine and
            // roomModel are not reset here and carry over to the next room.
            clearRoomListener();
        }
    }

}
