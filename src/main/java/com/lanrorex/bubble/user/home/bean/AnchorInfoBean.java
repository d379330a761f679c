/*
 * Anchor profile data, held in public fields that also have getters and setters, so direct field
 * access and the accessors read and write the same storage. An instance can come from
 * UserDetailInfo.reToAnchorInfoBean, which fills six fields and sets isSelf, or be filled one
 * field at a time. Several fields differ in type from the like-named fields of UserDetailInfo,
 * such as sex and popularity, which are ints here. Tags live in the inner UserTagsList class,
 * whose instances are tied to an enclosing bean.
 */
package com.lanrorex.bubble.user.home.bean;

import java.io.Serializable;
import java.util.List;

public class AnchorInfoBean implements Serializable {


    /**
     * Starts false; reToAnchorInfoBean sets it to true through setSelf.
     */
    public boolean isSelf = false;

    public String address;
    public String age;
    public String constellation;
    public String fansAmount;
    public boolean followStatus;
    public String id;
    public String introduction;
    public String job;
    public String nickname;
    public int onlineStatus;
    public int orderAmountReceive;
    /**
     * An int here, though UserDetailInfo stores popularity as a String, so moving the value
     * between the two needs parsing.
     */
    public int popularity;
    public String profilePhotoUrl;
    /**
     * An int code here, while UserDetailInfo keeps sex as the strings "0" to "2";
     * reToAnchorInfoBean does not copy it, so a converted bean has sex 0.
     */
    public int sex;
    public String skillAmount;
    public String uid;
    public String wxId;

    public String showVideoUrl;
    public String showPictureUrl;
    public String videoCoverUrl;

    public String getShowVideoUrl() {
        return showVideoUrl;
    }

    public void setShowVideoUrl(String showVideoUrl) {
        this.showVideoUrl = showVideoUrl;
    }

    public String getShowPictureUrl() {
        return showPictureUrl;
    }

    public void setShowPictureUrl(String showPictureUrl) {
        this.showPictureUrl = showPictureUrl;
    }

    public String getVideoCoverUrl() {
        return videoCoverUrl;
    }

    public void setVideoCoverUrl(String videoCoverUrl) {
        this.videoCoverUrl = videoCoverUrl;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getWxId() {
        return wxId;
    }

    public void setWxId(String wxId) {
        this.wxId = wxId;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getConstellation() {
        return constellation;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    public String getFansAmount() {
        return fansAmount;
    }

    public void setFansAmount(String fansAmount) {
        this.fansAmount = fansAmount;
    }

    public String getId() {
        return id;
    }

    /**
     * id is text here; reToAnchorInfoBean supplies the decimal form of UserDetailInfo's long id.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getOnlineStatus() {
        return onlineStatus;
    }

    public void setOnlineStatus(int onlineStatus) {
        this.onlineStatus = onlineStatus;
    }

    public int getOrderAmountReceive() {
        return orderAmountReceive;
    }

    public void setOrderAmountReceive(int orderAmountReceive) {
        this.orderAmountReceive = orderAmountReceive;
    }

    public int getPopularity() {
        return popularity;
    }

    public void setPopularity(int popularity) {
        this.popularity = popularity;
    }

    public String getProfilePhotoUrl() {
        return profilePhotoUrl;
    }

    public void setProfilePhotoUrl(String profilePhotoUrl) {
        this.profilePhotoUrl = profilePhotoUrl;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getSkillAmount() {
        return skillAmount;
    }

    public void setSkillAmount(String skillAmount) {
        this.skillAmount = skillAmount;
    }

    public boolean isFollowStatus() {
        return followStatus;
    }

    public void setFollowStatus(boolean followStatus) {
        this.followStatus = followStatus;
    }

    public boolean isSelf() {
        return isSelf;
    }

    /**
     * Writes the isSelf field directly; isSelf() reads the same field, which is also public.
     */
    public void setSelf(boolean self) {
        isSelf = self;
    }

    public String getVoiceUrl() {
        return voiceUrl;
    }

    public void setVoiceUrl(String voiceUrl) {
        this.voiceUrl = voiceUrl;
    }

    /**
     * traceNum and userTagsList have no accessors and are reached only as public fields.
     */
    public String traceNum;
    public String voiceUrl;
    public List<UserTagsList> userTagsList;

    /**
     * A non-static inner class, so each instance holds a hidden reference to an enclosing
     * AnchorInfoBean and must be created through one, as in bean.new UserTagsList(); serializing a
     * tag with Java serialization also writes that enclosing bean.
     */
    public class UserTagsList implements Serializable {

        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

}
