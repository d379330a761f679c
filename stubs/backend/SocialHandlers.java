// Stand-in for the app's backend: the social endpoints of BubbleApiService (follow and unfollow, fans and
// follow lists, footprints and visitors, online users, the home page's banners, skill tabs and host lists).
package backend;

import com.lanrorex.bubble.host.home.model.bean.HostBannersBean;
import com.lanrorex.bubble.host.home.model.bean.HostHomeBannerBean;
import com.lanrorex.bubble.host.home.model.bean.HostHomeUserInfosBean;
import com.lanrorex.bubble.host.home.model.bean.HostHomeVisitorsBean;
import com.lanrorex.bubble.host.home.model.bean.HostUserInfosBean;
import com.lanrorex.bubble.host.home.model.bean.HostUserVisitors;
import com.lanrorex.bubble.user.home.bean.UserFollowBean;
import com.lanrorex.bubble.user.home.bean.UserFollowListBean;
import com.lanrorex.bubble.user.home.bean.UserIndexAnchorListBean;
import com.lanrorex.bubble.user.home.bean.UserIndexBean;
import com.lanrorex.bubble.user.info.viewmodel.TrackBean;
import com.lanrorex.bubble.user.info.viewmodel.TrackListItem;

import java.util.ArrayList;
import java.util.Comparator;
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
 * Maps each social URL to a handler that first resolves the caller through c.user(), then reads or
 * changes the shared BackendState in c.st and returns beans filled by field name. Follows are
 * stored per follower as a map from followed uid to follow time. Following someone twice keeps the
 * first time, and unfollowing someone who is not followed is an error. Fan and follow lists are
 * sorted newest follow first, footprints and visitors by latest visit, and each is then paged. The
 * host list puts online hosts first and then those with the larger gift total, with the skill
 * shown being the requested one or, for skill 0, the host's first.
 */
final class SocialHandlers {

    static final int PAGE_SIZE = 20;

    private SocialHandlers() {
    }

    static void register(Map<String, Handler> routes) {
        routes.put(HabityApiUrl.fansAttention, SocialHandlers::follow);
        routes.put(HabityApiUrl.fansCancelAttention, SocialHandlers::unfollow);
        routes.put(HabityApiUrl.getFansList, SocialHandlers::fans);
        routes.put(HabityApiUrl.getSubscribeList, SocialHandlers::following);
        routes.put(HabityApiUrl.getTrackList, SocialHandlers::footprints);
        routes.put(HabityApiUrl.anchorIndexVisitList, SocialHandlers::visitors);
        routes.put(HabityApiUrl.anchorIndexOnLineList, SocialHandlers::onlineUsers);
        routes.put(HabityApiUrl.anchorIndexBanner, c -> {
            c.user();
            return bean(HostHomeBannerBean.class, "banners", banners(c.st, 2));
        });
        routes.put(HabityApiUrl.userIndex, SocialHandlers::userIndex);
        routes.put(HabityApiUrl.userIndexList, SocialHandlers::hostsBySkill);
    }

    static int ageNumber(BackendState.User user) {
        String age = UserHandlers.age(user);
        return age == null ? 0 : Integer.parseInt(age);
    }

    /** Banners of one place: 1 the user home page, 2 the host home page. */
    static List<HostBannersBean> banners(BackendState st, int place) {
        List<HostBannersBean> list = new ArrayList<>();
        for (BackendState.Banner banner : st.banners) {
            if (banner.showPlace == place) {
                list.add(bean(HostBannersBean.class, "id", banner.id, "bannerUrl", banner.bannerUrl,
                        "bannerInfo", banner.bannerInfo, "bannerType", banner.bannerType, "showPlace", banner.showPlace,
                        "orderNum", banner.orderNum, "status", 1));
            }
        }
        return list;
    }

