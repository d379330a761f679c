// Stand-in for the app's backend: the voice-room endpoints of BubbleApiService (room lists and details, settings
// and password check, entering and leaving, following a room, seats and the waiting line, online users,
// rankings and live data, managers, mutes, kick-outs and the blacklist).
package backend;

import com.google.gson.JsonObject;
import com.lanrorex.basebiz.account.bean.UserDetailInfo;
import com.lanrorex.basebiz.api.bean.EmptyData;
import com.lanrorex.bubble.host.bean.live.HomeLiveRoomBean;
import com.lanrorex.bubble.host.bean.live.LiveRoomIndexBean;
import com.lanrorex.bubble.host.bean.live.LiveRoomListResponse;
import com.lanrorex.bubble.host.bean.live.RoomTagsItem;
import com.lanrorex.bubble.im.trtcvoiceroom.bean.LiveRoomInfo;
import com.lanrorex.bubble.im.trtcvoiceroom.bean.RoomManagerPBean;
import com.lanrorex.bubble.im.trtcvoiceroom.bean.RoomOnlineBean;
import com.lanrorex.bubble.im.trtcvoiceroom.bean.RoomRankBean;
import com.lanrorex.bubble.im.trtcvoiceroom.bean.RoomTimedInfoBean;
import com.lanrorex.bubble.im.trtcvoiceroom.bean.SeatUserInfo;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.config.HabityApiUrl;
import com.tencent.imsdk.v2.IMStandInServer;

import static backend.BackendServer.ApiError;
import static backend.BackendServer.Call;
import static backend.BackendServer.Handler;
import static backend.BackendServer.bean;
import static backend.BackendServer.listBean;
import static backend.BackendServer.map;
import static backend.BackendServer.page;

final class RoomHandlers {

    private RoomHandlers() {
    }

    static void register(Map<String, Handler> routes) {
        routes.put(HabityApiUrl.liveRoomTagIndex, RoomHandlers::tagIndex);
        routes.put(HabityApiUrl.liveRoomList, RoomHandlers::roomList);
        routes.put(HabityApiUrl.followRoomList, RoomHandlers::followedRooms);
        routes.put(HabityApiUrl.liveRoomInfo, c -> {
            BackendState.User me = c.user();
            return roomInfo(c.st, room(c), me, LiveRoomInfo.class);
        });
        routes.put(HabityApiUrl.liveRoomTimedInfo, RoomHandlers::timedInfo);
        routes.put(HabityApiUrl.updateRoomLive, RoomHandlers::update);
        routes.put(HabityApiUrl.roomSwitchChange, RoomHandlers::switchRoom);
        routes.put(HabityApiUrl.roomUserAuth, RoomHandlers::auth);
        routes.put(HabityApiUrl.roomEnter, c -> enter(c, room(c)));
        routes.put(HabityApiUrl.liveRoomEnter, RoomHandlers::enterByOwner);
        routes.put(HabityApiUrl.roomExit, RoomHandlers::exit);
        routes.put(HabityApiUrl.roomFansAdd, c -> followRoom(c, true));
        routes.put(HabityApiUrl.roomFansCancel, c -> followRoom(c, false));
        routes.put(HabityApiUrl.roomSeatList, RoomHandlers::seats);
        routes.put(HabityApiUrl.roomSeatEnter, c -> seatAction(c, "pick"));
        routes.put(HabityApiUrl.roomSeatExit, c -> seatAction(c, "leave"));
        routes.put(HabityApiUrl.roomSeatManage, c -> {
            seatAction(c, c.required("optType"));
            return bean(EmptyData.class);
        });
        routes.put(HabityApiUrl.roomSeatLineAdd, c -> line(c, "add"));
        routes.put(HabityApiUrl.roomSeatLineCancel, c -> line(c, "cancel"));
        routes.put(HabityApiUrl.roomSeatLineClear, c -> line(c, "clear"));
        routes.put(HabityApiUrl.roomSeatLineList, RoomHandlers::lineList);
        routes.put(HabityApiUrl.roomOnlineUserList, RoomHandlers::onlineUsers);
        routes.put(HabityApiUrl.roomRank, RoomHandlers::rank);
        routes.put(HabityApiUrl.roomAddManage, RoomHandlers::addManager);
        routes.put(HabityApiUrl.relieveManager, RoomHandlers::removeManager);
        routes.put(HabityApiUrl.roomMute, c -> moderate(c, "mute"));
        routes.put(HabityApiUrl.roomKickOut, c -> moderate(c, "kick"));
        routes.put(HabityApiUrl.roomBlock, c -> moderate(c, "block"));
        routes.put(HabityApiUrl.relieveFs, c -> relieve(c, "mute"));
        routes.put(HabityApiUrl.relieveOut, c -> relieve(c, "kick"));
        routes.put(HabityApiUrl.relieveBack, c -> relieve(c, "block"));
        routes.put(HabityApiUrl.getForbiddenSpeechList, c -> moderationList(c, "mute"));
        routes.put(HabityApiUrl.getOutList, c -> moderationList(c, "kick"));
        routes.put(HabityApiUrl.getBalacklist, c -> moderationList(c, "block"));
        routes.put(HabityApiUrl.getRoomManager, RoomHandlers::managers);
    }

