// Stand-in for the app's backend: the gift endpoints of BubbleApiService (gift lists and tags, sending gifts in a
// voice room, gift walls, the blind-box lottery with its package, lucky value and draw records).
package backend;

import com.lanrorex.bubble.core.bean.LantaRenGiftListBean;
import com.lanrorex.bubble.core.bean.QpGiftListBean;
import com.lanrorex.bubble.dialog.bean.BlindBoxGiftBean;
import com.lanrorex.bubble.dialog.bean.BoxGiftBean;
import com.lanrorex.bubble.dialog.bean.LuckyValueBean;
import com.lanrorex.bubble.dialog.bean.RecordGiftBean;
import com.lanrorex.bubble.dialog.bean.RecordResul;
import com.lanrorex.bubble.host.bean.GiftItem;
import com.lanrorex.bubble.user.bean.TagItemBean;
import com.lanrorex.bubble.user.bean.TagListBean;
import com.lanrorex.bubble.user.home.bean.AnchorGiftBean;
import com.lanrorex.bubble.user.home.bean.WallGiftBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.config.HabityApiUrl;

import static backend.BackendServer.ApiError;
import static backend.BackendServer.Call;
import static backend.BackendServer.Handler;
import static backend.BackendServer.bean;
import static backend.BackendServer.map;
import static backend.BackendServer.page;

/**
 * Routes gift requests to handlers that read and change one shared BackendState, each first
 * resolving the caller with c.user(). A room gift needs the sender online there, then takes qty
 * per distinct receiver from the sender's unexpired package or charges coins for it, credits each
 * receiver the host share, logs a gift event and notifies the room. Gift walls and anchor lists
 * total those logged events per gift. A blind-box draw charges per draw, weights prizes by 1000
 * over price, keeps them in the package for seven days with a record, and raises the room's lucky
 * value, whose maximum resets it and starts a doubled period.
 */
final class GiftHandlers {

    /** Days a blind-box prize stays in the package. */
    static final int PACKAGE_DAYS = 7;

    private GiftHandlers() {
    }

    static void register(Map<String, Handler> routes) {
        routes.put(HabityApiUrl.getGiftList, c -> {
            c.user();
            return bean(QpGiftListBean.class, "list", giftBeans(c.st, 0));
        });
        routes.put(HabityApiUrl.getVoceRoomGiftList, GiftHandlers::roomGiftList);
        routes.put(HabityApiUrl.giftTagList, GiftHandlers::tags);
        routes.put(HabityApiUrl.roomSendGift, GiftHandlers::sendInRoom);
        routes.put(HabityApiUrl.giftWall, GiftHandlers::wall);
        routes.put(HabityApiUrl.getAnchorGift, c -> {
            c.user();
            return bean(AnchorGiftBean.class, "list", received(c.st, UserHandlers.target(c), 0, true));
        });
        routes.put(HabityApiUrl.getBlindBoxGift, GiftHandlers::blindBoxGifts);
        routes.put(HabityApiUrl.getBoxGift, GiftHandlers::packageGifts);
        routes.put(HabityApiUrl.getLuckyValue, c -> {
            c.user();
            return luckyValue(c.st, RoomHandlers.room(c));
        });
        routes.put(HabityApiUrl.getLuckyDraw, GiftHandlers::draw);
        routes.put(HabityApiUrl.getRecordGift, GiftHandlers::records);
    }

    static QpGiftListBean.QpGiftBean giftBean(BackendState.Gift gift) {
        return bean(QpGiftListBean.QpGiftBean.class,
                "id", gift.id,
                "name", gift.name,
                "price", (int) gift.price,
                "icon", gift.icon,
                "iconShow", gift.icon,
                "status", 0,
                "showSwitch", 0,
                "nobilityId", 0);
    }

    /** The gifts that can be bought, of one tag (0 for all). */
    static List<QpGiftListBean.QpGiftBean> giftBeans(BackendState st, int tagId) {
        List<QpGiftListBean.QpGiftBean> list = new ArrayList<>();
        for (BackendState.Gift gift : st.gifts.values()) {
            if (!gift.blindBox && (tagId == 0 || gift.tagId == tagId)) {
                list.add(giftBean(gift));
            }
        }
        return list;
    }

