/*
 * Describes a user profile as a flat bean whose public fields and matching getters and setters
 * reach the same state, so callers may use either. The private nobility and decoration fields
 * carry Gson annotations that fix their JSON keys, and isNoble derives a flag from nobilityId.
 * isSelf starts false and is tied to none of the other data. The bean and its tag entries
 * implement Serializable, so Java serialization of the whole record works only if the nested
 * decoration types are serializable too.
 */
package com.lanrorex.basebiz.account.bean;

import com.blankj.utilcode.util.ObjectUtils;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/*
 * 主播的数据结构
 */
public class AnchorInfoBean implements Serializable {

    /*
     * ID
     */
    public String id;
    public boolean followStatus;
    /*
     * 性别
     */
    public int sex;
    /*
     * 头像
     */
    public String profilePhotoUrl;
    /*
     * 展示图片
     */
    public String showPictureUrl;
    /*
     * 展示视频
     */
    public String showVideoUrl;
    /*
     * 技能数量
     */
    public String skillAmount;
    /*
     * 粉丝数量
     */
    public String fansAmount;
    /*
     * 年龄
     */
    public String age;
    /*
     * 星座
     */
    public String constellation;
    /*
     * 职位
     */
    public String job;
    /*
     * 地址
     */
    public String address;
    /*
     * 个性简介
     */
    public String introduction;
    /*
     * 微信ID
     */
    public String wxId;
    /*
     * 昵称
     */
    public String nickname;
    /*
     * 追踪次数
     */
    public String traceNum;
    /*
     * 在线状态
     */
    public int onlineStatus;
    /*
     * 视频封面
     */
    public String videoCoverUrl;
    /*
     * 语音
     */
    public String voiceUrl;
    /*
     * 用户标签
     */
    public List<UserTagsList> userTagsList;
    /*
     * 人气
     */
    public int popularity;
    /*
     * 接单数量
     */
    public int orderAmountReceive;
    /*
     * 主播uid
     */
    public String uid;
    /*
     * 用户等级
     */
    public int userLevel;
    /**
     * 爵位的ID
     */
    @SerializedName("nobilityId")
    private String nobilityId;

    /**
     * The key matches the field name; the annotation keeps the JSON key fixed even if the field is
     * renamed.
     */
    @SerializedName("nobilityName")
    private String nobilityName;
    @SerializedName("nobilityTagPicture")
    private String nobilityTagPicture;


    /**
     * Nested object decoded into ChatBubble, whose background value may arrive under either of two
     * keys.
     */
    @SerializedName("chatBubble")
    private ChatBubble chatBubble;
    /**
     * Nested object decoded into UserDressItemInfo under the key profileFrame.
     */
    @SerializedName("profileFrame")
    private UserDressItemInfo profileFrame;

    /**
     * 是否是自己
     */
    public boolean isSelf = false;

    public String getAddress() {
        return address;
    }

    public String getAge() {
        return age;
    }

    public ChatBubble getChatBubble() {
        return chatBubble;
    }

    public String getConstellation() {
        return constellation;
    }

    public String getFansAmount() {
        return fansAmount;
    }

    public String getId() {
        return id;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getJob() {
        return job;
    }

    /**
     * Returns the stored value as is, possibly null; unlike AccountInfo.getNickName there is no
     * fallback.
     */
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

    public int getOnlineStatus() {
        return onlineStatus;
    }

    public int getOrderAmountReceive() {
        return orderAmountReceive;
    }

    public int getPopularity() {
        return popularity;
    }

    public UserDressItemInfo getProfileFrame() {
        return profileFrame;
    }

    /**
     * No fallback, unlike AccountInfo.getAvatar; the result may be null.
     */
    public String getProfilePhotoUrl() {
        return profilePhotoUrl;
    }

    public int getSex() {
        return sex;
    }

    public String getShowPictureUrl() {
        return showPictureUrl;
    }

    public String getShowVideoUrl() {
        return showVideoUrl;
    }

    /**
     * The count is kept as text, while popularity, orderAmountReceive and userLevel are ints, so
     * this value must be parsed before any arithmetic, and Integer.parseInt fails on an empty or
     * non-numeric string.
     */
    public String getSkillAmount() {
        return skillAmount;
    }

    /**
     * id and uid are separate fields, and neither getter falls back to the other.
     */
    public String getUid() {
        return uid;
    }

    public int getUserLevel() {
        return userLevel;
    }

    public String getVideoCoverUrl() {
        return videoCoverUrl;
    }

    public String getVoiceUrl() {
        return voiceUrl;
    }

    public String getWxId() {
        return wxId;
    }

    public boolean isFollowStatus() {
        return followStatus;
    }

    /**
     * Every nobilityId other than the exact string "0" counts as noble, including null, because
     * ObjectUtils.equals(null, "0") is false. Example: "0" gives false, while "3", "" and null
     * give true.
     */
    public boolean isNoble() {
        return !ObjectUtils.equals(nobilityId, "0");
    }

    /**
     * The field and this getter share the name isSelf; under the bean naming rules the property is
     * self, which matches setSelf.
     */
    public boolean isSelf() {
        return isSelf;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setChatBubble(ChatBubble chatBubble) {
        this.chatBubble = chatBubble;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    public void setFansAmount(String fansAmount) {
        this.fansAmount = fansAmount;
    }

    public void setFollowStatus(boolean followStatus) {
        this.followStatus = followStatus;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setJob(String job) {
        this.job = job;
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

    public void setOnlineStatus(int onlineStatus) {
        this.onlineStatus = onlineStatus;
    }

    public void setOrderAmountReceive(int orderAmountReceive) {
        this.orderAmountReceive = orderAmountReceive;
    }

    public void setPopularity(int popularity) {
        this.popularity = popularity;
    }

    public void setProfileFrame(UserDressItemInfo profileFrame) {
        this.profileFrame = profileFrame;
    }

    public void setProfilePhotoUrl(String profilePhotoUrl) {
        this.profilePhotoUrl = profilePhotoUrl;
    }

    public void setSelf(boolean self) {
        isSelf = self;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setShowPictureUrl(String showPictureUrl) {
        this.showPictureUrl = showPictureUrl;
    }

    public void setShowVideoUrl(String showVideoUrl) {
        this.showVideoUrl = showVideoUrl;
    }

    public void setSkillAmount(String skillAmount) {
        this.skillAmount = skillAmount;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUserLevel(int userLevel) {
        this.userLevel = userLevel;
    }

    public void setVideoCoverUrl(String videoCoverUrl) {
        this.videoCoverUrl = videoCoverUrl;
    }

    public void setVoiceUrl(String voiceUrl) {
        this.voiceUrl = voiceUrl;
    }

    public void setWxId(String wxId) {
        this.wxId = wxId;
    }

    /**
     * Non-static, so each tag holds a reference to its enclosing AnchorInfoBean and can only be
     * created through an instance of it; Java serialization of a tag also writes that bean.
     */
    public class UserTagsList implements Serializable {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
