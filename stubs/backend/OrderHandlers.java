// Stand-in for the app's backend: the skill, order and call endpoints of BubbleApiService (a host's skills and
// voice samples, coin payments to a host (service orders, WeChat id, chat gifts), the order life cycle with
// accept/refuse/complete/rating, calls billed per minute and their records, speed-dating matches).
package backend;

import com.lanrorex.bubble.core.bean.BubbleChatInfo;
import com.lanrorex.bubble.dialog.bean.BubleOrderBean;
import com.lanrorex.bubble.dialog.bean.MatchingBean;
import com.lanrorex.bubble.host.bean.SwitchResponse;
import com.lanrorex.bubble.user.bean.MatchingPriceBean;
import com.lanrorex.bubble.user.home.bean.SkillListBean;
import com.lanrorex.bubble.user.userorder.model.bean.MatchListBean;
import com.lanrorex.bubble.user.userorder.model.bean.OrderDetailBean;
import com.lanrorex.bubble.user.userorder.model.bean.UserOrderListBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import app.config.HabityApiUrl;

import static backend.BackendServer.ApiError;
import static backend.BackendServer.Call;
import static backend.BackendServer.Handler;
import static backend.BackendServer.bean;
import static backend.BackendServer.map;
import static backend.BackendServer.page;

final class OrderHandlers {

    private OrderHandlers() {
    }

    static void register(Map<String, Handler> routes) {
        routes.put(HabityApiUrl.getAnchorSkill, OrderHandlers::skills);
        routes.put(HabityApiUrl.getAnchorSkillOne, OrderHandlers::skillOne);
        routes.put(HabityApiUrl.updateSkillVoice, OrderHandlers::updateSkillVoice);
        routes.put(HabityApiUrl.matchingSwitch, OrderHandlers::matchingSwitch);
        routes.put(HabityApiUrl.sPayBubble, OrderHandlers::pay);
        routes.put(HabityApiUrl.getConsumerOrderList, c -> orderList(c, true));
        routes.put(HabityApiUrl.getAnchorOrderList, c -> orderList(c, false));
        routes.put(HabityApiUrl.sGetOrderDetail, c -> {
            BackendState.User me = c.user();
            return orderDetail(c.st, order(c, me, null));
        });
        routes.put(HabityApiUrl.acceptOrder, OrderHandlers::accept);
        routes.put(HabityApiUrl.refuseOrder, OrderHandlers::refuse);
        routes.put(HabityApiUrl.successOrder, OrderHandlers::hostDone);
        routes.put(HabityApiUrl.finishOrder, OrderHandlers::finish);
        routes.put(HabityApiUrl.userRating, OrderHandlers::rate);
        routes.put(HabityApiUrl.askRating, OrderHandlers::askRating);
        routes.put(HabityApiUrl.sChatOrder, OrderHandlers::chatApply);
        routes.put(HabityApiUrl.sChatCharge, OrderHandlers::chatCharge);
        routes.put(HabityApiUrl.sChatStatusChange, OrderHandlers::chatStatus);
        routes.put(HabityApiUrl.getMatchList, OrderHandlers::chatRecords);
        routes.put(HabityApiUrl.getMatchingPrice, OrderHandlers::matchingPrice);
        routes.put(HabityApiUrl.getMatching, OrderHandlers::matching);
    }

    // ---------------------------------------------------------------------------------------------------------
    // Skills

    static SkillListBean.SkillList skillBean(BackendState st, BackendState.User host, BackendState.HostSkill skill) {
        BackendState.SkillCategory category = st.skillCategories.get(skill.skillId);
        return bean(SkillListBean.SkillList.class,
                "id", skill.skillId,
                "uid", host.uid,
                "name", category == null ? null : category.name,
                "icon3", category == null ? null : category.icon3,
                "price", (int) skill.price,
                "orderAmount", skill.orderAmount,
                "voiceUrl", skill.voiceUrl,
                "voiceLength", skill.voiceLength);
    }