    static List<LantaRenGiftListBean.PkgGiftBean> packageBeans(BackendState st, BackendState.User user) {
        List<LantaRenGiftListBean.PkgGiftBean> list = new ArrayList<>();
        long now = BackendState.now();
        for (BackendState.PackageGift item : user.packageGifts.values()) {
            BackendState.Gift gift = st.gifts.get(item.giftId);
            if (item.amount > 0 && item.expireAt > now) {
                list.add(bean(LantaRenGiftListBean.PkgGiftBean.class,
                        "id", gift.id,
                        "name", gift.name,
                        "price", (int) gift.price,
                        "icon", gift.icon,
                        "iconShow", gift.icon,
                        "giftAmount", item.amount,
                        "expireTime", item.expireAt,
                        "status", 0,
                        "showSwitch", 0,
                        "nobilityId", "0"));
            }
        }
        return list;
    }

    private static Object roomGiftList(Call c) {
        BackendState.User me = c.user();
        List<LantaRenGiftListBean.LantaRenGiftBean> tags = new ArrayList<>();
        for (BackendState.GiftTag tag : c.st.giftTags.values()) {
            tags.add(bean(LantaRenGiftListBean.LantaRenGiftBean.class, "tagId", tag.id, "tagName", tag.name,
                    "giftList", giftBeans(c.st, tag.id)));
        }
        return bean(LantaRenGiftListBean.class, "giftList", tags, "pkgGiftList", packageBeans(c.st, me));
    }

    private static Object tags(Call c) {
        c.user();
        int type = c.integer("tagType", 1);
        List<TagItemBean> list = new ArrayList<>();
        for (BackendState.GiftTag tag : c.st.giftTags.values()) {
            if (tag.tagType == type) {
                list.add(bean(TagItemBean.class, "id", tag.id, "name", tag.name, "tagType", tag.tagType,
                        "showOrder", tag.showOrder));
            }
        }
        return bean(TagListBean.class, "list", list);
    }

    /** giftType 1 buys the gifts with coins, 2 sends them from the package; each receiver gets qty gifts. */
    private static Object sendInRoom(Call c) {
        BackendState.User me = c.user();
        BackendState.Room room = RoomHandlers.room(c);
        if (!room.online.contains(me.uid)) {
            throw new ApiError(BackendServer.CODE_BAD_REQUEST, "请先进入房间");
        }
        List<BackendState.User> receivers = new ArrayList<>();
        for (String uid : c.required("receiverUid").split(",")) {
            if (uid.trim().isEmpty()) {
                continue;
            }
            BackendState.User receiver = RoomHandlers.member(c, uid.trim());
            if (receiver == me) {
                throw new ApiError(BackendServer.CODE_BAD_REQUEST, "不能给自己送礼物");
            }
            if (!receivers.contains(receiver)) {
                receivers.add(receiver);
            }
        }
        int qty = c.integer("qty", 1);
        if (receivers.isEmpty() || qty < 1) {
            throw new ApiError(BackendServer.CODE_BAD_REQUEST, "请选择送礼对象和数量");
        }
        BackendState.Gift gift = c.st.gifts.get(c.required("giftId"));
        if (gift == null) {
            throw new ApiError(BackendServer.CODE_NOT_FOUND, "礼物不存在");
        }
        int count = qty * receivers.size();
        boolean fromPackage = c.integer("giftType", 1) == 2;
        String orderNo = c.st.nextId("G");
        if (fromPackage) {
            BackendState.PackageGift item = me.packageGifts.get(gift.id);
            if (item == null || item.expireAt <= BackendState.now() || item.amount < count) {
                throw new ApiError(BackendServer.CODE_BAD_REQUEST, "背包礼物数量不足");
            }
            item.amount -= count;
        } else {
            if (gift.blindBox) {
                throw new ApiError(BackendServer.CODE_BAD_REQUEST, "该礼物只能通过盲盒获得");
            }
            c.st.spend(me, gift.price * count, "gift", "送出" + gift.name + "x" + count, orderNo);
        }
        for (BackendState.User receiver : receivers) {
            long value = gift.price * qty;
            c.st.earn(receiver, BackendState.hostShare(value), "gift", "收到" + gift.name + "x" + qty, orderNo);
            RoomHandlers.giftEvent(c.st, me, receiver, gift, qty, value, room.id, fromPackage);
            // The room hears of the gift (no animation file here), then of its new heat.
            RoomHandlers.notifyRoom(room, "giftmsg", map("oid", me.uid, "oname", me.nickname, "id", receiver.uid,
                    "name", receiver.nickname, "title", gift.name, "num", qty, "showSwitch", 0));
        }
        RoomHandlers.notifyRoom(room, "hotRefresh", RoomHandlers.timedInfo(c.st, room));
        return map("orderNo", orderNo, "giftId", gift.id, "count", count, "coinAmount", me.coins);
    }

