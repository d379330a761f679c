package com.lanrorex.bubble.im.trtcvoiceroom.bean;

import com.blankj.utilcode.util.ObjectUtils;

import java.io.Serializable;

/**
 * One user of a room's online list (roomOnlineUserList). Serializable, because the user card's
 * authority panel gets it as an argument.
 */
public class RoomOnlineBean implements Serializable {

    private String uid;

    private String nickname;

    /**
     * Avatar URL.
     */
    private String profile;

    /**
     * Avatar frame (profile frame) picture URL.
     */
    private String pF;

    /**
     * "1" male, "2" female.
     */
    private String sex;

    /**
     * The user's identity in the room as a string: "1" owner, "2" admin, "3" everyone else.
     */
    private String userIdentity;

    /**
     * "0" when the user has no noble rank.
     */
    private String nobilityId;

    private String nobilityTagPicture;

    private int userLevel;

    public String getUid() {
        return uid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getProfile() {
        return profile;
    }

    public String getPF() {
        return pF;
    }

    public String getSex() {
        return sex;
    }

    public String getUserIdentity() {
        return userIdentity;
    }

    /**
     * Noble unless the nobility id is "0", as in UserDetailInfo.
     */
    public boolean isNoble() {
        return !ObjectUtils.equals(nobilityId, "0");
    }

    public String getNobilityTagPicture() {
        return nobilityTagPicture;
    }

    public int getUserLevel() {
        return userLevel;
    }
}
