// Stand-in for the app's backend: the user and profile endpoints of BubbleApiService (own detail and its edits,
// host profiles, user pages, personal tags, real-name verification, teenager mode, welcome message).
package backend;

import com.lanrorex.basebiz.account.bean.AnchorInfoBean;
import com.lanrorex.basebiz.account.bean.ChatBubble;
import com.lanrorex.basebiz.account.bean.UserDetailInfo;
import com.lanrorex.basebiz.account.bean.UserDressItemInfo;
import com.lanrorex.basebiz.account.bean.UserTag;
import com.lanrorex.bubble.host.home.model.bean.UserIndexDetailsBean;
import com.lanrorex.bubble.user.bean.SmsSendResponse;
import com.lanrorex.bubble.user.bean.TeenagerBean;
import com.lanrorex.bubble.user.bean.UserIdentityBean;
import com.lanrorex.bubble.user.bean.UserTagResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import app.config.HabityApiUrl;

import static backend.BackendServer.ApiError;
import static backend.BackendServer.Call;
import static backend.BackendServer.Handler;
import static backend.BackendServer.bean;
import static backend.BackendServer.map;

/**
 * Registers the profile endpoints and holds helpers that SocialHandlers also uses, namely age,
 * tags, order counts, popularity and detail, each worked out by scanning state lists on every
 * call. age reads a year-month-day prefix of the birthday and subtracts one when this year's
 * birthday has not come yet; it gives null for any other format and never goes below zero. Opening
 * a host or user page records a visit from the viewer. updateUserInfo changes only the fields that
 * are sent, and the host-only fields are refused for callers whose identity is not 2. A request
 * passes real-name checks when the status is neither 1 nor 2, the id number has 18 characters and
 * the SMS code matches; its parameters, minus login_token, are then stored and the status becomes
 * 1. Teenager mode needs a four-digit password to turn it on, and the same password to turn it
 * off.
 */
final class UserHandlers {

    private UserHandlers() {
    }

    static void register(Map<String, Handler> routes) {
        routes.put(HabityApiUrl.userDetailInfo, c -> {
            BackendState.User user = c.user();
            return bean(UserDetailInfo.class, detail(c.st, user, true));
        });
        routes.put(HabityApiUrl.updateUserInfo, UserHandlers::updateUserInfo);
        routes.put(HabityApiUrl.getAnchorInfo, UserHandlers::anchorInfo);
        routes.put(HabityApiUrl.getUserInfoByUid, UserHandlers::userInfoByUid);
        routes.put(HabityApiUrl.userInfoIdentity, c -> {
            c.user();
            return bean(UserIdentityBean.class, "identity", target(c).identity);
        });
        routes.put(HabityApiUrl.userTagDictList, c -> {
            c.user();
            List<UserTag> tags = new ArrayList<>();
            for (Map.Entry<Integer, String> tag : c.st.userTagDict.entrySet()) {
                tags.add(bean(UserTag.class, "id", tag.getKey(), "name", tag.getValue()));
            }
            return bean(UserTagResponse.class, "list", tags);
        });
        routes.put(HabityApiUrl.updateUserTag, UserHandlers::updateUserTag);
        routes.put(HabityApiUrl.realNameTelCode, UserHandlers::realNameCode);
        routes.put(HabityApiUrl.identityConfirm, UserHandlers::identityConfirm);
        routes.put(HabityApiUrl.checkTeenage, c -> bean(TeenagerBean.class, "isTeenage", c.user().isTeenage));
        routes.put(HabityApiUrl.startTeenage, UserHandlers::startTeenage);
        routes.put(HabityApiUrl.closeTeenage, UserHandlers::closeTeenage);
        routes.put(HabityApiUrl.sendWelcomeMsg, c -> {
            BackendState.User user = c.user();
            boolean first = c.st.welcomed.add(user.uid);
            return map("uid", user.uid, "firstTime", first);
        });
    }