    /** The gifts an account received with their counts, of one tag (0 for all). */
    static List<GiftItem> received(BackendState st, BackendState.User user, int tagId, boolean sortByCount) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (BackendState.GiftEvent event : st.giftEvents) {
            BackendState.Gift gift = st.gifts.get(event.giftId);
            if (event.receiverUid.equals(user.uid) && (tagId == 0 || gift.tagId == tagId)) {
                counts.merge(event.giftId, event.qty, Integer::sum);
            }
        }
        List<Map.Entry<String, Integer>> entries = new ArrayList<>(counts.entrySet());
        if (sortByCount) {
            entries.sort((a, b) -> Integer.compare(b.getValue(), a.getValue()));
        }
        List<GiftItem> list = new ArrayList<>();
        for (Map.Entry<String, Integer> entry : entries) {
            BackendState.Gift gift = st.gifts.get(entry.getKey());
            list.add(bean(GiftItem.class, "giftId", Integer.parseInt(gift.id), "uid", user.uid, "giftName", gift.name,
                    "giftNum", entry.getValue(), "icon", gift.icon));
        }
        return list;
    }

    private static Object wall(Call c) {
        c.user();
        BackendState.User target = UserHandlers.target(c);
        int tagId = c.integer("tagId", 0);
        List<GiftItem> own = received(c.st, target, tagId, false);
        List<GiftItem> notOwn = new ArrayList<>();
        for (BackendState.Gift gift : c.st.gifts.values()) {
            boolean owned = false;
            for (GiftItem item : own) {
                owned |= item.getGiftId() == Integer.parseInt(gift.id);
            }
            if (!owned && (tagId == 0 || gift.tagId == tagId)) {
                notOwn.add(bean(GiftItem.class, "giftId", Integer.parseInt(gift.id), "uid", target.uid,
                        "giftName", gift.name, "giftNum", 0, "icon", gift.icon));
            }
        }
        return bean(WallGiftBean.class, "ownList", own, "notOwnList", notOwn);
    }

    // ---------------------------------------------------------------------------------------------------------
    // Blind box

    private static Object blindBoxGifts(Call c) {
        c.user();
        List<BlindBoxGiftBean.ListBean> list = new ArrayList<>();
        for (BackendState.Gift gift : c.st.gifts.values()) {
            if (gift.blindBox) {
                list.add(bean(BlindBoxGiftBean.ListBean.class,
                        "id", Integer.parseInt(gift.id),
                        "name", gift.name,
                        "price", (int) gift.price,
                        "icon", gift.icon,
                        "iconShow", gift.icon,
                        "tagId", gift.tagId,
                        "tagCode", String.valueOf(gift.tagId),
                        "giftTag", gift.tagId,
                        "status", 1));
            }
        }
        return bean(BlindBoxGiftBean.class, "list", list);
    }

    private static Object packageGifts(Call c) {
        BackendState.User me = c.user();
        List<BoxGiftBean.ListBean> list = new ArrayList<>();
        for (LantaRenGiftListBean.PkgGiftBean item : packageBeans(c.st, me)) {
            list.add(bean(BoxGiftBean.ListBean.class, "name", item.getName(), "icon", item.getIcon(),
                    "iconShow", item.getIconShow(), "giftAmount", String.valueOf(item.getGiftAmount())));
        }
        return bean(BoxGiftBean.class, "list", list);
    }

    static LuckyValueBean luckyValue(BackendState st, BackendState.Room room) {
        long left = Math.max(0, room.luckyDoubleUntil - BackendState.now());
        return bean(LuckyValueBean.class, "luckyVal", room.luckyValue, "luckyValMax", st.luckyValueMax,
                "isDouble", left > 0, "leftTime", (int) left);
    }

    /** drawType 1, 2 and 3 draw 1, 10 and 100 times; in double mode the dearer prizes come twice as often. */
    private static Object draw(Call c) {
        BackendState.User me = c.user();
        BackendState.Room room = RoomHandlers.room(c);
        int drawType = c.integer("drawType", 1);
        int times = drawType == 3 ? 100 : drawType == 2 ? 10 : 1;
        List<BackendState.Gift> prizes = new ArrayList<>();
        for (BackendState.Gift gift : c.st.gifts.values()) {
            if (gift.blindBox) {
                prizes.add(gift);
            }
        }
        if (prizes.isEmpty()) {
            throw new ApiError(BackendServer.CODE_BAD_REQUEST, "盲盒暂未开放");
        }
        String orderNo = c.st.nextId("B");
        c.st.spend(me, c.st.blindBoxDrawPrice * times, "blind_box", "盲盒抽奖x" + times, orderNo);
        boolean doubled = room.luckyDoubleUntil > BackendState.now();
        double[] weights = new double[prizes.size()];
        double total = 0;
        for (int i = 0; i < prizes.size(); i++) {
            weights[i] = 1000.0 / Math.max(1, prizes.get(i).price);
            if (doubled && prizes.get(i).price >= c.st.blindBoxDrawPrice) {
                weights[i] *= 2;
            }
            total += weights[i];
        }
        Map<BackendState.Gift, Integer> won = new LinkedHashMap<>();
        for (int n = 0; n < times; n++) {
            double pick = c.st.random.nextDouble() * total;
            int i = 0;
            while (i < prizes.size() - 1 && pick >= weights[i]) {
                pick -= weights[i];
                i++;
            }
            won.merge(prizes.get(i), 1, Integer::sum);
        }
        long now = BackendState.now();
        List<RecordResul.ListBean> list = new ArrayList<>();
        for (Map.Entry<BackendState.Gift, Integer> entry : won.entrySet()) {
            BackendState.Gift gift = entry.getKey();
            BackendState.PackageGift item = me.packageGifts.computeIfAbsent(gift.id, BackendState.PackageGift::new);
            if (item.expireAt <= now) {
                item.amount = 0;
            }
            item.amount += entry.getValue();
            item.expireAt = now + PACKAGE_DAYS * BackendState.DAY;
            BackendState.DrawRecord record = new BackendState.DrawRecord();
            record.id = c.st.nextId("R");
            record.uid = me.uid;
            record.giftId = gift.id;
            record.amount = entry.getValue();
            record.drawType = drawType;
            record.createTime = now;
            record.expireAt = item.expireAt;
            c.st.drawRecords.add(record);
            list.add(bean(RecordResul.ListBean.class, "id", record.id, "name", gift.name, "icon", gift.icon,
                    "giftAmount", String.valueOf(record.amount), "createTime", BackendState.format(now),
                    "expireTime", String.valueOf(PACKAGE_DAYS)));
        }
        room.luckyValue += times;
        if (room.luckyValue >= c.st.luckyValueMax) {
            room.luckyValue = 0;
            room.luckyDoubleUntil = now + c.st.luckyDoubleSeconds;
        }
        return bean(RecordResul.class, "list", list);
    }

    private static Object records(Call c) {
        BackendState.User me = c.user();
        List<BackendState.DrawRecord> mine = new ArrayList<>();
        for (BackendState.DrawRecord record : c.st.drawRecords) {
            if (record.uid.equals(me.uid)) {
                mine.add(record);
            }
        }
        Collections.reverse(mine);
        List<RecordGiftBean.ListBean> list = new ArrayList<>();
        for (BackendState.DrawRecord record : page(mine, c.page(), c.pageSize(20))) {
            BackendState.Gift gift = c.st.gifts.get(record.giftId);
            list.add(bean(RecordGiftBean.ListBean.class,
                    "id", record.id,
                    "giftId", Integer.parseInt(gift.id),
                    "giftName", gift.name,
                    "giftIcon", gift.icon,
                    "giftAmount", String.valueOf(record.amount),
                    "drawType", record.drawType,
                    "tagId", gift.tagId,
                    "status", record.expireAt > BackendState.now() ? 1 : 0,
                    "createTime", BackendState.format(record.createTime),
                    "expireTime", BackendState.format(record.expireAt)));
        }
        return bean(RecordGiftBean.class, "list", list);
    }
}
