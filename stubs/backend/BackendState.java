// Stand-in for the app's backend: the in-memory store of the backend stand-in (BackendServer). Accounts,
// sessions, SMS codes, follows and visits, skills and orders, rooms and seats, gifts, wallets and their bills,
// noble ranks, dress-up items and the records of uploads, feedback and stats. Tests read it through the plain
// getters; the seeds a flow can't start without are all in seed().
package backend;

import com.tencent.imsdk.v2.IMStandInServer;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;

public class BackendState {

    static final long DAY = 24 * 3600;
    /** Share of a payment that reaches the host's earnings, in percent. */
    static final int HOST_SHARE_PERCENT = 70;
    /** Seconds before another SMS code may be sent to the same number. */
    static final int SMS_INTERVAL = 60;
    static final long SMS_VALID = 300;
    static final long SESSION_VALID = 30 * DAY;

    String baseUrl = "http://127.0.0.1:" + BackendServer.DEFAULT_PORT;
    boolean seeded;
    final Random random = new SecureRandom();
    private long sequence;

    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, Session> sessions = new LinkedHashMap<>();
    final Map<String, SmsCode> smsCodes = new LinkedHashMap<>();
    final Map<String, String> oneKeyTokens = new LinkedHashMap<>();
    /** follower uid -> (followed uid -> time). */
    final Map<String, Map<String, Long>> follows = new LinkedHashMap<>();
    final List<Visit> visits = new ArrayList<>();
    final Map<Integer, SkillCategory> skillCategories = new LinkedHashMap<>();
    final List<Order> orders = new ArrayList<>();
    final List<ChatOrder> chatOrders = new ArrayList<>();
    final Map<String, Purchase> purchases = new LinkedHashMap<>();
    final Map<Integer, GiftTag> giftTags = new LinkedHashMap<>();
    final Map<String, Gift> gifts = new LinkedHashMap<>();
    final List<GiftEvent> giftEvents = new ArrayList<>();
    final Map<Integer, RoomTag> roomTags = new LinkedHashMap<>();
    final Map<String, Room> rooms = new LinkedHashMap<>();
    final List<DrawRecord> drawRecords = new ArrayList<>();
    final Map<String, RechargeOrder> rechargeOrders = new LinkedHashMap<>();
    final List<RechargeProduct> rechargeProducts = new ArrayList<>();
    final List<Bill> bills = new ArrayList<>();
    final Map<String, Noble> nobles = new LinkedHashMap<>();
    final Map<String, NoblePrivilege> noblePrivileges = new LinkedHashMap<>();
    final Map<String, DressItem> dressItems = new LinkedHashMap<>();
    final Map<Integer, String> userTagDict = new LinkedHashMap<>();
    final List<Emoji> emojis = new ArrayList<>();
    final List<Banner> banners = new ArrayList<>();
    final Map<String, List<String>> config = new LinkedHashMap<>();
    final List<Feedback> feedbacks = new ArrayList<>();
    final List<Report> reports = new ArrayList<>();
    final List<StatsUpload> statsUploads = new ArrayList<>();
    final Map<String, Upload> uploads = new LinkedHashMap<>();
    final Set<String> welcomed = new LinkedHashSet<>();
    long blindBoxDrawPrice;
    int luckyValueMax;
    long luckyDoubleSeconds;
    AppVersion latestVersion;

    // ---------------------------------------------------------------------------------------------------------
    // Seeds: what the flows can't start without.

    void reset() {
        sequence = 0;
        users.clear();
        sessions.clear();
        smsCodes.clear();
        oneKeyTokens.clear();
        follows.clear();
        visits.clear();
        skillCategories.clear();
        orders.clear();
        chatOrders.clear();
        purchases.clear();
        giftTags.clear();
        gifts.clear();
        giftEvents.clear();
        roomTags.clear();
        rooms.clear();
        drawRecords.clear();
        rechargeOrders.clear();
        rechargeProducts.clear();
        bills.clear();
        nobles.clear();
        noblePrivileges.clear();
        dressItems.clear();
        userTagDict.clear();
        emojis.clear();
        banners.clear();
        config.clear();
        feedbacks.clear();
        reports.clear();
        statsUploads.clear();
        uploads.clear();
        welcomed.clear();
        latestVersion = null;
        seed();
        seeded = true;
    }