    /** The account named by targetUid. */
    static BackendState.User target(Call c) {
        BackendState.User user = c.st.users.get(c.required("targetUid"));
        if (user == null) {
            throw new ApiError(BackendServer.CODE_NOT_FOUND, "用户不存在");
        }
        return user;
    }

    static String age(BackendState.User user) {
        if (user.birthday == null || !user.birthday.matches("\\d{4}-\\d{1,2}-\\d{1,2}.*")) {
            return null;
        }
        String[] parts = user.birthday.substring(0, 10).split("-");
        Calendar now = Calendar.getInstance();
        int age = now.get(Calendar.YEAR) - Integer.parseInt(parts[0]);
        int month = now.get(Calendar.MONTH) + 1;
        if (month < Integer.parseInt(parts[1]) || (month == Integer.parseInt(parts[1])
                && now.get(Calendar.DAY_OF_MONTH) < Integer.parseInt(parts[2].replaceAll("\\D.*", "")))) {
            age--;
        }
        return String.valueOf(Math.max(0, age));
    }

    static List<UserTag> tags(BackendState st, BackendState.User user) {
        List<UserTag> tags = new ArrayList<>();
        for (Integer id : user.tagIds) {
            String name = st.userTagDict.get(id);
            if (name != null) {
                tags.add(bean(UserTag.class, "id", id, "name", name));
            }
        }
        return tags;
    }

    static List<AnchorInfoBean.UserTagsList> tagList(BackendState st, BackendState.User user) {
        List<AnchorInfoBean.UserTagsList> tags = new ArrayList<>();
        for (Integer id : user.tagIds) {
            String name = st.userTagDict.get(id);
            if (name != null) {
                tags.add(bean(AnchorInfoBean.UserTagsList.class, "id", String.valueOf(id), "name", name));
            }
        }
        return tags;
    }

    static UserDressItemInfo dressInfo(BackendState st, BackendState.User user, int tagId) {
        BackendState.DressItem item = st.worn(user, tagId);
        return item == null ? null : bean(UserDressItemInfo.class, "showPicture", item.picture, "picture", item.picture);
    }

    static ChatBubble chatBubble(BackendState st, BackendState.User user) {
        BackendState.DressItem item = st.worn(user, 3);
        return item == null ? null : bean(ChatBubble.class, "bgUrl", item.picture, "lowerRightCornerPic", item.picture,
                "textColor", "#333333");
    }

    static long popularity(BackendState st, BackendState.User user) {
        long total = 0;
        for (BackendState.GiftEvent event : st.giftEvents) {
            if (event.receiverUid.equals(user.uid)) {
                total += event.value;
            }
        }
        return total;
    }

    static int ordersPlaced(BackendState st, BackendState.User user) {
        int count = 0;
        for (BackendState.Order order : st.orders) {
            if (order.uid.equals(user.uid)) {
                count++;
            }
        }
        return count;
    }

    static int ordersReceived(BackendState st, BackendState.User user) {
        int count = 0;
        for (BackendState.Order order : st.orders) {
            if (order.providerUid.equals(user.uid)
                    && (order.status == BackendState.Order.FINISHED || order.status == BackendState.Order.TO_RATE)) {
                count++;
            }
        }
        return count;
    }

    static int footprints(BackendState st, BackendState.User user) {
        int count = 0;
        for (BackendState.Visit visit : st.visits) {
            if (visit.visitorUid.equals(user.uid)) {
                count++;
            }
        }
        return count;
    }

