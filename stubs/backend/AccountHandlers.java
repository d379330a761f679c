// Stand-in for the app's backend: the account endpoints of app.account.api.AccountApi (SMS codes, logins by
// phone, one-key token, third-party account, visitor and token, account checks and binds).
package backend;

import com.lanrorex.basebiz.account.bean.AccountExistBean;
import com.lanrorex.basebiz.account.bean.AccountInfo;
import com.lanrorex.basebiz.account.bean.NewPrizeBean;
import com.lanrorex.basebiz.account.bean.UserInfoData;
import com.lanrorex.basebiz.location.LocationInfo;
import com.lanrorex.basebiz.verify.bean.SmsInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.account.api.ITApiUrlConfig;

import static backend.BackendServer.ApiError;
import static backend.BackendServer.Call;
import static backend.BackendServer.Handler;
import static backend.BackendServer.bean;

final class AccountHandlers {

    /** Coins a new account receives (UserInfoData.register_bonus). */
    static final long REGISTER_BONUS = 200;

    private AccountHandlers() {
    }

    static void register(Map<String, Handler> routes) {
        routes.put(ITApiUrlConfig.PATH_SEND_SMS, AccountHandlers::sendSms);
        routes.put(ITApiUrlConfig.PATH_LOGIN_MOBILE, AccountHandlers::loginByPhone);
        routes.put(ITApiUrlConfig.PATH_LOGIN_ONE_KEY, AccountHandlers::loginOneKey);
        routes.put(ITApiUrlConfig.PATH_LOGIN_THIRD, AccountHandlers::loginThird);
        routes.put(ITApiUrlConfig.PATH_LOGIN_VISITOR, AccountHandlers::loginVisitor);
        routes.put(ITApiUrlConfig.PATH_LOGIN_AUTO, AccountHandlers::loginAuto);
        routes.put(ITApiUrlConfig.PATH_EXIST, AccountHandlers::exist);
        routes.put(ITApiUrlConfig.PATH_BIND_MOBILE, AccountHandlers::bindMobile);
        routes.put(ITApiUrlConfig.PATH_BIND_THIRD, AccountHandlers::bindThird);
        routes.put(ITApiUrlConfig.PATH_NEW_PRIZE, c -> {
            c.user();
            return bean(NewPrizeBean.class);
        });
        routes.put(ITApiUrlConfig.PATH_GET_LOCATION, c -> bean(LocationInfo.class));
    }

    static String mobile(Call c) {
        String mobile = c.required("mobile");
        if (!mobile.matches("1\\d{10}")) {
            throw new ApiError(BackendServer.CODE_BAD_REQUEST, "手机号格式不正确");
        }
        return mobile;
    }

    /** Sends a new code unless one went to the number less than SMS_INTERVAL seconds ago. */
    static int sendCode(BackendState st, String mobile, String type) {
        BackendState.SmsCode last = st.smsCodes.get(mobile);
        long now = BackendState.now();
        if (last != null && now - last.sentAt < BackendState.SMS_INTERVAL) {
            return (int) (BackendState.SMS_INTERVAL - (now - last.sentAt));
        }
        BackendState.SmsCode code = new BackendState.SmsCode();
        code.code = String.format("%06d", st.random.nextInt(1000000));
        code.type = type;
        code.sentAt = now;
        st.smsCodes.put(mobile, code);
        return 0;
    }

    /** A code is good once, for SMS_VALID seconds. */
    static void checkCode(BackendState st, String mobile, String code) {
        BackendState.SmsCode sent = st.smsCodes.get(mobile);
        if (sent == null || code == null || !sent.code.equals(code.trim())
                || BackendState.now() - sent.sentAt > BackendState.SMS_VALID) {
            throw new ApiError(BackendServer.CODE_BAD_REQUEST, "验证码错误或已过期");
        }
        st.smsCodes.remove(mobile);
    }

    private static Object sendSms(Call c) {
        String mobile = mobile(c);
        int wait = sendCode(c.st, mobile, c.str("sms_type"));
        if (wait > 0) {
            throw new ApiError(BackendServer.CODE_SMS_TOO_OFTEN, "验证码已发送，请" + wait + "秒后再试",
                    bean(SmsInfo.class, "need_seconds", wait));
        }
        return bean(SmsInfo.class, "need_seconds", BackendState.SMS_INTERVAL);
    }

    static BackendState.User register(BackendState st, String mobile, String nickname, int sex) {
        BackendState.User user = st.newUser(mobile, nickname, sex);
        user.registerBonus = REGISTER_BONUS;
        st.addCoins(user, REGISTER_BONUS, "register_bonus", "新人礼包", null, 0, 0);
        return user;
    }

    private static UserInfoData loginWithMobile(Call c, String mobile) {
        BackendState.User user = c.st.findByMobile(mobile);
        if (user == null) {
            user = register(c.st, mobile, null, 0);
        }
        return userInfoData(c.st, user, c.st.login(user));
    }

    private static Object loginByPhone(Call c) {
        String mobile = mobile(c);
        checkCode(c.st, mobile, c.required("sms_code"));
        return loginWithMobile(c, mobile);
    }

    private static Object loginOneKey(Call c) {
        String mobile = c.st.oneKeyTokens.remove(c.required("loginToken"));
        if (mobile == null) {
            throw new ApiError(BackendServer.CODE_BAD_REQUEST, "一键登录失败，请使用验证码登录");
        }
        return loginWithMobile(c, mobile);
    }