    private static Object skills(Call c) {
        c.user();
        BackendState.User host = UserHandlers.target(c);
        List<SkillListBean.SkillList> list = new ArrayList<>();
        for (BackendState.HostSkill skill : host.skills.values()) {
            list.add(skillBean(c.st, host, skill));
        }
        return bean(SkillListBean.class, "list", list);
    }

    private static Object skillOne(Call c) {
        c.user();
        BackendState.User host = UserHandlers.target(c);
        BackendState.HostSkill skill = host.skills.get(c.integer("skillId", -1));
        if (skill == null) {
            throw new ApiError(BackendServer.CODE_NOT_FOUND, "该主播未开通此技能");
        }
        return skillBean(c.st, host, skill);
    }

    private static Object updateSkillVoice(Call c) {
        BackendState.User me = c.user();
        BackendState.HostSkill skill = me.skills.get(c.integer("skillId", -1));
        if (me.identity != 2 || skill == null) {
            throw new ApiError(BackendServer.CODE_FORBIDDEN, "未开通此技能");
        }
        skill.voiceUrl = c.required("voiceUrl");
        return map("skillId", skill.skillId, "voiceUrl", skill.voiceUrl);
    }

    private static Object matchingSwitch(Call c) {
        BackendState.User me = c.user();
        if (me.identity != 2) {
            throw new ApiError(BackendServer.CODE_FORBIDDEN, "仅主播可设置匹配");
        }
        me.matchingSwitch = c.integer("matchingSwitch", 0) == 1 ? 1 : 0;
        return bean(SwitchResponse.class, "matchingSwitch", me.matchingSwitch);
    }

    // ---------------------------------------------------------------------------------------------------------
    // Coin payments to another account (projectId 1 WeChat id, 2 service order, 3 gift in a chat or call)

    private static Object pay(Call c) {
        BackendState.User me = c.user();
        BackendState.User provider = c.st.users.get(c.required("providerUid"));
        if (provider == null) {
            throw new ApiError(BackendServer.CODE_NOT_FOUND, "用户不存在");
        }
        if (provider == me) {
            throw new ApiError(BackendServer.CODE_BAD_REQUEST, "不能给自己下单");
        }
        String project = c.required("projectId");
        switch (project) {
            case "1":
                return buyWeChat(c, me, provider);
            case "2":
                return createOrder(c, me, provider);
            case "3":
                return chatGift(c, me, provider);
            default:
                throw new ApiError(BackendServer.CODE_BAD_REQUEST, "不支持的订单类型");
        }
    }

    private static void purchase(Call c, String orderNo, BackendState.User me, BackendState.User provider, String project,
            String productId, int qty, long amount) {
        BackendState.Purchase purchase = new BackendState.Purchase();
        purchase.orderNo = orderNo;
        purchase.uid = me.uid;
        purchase.providerUid = provider.uid;
        purchase.projectId = project;
        purchase.productId = productId;
        purchase.qty = qty;
        purchase.payAmount = amount;
        c.st.purchases.put(purchase.orderNo, purchase);
    }

    private static Object buyWeChat(Call c, BackendState.User me, BackendState.User host) {
        if (host.identity != 2 || host.wxId == null || host.wxId.isEmpty()) {
            throw new ApiError(BackendServer.CODE_BAD_REQUEST, "该主播未设置微信号");
        }
        for (BackendState.Purchase old : c.st.purchases.values()) {
            if ("1".equals(old.projectId) && old.uid.equals(me.uid) && old.providerUid.equals(host.uid)) {
                return bean(BubleOrderBean.class, "orderNo", old.orderNo, "wxId", host.wxId);
            }
        }
        long price = Long.parseLong(WalletHandlers.configValue(c.st, "WXPrice", "0"));
        String orderNo = c.st.nextId("P");
        c.st.spend(me, price, "wechat", "购买微信号", orderNo);
        c.st.earn(host, BackendState.hostShare(price), "wechat", "出售微信号", orderNo);
        purchase(c, orderNo, me, host, "1", host.uid, 1, price);
        return bean(BubleOrderBean.class, "orderNo", orderNo, "wxId", host.wxId);
    }