    private static Object follow(Call c) {
        BackendState.User me = c.user();
        BackendState.User target = c.st.users.get(c.required("userId"));
        if (target == null) {
            throw new ApiError(BackendServer.CODE_NOT_FOUND, "用户不存在");
        }
        if (target == me) {
            throw new ApiError(BackendServer.CODE_BAD_REQUEST, "不能关注自己");
        }
        c.st.follows.computeIfAbsent(me.uid, k -> new LinkedHashMap<>()).putIfAbsent(target.uid, BackendState.now());
        return map("userId", target.uid, "followStatus", 1);
    }

    private static Object unfollow(Call c) {
        BackendState.User me = c.user();
        String target = c.required("userId");
        Map<String, Long> following = c.st.follows.get(me.uid);
        if (following == null || following.remove(target) == null) {
            throw new ApiError(BackendServer.CODE_BAD_REQUEST, "未关注该用户");
        }
        return map("userId", target, "followStatus", 0);
    }

    private static UserFollowBean followBean(BackendState st, BackendState.User me, BackendState.User other, String fanUid) {
        return bean(UserFollowBean.class,
                "id", fanUid + "_" + (fanUid.equals(me.uid) ? other.uid : me.uid),
                "fansId", fanUid,
                "userId", other.uid,
                "identity", other.identity,
                "nickname", other.nickname,
                "introduction", other.introduction,
                "profilePhotoUrl", other.profilePhotoUrl,
                "onlineStatus", st.isOnline(other) ? 1 : 0,
                "status", st.isFollowing(me.uid, other.uid) ? 2 : 1);
    }

    private static Object fans(Call c) {
        BackendState.User me = c.user();
        List<UserFollowBean> list = new ArrayList<>();
        List<String> fans = c.st.fansOf(me.uid);
        fans.sort(Comparator.comparing((String uid) -> c.st.follows.get(uid).get(me.uid)).reversed());
        for (String uid : page(fans, c.page(), PAGE_SIZE)) {
            list.add(followBean(c.st, me, c.st.users.get(uid), uid));
        }
        return bean(UserFollowListBean.class, "list", list);
    }

    private static Object following(Call c) {
        BackendState.User me = c.user();
        List<UserFollowBean> list = new ArrayList<>();
        Map<String, Long> following = c.st.follows.get(me.uid);
        List<String> uids = new ArrayList<>();
        if (following != null) {
            uids.addAll(following.keySet());
            uids.sort(Comparator.comparing((String uid) -> following.get(uid)).reversed());
        }
        for (String uid : page(uids, c.page(), PAGE_SIZE)) {
            list.add(followBean(c.st, me, c.st.users.get(uid), me.uid));
        }
        return bean(UserFollowListBean.class, "list", list);
    }

    private static List<BackendState.Visit> visits(BackendState st, String uid, boolean mine) {
        List<BackendState.Visit> list = new ArrayList<>();
        for (BackendState.Visit visit : st.visits) {
            if ((mine ? visit.visitorUid : visit.targetUid).equals(uid)) {
                list.add(visit);
            }
        }
        list.sort(Comparator.comparingLong((BackendState.Visit v) -> v.lastTime).reversed());
        return list;
    }

    /** The people I visited. */
    private static Object footprints(Call c) {
        BackendState.User me = c.user();
        List<TrackListItem> list = new ArrayList<>();
        for (BackendState.Visit visit : page(visits(c.st, me.uid, true), c.page(), c.pageSize(PAGE_SIZE))) {
            BackendState.User other = c.st.users.get(visit.targetUid);
            list.add(bean(TrackListItem.class,
                    "uid", other.uid,
                    "visitorUid", me.uid,
                    "visitorName", other.nickname,
                    "profilePhotoUrl", other.profilePhotoUrl,
                    "birthday", other.birthday,
                    "age", ageNumber(other),
                    "address", other.address,
                    "identity", other.identity,
                    "sex", other.sex,
                    "onlineStatus", c.st.isOnline(other) ? 1 : 0,
                    "visitNum", visit.count,
                    "visitTime", visit.lastTime));
        }
        return bean(TrackBean.class, "list", list);
    }