    private static int platformType(Call c) {
        int type = c.integer("usertype", 0);
        if (type != AccountInfo.TYPE_WEI_XIN && type != AccountInfo.TYPE_QQ) {
            throw new ApiError(BackendServer.CODE_BAD_REQUEST, "不支持的账号类型");
        }
        return type;
    }

    private static BackendState.Platform platform(Call c, int type) {
        return new BackendState.Platform(type, c.required("unionid"), c.str("nickname"), c.str("figureurl"),
                c.integer("sex", 0));
    }

    private static Object loginThird(Call c) {
        int type = platformType(c);
        BackendState.Platform platform = platform(c, type);
        BackendState.User user = c.st.findByPlatform(type, platform.accountName);
        if (user == null) {
            user = register(c.st, null, platform.nickname, platform.sex);
            if (platform.figureUrl != null && !platform.figureUrl.isEmpty()) {
                user.profilePhotoUrl = platform.figureUrl;
            }
            user.platforms.add(platform);
        }
        return userInfoData(c.st, user, c.st.login(user));
    }

    private static Object loginVisitor(Call c) {
        String device = c.required("device_id");
        BackendState.User user = c.st.findByPlatform(AccountInfo.TYPE_VISITOR, device);
        if (user == null) {
            user = c.st.newUser(null, null, 0);
            user.platforms.add(new BackendState.Platform(AccountInfo.TYPE_VISITOR, device, user.nickname, null, 0));
        }
        return userInfoData(c.st, user, c.st.login(user));
    }

    private static Object loginAuto(Call c) {
        BackendState.User user = c.user();
        BackendState.Session session = c.st.sessions.get(c.str("login_token"));
        user.firstLogin = false;
        user.lastLoginTime = BackendState.now();
        return userInfoData(c.st, user, session);
    }

    private static Object exist(Call c) {
        String name = c.required("accountname");
        int type = c.integer("usertype", AccountInfo.TYPE_PHONE);
        BackendState.User user = type == AccountInfo.TYPE_PHONE ? c.st.findByMobile(name) : c.st.findByPlatform(type, name);
        return bean(AccountExistBean.class, "is_exists", user != null);
    }

    private static Object bindMobile(Call c) {
        BackendState.User user = c.user();
        String mobile = mobile(c);
        checkCode(c.st, mobile, c.required("sms_code"));
        BackendState.User owner = c.st.findByMobile(mobile);
        if (owner != null && owner != user) {
            throw new ApiError(BackendServer.CODE_BAD_REQUEST, "该手机号已绑定其他账号");
        }
        if (owner == null) {
            user.mobile = mobile;
            user.platforms.add(new BackendState.Platform(AccountInfo.TYPE_PHONE, mobile, user.nickname, null, user.sex));
        }
        return userInfoData(c.st, user, c.st.sessions.get(c.str("login_token")));
    }

    private static Object bindThird(Call c) {
        BackendState.User user = c.user();
        int type = platformType(c);
        BackendState.Platform platform = platform(c, type);
        BackendState.User owner = c.st.findByPlatform(type, platform.accountName);
        if (owner != null && owner != user) {
            throw new ApiError(BackendServer.CODE_BAD_REQUEST, "该账号已绑定其他用户");
        }
        if (owner == null) {
            user.platforms.removeIf(p -> p.type == type);
            user.platforms.add(platform);
        }
        return userInfoData(c.st, user, c.st.sessions.get(c.str("login_token")));
    }

    /** The login answer: the account with the session's token and the IM signature. */
    static UserInfoData userInfoData(BackendState st, BackendState.User u, BackendState.Session session) {
        BackendState.Noble noble = st.nobleOf(u);
        UserInfoData.MemberInfo memberInfo = noble == null ? null
                : bean(UserInfoData.MemberInfo.class, "member_type", noble.level);
        List<AccountInfo.PlatformInfoBean> platforms = new ArrayList<>();
        for (BackendState.Platform p : u.platforms) {
            platforms.add(bean(AccountInfo.PlatformInfoBean.class,
                    "account_name", p.accountName,
                    "nickname", p.nickname,
                    "figure_url", p.figureUrl,
                    "sex", String.valueOf(p.sex),
                    "user_type", String.valueOf(p.type),
                    "create_time", BackendState.format(p.createTime)));
        }
        String firstLogin = u.firstLogin ? "1" : "0";
        AccountInfo info = bean(AccountInfo.class,
                "status", u.firstLogin ? AccountInfo.STATUS_NEW_USER : AccountInfo.STATUS_OLD_USER,
                "uid", u.uid,
                "usersig", u.userSig,
                "invite_code", u.inviteCode,
                "identity", String.valueOf(u.identity),
                "create_time", u.createTime,
                "first_login", firstLogin,
                "mobile", u.mobile,
                "login_token", session.token,
                "is_lock", 0,
                "nickName", u.nickname,
                "avatar", u.profilePhotoUrl,
                "register_bonus", u.registerBonus,
                "is_member", noble == null ? 0 : 1,
                "member_info", memberInfo,
                "info", platforms);
        return bean(UserInfoData.class,
                "userInfo", info,
                "first_login", firstLogin,
                "invite_code", u.inviteCode,
                "login_token", session.token,
                "register_bonus", u.registerBonus,
                "is_lock", 0,
                "is_member", noble == null ? 0 : 1,
                "member_info", memberInfo);
    }
}