    private static Object createOrder(Call c, BackendState.User me, BackendState.User host) {
        int skillId = c.integer("productId", -1);
        BackendState.HostSkill skill = host.skills.get(skillId);
        if (host.identity != 2 || skill == null) {
            throw new ApiError(BackendServer.CODE_BAD_REQUEST, "该主播未开通此技能");
        }
        int qty = c.integer("qty", 1);
        if (qty < 1 || qty > 99) {
            throw new ApiError(BackendServer.CODE_BAD_REQUEST, "数量错误");
        }
        BackendState.Order order = new BackendState.Order();
        order.orderNo = c.st.nextId("S");
        order.uid = me.uid;
        order.providerUid = host.uid;
        order.skillId = skillId;
        BackendState.SkillCategory category = c.st.skillCategories.get(skillId);
        order.skillName = category == null ? "" : category.name;
        order.qty = qty;
        order.payAmount = skill.price * qty;
        order.hostAmount = BackendState.hostShare(order.payAmount);
        order.memo = c.str("memo");
        order.status = BackendState.Order.WAITING;
        order.createTime = BackendState.now();
        order.updateTime = order.createTime;
        c.st.freeze(me, order.payAmount, "下单" + order.skillName, order.orderNo);
        c.st.earnLater(host, order.hostAmount, "订单" + order.skillName, order.orderNo);
        c.st.orders.add(order);
        return bean(BubleOrderBean.class, "orderNo", order.orderNo);
    }

    private static Object chatGift(Call c, BackendState.User me, BackendState.User receiver) {
        BackendState.Gift gift = c.st.gifts.get(c.required("productId"));
        if (gift == null || gift.blindBox) {
            throw new ApiError(BackendServer.CODE_NOT_FOUND, "礼物不存在");
        }
        int qty = c.integer("qty", 1);
        if (qty < 1) {
            throw new ApiError(BackendServer.CODE_BAD_REQUEST, "数量错误");
        }
        long amount = gift.price * qty;
        String orderNo = c.st.nextId("P");
        c.st.spend(me, amount, "gift", "送出" + gift.name + "x" + qty, orderNo);
        c.st.earn(receiver, BackendState.hostShare(amount), "gift", "收到" + gift.name + "x" + qty, orderNo);
        RoomHandlers.giftEvent(c.st, me, receiver, gift, qty, amount, null, false);
        purchase(c, orderNo, me, receiver, "3", gift.id, qty, amount);
        return bean(BubleOrderBean.class, "orderNo", orderNo);
    }

    // ---------------------------------------------------------------------------------------------------------
    // Service orders

    /** The order named by orderNo; the caller must be its buyer (asBuyer true), its host (false) or either (null). */
    private static BackendState.Order order(Call c, BackendState.User me, Boolean asBuyer) {
        String orderNo = c.required("orderNo");
        for (BackendState.Order order : c.st.orders) {
            if (order.orderNo.equals(orderNo)) {
                boolean buyer = order.uid.equals(me.uid);
                boolean provider = order.providerUid.equals(me.uid);
                if ((asBuyer == null && (buyer || provider)) || (asBuyer != null && (asBuyer ? buyer : provider))) {
                    return order;
                }
                throw new ApiError(BackendServer.CODE_FORBIDDEN, "无权操作此订单");
            }
        }
        throw new ApiError(BackendServer.CODE_NOT_FOUND, "订单不存在");
    }

    private static void requireStatus(BackendState.Order order, int... allowed) {
        for (int status : allowed) {
            if (order.status == status) {
                return;
            }
        }
        throw new ApiError(BackendServer.CODE_BAD_REQUEST, "订单状态已变化，请刷新");
    }

    private static Object changed(BackendState.Order order, int status) {
        order.status = status;
        order.updateTime = BackendState.now();
        return map("orderNo", order.orderNo, "status", order.status);
    }

    private static Object accept(Call c) {
        BackendState.Order order = order(c, c.user(), false);
        requireStatus(order, BackendState.Order.WAITING);
        return changed(order, BackendState.Order.SERVING);
    }

