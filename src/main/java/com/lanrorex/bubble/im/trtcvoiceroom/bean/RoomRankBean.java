/*
 * Carries a room ranking: MyRank holds the current user's own rank and score, and list holds the
 * ranked users. RoomRank uses Gson's SerializedName to map several short JSON keys onto longer
 * field names, and it accepts either userLevel or level for the user's level. Rank, score and sex
 * stay as the strings received, so any sorting or arithmetic must parse them first. Two read
 * helpers normalize the data: getPF turns a missing PF into an empty string, and isNoble decides
 * nobility from nobilityId alone.
 */
package com.lanrorex.bubble.im.trtcvoiceroom.bean;

import com.blankj.utilcode.util.ObjectUtils;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 房间排行榜信息
 */
public class RoomRankBean implements Serializable {
    private MyRank myRank;
    private List<RoomRank> list;

    public List<RoomRank> getList() {
        return list;
    }

    public MyRank getMyRank() {
        return myRank;
    }

    public void setList(List<RoomRank> list) {
        this.list = list;
    }

    public void setMyRank(MyRank myRank) {
        this.myRank = myRank;
    }

    public class MyRank implements Serializable {
        private String rank;
        private String score;

        public String getRank() {
            return rank;
        }

        public String getScore() {
            return score;
        }

        public void setRank(String rank) {
            this.rank = rank;
        }

        public void setScore(String score) {
            this.score = score;
        }
    }

    public class RoomRank implements Serializable {
        private String uid;
        private String profile;
        private String nickname;
        private String sex;
        private String score;
        /**
         * Filled from the JSON key pF; getPF never returns null for it.
         */
        @SerializedName("pF")
        private String PF;
        @SerializedName("nP")
        private String  nobilityTagPicture; //贵族标签图片
        @SerializedName("noId")
        private String  nobilityId; //贵族id
        @SerializedName("noName")
        private String  nobilityName; //贵族名字
        /**
         * Gson fills this from either the userLevel key or the level key; when neither key is
         * present, it stays 0.
         */
        @SerializedName(value = "userLevel", alternate = {"level"})
        private int userLevel; // 用户等级
        /**
         * Stored as a string, so a text comparison puts "10" before "9"; parse it before sorting
         * numerically.
         */
        private String showOrder; // 显示排序

        public String getNickname() {
            return nickname;
        }

        public String getNobilityId() {
            return nobilityId;
        }

        public String getNobilityName() {
            return nobilityName;
        }

        public String getNobilityTagPicture() {
            return nobilityTagPicture;
        }

        /**
         * Returns "" in place of null, so callers can use the result without a null check.
         */
        public String getPF() {
            return PF == null ? "" : PF;
        }

        public String getProfile() {
            return profile;
        }

        public String getScore() {
            return score;
        }

        public String getSex() {
            return sex;
        }

        public String getShowOrder() {
            return showOrder;
        }

        public String getUid() {
            return uid;
        }

        public int getUserLevel() {
            return userLevel;
        }

        /**
         * Returns true for any nobilityId other than the string "0", including null. An id of "5"
         * or a missing id both count as noble; only "0" does not.
         */
        public boolean isNoble() {
            return !ObjectUtils.equals(nobilityId, "0");
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setNobilityId(String nobilityId) {
            this.nobilityId = nobilityId;
        }

        public void setNobilityName(String nobilityName) {
            this.nobilityName = nobilityName;
        }

        public void setNobilityTagPicture(String nobilityTagPicture) {
            this.nobilityTagPicture = nobilityTagPicture;
        }

        public void setPF(String PF) {
            this.PF = PF;
        }

        public void setProfile(String profile) {
            this.profile = profile;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public void setShowOrder(String showOrder) {
            this.showOrder = showOrder;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setUserLevel(int userLevel) {
            this.userLevel = userLevel;
        }
    }
}