    static BackendState.Room room(Call c) {
        BackendState.Room room = c.st.rooms.get(c.required("roomId"));
        if (room == null) {
            throw new ApiError(BackendServer.CODE_NOT_FOUND, "房间不存在");
        }
        return room;
    }

    static BackendState.User member(Call c, String uid) {
        BackendState.User user = uid == null ? null : c.st.users.get(uid);
        if (user == null) {
            throw new ApiError(BackendServer.CODE_NOT_FOUND, "用户不存在");
        }
        return user;
    }

    private static void requireAdmin(BackendState st, BackendState.Room room, BackendState.User me) {
        if (st.adminType(room, me.uid) > 2) {
            throw new ApiError(BackendServer.CODE_FORBIDDEN, "只有房主或管理员可以操作");
        }
    }

    private static void requireOwner(BackendState.Room room, BackendState.User me) {
        if (!room.ownerUid.equals(me.uid)) {
            throw new ApiError(BackendServer.CODE_FORBIDDEN, "只有房主可以操作");
        }
    }

    /** Gift value received in the room so far (the room's heat). */
    static long heat(BackendState st, BackendState.Room room) {
        long heat = 0;
        for (BackendState.GiftEvent event : st.giftEvents) {
            if (room.id.equals(event.roomId)) {
                heat += event.value;
            }
        }
        return heat;
    }

    static <T extends LiveRoomInfo> T roomInfo(BackendState st, BackendState.Room room, BackendState.User me, Class<T> type) {
        int myType = st.adminType(room, me.uid);
        List<LiveRoomInfo.RoomAdmin> admins = new ArrayList<>();
        admins.add(bean(LiveRoomInfo.RoomAdmin.class, "uid", room.ownerUid, "adminType", 1));
        for (String uid : room.admins.keySet()) {
            admins.add(bean(LiveRoomInfo.RoomAdmin.class, "uid", uid, "adminType", 2));
        }
        List<Object> kv = new ArrayList<>(Arrays.asList(
                "id", room.id,
                "uid", room.ownerUid,
                "roomName", room.roomName,
                "coverPic", room.coverPic,
                "backgroundUrl", room.backgroundUrl,
                "createBy", room.ownerUid,
                "createTime", BackendState.format(room.createTime),
                "updateTime", BackendState.format(room.updateTime),
                "followStatus", room.fans.containsKey(me.uid) ? 1 : 0,
                "liveRoomOnlineUserNum", String.valueOf(room.online.size()),
                "liveRoomShareUrl", st.baseUrl + "/share.html?roomid=" + room.id,
                "notice", WalletHandlers.configValue(st, "RoomNotice", ""),
                "noticeSwitch", room.noticeSwitch,
                "noticeTitle", room.noticeTitle,
                "noticeContent", room.noticeContent,
                "onlineStatus", String.valueOf(room.onlineStatus),
                "pwdSwitch", room.pwdSwitch,
                "roomPwd", myType <= 2 ? room.roomPwd : null,
                "popularity", String.valueOf(heat(st, room)),
                "seatMode", room.seatMode,
                "seatInfo", seatInfo(room),
                "roomAdminList", admins));
        if (type == HomeLiveRoomBean.class) {
            kv.addAll(Arrays.asList("publicShareSwitch", "1"));
        }
        return bean(type, kv.toArray());
    }

    /**
     * The seats as the room engine keeps them ("seat0" ... "seat8", each a TXSeatInfo: status 0 open, 1 closed,
     * 2 taken; mute; userId; micro).
     */
    static Map<String, Object> seatInfo(BackendState.Room room) {
        Map<String, Object> seats = new LinkedHashMap<>();
        for (BackendState.Seat seat : room.seats) {
            seats.put("seat" + seat.seatNo, map("status", seat.uid != null ? 2 : seat.locked ? 1 : 0,
                    "mute", seat.muted, "userId", seat.uid, "micro", seat.micOn));
        }
        return seats;
    }

