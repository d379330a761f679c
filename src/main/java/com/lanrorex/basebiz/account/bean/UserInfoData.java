package com.lanrorex.basebiz.account.bean;

import java.io.Serializable;

/**
 * The data of a login or bind answer: the account and the session fields that AccountManager
 * copies into it.
 */
public class UserInfoData implements Serializable {

    private AccountInfo userInfo;
    private String first_login;
    private String invite_code;
    private String login_token;
    private int register_bonus;
    private int is_lock;
    private int is_member;
    private MemberInfo member_info;

    public AccountInfo getUserInfo() {
        return userInfo;
    }

    public String getFirst_login() {
        return first_login;
    }

    public String getInvite_code() {
        return invite_code;
    }

    public String getLogin_token() {
        return login_token;
    }

    public int getRegister_bonus() {
        return register_bonus;
    }

    public int getIs_lock() {
        return is_lock;
    }

    public int getIs_member() {
        return is_member;
    }

    public MemberInfo getMember_info() {
        return member_info;
    }

    /**
     * The membership of the account (see AccountManager.isMemberType).
     */
    public static class MemberInfo implements Serializable {

        private int member_type;

        public int getMember_type() {
            return member_type;
        }
    }
}