    /** The people who visited me. */
    private static Object visitors(Call c) {
        BackendState.User me = c.user();
        List<HostUserVisitors> list = new ArrayList<>();
        for (BackendState.Visit visit : page(visits(c.st, me.uid, false), c.page(), PAGE_SIZE)) {
            BackendState.User visitor = c.st.users.get(visit.visitorUid);
            list.add(bean(HostUserVisitors.class,
                    "uid", visitor.uid,
                    "visitorUid", visitor.uid,
                    "visitorName", visitor.nickname,
                    "profilePhotoUrl", visitor.profilePhotoUrl,
                    "address", visitor.address,
                    "age", ageNumber(visitor),
                    "identity", visitor.identity,
                    "sex", visitor.sex,
                    "onlineStatus", c.st.isOnline(visitor) ? 1 : 0,
                    "visitNum", visit.count));
        }
        return bean(HostHomeVisitorsBean.class, "list", list);
    }

    /** Users (not hosts) signed in now. */
    private static Object onlineUsers(Call c) {
        BackendState.User me = c.user();
        List<BackendState.User> online = new ArrayList<>();
        for (BackendState.User user : c.st.users.values()) {
            if (user != me && user.identity == 1 && c.st.isOnline(user)) {
                online.add(user);
            }
        }
        List<HostUserInfosBean> list = new ArrayList<>();
        for (BackendState.User user : page(online, c.page(), PAGE_SIZE)) {
            list.add(bean(HostUserInfosBean.class, "uid", user.uid, "nickname", user.nickname,
                    "profilePhotoUrl", user.profilePhotoUrl, "address", user.address, "age", ageNumber(user),
                    "sex", user.sex, "orderAmount", UserHandlers.ordersPlaced(c.st, user)));
        }
        return bean(HostHomeUserInfosBean.class, "list", list);
    }

    private static Object userIndex(Call c) {
        c.user();
        List<UserIndexBean.Skills> skills = new ArrayList<>();
        for (BackendState.SkillCategory category : c.st.skillCategories.values()) {
            skills.add(bean(UserIndexBean.Skills.class, "id", category.id, "name", category.name,
                    "icon1", category.icon1, "icon2", category.icon2));
        }
        return bean(UserIndexBean.class, "banners", banners(c.st, 1), "skills", skills);
    }

    /** Hosts offering a skill (0 for any), online ones first, then by popularity. */
    private static Object hostsBySkill(Call c) {
        c.user();
        int skillId = c.integer("skillId", 0);
        List<BackendState.User> hosts = new ArrayList<>();
        for (BackendState.User user : c.st.users.values()) {
            if (user.identity == 2 && (skillId == 0 ? !user.skills.isEmpty() : user.skills.containsKey(skillId))) {
                hosts.add(user);
            }
        }
        hosts.sort(Comparator.comparing((BackendState.User u) -> c.st.isOnline(u) ? 0 : 1)
                .thenComparing(u -> -UserHandlers.popularity(c.st, u)));
        List<UserIndexAnchorListBean.AnchorInfo> list = new ArrayList<>();
        for (BackendState.User host : page(hosts, c.page(), c.pageSize(10))) {
            BackendState.HostSkill skill = skillId == 0 ? host.skills.values().iterator().next() : host.skills.get(skillId);
            list.add(bean(UserIndexAnchorListBean.AnchorInfo.class,
                    "uid", host.uid,
                    "nickname", host.nickname,
                    "profilePhotoUrl", host.profilePhotoUrl,
                    "showPictureUrl", host.showPictureUrl,
                    "onlineStatus", c.st.isOnline(host) ? 1 : 0,
                    "orderAmountReceive", UserHandlers.ordersReceived(c.st, host),
                    "popularity", (int) UserHandlers.popularity(c.st, host),
                    "price", String.valueOf(skill.price),
                    "voiceUrl", skill.voiceUrl,
                    "voiceLength", String.valueOf(skill.voiceLength)));
        }
        return bean(UserIndexAnchorListBean.class, "list", list);
    }
}