    /** Writes the seats into the room's IM group attributes, as the backend does after each seat change. */
    static void pushSeats(BackendState.Room room) {
        Map<String, String> attributes = new LinkedHashMap<>();
        for (Map.Entry<String, Object> entry : seatInfo(room).entrySet()) {
            attributes.put(entry.getKey(), BackendServer.GSON.toJson(entry.getValue()));
        }
        IMStandInServer.setGroupAttributesByService(room.id, attributes);
    }

    /**
     * Sends a room event ({"cmd", "data"} and the sender's name, see LantaRenEngine) to the room's IM group from the
     * system notice account, as the backend does.
     */
    static void notifyRoom(BackendState.Room room, String cmd, Object data) {
        String text = data instanceof String ? (String) data : BackendServer.GSON.toJson(data);
        IMStandInServer.sendGroupCustomMessageByService(room.id, BackendServer.GSON.toJson(
                map("cmd", cmd, "data", text, "name", "系统通知")).getBytes(StandardCharsets.UTF_8));
    }

    /** Tells the room of its waiting line ("seatList": the queued users, see LantaRenManager), as the backend does after each change of it. */
    static void pushLine(BackendState st, BackendState.Room room) {
        notifyRoom(room, "seatList", waitingUsers(st, room));
    }

    /** The data of a member event: who it is about. */
    private static Map<String, Object> memberEvent(BackendState.User user) {
        return map("id", user.uid, "name", user.nickname);
    }

    private static Object tagIndex(Call c) {
        c.user();
        List<RoomTagsItem> tags = new ArrayList<>();
        for (BackendState.RoomTag tag : c.st.roomTags.values()) {
            tags.add(bean(RoomTagsItem.class, "id", tag.id, "name", tag.name));
        }
        return bean(LiveRoomIndexBean.class, "banners", SocialHandlers.banners(c.st, 3), "roomTags", tags);
    }

    private static Object roomsAnswer(Call c, BackendState.User me, List<BackendState.Room> rooms) {
        rooms.sort((a, b) -> Long.compare(heat(c.st, b) + b.online.size(), heat(c.st, a) + a.online.size()));
        List<HomeLiveRoomBean> list = new ArrayList<>();
        for (BackendState.Room room : page(rooms, c.page(), c.pageSize(20))) {
            list.add(roomInfo(c.st, room, me, HomeLiveRoomBean.class));
        }
        return bean(LiveRoomListResponse.class, "list", list);
    }

    /** Open rooms of a tag ("" or 0 for all). */
    private static Object roomList(Call c) {
        BackendState.User me = c.user();
        String tag = c.str("tagId");
        List<BackendState.Room> rooms = new ArrayList<>();
        for (BackendState.Room room : c.st.rooms.values()) {
            if (room.onlineStatus == 1 && (tag == null || tag.isEmpty() || "0".equals(tag)
                    || String.valueOf(room.tagId).equals(tag))) {
                rooms.add(room);
            }
        }
        return roomsAnswer(c, me, rooms);
    }

    private static Object followedRooms(Call c) {
        BackendState.User me = c.user();
        List<BackendState.Room> rooms = new ArrayList<>();
        for (BackendState.Room room : c.st.rooms.values()) {
            if (room.fans.containsKey(me.uid)) {
                rooms.add(room);
            }
        }
        return roomsAnswer(c, me, rooms);
    }