    private void seed() {
        config.put("QQGroup", list("10086001"));
        config.put("QQGroupKey", list("k10086001"));
        config.put("ServiceQQGroup", list("10086002"));
        config.put("ServiceQQGroupKey", list("k10086002"));
        config.put("RoomNotice", list("文明聊天，禁止发布违规内容"));
        config.put("VoicePrice", list("10"));
        config.put("VideoPrice", list("20"));
        config.put("WXPrice", list("50"));
        config.put("WXAccount", list("bubble_service"));

        skillCategory(1, "哄睡");
        skillCategory(2, "唱歌");
        skillCategory(3, "叫醒");
        skillCategory(6, "视频聊天");

        userTagDict.put(1, "阳光");
        userTagDict.put(2, "温柔");
        userTagDict.put(3, "幽默");
        userTagDict.put(4, "声控");
        userTagDict.put(5, "可爱");
        userTagDict.put(6, "高冷");
        userTagDict.put(7, "暖男");
        userTagDict.put(8, "御姐音");

        giftTags.put(1, new GiftTag(1, "热门", 1, 1));
        giftTags.put(2, new GiftTag(2, "豪华", 1, 2));
        gift("101", "玫瑰", 1, 10, false);
        gift("102", "棒棒糖", 1, 20, false);
        gift("103", "跑车", 2, 520, false);
        gift("201", "幸运星", 1, 5, true);
        gift("202", "水晶球", 1, 60, true);
        gift("203", "城堡", 2, 300, true);
        blindBoxDrawPrice = 20;
        luckyValueMax = 100;
        luckyDoubleSeconds = 300;

        roomTags.put(1, new RoomTag(1, "热门"));
        roomTags.put(2, new RoomTag(2, "交友"));

        rechargeProducts.add(new RechargeProduct(1, 6));
        rechargeProducts.add(new RechargeProduct(2, 30));
        rechargeProducts.add(new RechargeProduct(3, 98));

        noblePrivileges.put("1", new NoblePrivilege("1", "专属标识", image("privilege_badge"), image("privilege_badge_card")));
        noblePrivileges.put("2", new NoblePrivilege("2", "专属头像框", image("privilege_frame"), image("privilege_frame_card")));
        noblePrivileges.put("3", new NoblePrivilege("3", "进场特效", image("privilege_entry"), image("privilege_entry_card")));
        nobles.put("1", new Noble("1", "骑士", 1, 300, 10, "1", image("noble_knight")));
        nobles.put("2", new Noble("2", "公爵", 2, 1000, 20, "1,2,3", image("noble_duke")));

        dress("1001", 1, "小摩托", 30, 60, 200, null);
        dress("2001", 2, "星光头像框", 20, 40, 150, null);
        dress("2002", 2, "公爵头像框", 0, 0, 0, "2");
        dress("3001", 3, "粉色气泡", 20, 40, 150, null);
        dress("4001", 4, "闪耀进场", 30, 60, 200, null);

        emojis.add(new Emoji(1, "开心", 1));
        emojis.add(new Emoji(2, "鼓掌", 2));
        emojis.add(new Emoji(3, "比心", 3));

        User host1 = newUser("13800000001", "小雨", 2);
        host1.identity = 2;
        host1.identityStatus = 2;
        host1.birthday = "1998-05-20";
        host1.introduction = "声音甜美，擅长哄睡";
        host1.address = "上海";
        host1.matchingSwitch = 1;
        host1.online = true;
        host1.lastLoginTime = host1.createTime;
        host1.showPictureUrl = image("show_" + host1.uid + "_1") + "," + image("show_" + host1.uid + "_2");
        host1.skills.put(1, new HostSkill(1, 30));
        host1.skills.put(2, new HostSkill(2, 50));
        User host2 = newUser("13800000002", "阿杰", 1);
        host2.identity = 2;
        host2.identityStatus = 2;
        host2.birthday = "1996-09-09";
        host2.introduction = "会唱歌的叫醒师";
        host2.address = "北京";
        host2.matchingSwitch = 1;
        host2.online = true;
        host2.lastLoginTime = host2.createTime;
        host2.showPictureUrl = image("show_" + host2.uid + "_1");
        host2.skills.put(2, new HostSkill(2, 40));
        host2.skills.put(3, new HostSkill(3, 20));
        host2.skills.put(6, new HostSkill(6, 60));
        createRoom(host1, "小雨的深夜电台", 1, true);
        createRoom(host2, "阿杰的歌房", 2, true);
        banner(1, 2, baseUrl + "/userAgreement.html", 1);
        banner(2, 1, host1.uid, 1);
    }

    /**
     * A banner: type 1 opens the host whose uid is info, type 2 the web page at info; place 1 is the user home page,
     * 2 the host home page, 3 the voice-room list.
     */
    private void banner(int id, int type, String info, int place) {
        Banner banner = new Banner();
        banner.id = id;
        banner.bannerUrl = image("banner_" + id);
        banner.bannerInfo = info;
        banner.bannerType = type;
        banner.showPlace = place;
        banner.orderNum = id;
        banners.add(banner);
    }

    private void skillCategory(int id, String name) {
        skillCategories.put(id, new SkillCategory(id, name, image("skill_" + id), image("skill_" + id + "_on"), image("skill_" + id + "_big")));
    }