    private static Object refuse(Call c) {
        BackendState.Order order = order(c, c.user(), false);
        requireStatus(order, BackendState.Order.WAITING);
        order.remark = c.required("remark");
        c.st.unfreeze(c.st.users.get(order.uid), order.payAmount, true, "订单被拒绝", order.orderNo);
        c.st.releaseEarnings(c.st.users.get(order.providerUid), order.hostAmount, false, "订单已拒绝", order.orderNo);
        return changed(order, BackendState.Order.REFUSED);
    }

    private static Object hostDone(Call c) {
        BackendState.Order order = order(c, c.user(), false);
        requireStatus(order, BackendState.Order.SERVING);
        return changed(order, BackendState.Order.HOST_DONE);
    }

    private static Object finish(Call c) {
        BackendState.Order order = order(c, c.user(), true);
        requireStatus(order, BackendState.Order.SERVING, BackendState.Order.HOST_DONE);
        c.st.unfreeze(c.st.users.get(order.uid), order.payAmount, false, "订单完成", order.orderNo);
        BackendState.User host = c.st.users.get(order.providerUid);
        c.st.releaseEarnings(host, order.hostAmount, true, "订单完成", order.orderNo);
        BackendState.HostSkill skill = host.skills.get(order.skillId);
        if (skill != null) {
            skill.orderAmount++;
        }
        return changed(order, BackendState.Order.TO_RATE);
    }

    private static Object rate(Call c) {
        BackendState.Order order = order(c, c.user(), true);
        requireStatus(order, BackendState.Order.TO_RATE);
        int star = c.integer("orderStar", 0);
        if (star < 1 || star > 5) {
            throw new ApiError(BackendServer.CODE_BAD_REQUEST, "请选择评分");
        }
        order.orderStar = star;
        order.orderRating = c.str("orderRating");
        order.ratingStatus = 2;
        return changed(order, BackendState.Order.FINISHED);
    }

    private static Object askRating(Call c) {
        BackendState.Order order = order(c, c.user(), false);
        requireStatus(order, BackendState.Order.TO_RATE);
        if (order.ratingStatus != 0) {
            throw new ApiError(BackendServer.CODE_BAD_REQUEST, "已邀请过评价");
        }
        order.ratingStatus = 1;
        return map("orderNo", order.orderNo, "ratingStatus", order.ratingStatus);
    }

    static OrderDetailBean orderDetail(BackendState st, BackendState.Order o) {
        BackendState.User buyer = st.users.get(o.uid);
        BackendState.User host = st.users.get(o.providerUid);
        return bean(OrderDetailBean.class,
                "orderNo", o.orderNo,
                "status", o.status,
                "createtime", BackendState.format(o.createTime),
                "updatetime", BackendState.format(o.updateTime),
                "remark", o.remark,
                "uid", buyer.uid,
                "username", buyer.nickname,
                "userProfile", buyer.profilePhotoUrl,
                "providerUid", host.uid,
                "providerName", host.nickname,
                "providerProfile", host.profilePhotoUrl,
                "skillId", o.skillId,
                "skillName", o.skillName,
                "memo", o.memo,
                "qty", o.qty,
                "payAmount", String.valueOf(o.payAmount),
                "payPlatform", 0,
                "anchorReceiveAmount", String.valueOf(o.hostAmount),
                "platformReceiveAmount", String.valueOf(o.payAmount - o.hostAmount),
                "unionReceiveAmount", "0",
                "orderRating", o.orderRating,
                "ratingStatus", o.ratingStatus);
    }

