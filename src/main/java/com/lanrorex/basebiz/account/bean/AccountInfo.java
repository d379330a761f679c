/*
 * Holds a user's account record and fills gaps in it from a list of per-platform entries. Nickname
 * and avatar come first from the account's own fields. When those are empty, getNickName uses the
 * entry picked by getPriorityPlatFormInfo, which tries type codes in the order WEI_XIN, QQ, PHONE,
 * VISITOR and caches the entry it finds, while getAvatar looks only for type 2. setInfo drops that
 * cache, so replacing the list through the setter keeps the fallback in step with the new entries.
 */
package com.lanrorex.basebiz.account.bean;

import com.blankj.utilcode.util.ObjectUtils;

import java.io.Serializable;
import java.util.List;

public class AccountInfo implements Serializable {

    /**
     * Type codes compared with PlatformInfoBean.getUserTypeInt; the int values are what matter,
     * since entries carry them as parsed strings.
     */
    public static final int TYPE_VISITOR = 0;
    public static final int TYPE_PHONE = 1;
    public static final int TYPE_WEI_XIN = 2;
    /**
     * 3 是 qq
     */
    public static final int TYPE_QQ = 3;


    /**
     * Kept as strings because the status field is a String, so it must be compared as text.
     */
    public static final String STATUS_NEW_USER = "0";
    public static final String STATUS_OLD_USER = "1";

    /**
     * 沒有用户信息
     */
    public static final int SEX_UNKNOWN = 0;
    /**
     * 男性用户
     */
    public static final int SEX_MALE = 1;
    /**
     * 女性用户
     */
    public static final int SEX_FEMALE = 2;


    private String status; //STATUS_NEW_USER 新用户，STATUS_OLD_USER 老用户
    private String uid;

    private String usersig;

    private String invite_code;
    private String identity;
    private long create_time;
    private String first_login;
    private String mobile;
    private String login_token;

    private int is_lock;


    private String nickName;
    private String avatar;
    private int register_bonus;
    /**
     * Public, so it can be set directly as well as through setIs_member; isVip treats only the
     * value 1 as a member.
     */
    public int is_member;
    public UserInfoData.MemberInfo member_info;

    private List<PlatformInfoBean> info;

    public long getCreate_time() {
        return create_time;
    }

    public String getFirst_login() {
        return first_login;
    }

    public String getIdentity() {
        //如果数据无该元素，默认为 "1"
        if (identity == null || identity.equals("")) {
            // The default is written back into the field, so later reads and a serialized copy
            // also carry "1".
            identity = "1";
        }
        return identity;
    }

    public int getIs_lock() {
        return is_lock;
    }

    public int getIs_member() {
        return is_member;
    }

    public String getLogin_token() {
        return login_token;
    }

    public UserInfoData.MemberInfo getMember_info() {
        return member_info;
    }

    public String getMobile() {
        return mobile;
    }

    public int getRegister_bonus() {
        return register_bonus;
    }

    public String getStatus() {
        return status;
    }

    public String getUid() {
        return uid;
    }