    private void gift(String id, String name, int tagId, long price, boolean blindBox) {
        gifts.put(id, new Gift(id, name, tagId, price, blindBox, image("gift_" + id)));
    }

    private void dress(String id, int tagId, String name, long p1, long p2, long p3, String nobilityId) {
        dressItems.put(id, new DressItem(id, tagId, name, p1, p2, p3, nobilityId, image("dress_" + id)));
    }

    static List<String> list(String... values) {
        List<String> result = new ArrayList<>();
        Collections.addAll(result, values);
        return result;
    }

    /** URL of a generated placeholder image served by the stand-in. */
    String image(String name) {
        return baseUrl + "/static/" + name + ".png";
    }

    // ---------------------------------------------------------------------------------------------------------
    // Operations the handlers share

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static String format(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(seconds * 1000));
    }

    synchronized long nextSequence() {
        return ++sequence;
    }

    String nextId(String prefix) {
        return prefix + (100000 + nextSequence());
    }

    String randomHex(int bytes) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes; i++) {
            sb.append(String.format("%02x", random.nextInt(256)));
        }
        return sb.toString();
    }

    User newUser(String mobile, String nickname, int sex) {
        User user = new User();
        user.uid = String.valueOf(100000 + nextSequence());
        user.mobile = mobile;
        user.nickname = nickname == null || nickname.isEmpty() ? "用户" + user.uid : nickname;
        user.sex = sex;
        user.inviteCode = randomHex(3).toUpperCase(Locale.ROOT);
        user.createTime = now();
        user.profilePhotoUrl = image("avatar_" + user.uid);
        if (mobile != null) {
            user.platforms.add(new Platform(1, mobile, user.nickname, null, sex));
        }
        users.put(user.uid, user);
        return user;
    }

    /** A host's own room (UserDetailInfo.myRoom); open rooms are listed and can be entered. */
    Room createRoom(User owner, String name, int tagId, boolean open) {
        Room room = new Room();
        room.id = String.valueOf(800000 + nextSequence());
        room.ownerUid = owner.uid;
        room.roomName = name;
        room.tagId = tagId;
        room.coverPic = image("room_" + room.id);
        room.backgroundUrl = image("room_bg_" + room.id);
        room.createTime = now();
        room.updateTime = room.createTime;
        room.onlineStatus = open ? 1 : 0;
        for (int i = 0; i < Room.SEATS; i++) {
            room.seats.add(new Seat(i));
        }
        rooms.put(room.id, room);
        owner.roomId = room.id;
        owner.roomOnlineStatus = room.onlineStatus;
        return room;
    }

    /** A new login session; the account's earlier session ends (one device at a time). */
    Session login(User user) {
        sessions.values().removeIf(s -> s.uid.equals(user.uid));
        Session session = new Session();
        session.token = randomHex(16);
        session.uid = user.uid;
        session.createdAt = now();
        session.expiresAt = session.createdAt + SESSION_VALID;
        sessions.put(session.token, session);
        user.userSig = randomHex(24);
        user.userSigExpire = now() + 180 * DAY;
        user.firstLogin = user.lastLoginTime == 0;
        user.lastLoginTime = now();
        user.online = true;
        return session;
    }

    /** Signed in on a device (the seeded hosts are taken as signed in elsewhere). */
    boolean isOnline(User user) {
        return user.online;
    }

    User findByMobile(String mobile) {
        for (User user : users.values()) {
            if (mobile.equals(user.mobile)) {
                return user;
            }
        }
        return null;
    }

    User findByPlatform(int type, String accountName) {
        for (User user : users.values()) {
            for (Platform platform : user.platforms) {
                if (platform.type == type && accountName.equals(platform.accountName)) {
                    return user;
                }
            }
        }
        return null;
    }

    boolean isFollowing(String follower, String followed) {
        Map<String, Long> map = follows.get(follower);
        return map != null && map.containsKey(followed);
    }

    List<String> fansOf(String uid) {
        List<String> fans = new ArrayList<>();
        for (Map.Entry<String, Map<String, Long>> entry : follows.entrySet()) {
            if (entry.getValue().containsKey(uid)) {
                fans.add(entry.getKey());
            }
        }
        return fans;
    }

    void recordVisit(User visitor, User target) {
        if (visitor == null || target == null || visitor.uid.equals(target.uid)) {
            return;
        }
        for (Visit visit : visits) {
            if (visit.visitorUid.equals(visitor.uid) && visit.targetUid.equals(target.uid)) {
                visit.count++;
                visit.lastTime = now();
                return;
            }
        }
        Visit visit = new Visit();
        visit.visitorUid = visitor.uid;
        visit.targetUid = target.uid;
        visit.count = 1;
        visit.lastTime = now();
        visits.add(visit);
    }

    /** Spends coins from the balance; too few coins is refused with the balance code. */
    void spend(User user, long coins, String kind, String memo, String orderNo) {
        if (coins < 0) {
            throw new BackendServer.ApiError(BackendServer.CODE_BAD_REQUEST, "金额错误");
        }
        if (user.coins < coins) {
            throw new BackendServer.ApiError(BackendServer.CODE_BALANCE, "余额不足，请先充值");
        }
        int level = level(user);
        user.coins -= coins;
        user.spentTotal += coins;
        bill(user, Bill.COINS, -coins, kind, memo, orderNo, 0, 0);
        noticeLevelUp(user, level);
    }

    void addCoins(User user, long coins, String kind, String memo, String orderNo, long payAmount, int payPlatform) {
        user.coins += coins;
        user.coinsTotal += coins;
        bill(user, Bill.COINS, coins, kind, memo, orderNo, payAmount, payPlatform);
    }

    /** Coins held for an order until it is finished or refused. */
    void freeze(User user, long coins, String memo, String orderNo) {
        if (user.coins < coins) {
            throw new BackendServer.ApiError(BackendServer.CODE_BALANCE, "余额不足，请先充值");
        }
        user.coins -= coins;
        user.frozen += coins;
        bill(user, Bill.COINS, -coins, "freeze", memo, orderNo, 0, 0);
        bill(user, Bill.FROZEN, coins, "freeze", memo, orderNo, 0, 0);
    }

    void unfreeze(User user, long coins, boolean refund, String memo, String orderNo) {
        user.frozen -= coins;
        bill(user, Bill.FROZEN, -coins, refund ? "refund" : "settle", memo, orderNo, 0, 0);
        if (refund) {
            user.coins += coins;
            bill(user, Bill.COINS, coins, "refund", memo, orderNo, 0, 0);
        } else {
            int level = level(user);
            user.spentTotal += coins;
            noticeLevelUp(user, level);
        }
    }

    /**
     * Spending that raises the level is told to the user through the IM service, as the system push that the app's
     * IMSystemPushHandler reads (a custom message of msgType 7 carrying the new userLevel).
     */
    private static void noticeLevelUp(User user, int before) {
        int level = level(user);
        if (level > before) {
            String notice = "{\"msgType\":7,\"dataMessage\":{\"userLevel\":" + level + "}}";
            IMStandInServer.sendC2CCustomMessage("qpPush", user.uid, notice.getBytes(StandardCharsets.UTF_8));
        }
    }

    static long hostShare(long coins) {
        return coins * HOST_SHARE_PERCENT / 100;
    }

    void earn(User user, long amount, String kind, String memo, String orderNo) {
        user.receiveActive += amount;
        user.receiveTotal += amount;
        bill(user, Bill.EARNINGS, amount, kind, memo, orderNo, 0, 0);
    }

    void earnLater(User user, long amount, String memo, String orderNo) {
        user.receiveDelay += amount;
        bill(user, Bill.EARNINGS_PENDING, amount, "order", memo, orderNo, 0, 0);
    }

    void releaseEarnings(User user, long amount, boolean pay, String memo, String orderNo) {
        user.receiveDelay -= amount;
        bill(user, Bill.EARNINGS_PENDING, -amount, pay ? "settle" : "refund", memo, orderNo, 0, 0);
        if (pay) {
            earn(user, amount, "order", memo, orderNo);
        }
    }

    void takeEarnings(User user, long amount, String kind, String memo) {
        user.receiveActive -= amount;
        bill(user, Bill.EARNINGS, -amount, kind, memo, null, 0, 0);
    }

    private void bill(User user, String account, long change, String kind, String memo, String orderNo, long payAmount,
            int payPlatform) {
        Bill bill = new Bill();
        bill.id = nextSequence();
        bill.uid = user.uid;
        bill.account = account;
        bill.change = change;
        bill.kind = kind;
        bill.memo = memo;
        bill.orderNo = orderNo;
        bill.payAmount = payAmount;
        bill.payPlatform = payPlatform;
        bill.time = now();
        bills.add(bill);
    }

    /** A level from the coins spent: 100 coins for level 1, 400 for level 2, 900 for level 3 ... */
    static int level(User user) {
        return (int) Math.min(60, Math.floor(Math.sqrt(user.spentTotal / 100.0)));
    }

    Noble nobleOf(User user) {
        if (user.nobleId == null || user.nobleUntil <= now()) {
            return null;
        }
        return nobles.get(user.nobleId);
    }

    /** Until when the user may use an item (0 if not): bought items until their expiry, a noble's items while it lasts. */
    long dressExpiry(User user, DressItem item) {
        if (item.nobilityId != null) {
            Noble noble = nobleOf(user);
            Noble needed = nobles.get(item.nobilityId);
            return noble != null && needed != null && noble.level >= needed.level ? user.nobleUntil : 0;
        }
        Long until = user.ownedDress.get(item.id);
        return until == null || until <= now() ? 0 : until;
    }

    DressItem worn(User user, int tagId) {
        String id = user.worn.get(tagId);
        DressItem item = id == null ? null : dressItems.get(id);
        return item == null || dressExpiry(user, item) == 0 ? null : item;
    }

    int adminType(Room room, String uid) {
        if (room.ownerUid.equals(uid)) {
            return 1;
        }
        return room.admins.containsKey(uid) ? 2 : 3;
    }

    // ---------------------------------------------------------------------------------------------------------
    // Actions of the backend's operators, for tests

    /** The SMS code last sent to this number (null when none is pending). */
    public synchronized String smsCode(String mobile) {
        SmsCode code = smsCodes.get(mobile);
        return code == null ? null : code.code;
    }

    /** Ends a login session, as its expiry would. */
    public synchronized void expireSession(String token) {
        Session session = sessions.get(token);
        if (session != null) {
            session.expiresAt = now() - 1;
        }
    }

    /**
     * The review of a real-name application: passing makes the account a host (identity 2) with a room of its own;
     * failing marks it rejected (identityStatus 3).
     */
    public synchronized void reviewIdentity(String uid, boolean pass) {
        User user = users.get(uid);
        if (user == null || user.identityStatus != 1) {
            throw new IllegalStateException("no pending real-name application for " + uid);
        }
        user.identityStatus = pass ? 2 : 3;
        if (pass) {
            user.identity = 2;
            if (user.roomId == null) {
                createRoom(user, user.nickname + "的房间", 1, false);
            }
        }
    }

    /** Earnings received by an account, as a gift received in a room gives them. */
    public synchronized void creditEarnings(String uid, long amount) {
        earn(users.get(uid), amount, "gift", "收到礼物", null);
    }

    /** An operator's correction of an account's coin balance to the given amount. */
    public synchronized void setCoins(String uid, long coins) {
        User user = users.get(uid);
        addCoins(user, coins - user.coins, "adjust", "余额调整", nextId("R"), 0, 0);
    }

    /** Publishes an app version; update checks from older versions are answered with it. */
    public synchronized void publishVersion(String version, String desc, int upType) {
        latestVersion = new AppVersion(version, desc, upType, baseUrl + "/download/bubble-" + version + ".apk");
    }

    public synchronized User user(String uid) {
        return users.get(uid);
    }

    public synchronized User userByMobile(String mobile) {
        return findByMobile(mobile);
    }

    public synchronized List<Session> getSessions() {
        return new ArrayList<>(sessions.values());
    }

    public synchronized List<String> getFollowing(String uid) {
        Map<String, Long> map = follows.get(uid);
        return map == null ? new ArrayList<>() : new ArrayList<>(map.keySet());
    }

    public synchronized List<Visit> getVisits() {
        return new ArrayList<>(visits);
    }

    public synchronized List<Order> getOrders() {
        return new ArrayList<>(orders);
    }

    public synchronized List<ChatOrder> getChatOrders() {
        return new ArrayList<>(chatOrders);
    }

    public synchronized List<Room> getRooms() {
        return new ArrayList<>(rooms.values());
    }

    public synchronized Room room(String id) {
        return rooms.get(id);
    }

    public synchronized List<GiftEvent> getGiftEvents() {
        return new ArrayList<>(giftEvents);
    }

    public synchronized List<DrawRecord> getDrawRecords() {
        return new ArrayList<>(drawRecords);
    }

    public synchronized List<RechargeOrder> getRechargeOrders() {
        return new ArrayList<>(rechargeOrders.values());
    }

    public synchronized List<Bill> getBills(String uid) {
        List<Bill> result = new ArrayList<>();
        for (Bill bill : bills) {
            if (bill.uid.equals(uid)) {
                result.add(bill);
            }
        }
        return result;
    }

    public synchronized List<Feedback> getFeedbacks() {
        return new ArrayList<>(feedbacks);
    }

    public synchronized List<Report> getReports() {
        return new ArrayList<>(reports);
    }

    public synchronized List<StatsUpload> getStatsUploads() {
        return new ArrayList<>(statsUploads);
    }

    public synchronized List<Upload> getUploads() {
        return new ArrayList<>(uploads.values());
    }

    public synchronized Set<String> getWelcomed() {
        return new LinkedHashSet<>(welcomed);
    }

    // ---------------------------------------------------------------------------------------------------------
    // Records

    public static class User {
        String uid;
        String mobile;
        String nickname;
        int sex;
        String birthday;
        String constellation;
        String introduction;
        String address;
        String job;
        String profilePhotoUrl;
        String wxId;
        String voiceUrl;
        String showVideoUrl;
        String videoCoverUrl;
        String showPictureUrl;
        /** 1 user, 2 host. */
        int identity = 1;
        /** Real name: 0 none, 1 under review, 2 verified, 3 rejected. */
        int identityStatus;
        Map<String, Object> realNameApplication;
        final List<Integer> tagIds = new ArrayList<>();
        int isTeenage;
        String teenagePassword;
        int matchingSwitch;
        String inviteCode;
        String userSig;
        long userSigExpire;
        long createTime;
        long lastLoginTime;
        boolean firstLogin;
        boolean online;
        final List<Platform> platforms = new ArrayList<>();
        long coins;
        long coinsTotal;
        long frozen;
        long receiveActive;
        long receiveDelay;
        long receiveTotal;
        long spentTotal;
        long registerBonus;
        String nobleId;
        long nobleUntil;
        /** dress item id -> expiry (seconds). */
        final Map<String, Long> ownedDress = new LinkedHashMap<>();
        /** dress tag id -> worn item id. */
        final Map<Integer, String> worn = new LinkedHashMap<>();
        /** gift id -> package item won in the blind box. */
        final Map<String, PackageGift> packageGifts = new LinkedHashMap<>();
        /** skill category id -> the host's offer. */
        final Map<Integer, HostSkill> skills = new LinkedHashMap<>();
        String roomId;
        int roomOnlineStatus;
        long matchCount;

        public String getUid() {
            return uid;
        }

        public String getMobile() {
            return mobile;
        }

        public String getNickname() {
            return nickname;
        }

        public int getSex() {
            return sex;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getIntroduction() {
            return introduction;
        }

        public String getAddress() {
            return address;
        }

        public String getProfilePhotoUrl() {
            return profilePhotoUrl;
        }

        public String getWxId() {
            return wxId;
        }

        public String getShowVideoUrl() {
            return showVideoUrl;
        }

        public String getShowPictureUrl() {
            return showPictureUrl;
        }

        public int getIdentity() {
            return identity;
        }

        public int getIdentityStatus() {
            return identityStatus;
        }

        public Map<String, Object> getRealNameApplication() {
            return realNameApplication;
        }

        public List<Integer> getTagIds() {
            return tagIds;
        }

        public int getIsTeenage() {
            return isTeenage;
        }

        public String getTeenagePassword() {
            return teenagePassword;
        }

        public int getMatchingSwitch() {
            return matchingSwitch;
        }

        public long getCoins() {
            return coins;
        }

        public long getReceiveActive() {
            return receiveActive;
        }

        public String getNobleId() {
            return nobleId;
        }

        public Map<String, Long> getOwnedDress() {
            return ownedDress;
        }

        public Map<Integer, String> getWorn() {
            return worn;
        }

        public Map<Integer, HostSkill> getSkills() {
            return skills;
        }

        public String getRoomId() {
            return roomId;
        }
    }

    public static class Platform {
        /** 0 visitor, 1 phone, 2 WeChat, 3 QQ (AccountInfo.TYPE_*). */
        final int type;
        final String accountName;
        final String nickname;
        final String figureUrl;
        final int sex;
        final long createTime = now();

        Platform(int type, String accountName, String nickname, String figureUrl, int sex) {
            this.type = type;
            this.accountName = accountName;
            this.nickname = nickname;
            this.figureUrl = figureUrl;
            this.sex = sex;
        }
    }

    public static class Session {
        String token;
        String uid;
        long createdAt;
        long expiresAt;

        public String getToken() {
            return token;
        }
    }

    static class SmsCode {
        String code;
        String type;
        long sentAt;
    }

    public static class Visit {
        String visitorUid;
        String targetUid;
        int count;
        long lastTime;
    }

    static class SkillCategory {
        final int id;
        final String name;
        final String icon1;
        final String icon2;
        final String icon3;

        SkillCategory(int id, String name, String icon1, String icon2, String icon3) {
            this.id = id;
            this.name = name;
            this.icon1 = icon1;
            this.icon2 = icon2;
            this.icon3 = icon3;
        }
    }

    public static class HostSkill {
        final int skillId;
        long price;
        String voiceUrl;
        int voiceLength;
        int orderAmount;

        HostSkill(int skillId, long price) {
            this.skillId = skillId;
            this.price = price;
        }

        public String getVoiceUrl() {
            return voiceUrl;
        }
    }

    /** A host's service ordered by a user. */
    public static class Order {
        /** 0 waiting, 1 in service, 2 host done, 3 refused, 4 cancelled, 5 finished, 6 to be rated. */
        public static final int WAITING = 0, SERVING = 1, HOST_DONE = 2, REFUSED = 3, FINISHED = 5, TO_RATE = 6;
        String orderNo;
        String uid;
        String providerUid;
        int skillId;
        String skillName;
        int qty;
        long payAmount;
        long hostAmount;
        String memo;
        int status;
        String remark;
        long createTime;
        long updateTime;
        int orderStar;
        String orderRating;
        /** 0 not asked, 1 asked by the host, 2 rated. */
        int ratingStatus;

        public String getOrderNo() {
            return orderNo;
        }

        public String getProviderUid() {
            return providerUid;
        }

        public int getQty() {
            return qty;
        }

        public int getStatus() {
            return status;
        }

        public int getOrderStar() {
            return orderStar;
        }

        public String getOrderRating() {
            return orderRating;
        }
    }

    /** A call billed per minute. */
    public static class ChatOrder {
        String orderNo;
        String preOrderNo;
        String uid;
        String providerUid;
        int chatType;
        long pricePerMinute;
        int chargedMinutes;
        long payAmount;
        int chatLength;
        int orderStatus;
        long startTime;

        public String getUid() {
            return uid;
        }

        public String getProviderUid() {
            return providerUid;
        }

        public int getChargedMinutes() {
            return chargedMinutes;
        }

        public int getChatLength() {
            return chatLength;
        }

        public int getOrderStatus() {
            return orderStatus;
        }
    }

    /** A coin payment to another account that is not a service order: a WeChat id or a gift in a chat. */
    public static class Purchase {
        String orderNo;
        String uid;
        String providerUid;
        String projectId;
        String productId;
        int qty;
        long payAmount;
    }

    static class GiftTag {
        final int id;
        final String name;
        final int tagType;
        final int showOrder;

        GiftTag(int id, String name, int tagType, int showOrder) {
            this.id = id;
            this.name = name;
            this.tagType = tagType;
            this.showOrder = showOrder;
        }
    }

    public static class Gift {
        final String id;
        final String name;
        final int tagId;
        final long price;
        /** A prize of the blind box (it reaches users only by drawing). */
        final boolean blindBox;
        final String icon;

        Gift(String id, String name, int tagId, long price, boolean blindBox, String icon) {
            this.id = id;
            this.name = name;
            this.tagId = tagId;
            this.price = price;
            this.blindBox = blindBox;
            this.icon = icon;
        }
    }

    public static class PackageGift {
        final String giftId;
        int amount;
        long expireAt;

        PackageGift(String giftId) {
            this.giftId = giftId;
        }
    }

    /** A gift sent: in a room (roomId set) or in a private chat or call. */
    public static class GiftEvent {
        String senderUid;
        String receiverUid;
        String giftId;
        int qty;
        long value;
        String roomId;
        boolean fromPackage;
        long time;

        public String getReceiverUid() {
            return receiverUid;
        }
    }

    static class RoomTag {
        final int id;
        final String name;

        RoomTag(int id, String name) {
            this.id = id;
            this.name = name;
        }
    }

    public static class Room {
        static final int SEATS = 9;
        String id;
        String ownerUid;
        String roomName;
        int tagId;
        String coverPic;
        String backgroundUrl;
        String noticeSwitch = "0";
        String noticeTitle;
        String noticeContent;
        String pwdSwitch = "0";
        String roomPwd;
        /** 1 free seats, 2 seats through the waiting line. */
        int seatMode = 1;
        int onlineStatus;
        long createTime;
        long updateTime;
        final Map<String, Long> admins = new LinkedHashMap<>();
        final Map<String, Long> fans = new LinkedHashMap<>();
        final Map<String, Moderation> muted = new LinkedHashMap<>();
        final Map<String, Moderation> kicked = new LinkedHashMap<>();
        final Map<String, Moderation> blocked = new LinkedHashMap<>();
        final Set<String> authorized = new LinkedHashSet<>();
        final Set<String> online = new LinkedHashSet<>();
        final List<Seat> seats = new ArrayList<>();
        final List<String> waiting = new ArrayList<>();
        int luckyValue;
        long luckyDoubleUntil;

        public String getId() {
            return id;
        }

        public String getOwnerUid() {
            return ownerUid;
        }

        public String getRoomName() {
            return roomName;
        }

        public String getNoticeTitle() {
            return noticeTitle;
        }

        public String getNoticeContent() {
            return noticeContent;
        }

        public String getPwdSwitch() {
            return pwdSwitch;
        }

        public String getRoomPwd() {
            return roomPwd;
        }

        public int getSeatMode() {
            return seatMode;
        }

        public int getOnlineStatus() {
            return onlineStatus;
        }

        public Set<String> getAdmins() {
            return admins.keySet();
        }

        public Set<String> getFans() {
            return fans.keySet();
        }

        public Set<String> getKicked() {
            return kicked.keySet();
        }

        public Set<String> getOnline() {
            return online;
        }

        public List<Seat> getSeats() {
            return seats;
        }
    }

    public static class Seat {
        final int seatNo;
        String uid;
        boolean locked;
        boolean muted;
        boolean micOn;

        Seat(int seatNo) {
            this.seatNo = seatNo;
        }

        public String getUid() {
            return uid;
        }

        public boolean isMicOn() {
            return micOn;
        }
    }

    public static class Moderation {
        String uid;
        String byUid;
        long startTime;
        /** 0 for no end. */
        long endTime;

        boolean active() {
            return endTime == 0 || endTime > now();
        }
    }

    public static class DrawRecord {
        String id;
        String uid;
        String giftId;
        int amount;
        int drawType;
        long createTime;
        long expireAt;
    }

    static class RechargeProduct {
        final int id;
        final long payAmount;

        RechargeProduct(int id, long payAmount) {
            this.id = id;
            this.payAmount = payAmount;
        }
    }

    /** Coins per yuan of a recharge. */
    static final int RECHARGE_RATE = 10;

    public static class RechargeOrder {
        String orderNo;
        String uid;
        int payPlatform;
        long payAmount;
        long coinAmount;
        /** 0 unpaid, 1 paid. */
        int status;
        String prepayId;
        long createTime;

        public int getPayPlatform() {
            return payPlatform;
        }

        public long getPayAmount() {
            return payAmount;
        }

        public int getStatus() {
            return status;
        }
    }

    /** One movement of an account's coins, frozen coins or earnings. */
    public static class Bill {
        public static final String COINS = "coins";
        public static final String FROZEN = "frozen";
        public static final String EARNINGS = "earnings";
        public static final String EARNINGS_PENDING = "earningsPending";
        long id;
        String uid;
        String account;
        long change;
        String kind;
        String memo;
        String orderNo;
        long payAmount;
        int payPlatform;
        long time;
    }

    public static class Noble {
        final String id;
        final String name;
        final int level;
        final long price;
        final int returnRatio;
        final String privilege;
        final String tagPicture;

        Noble(String id, String name, int level, long price, int returnRatio, String privilege, String tagPicture) {
            this.id = id;
            this.name = name;
            this.level = level;
            this.price = price;
            this.returnRatio = returnRatio;
            this.privilege = privilege;
            this.tagPicture = tagPicture;
        }
    }

    static class NoblePrivilege {
        final String id;
        final String name;
        final String profileUrl;
        final String cardUrl;

        NoblePrivilege(String id, String name, String profileUrl, String cardUrl) {
            this.id = id;
            this.name = name;
            this.profileUrl = profileUrl;
            this.cardUrl = cardUrl;
        }
    }

    public static class DressItem {
        /** tagId: 1 car, 2 avatar frame, 3 chat bubble, 4 entry effect. */
        final String id;
        final int tagId;
        final String name;
        final long price1;
        final long price2;
        final long price3;
        /** Set for items that come with a noble rank instead of being sold. */
        final String nobilityId;
        final String picture;

        DressItem(String id, int tagId, String name, long price1, long price2, long price3, String nobilityId, String picture) {
            this.id = id;
            this.tagId = tagId;
            this.name = name;
            this.price1 = price1;
            this.price2 = price2;
            this.price3 = price3;
            this.nobilityId = nobilityId;
            this.picture = picture;
        }
    }

    static class Emoji {
        final int id;
        final String name;
        final int showOrder;

        Emoji(int id, String name, int showOrder) {
            this.id = id;
            this.name = name;
            this.showOrder = showOrder;
        }
    }

    static class Banner {
        int id;
        String bannerUrl;
        String bannerInfo;
        int bannerType;
        int showPlace;
        int orderNum;
    }

    public static class Feedback {
        String content;

        public String getContent() {
            return content;
        }
    }

    public static class Report {
        String reportObject;
        String reportType;

        public String getReportObject() {
            return reportObject;
        }

        public String getReportType() {
            return reportType;
        }
    }

    /** An upload of the app's statistics (app start, page events, online time). */
    public static class StatsUpload {
        String path;
        Map<String, Object> params;

        public String getPath() {
            return path;
        }

        public Map<String, Object> getParams() {
            return params;
        }
    }

    public static class Upload {
        String id;
        String name;
        String contentType;
        byte[] bytes;
        String url;
    }

    public static class AppVersion {
        final String version;
        final String desc;
        /** 1 or 2, the two kinds of update the app's dialog offers. */
        final int upType;
        final String downAddress;

        AppVersion(String version, String desc, int upType, String downAddress) {
            this.version = version;
            this.desc = desc;
            this.upType = upType;
            this.downAddress = downAddress;
        }
    }
}
