/*
 * Holds a list of anchors for the user index. Each AnchorInfo is a non-static inner Serializable
 * class. Its getters mostly return raw fields, with two exceptions: getShowPictureUrl returns the
 * result of SongInfoUtils.getFirstSegment instead of the raw field, and getSongInfo builds a
 * playable SongInfo from voiceUrl.
 */
package com.lanrorex.bubble.user.home.bean;

import com.blankj.utilcode.util.ObjectUtils;
import com.lzx.starrysky.SongInfo;

import app.track.SongInfoUtils;

import java.io.Serializable;
import java.util.List;

public class UserIndexAnchorListBean implements Serializable {

    /**
     * Public with a getter but no setter, so code outside the class replaces it by assigning the
     * field.
     */
    public List<AnchorInfo> list;

    public List<AnchorInfo> getList() {
        return list;
    }

    /**
     * Inner, not nested static, so each instance keeps a reference to its enclosing
     * UserIndexAnchorListBean. Java serialization of an AnchorInfo therefore also writes that
     * outer object, which is why the outer class is Serializable too.
     */
    public class AnchorInfo implements Serializable {

        public String nickname;
        public int onlineStatus;
        public int orderAmountReceive;
        public int popularity;
        public String price;
        public String profilePhotoUrl;
        public String showPictureUrl;
        public String uid;
        /**
         * Kept as a String, unlike the int voiceLength in SkillListBean, so callers must parse it
         * before doing any arithmetic.
         */
        public String voiceLength;

        public String voiceUrl;

        public String getNickname() {
            return nickname;
        }

        public int getOnlineStatus() {
            return onlineStatus;
        }

        public int getOrderAmountReceive() {
            return orderAmountReceive;
        }

        public int getPopularity() {
            return popularity;
        }

        public String getPrice() {
            return price;
        }

        public String getProfilePhotoUrl() {
            return profilePhotoUrl;
        }

        /**
         * Does not return what setShowPictureUrl stored; the value passes through
         * SongInfoUtils.getFirstSegment first.
         */
        public String getShowPictureUrl() {
            return SongInfoUtils.getFirstSegment(showPictureUrl);
        }

        /**
         * Builds a new SongInfo on every call and uses voiceUrl as both the song URL and the song
         * id. Two anchors with the same voice URL therefore give equal ids. If voiceUrl is null,
         * both fields are null.
         */
        public SongInfo getSongInfo() {
            SongInfo songInfo = new SongInfo();
            songInfo.setSongUrl(voiceUrl);
            songInfo.setSongId(voiceUrl);
            ObjectUtils.isNotEmpty(voiceUrl);
            return songInfo;
        }

        public String getUid() {
            return uid;
        }

        public String getVoiceLength() {
            return voiceLength;
        }

        public String getVoiceUrl() {
            return voiceUrl;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setOnlineStatus(int onlineStatus) {
            this.onlineStatus = onlineStatus;
        }

        public void setOrderAmountReceive(int orderAmountReceive) {
            this.orderAmountReceive = orderAmountReceive;
        }

        public void setPopularity(int popularity) {
            this.popularity = popularity;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setProfilePhotoUrl(String profilePhotoUrl) {
            this.profilePhotoUrl = profilePhotoUrl;
        }

        public void setShowPictureUrl(String showPictureUrl) {
            this.showPictureUrl = showPictureUrl;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setVoiceLength(String voiceLength) {
            this.voiceLength = voiceLength;
        }

        public void setVoiceUrl(String voiceUrl) {
            this.voiceUrl = voiceUrl;
        }

    }
}