    /** Status "100" lists all; "1" (in service) also lists the orders the host has marked done. */
    private static Object orderList(Call c, boolean asBuyer) {
        BackendState.User me = c.user();
        String status = c.str("status");
        List<BackendState.Order> found = new ArrayList<>();
        for (BackendState.Order o : c.st.orders) {
            if (!(asBuyer ? o.uid : o.providerUid).equals(me.uid)) {
                continue;
            }
            boolean match = status == null || status.isEmpty() || "100".equals(status)
                    || String.valueOf(o.status).equals(status)
                    || ("1".equals(status) && o.status == BackendState.Order.HOST_DONE);
            if (match) {
                found.add(o);
            }
        }
        Collections.reverse(found);
        List<UserOrderListBean.ListBean> list = new ArrayList<>();
        for (BackendState.Order o : page(found, c.page(), c.pageSize(20))) {
            BackendState.User buyer = c.st.users.get(o.uid);
            BackendState.User host = c.st.users.get(o.providerUid);
            list.add(bean(UserOrderListBean.ListBean.class,
                    "orderNo", o.orderNo,
                    "status", o.status,
                    "type", asBuyer ? 1 : 2,
                    "createtime", BackendState.format(o.createTime),
                    "remark", o.remark,
                    "uid", buyer.uid,
                    "username", buyer.nickname,
                    "userProfile", buyer.profilePhotoUrl,
                    "providerUid", host.uid,
                    "providerName", host.nickname,
                    "providerProfile", host.profilePhotoUrl,
                    "skillId", String.valueOf(o.skillId),
                    "skillName", o.skillName,
                    "memo", o.memo,
                    "qty", String.valueOf(o.qty),
                    "payAmount", String.valueOf(o.payAmount),
                    "anchorReceiveAmount", String.valueOf(o.hostAmount),
                    "platformReceiveAmount", String.valueOf(o.payAmount - o.hostAmount),
                    "unionReceiveAmount", "0"));
        }
        return bean(UserOrderListBean.class, "list", list);
    }

    // ---------------------------------------------------------------------------------------------------------
    // Calls billed per minute

    private static BackendState.ChatOrder chatOrder(Call c, BackendState.User me) {
        String orderNo = c.required("orderNo");
        for (BackendState.ChatOrder order : c.st.chatOrders) {
            if (order.orderNo.equals(orderNo)) {
                if (!order.uid.equals(me.uid) && !order.providerUid.equals(me.uid)) {
                    throw new ApiError(BackendServer.CODE_FORBIDDEN, "无权操作此订单");
                }
                return order;
            }
        }
        throw new ApiError(BackendServer.CODE_NOT_FOUND, "订单不存在");
    }

    private static BubbleChatInfo chatInfo(BackendState st, BackendState.ChatOrder o) {
        return bean(BubbleChatInfo.class,
                "id", st.chatOrders.indexOf(o) + 1,
                "orderNo", o.orderNo,
                "preOrderNo", o.preOrderNo,
                "uid", o.uid,
                "providerUid", o.providerUid,
                "chatType", o.chatType,
                "chatLength", o.chatLength,
                "payAmount", (int) o.payAmount,
                "orderStatus", o.orderStatus);
    }

    private static Object chatApply(Call c) {
        BackendState.User me = c.user();
        if (!c.has("providerUid") && c.has("orderNo")) {
            BackendState.ChatOrder order = chatOrder(c, me);
            order.preOrderNo = c.st.nextId("C");
            return chatInfo(c.st, order);
        }
        BackendState.User host = c.st.users.get(c.required("providerUid"));
        if (host == null || host.identity != 2) {
            throw new ApiError(BackendServer.CODE_BAD_REQUEST, "对方不是主播");
        }
        if (host == me) {
            throw new ApiError(BackendServer.CODE_BAD_REQUEST, "不能呼叫自己");
        }
        int chatType = c.integer("chatType", 1);
        long price = Long.parseLong(WalletHandlers.configValue(c.st, chatType == 2 ? "VideoPrice" : "VoicePrice", "0"));
        if (me.coins < price) {
            throw new ApiError(BackendServer.CODE_BALANCE, "余额不足，请先充值");
        }
        BackendState.ChatOrder order = new BackendState.ChatOrder();
        order.orderNo = c.st.nextId("C");
        order.preOrderNo = c.st.nextId("C");
        order.uid = me.uid;
        order.providerUid = host.uid;
        order.chatType = chatType;
        order.pricePerMinute = price;
        order.startTime = BackendState.now();
        c.st.chatOrders.add(order);
        return chatInfo(c.st, order);
    }