    /** The UserDetailInfo fields of an account; self adds the private ones (mobile, IM signature). */
    static Object[] detail(BackendState st, BackendState.User u, boolean self) {
        BackendState.Noble noble = st.nobleOf(u);
        Map<String, Long> following = st.follows.get(u.uid);
        List<Object> kv = new ArrayList<>(Arrays.asList(
                "id", u.uid,
                "uid", u.uid,
                "nickname", u.nickname,
                "sex", String.valueOf(u.sex),
                "birthday", u.birthday,
                "age", age(u),
                "constellation", u.constellation,
                "introduction", u.introduction,
                "address", u.address,
                "job", u.job,
                "profilePhotoUrl", u.profilePhotoUrl,
                "showPictureUrl", u.showPictureUrl,
                "showVideoUrl", u.showVideoUrl,
                "videoCoverUrl", u.videoCoverUrl,
                "voiceUrl", u.voiceUrl,
                "identity", u.identity,
                "identityStatus", u.identityStatus,
                "createTime", BackendState.format(u.createTime),
                "lastLoginTime", (int) u.lastLoginTime,
                "subscribeNum", String.valueOf(following == null ? 0 : following.size()),
                "fansNum", String.valueOf(st.fansOf(u.uid).size()),
                "traceNum", String.valueOf(footprints(st, u)),
                "userLevel", BackendState.level(u),
                "orderAmount", ordersPlaced(st, u),
                "orderAmountReceive", ordersReceived(st, u),
                "skillAmount", String.valueOf(u.skills.size()),
                "popularity", String.valueOf(popularity(st, u)),
                "onlineStatus", st.isOnline(u) ? 1 : 0,
                "roomOnlineStatus", u.roomOnlineStatus,
                "myRoom", u.roomId == null ? "" : u.roomId,
                "isTeenage", u.isTeenage,
                "matchingSwitch", u.matchingSwitch,
                "nobilityId", noble == null ? "0" : noble.id,
                "nobilityName", noble == null ? null : noble.name,
                "nobilityTagPicture", noble == null ? null : noble.tagPicture,
                "profileFrame", dressInfo(st, u, 2),
                "enterShow", dressInfo(st, u, 4),
                "vehicle", dressInfo(st, u, 1),
                "chatBubble", chatBubble(st, u),
                "userTagsList", tags(st, u)));
        if (self) {
            kv.addAll(Arrays.asList("mobile", u.mobile, "wxId", u.wxId, "usersig", u.userSig,
                    "usersigExpire", String.valueOf(u.userSigExpire)));
        }
        return kv.toArray();
    }

    private static Object updateUserInfo(Call c) {
        BackendState.User user = c.user();
        if (c.has("nickname")) {
            String nickname = c.str("nickname").trim();
            if (nickname.isEmpty()) {
                throw new ApiError(BackendServer.CODE_BAD_REQUEST, "昵称不能为空");
            }
            user.nickname = nickname;
        }
        // The edit screens send sex 0 when it was not picked (it can be set once): 0 leaves it as it is.
        if (c.has("sex") && c.integer("sex", 0) > 0) {
            user.sex = c.integer("sex", user.sex);
        }
        if (c.has("birthday")) {
            user.birthday = c.str("birthday");
        }
        if (c.has("constellation")) {
            user.constellation = c.str("constellation");
        }
        if (c.has("introduction")) {
            user.introduction = c.str("introduction");
        }
        if (c.has("address")) {
            user.address = c.str("address");
        }
        if (c.has("job")) {
            user.job = c.str("job");
        }
        if (c.has("profilePhotoUrl")) {
            user.profilePhotoUrl = c.str("profilePhotoUrl");
        }
        boolean hostFields = c.has("wxId") || c.has("voiceUrl") || c.has("showVideoUrl") || c.has("videoCoverUrl")
                || c.has("showPictureUrl");
        if (hostFields && user.identity != 2) {
            throw new ApiError(BackendServer.CODE_FORBIDDEN, "仅主播可修改主播资料");
        }
        if (c.has("wxId")) {
            user.wxId = c.str("wxId");
        }
        if (c.has("voiceUrl")) {
            user.voiceUrl = c.str("voiceUrl");
        }
        if (c.has("showVideoUrl")) {
            user.showVideoUrl = c.str("showVideoUrl");
        }
        if (c.has("videoCoverUrl")) {
            user.videoCoverUrl = c.str("videoCoverUrl");
        }
        if (c.has("showPictureUrl")) {
            user.showPictureUrl = c.str("showPictureUrl");
        }
        return map("uid", user.uid, "nickname", user.nickname);
    }