    /**
     * Returns "" in place of null and passes any other value through, so callers never receive
     * null.
     */
    public String getUserSig() {
        if (usersig == null || usersig.equals("")) {
            usersig = "";
        }
        return usersig;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public void setFirst_login(String first_login) {
        this.first_login = first_login;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public void setIs_lock(int is_lock) {
        this.is_lock = is_lock;
    }

    public void setIs_member(int is_member) {
        this.is_member = is_member;
    }

    public void setLogin_token(String login_token) {
        this.login_token = login_token;
    }

    public void setMember_info(UserInfoData.MemberInfo member_info) {
        this.member_info = member_info;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setRegister_bonus(int register_bonus) {
        this.register_bonus = register_bonus;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUserSig(String usersig) {
        this.usersig = usersig;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getInvite_code() {
        return invite_code;
    }

    public void setInvite_code(String invite_code) {
        this.invite_code = invite_code;
    }

    /**
     * Falls back only to a type-2 entry, not to the priority order: with no own avatar and only a
     * type-3 entry the result is "". The first type-2 entry in list order wins, and its figure_url
     * is returned even when it is null.
     */
    public String getAvatar() {
        if (ObjectUtils.isNotEmpty(avatar)) {
            return avatar;
        }

        if (ObjectUtils.isNotEmpty(info)) {
            for (PlatformInfoBean platformInfoBean : info) {
                if (platformInfoBean.getUserTypeInt() == 2) {
                    return platformInfoBean.getFigure_url();
                }
            }
        }
        return "";
    }


    /**
     * Linear scan returning the first entry whose parsed type equals type, or null when info is
     * null, empty or has no match.
     */
    public PlatformInfoBean findPlatformInfo(int type) {
        if (ObjectUtils.isNotEmpty(info)) {
            for (PlatformInfoBean platformInfoBean : info) {
                if (platformInfoBean.getUserTypeInt() == type) {
                    return platformInfoBean;
                }
            }
        }
        return null;
    }

    /**
     * Transient, so it is not serialized and is worked out again after deserialization. Once
     * non-null it is kept until setInfo replaces info.
     */
    private transient PlatformInfoBean priorityInfo;

    /**
     * 获取优先展示的平台信息：有微信信息，优先使用微信信息，否则使用 qq信息，否则使用手机登录或游客信息
     */
    public PlatformInfoBean getPriorityPlatFormInfo() {
        // A miss leaves priorityInfo null, so an account with none of the four types repeats the
        // whole search on every call. Once an entry is cached, changes made in place to the list
        // from getInfo are not seen.
        if (priorityInfo != null) {
            return priorityInfo;
        }
        priorityInfo = findPlatformInfo(TYPE_WEI_XIN);
        if (priorityInfo == null) {
            priorityInfo = findPlatformInfo(TYPE_QQ);
        }
        if (priorityInfo == null) {
            priorityInfo = findPlatformInfo(TYPE_PHONE);
        }
        if (priorityInfo == null) {
            priorityInfo = findPlatformInfo(TYPE_VISITOR);
        }

        return priorityInfo;
    }


    /**
     * Example: with no own nickName and entries of types 1 and 3, the type-3 entry's nickname is
     * returned; if that nickname is empty the result is "", even when the type-1 entry has one,
     * because only the single priority entry is read.
     */
    public String getNickName() {
        if (ObjectUtils.isNotEmpty(nickName)) {
            return nickName;
        }

        if (ObjectUtils.isNotEmpty(info)) {
            PlatformInfoBean priorityPlatFormInfo = getPriorityPlatFormInfo();
            if (priorityPlatFormInfo != null) {
                if (ObjectUtils.isNotEmpty(priorityPlatFormInfo.getNickname())) {
                    return priorityPlatFormInfo.getNickname();
                }
            }
        }
        return "";
    }

    public List<PlatformInfoBean> getInfo() {
        return info;
    }

    public void setInfo(List<PlatformInfoBean> info) {
        this.info = info;
        // Clearing the cache is what stops getPriorityPlatFormInfo and getNickName from returning
        // an entry of the old list.
        this.priorityInfo = null;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public boolean isVip() {
        return getIs_member() == 1;
    }

    /**
     * One entry per linked platform; every field, including the type code and creation time, is
     * kept as a string.
     */
    public static class PlatformInfoBean implements Serializable {

        private String account_name;
        private String nickname;
        private String figure_url;
        private String sex;
        private String user_type;
        private String create_time;

        public String getAccount_name() {
            return account_name;
        }

        public void setAccount_name(String account_name) {
            this.account_name = account_name;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getFigure_url() {
            return figure_url;
        }

        public void setFigure_url(String figure_url) {
            this.figure_url = figure_url;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        /**
         * Throws NumberFormatException when user_type is null or not a decimal integer.
         * findPlatformInfo, getAvatar and getPriorityPlatFormInfo call this for each entry they
         * scan, so they throw too.
         */
        public int getUserTypeInt() {
            return Integer.parseInt(user_type);
        }

        public String getUser_type() {
            return user_type;
        }

        public void setUser_type(String user_type) {
            this.user_type = user_type;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }
    }

}