    /** Charges every minute up to chatNo that isn't paid yet; a minute the balance can't pay is refused. */
    private static Object chatCharge(Call c) {
        BackendState.User me = c.user();
        BackendState.ChatOrder order = chatOrder(c, me);
        if (!order.uid.equals(me.uid)) {
            throw new ApiError(BackendServer.CODE_FORBIDDEN, "无权操作此订单");
        }
        if (order.orderStatus >= 3) {
            throw new ApiError(BackendServer.CODE_BAD_REQUEST, "通话已结束");
        }
        int minutes = c.integer("chatNo", order.chargedMinutes + 1);
        BackendState.User host = c.st.users.get(order.providerUid);
        while (order.chargedMinutes < minutes) {
            c.st.spend(me, order.pricePerMinute, "chat", "通话第" + (order.chargedMinutes + 1) + "分钟", order.orderNo);
            c.st.earn(host, BackendState.hostShare(order.pricePerMinute), "chat", "通话收益", order.orderNo);
            order.chargedMinutes++;
            order.payAmount += order.pricePerMinute;
        }
        order.preOrderNo = c.st.nextId("C");
        return chatInfo(c.st, order);
    }

    private static Object chatStatus(Call c) {
        BackendState.ChatOrder order = chatOrder(c, c.user());
        order.chatLength = Math.max(order.chatLength, c.integer("chatLength", 0));
        order.orderStatus = c.integer("status", order.orderStatus);
        return chatInfo(c.st, order);
    }

    private static Object chatRecords(Call c) {
        BackendState.User me = c.user();
        List<BackendState.ChatOrder> mine = new ArrayList<>();
        for (BackendState.ChatOrder order : c.st.chatOrders) {
            if (order.uid.equals(me.uid) || order.providerUid.equals(me.uid)) {
                mine.add(order);
            }
        }
        Collections.reverse(mine);
        List<MatchListBean.ListBean> list = new ArrayList<>();
        for (BackendState.ChatOrder o : page(mine, c.page(), c.pageSize(20))) {
            boolean payer = o.uid.equals(me.uid);
            BackendState.User other = c.st.users.get(payer ? o.providerUid : o.uid);
            list.add(bean(MatchListBean.ListBean.class,
                    "orderNo", o.orderNo,
                    "orderType", payer ? 1 : 2,
                    "chatType", o.chatType,
                    "chatLength", o.chatLength,
                    "uid", other.uid,
                    "userName", other.nickname,
                    "userPortrait", other.profilePhotoUrl,
                    "startTime", String.valueOf(o.startTime),
                    "startTimeStr", BackendState.format(o.startTime),
                    "payAmount", o.payAmount,
                    "anchorReceiveAmount", String.valueOf(BackendState.hostShare(o.payAmount))));
        }
        return bean(MatchListBean.class, "list", list);
    }

    // ---------------------------------------------------------------------------------------------------------
    // Speed dating

    private static Object matchingPrice(Call c) {
        BackendState.User me = c.user();
        long price = Long.parseLong(WalletHandlers.configValue(c.st, "VideoPrice", "0"));
        return bean(MatchingPriceBean.class,
                "price", (int) price,
                "allowPayMatching", me.coins >= price ? 1 : 0,
                "isFreeMatching", me.matchCount == 0);
    }

    /** Hosts open to matching and online, of the asked sex (0 any), in random order. */
    private static Object matching(Call c) {
        BackendState.User me = c.user();
        int sex = c.integer("sex", 0);
        List<BackendState.User> hosts = new ArrayList<>();
        for (BackendState.User user : c.st.users.values()) {
            if (user != me && user.identity == 2 && user.matchingSwitch == 1 && c.st.isOnline(user)
                    && (sex == 0 || user.sex == sex)) {
                hosts.add(user);
            }
        }
        Collections.shuffle(hosts, c.st.random);
        me.matchCount++;
        List<MatchingBean.ListBean> list = new ArrayList<>();
        for (BackendState.User host : hosts.subList(0, Math.min(5, hosts.size()))) {
            list.add(bean(MatchingBean.ListBean.class, "uid", host.uid, "nickname", host.nickname,
                    "profilePhotoUrl", host.profilePhotoUrl));
        }
        return bean(MatchingBean.class, "list", list);
    }
}