    private static boolean boughtWeChat(BackendState st, BackendState.User viewer, BackendState.User host) {
        for (BackendState.Purchase purchase : st.purchases.values()) {
            if ("1".equals(purchase.projectId) && purchase.uid.equals(viewer.uid) && purchase.providerUid.equals(host.uid)) {
                return true;
            }
        }
        return false;
    }

    private static Object anchorInfo(Call c) {
        BackendState.User viewer = c.user();
        BackendState.User host = target(c);
        c.st.recordVisit(viewer, host);
        boolean self = viewer == host;
        BackendState.Noble noble = c.st.nobleOf(host);
        return bean(AnchorInfoBean.class,
                "id", host.uid,
                "uid", host.uid,
                "isSelf", self,
                "followStatus", c.st.isFollowing(viewer.uid, host.uid),
                "sex", host.sex,
                "nickname", host.nickname,
                "profilePhotoUrl", host.profilePhotoUrl,
                "showPictureUrl", host.showPictureUrl == null ? "" : host.showPictureUrl,
                "showVideoUrl", host.showVideoUrl,
                "videoCoverUrl", host.videoCoverUrl,
                "voiceUrl", host.voiceUrl,
                "skillAmount", String.valueOf(host.skills.size()),
                "fansAmount", String.valueOf(c.st.fansOf(host.uid).size()),
                "age", age(host),
                "constellation", host.constellation,
                "job", host.job,
                "address", host.address,
                "introduction", host.introduction,
                // a WeChat id the viewer hasn't bought shows as "*", which the profile offers to sell
                "wxId", self || boughtWeChat(c.st, viewer, host) || host.wxId == null || host.wxId.isEmpty() ? host.wxId : "*",
                "traceNum", String.valueOf(footprints(c.st, host)),
                "onlineStatus", c.st.isOnline(host) ? 1 : 0,
                "userTagsList", tagList(c.st, host),
                "popularity", (int) popularity(c.st, host),
                "orderAmountReceive", ordersReceived(c.st, host),
                "userLevel", BackendState.level(host),
                "nobilityId", noble == null ? "0" : noble.id,
                "nobilityName", noble == null ? null : noble.name,
                "nobilityTagPicture", noble == null ? null : noble.tagPicture,
                "chatBubble", chatBubble(c.st, host),
                "profileFrame", dressInfo(c.st, host, 2));
    }

    private static Object userInfoByUid(Call c) {
        BackendState.User viewer = c.user();
        BackendState.User user = target(c);
        c.st.recordVisit(viewer, user);
        BackendState.Noble noble = c.st.nobleOf(user);
        Map<String, Long> following = c.st.follows.get(user.uid);
        return bean(UserIndexDetailsBean.class,
                "id", user.uid,
                "uid", user.uid,
                "nickname", user.nickname,
                "sex", user.sex,
                "age", age(user),
                "address", user.address,
                "constellation", user.constellation,
                "introduction", user.introduction,
                "job", user.job,
                "profilePhotoUrl", user.profilePhotoUrl,
                "identity", String.valueOf(user.identity),
                "identityStatus", user.identityStatus,
                "coinAmount", String.valueOf(user.spentTotal),
                "fansAmount", String.valueOf(c.st.fansOf(user.uid).size()),
                "followAmount", String.valueOf(following == null ? 0 : following.size()),
                "followStatus", c.st.isFollowing(viewer.uid, user.uid),
                "onlineStatus", String.valueOf(c.st.isOnline(user) ? 1 : 0),
                "orderAmount", String.valueOf(ordersPlaced(c.st, user)),
                "popularity", String.valueOf(popularity(c.st, user)),
                "traceNum", String.valueOf(footprints(c.st, user)),
                "userLevel", BackendState.level(user),
                "nobilityId", noble == null ? "0" : noble.id,
                "nobilityName", noble == null ? null : noble.name,
                "nobilityTagPicture", noble == null ? null : noble.tagPicture,
                "infoCard", noble == null ? null : noble.tagPicture,
                "chatBubble", chatBubble(c.st, user),
                "profileFrame", dressInfo(c.st, user, 2),
                "userTagsList", tagList(c.st, user));
    }