    static long startOfPeriod(int period) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        if (period == 2) {
            calendar.setFirstDayOfWeek(Calendar.MONDAY);
            calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        } else if (period == 3) {
            calendar.set(Calendar.DAY_OF_MONTH, 1);
        }
        return calendar.getTimeInMillis() / 1000;
    }

    /** Gift value by sender (byReceiver false) or receiver in a room since a time, largest first. */
    static List<Map.Entry<String, Long>> scores(BackendState st, BackendState.Room room, long since, boolean byReceiver) {
        Map<String, Long> scores = new LinkedHashMap<>();
        for (BackendState.GiftEvent event : st.giftEvents) {
            if (room.id.equals(event.roomId) && event.time >= since) {
                scores.merge(byReceiver ? event.receiverUid : event.senderUid, event.value, Long::sum);
            }
        }
        List<Map.Entry<String, Long>> list = new ArrayList<>(scores.entrySet());
        list.sort((a, b) -> Long.compare(b.getValue(), a.getValue()));
        return list;
    }

    private static Object timedInfo(Call c) {
        c.user();
        return timedInfo(c.st, room(c));
    }

    /** The room's live data: heat, online count, today's top three senders and the seated users' gifts today. */
    static RoomTimedInfoBean timedInfo(BackendState st, BackendState.Room room) {
        long today = startOfPeriod(1);
        List<RoomTimedInfoBean.RoomTimedItem> top = new ArrayList<>();
        for (Map.Entry<String, Long> entry : scores(st, room, today, false)) {
            if (top.size() < 3) {
                top.add(bean(RoomTimedInfoBean.RoomTimedItem.class, "uid", entry.getKey(), "h", entry.getValue()));
            }
        }
        Map<String, Long> charm = new LinkedHashMap<>();
        for (Map.Entry<String, Long> entry : scores(st, room, today, true)) {
            charm.put(entry.getKey(), entry.getValue());
        }
        List<RoomTimedInfoBean.RoomTimedItem> seats = new ArrayList<>();
        for (BackendState.Seat seat : room.seats) {
            if (seat.uid != null) {
                seats.add(bean(RoomTimedInfoBean.RoomTimedItem.class, "uid", seat.uid, "h", charm.getOrDefault(seat.uid, 0L)));
            }
        }
        return bean(RoomTimedInfoBean.class, "rh", heat(st, room), "ro", room.online.size(), "rt", top, "mai", seats);
    }

    private static Object update(Call c) {
        BackendState.User me = c.user();
        BackendState.Room room = room(c);
        requireAdmin(c.st, room, me);
        String name = c.str("roomName");
        if (name != null) {
            if (name.trim().isEmpty()) {
                throw new ApiError(BackendServer.CODE_BAD_REQUEST, "房间名不能为空");
            }
            room.roomName = name.trim();
        }
        if (c.has("coverPic") && !c.str("coverPic").isEmpty()) {
            requireOwner(room, me);
            room.coverPic = c.str("coverPic");
        }
        String pwdSwitch = c.str("pwdSwitch");
        String pwd = c.str("roomPwd");
        if ("1".equals(pwdSwitch)) {
            String newPwd = pwd == null || pwd.isEmpty() ? room.roomPwd : pwd;
            if (newPwd == null || newPwd.isEmpty()) {
                throw new ApiError(BackendServer.CODE_BAD_REQUEST, "请设置房间密码");
            }
            if (!newPwd.equals(room.roomPwd) || !"1".equals(room.pwdSwitch)) {
                room.authorized.clear();
            }
            room.roomPwd = newPwd;
            room.pwdSwitch = "1";
        } else if ("0".equals(pwdSwitch)) {
            room.pwdSwitch = "0";
        }
        if (c.has("noticeSwitch")) {
            room.noticeSwitch = c.str("noticeSwitch");
        }
        if (c.has("noticeTitle")) {
            room.noticeTitle = c.str("noticeTitle");
        }
        if (c.has("noticeContent")) {
            room.noticeContent = c.str("noticeContent");
        }
        if (c.has("seatMode") && !c.str("seatMode").isEmpty()) {
            int mode = c.integer("seatMode", room.seatMode);
            if (mode != 1 && mode != 2) {
                throw new ApiError(BackendServer.CODE_BAD_REQUEST, "麦位模式错误");
            }
            if (mode != room.seatMode) {
                room.waiting.clear();
                pushLine(c.st, room);
            }
            room.seatMode = mode;
        }
        room.updateTime = BackendState.now();
        // The room's new info goes to everyone in it, without the password and the operator's own follow state.
        JsonObject info = BackendServer.GSON.toJsonTree(roomInfo(c.st, room, me, LiveRoomInfo.class)).getAsJsonObject();
        info.remove("roomPwd");
        info.remove("followStatus");
        notifyRoom(room, "groupInfoChange", info.toString());
        return map("roomId", room.id);
    }

    private static void clearSeats(BackendState.Room room) {
        for (BackendState.Seat seat : room.seats) {
            seat.uid = null;
            seat.micOn = false;
        }
        room.waiting.clear();
    }

    private static Object switchRoom(Call c) {
        BackendState.User me = c.user();
        BackendState.Room room = room(c);
        requireOwner(room, me);
        room.onlineStatus = c.integer("onlineStatus", 0) == 1 ? 1 : 0;
        me.roomOnlineStatus = room.onlineStatus;
        if (room.onlineStatus == 0) {
            clearSeats(room);
            room.online.clear();
        }
        return map("roomId", room.id, "onlineStatus", room.onlineStatus);
    }

    /** Whether the user may be in the room at all (open, not kicked out, not blacklisted). */
    private static void checkAdmission(BackendState.Room room, BackendState.User me) {
        if (room.onlineStatus != 1 && !room.ownerUid.equals(me.uid)) {
            throw new ApiError(BackendServer.CODE_BAD_REQUEST, "房间未开播");
        }
        BackendState.Moderation block = room.blocked.get(me.uid);
        if (block != null && block.active()) {
            throw new ApiError(BackendServer.CODE_FORBIDDEN, "你已被加入房间黑名单");
        }
        BackendState.Moderation kick = room.kicked.get(me.uid);
        if (kick != null && kick.active()) {
            throw new ApiError(BackendServer.CODE_FORBIDDEN, "你已被踢出房间，请稍后再试");
        }
    }

    private static Object auth(Call c) {
        BackendState.User me = c.user();
        BackendState.Room room = room(c);
        checkAdmission(room, me);
        if ("1".equals(room.pwdSwitch) && c.st.adminType(room, me.uid) > 2) {
            String pwd = c.str("roomPwd");
            if (pwd == null || pwd.isEmpty()) {
                throw new ApiError(BackendServer.CODE_ROOM_PASSWORD, "请输入房间密码");
            }
            if (!pwd.equals(room.roomPwd)) {
                throw new ApiError(BackendServer.CODE_ROOM_PASSWORD, "房间密码错误");
            }
            room.authorized.add(me.uid);
        }
        return map("roomId", room.id, "userIdentity", c.st.adminType(room, me.uid));
    }

    private static Object enter(Call c, BackendState.Room room) {
        BackendState.User me = c.user();
        checkAdmission(room, me);
        if ("1".equals(room.pwdSwitch) && c.st.adminType(room, me.uid) > 2 && !room.authorized.contains(me.uid)) {
            throw new ApiError(BackendServer.CODE_ROOM_PASSWORD, "请输入房间密码");
        }
        for (BackendState.Room other : c.st.rooms.values()) {
            if (other != room && other.online.contains(me.uid)) {
                leave(other, me);
            }
        }
        room.online.add(me.uid);
        return map("roomId", room.id, "userIdentity", c.st.adminType(room, me.uid));
    }

    /** Enters the room of the account named by uid. */
    private static Object enterByOwner(Call c) {
        BackendState.User owner = member(c, c.required("uid"));
        BackendState.Room room = owner.roomId == null ? null : c.st.rooms.get(owner.roomId);
        if (room == null) {
            throw new ApiError(BackendServer.CODE_NOT_FOUND, "房间不存在");
        }
        return enter(c, room);
    }

    static void leave(BackendState.Room room, BackendState.User user) {
        room.online.remove(user.uid);
        if (room.waiting.remove(user.uid)) {
            pushLine(BackendServer.state(), room);
        }
        for (BackendState.Seat seat : room.seats) {
            if (user.uid.equals(seat.uid)) {
                seat.uid = null;
                seat.micOn = false;
                pushSeats(room);
            }
        }
    }

    private static Object exit(Call c) {
        BackendState.User me = c.user();
        BackendState.Room room = room(c);
        leave(room, me);
        return map("roomId", room.id);
    }

    private static Object followRoom(Call c, boolean follow) {
        BackendState.User me = c.user();
        BackendState.Room room = room(c);
        if (follow) {
            room.fans.putIfAbsent(me.uid, BackendState.now());
        } else if (room.fans.remove(me.uid) == null) {
            throw new ApiError(BackendServer.CODE_BAD_REQUEST, "未关注该房间");
        }
        return map("roomId", room.id, "followStatus", follow ? 1 : 0);
    }

    // ---------------------------------------------------------------------------------------------------------
    // Seats

    private static Object seats(Call c) {
        BackendState.User me = c.user();
        BackendState.Room room = room(c);
        List<SeatUserInfo> list = new ArrayList<>();
        for (BackendState.Seat seat : room.seats) {
            List<Object> kv = new ArrayList<>(Arrays.asList("seatNo", String.valueOf(seat.seatNo)));
            if (seat.uid != null) {
                kv.addAll(Arrays.asList(UserHandlers.detail(c.st, c.st.users.get(seat.uid), seat.uid.equals(me.uid))));
            }
            list.add(bean(SeatUserInfo.class, kv.toArray()));
        }
        return listBean(list);
    }

    private static BackendState.Seat seat(BackendState.Room room, Call c) {
        int no = c.integer("seatNo", -1);
        if (no < 0 || no >= room.seats.size()) {
            throw new ApiError(BackendServer.CODE_BAD_REQUEST, "麦位不存在");
        }
        return room.seats.get(no);
    }

    /**
     * pick (take a seat, or an admin puts a user on it), leave (leave it, or an admin takes a user off), lock and
     * unlock (admins), mute and unmute (admins or the user on the seat), micro and unmicro (the user's own mic).
     */
    private static Object seatAction(Call c, String action) {
        BackendState.User me = c.user();
        BackendState.Room room = room(c);
        BackendState.Seat seat = seat(room, c);
        String targetUid = c.str("targetUid");
        BackendState.User target = targetUid == null || targetUid.isEmpty() ? me : member(c, targetUid);
        boolean self = target == me;
        switch (action) {
            case "pick":
                if (!room.online.contains(target.uid)) {
                    throw new ApiError(BackendServer.CODE_BAD_REQUEST, "用户不在房间内");
                }
                if (!self || room.seatMode == 2) {
                    if (c.st.adminType(room, me.uid) > 2) {
                        throw new ApiError(BackendServer.CODE_FORBIDDEN, self ? "当前为排麦模式，请先申请排麦" : "只有房主或管理员可以操作");
                    }
                }
                if (seat.locked) {
                    throw new ApiError(BackendServer.CODE_BAD_REQUEST, "该麦位已锁定");
                }
                if (seat.uid != null && !seat.uid.equals(target.uid)) {
                    throw new ApiError(BackendServer.CODE_BAD_REQUEST, "该麦位已有人");
                }
                for (BackendState.Seat other : room.seats) {
                    if (target.uid.equals(other.uid)) {
                        other.uid = null;
                        other.micOn = false;
                    }
                }
                seat.uid = target.uid;
                seat.micOn = true;
                if (room.waiting.remove(target.uid)) {
                    pushLine(c.st, room);
                }
                break;
            case "leave":
                if (seat.uid == null || !seat.uid.equals(target.uid)) {
                    throw new ApiError(BackendServer.CODE_BAD_REQUEST, "该用户不在此麦位");
                }
                if (!self) {
                    requireAdmin(c.st, room, me);
                }
                seat.uid = null;
                seat.micOn = false;
                break;
            case "lock":
            case "unlock":
                requireAdmin(c.st, room, me);
                seat.locked = "lock".equals(action);
                break;
            case "mute":
            case "unmute":
                if (!me.uid.equals(seat.uid)) {
                    requireAdmin(c.st, room, me);
                }
                seat.muted = "mute".equals(action);
                break;
            case "micro":
            case "unmicro":
                if (!me.uid.equals(seat.uid)) {
                    throw new ApiError(BackendServer.CODE_BAD_REQUEST, "你不在此麦位");
                }
                seat.micOn = "micro".equals(action);
                break;
            default:
                throw new ApiError(BackendServer.CODE_BAD_REQUEST, "不支持的操作");
        }
        pushSeats(room);
        return map("roomId", room.id, "seatNo", seat.seatNo, "uid", seat.uid, "locked", seat.locked,
                "muted", seat.muted, "micOn", seat.micOn);
    }

    private static Object line(Call c, String action) {
        BackendState.User me = c.user();
        BackendState.Room room = room(c);
        switch (action) {
            case "add":
                if (!room.online.contains(me.uid)) {
                    throw new ApiError(BackendServer.CODE_BAD_REQUEST, "请先进入房间");
                }
                for (BackendState.Seat seat : room.seats) {
                    if (me.uid.equals(seat.uid)) {
                        throw new ApiError(BackendServer.CODE_BAD_REQUEST, "你已在麦上");
                    }
                }
                if (!room.waiting.contains(me.uid)) {
                    room.waiting.add(me.uid);
                }
                break;
            case "cancel":
                if (!room.waiting.remove(me.uid)) {
                    throw new ApiError(BackendServer.CODE_BAD_REQUEST, "你不在排麦列表中");
                }
                break;
            default:
                requireAdmin(c.st, room, me);
                room.waiting.clear();
        }
        pushLine(c.st, room);
        return bean(EmptyData.class);
    }

    private static Object lineList(Call c) {
        c.user();
        return listBean(waitingUsers(c.st, room(c)));
    }

    private static List<UserDetailInfo> waitingUsers(BackendState st, BackendState.Room room) {
        List<UserDetailInfo> list = new ArrayList<>();
        for (String uid : room.waiting) {
            list.add(bean(UserDetailInfo.class, UserHandlers.detail(st, st.users.get(uid), false)));
        }
        return list;
    }

    private static Object onlineUsers(Call c) {
        c.user();
        BackendState.Room room = room(c);
        List<String> uids = new ArrayList<>(room.online);
        uids.sort((a, b) -> Integer.compare(c.st.adminType(room, a), c.st.adminType(room, b)));
        List<RoomOnlineBean> list = new ArrayList<>();
        for (String uid : page(uids, c.page(), 20)) {
            BackendState.User user = c.st.users.get(uid);
            BackendState.Noble noble = c.st.nobleOf(user);
            BackendState.DressItem frame = c.st.worn(user, 2);
            list.add(bean(RoomOnlineBean.class,
                    "uid", user.uid,
                    "nickname", user.nickname,
                    "profile", user.profilePhotoUrl,
                    "sex", user.sex,
                    "userIdentity", c.st.adminType(room, uid),
                    "userLevel", BackendState.level(user),
                    "pF", frame == null ? null : frame.picture,
                    "nobilityId", noble == null ? "0" : noble.id,
                    "nobilityTagPicture", noble == null ? null : noble.tagPicture));
        }
        return listBean(list);
    }

    /** rankType 1 by coins sent, 2 by gifts received; rankCountType 1 today, 2 this week, 3 this month. */
    private static Object rank(Call c) {
        BackendState.User me = c.user();
        BackendState.Room room = room(c);
        boolean byReceiver = c.integer("rankType", 1) == 2;
        List<Map.Entry<String, Long>> scores = scores(c.st, room, startOfPeriod(c.integer("rankCountType", 1)), byReceiver);
        List<RoomRankBean.RoomRank> list = new ArrayList<>();
        String myRank = "0";
        String myScore = "0";
        for (int i = 0; i < scores.size(); i++) {
            BackendState.User user = c.st.users.get(scores.get(i).getKey());
            if (user == me) {
                myRank = String.valueOf(i + 1);
                myScore = String.valueOf(scores.get(i).getValue());
            }
            if (i < 50) {
                BackendState.Noble noble = c.st.nobleOf(user);
                BackendState.DressItem frame = c.st.worn(user, 2);
                list.add(bean(RoomRankBean.RoomRank.class,
                        "uid", user.uid,
                        "nickname", user.nickname,
                        "profile", user.profilePhotoUrl,
                        "sex", String.valueOf(user.sex),
                        "score", String.valueOf(scores.get(i).getValue()),
                        "showOrder", String.valueOf(i + 1),
                        "userLevel", BackendState.level(user),
                        "pF", frame == null ? null : frame.picture,
                        "noId", noble == null ? "0" : noble.id,
                        "noName", noble == null ? null : noble.name,
                        "nP", noble == null ? null : noble.tagPicture));
            }
        }
        return bean(RoomRankBean.class, "list", list,
                "myRank", bean(RoomRankBean.MyRank.class, "rank", myRank, "score", myScore));
    }

    // ---------------------------------------------------------------------------------------------------------
    // Managers and moderation

    private static Object addManager(Call c) {
        BackendState.User me = c.user();
        BackendState.Room room = room(c);
        requireOwner(room, me);
        BackendState.User target = member(c, c.required("targetUid"));
        if (target == me) {
            throw new ApiError(BackendServer.CODE_BAD_REQUEST, "房主无需设为管理员");
        }
        room.admins.putIfAbsent(target.uid, BackendState.now());
        notifyRoom(room, "setAdmin", memberEvent(target));
        return map("roomId", room.id, "targetUid", target.uid, "userIdentity", 2);
    }

    private static Object removeManager(Call c) {
        BackendState.User me = c.user();
        BackendState.Room room = room(c);
        requireOwner(room, me);
        if (room.admins.remove(c.required("targetUid")) == null) {
            throw new ApiError(BackendServer.CODE_BAD_REQUEST, "该用户不是管理员");
        }
        notifyRoom(room, "unSetAdmin", memberEvent(member(c, c.str("targetUid"))));
        return map("roomId", room.id, "targetUid", c.str("targetUid"), "userIdentity", 3);
    }

    private static Map<String, BackendState.Moderation> moderationMap(BackendState.Room room, String kind) {
        return "mute".equals(kind) ? room.muted : "kick".equals(kind) ? room.kicked : room.blocked;
    }

    /** mute and kick last duration minutes (0 or less: no end); block has no end. */
    private static Object moderate(Call c, String kind) {
        BackendState.User me = c.user();
        BackendState.Room room = room(c);
        BackendState.User target = member(c, c.required("targetUid"));
        int mine = c.st.adminType(room, me.uid);
        if (mine > 2) {
            throw new ApiError(BackendServer.CODE_FORBIDDEN, "只有房主或管理员可以操作");
        }
        if (target == me || c.st.adminType(room, target.uid) <= mine) {
            throw new ApiError(BackendServer.CODE_FORBIDDEN, "无权对该用户操作");
        }
        BackendState.Moderation moderation = new BackendState.Moderation();
        moderation.uid = target.uid;
        moderation.byUid = me.uid;
        moderation.startTime = BackendState.now();
        long minutes = "block".equals(kind) ? 0 : c.num("duration", 0);
        moderation.endTime = minutes > 0 ? moderation.startTime + minutes * 60 : 0;
        moderationMap(room, kind).put(target.uid, moderation);
        notifyRoom(room, "mute".equals(kind) ? "muteMember" : "kick".equals(kind) ? "kickMember" : "blackMember",
                memberEvent(target));
        if (!"mute".equals(kind)) {
            leave(room, target);
            room.authorized.remove(target.uid);
        }
        return map("roomId", room.id, "targetUid", target.uid, "endTime", moderation.endTime);
    }

    private static Object relieve(Call c, String kind) {
        BackendState.User me = c.user();
        BackendState.Room room = room(c);
        requireAdmin(c.st, room, me);
        String target = c.required("targetUid");
        if (moderationMap(room, kind).remove(target) == null) {
            throw new ApiError(BackendServer.CODE_BAD_REQUEST, "该用户不在列表中");
        }
        if (!"kick".equals(kind)) {
            notifyRoom(room, "mute".equals(kind) ? "unmuteMember" : "unBlackMember", memberEvent(member(c, target)));
        }
        return map("roomId", room.id, "targetUid", target);
    }

    private static RoomManagerPBean.ListBean listEntry(BackendState st, BackendState.User user, long start, long end, String memo) {
        return bean(RoomManagerPBean.ListBean.class,
                "uid", user.uid,
                "nickname", user.nickname,
                "profile", user.profilePhotoUrl,
                "sex", user.sex,
                "onlineStatus", st.isOnline(user) ? 1 : 0,
                "startTime", BackendState.format(start),
                "endTime", end == 0 ? "" : BackendState.format(end),
                "memo", memo);
    }

    private static Object moderationList(Call c, String kind) {
        BackendState.User me = c.user();
        BackendState.Room room = room(c);
        requireAdmin(c.st, room, me);
        Map<String, BackendState.Moderation> map = moderationMap(room, kind);
        map.values().removeIf(m -> !m.active());
        List<BackendState.Moderation> entries = new ArrayList<>(map.values());
        Collections.reverse(entries);
        List<RoomManagerPBean.ListBean> list = new ArrayList<>();
        for (BackendState.Moderation m : page(entries, c.page(), c.pageSize(20))) {
            BackendState.User by = c.st.users.get(m.byUid);
            list.add(listEntry(c.st, c.st.users.get(m.uid), m.startTime, m.endTime, by == null ? null : by.nickname));
        }
        return bean(RoomManagerPBean.class, "list", list);
    }

    private static Object managers(Call c) {
        c.user();
        BackendState.Room room = room(c);
        List<String> uids = new ArrayList<>(room.admins.keySet());
        List<RoomManagerPBean.ListBean> list = new ArrayList<>();
        for (String uid : page(uids, c.page(), c.pageSize(20))) {
            list.add(listEntry(c.st, c.st.users.get(uid), room.admins.get(uid), 0, "管理员"));
        }
        return bean(RoomManagerPBean.class, "list", list);
    }

    /** Records a gift sent in a room (roomId set) or in a chat or call. */
    static void giftEvent(BackendState st, BackendState.User sender, BackendState.User receiver, BackendState.Gift gift,
            int qty, long value, String roomId, boolean fromPackage) {
        BackendState.GiftEvent event = new BackendState.GiftEvent();
        event.senderUid = sender.uid;
        event.receiverUid = receiver.uid;
        event.giftId = gift.id;
        event.qty = qty;
        event.value = value;
        event.roomId = roomId;
        event.fromPackage = fromPackage;
        event.time = BackendState.now();
        st.giftEvents.add(event);
    }
}