    private static Object updateUserTag(Call c) {
        BackendState.User user = c.user();
        String raw = c.str("tagIds");
        List<Integer> ids = new ArrayList<>();
        if (raw != null) {
            for (String part : raw.split(",")) {
                if (part.trim().isEmpty()) {
                    continue;
                }
                int id;
                try {
                    id = Integer.parseInt(part.trim());
                } catch (NumberFormatException e) {
                    throw new ApiError(BackendServer.CODE_BAD_REQUEST, "标签不存在");
                }
                if (!c.st.userTagDict.containsKey(id)) {
                    throw new ApiError(BackendServer.CODE_BAD_REQUEST, "标签不存在");
                }
                if (!ids.contains(id)) {
                    ids.add(id);
                }
            }
        }
        user.tagIds.clear();
        user.tagIds.addAll(ids);
        return map("tagIds", ids);
    }

    private static Object realNameCode(Call c) {
        BackendState.User user = c.user();
        String mobile = AccountHandlers.mobile(c);
        if (!mobile.equals(user.mobile)) {
            throw new ApiError(BackendServer.CODE_BAD_REQUEST, "请使用绑定的手机号");
        }
        int wait = AccountHandlers.sendCode(c.st, mobile, "realName");
        if (wait > 0) {
            throw new ApiError(BackendServer.CODE_SMS_TOO_OFTEN, "验证码已发送，请" + wait + "秒后再试",
                    bean(SmsSendResponse.class, "smsSendInterval", wait));
        }
        return bean(SmsSendResponse.class, "smsSendInterval", BackendState.SMS_INTERVAL);
    }

    private static Object identityConfirm(Call c) {
        BackendState.User user = c.user();
        if (user.identityStatus == 1) {
            throw new ApiError(BackendServer.CODE_BAD_REQUEST, "实名认证审核中");
        }
        if (user.identityStatus == 2) {
            throw new ApiError(BackendServer.CODE_BAD_REQUEST, "已完成实名认证");
        }
        String name = c.required("name");
        String idCard = c.required("idcardNo");
        if (!idCard.matches("\\d{17}[\\dXx]")) {
            throw new ApiError(BackendServer.CODE_BAD_REQUEST, "身份证号格式不正确");
        }
        c.required("frontUrl");
        c.required("rearUrl");
        c.required("persionUrl");
        if (user.mobile == null) {
            throw new ApiError(BackendServer.CODE_BAD_REQUEST, "请先绑定手机号");
        }
        AccountHandlers.checkCode(c.st, user.mobile, c.required("smsPassword"));
        user.realNameApplication = c.paramMap();
        user.realNameApplication.remove("login_token");
        user.identityStatus = 1;
        return map("name", name, "identityStatus", user.identityStatus);
    }

    private static String teenagePassword(Call c) {
        String password = c.required("password");
        if (!password.matches("\\d{4}")) {
            throw new ApiError(BackendServer.CODE_BAD_REQUEST, "请输入4位数字密码");
        }
        return password;
    }

    private static Object startTeenage(Call c) {
        BackendState.User user = c.user();
        String password = teenagePassword(c);
        if (user.isTeenage == 1) {
            throw new ApiError(1002, "青少年模式已开启");
        }
        user.isTeenage = 1;
        user.teenagePassword = password;
        return map("isTeenage", user.isTeenage);
    }

    private static Object closeTeenage(Call c) {
        BackendState.User user = c.user();
        String password = teenagePassword(c);
        if (user.isTeenage != 1) {
            throw new ApiError(1002, "青少年模式未开启");
        }
        if (!password.equals(user.teenagePassword)) {
            throw new ApiError(BackendServer.CODE_BAD_REQUEST, "密码错误");
        }
        user.isTeenage = 0;
        user.teenagePassword = null;
        return map("isTeenage", user.isTeenage);
    }
}
