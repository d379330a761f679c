/*
 * User profile record: mostly private fields mapped to JSON keys, each with a plain getter and
 * setter, plus a few derived checks. The identityStatus code drives canGoRealName and isRealName,
 * and the constants below name the codes stored in the String sex field and the int identityStatus
 * field. reToAnchorInfoBean copies a handful of fields into a new AnchorInfoBean flagged as the
 * user's own, and toString renders the annotated fields as one line of text.
 */
package com.lanrorex.bubble.user.bean;

import com.google.gson.annotations.SerializedName;
import com.lanrorex.basebiz.account.bean.UserTag;
import com.lanrorex.bubble.user.home.bean.AnchorInfoBean;

import java.io.Serializable;
import java.util.List;

public class UserDetailInfo implements Serializable {



    /**
     * The annotated String fields start as empty strings, so until something sets them their
     * getters return "" rather than null; the undecorated fields further down start as null or 0.
     */
    @SerializedName("birthday")
    private String birthday = "";
    @SerializedName("usersigExpire")
    private String usersigExpire = "";

    @SerializedName("onlineStatus")
    private int onlineStatus;

    @SerializedName("showVideoUrl")
    private String showVideoUrl = "";

    @SerializedName("uid")
    private String uid = "";

    @SerializedName("orderAmount")
    private int orderAmount;

    @SerializedName("constellation")
    private String constellation = "";

    @SerializedName("showPictureUrl")
    private String showPictureUrl = "";

    @SerializedName("subscribeNum")
    private String subscribeNum = "";

    @SerializedName("identity")
    private int identity;

    @SerializedName("nickname")
    private String nickname = "";

    @SerializedName("id")
    private long id;

    @SerializedName("usersig")
    private String usersig = "";

    @SerializedName("introduction")
    private String introduction = "";

    @SerializedName("unionId")
    private String unionId = "";

    @SerializedName("address")
    private String address = "";

    @SerializedName("fansNum")
    private String fansNum = "";

    @SerializedName("sex")
    private String sex = "";

    @SerializedName("updateTime")
    private String updateTime = "";

    @SerializedName("wxId")
    private String wxId = "";

    @SerializedName("profilePhotoUrl")
    private String profilePhotoUrl = "";

    @SerializedName("voiceUrl")
    private String voiceUrl = "";

    /**
     * Held as an int, unlike createTime and updateTime, which are strings.
     */
    @SerializedName("lastLoginTime")
    private int lastLoginTime;

    @SerializedName("createTime")
    private String createTime = "";

    @SerializedName("job")
    private String job = "";

    @SerializedName("age")
    private String age = "";

    @SerializedName("orderAmountReceive")
    private int orderAmountReceive;

    @SerializedName("videoCoverUrl")
    private String videoCoverUrl = "";

    private int matchingSwitch;
    private String myRoom;
    private String mobile;
    private int isTeenage;//0 不是青少年 1 是青少年
    private String traceNum;
    /**
     * Holds UserTag elements, a different type from AnchorInfoBean's inner UserTagsList, and
     * reToAnchorInfoBean does not copy it.
     */
    private List<UserTag> userTagsList;
    private String skillAmount;//技能人数
    private String popularity;//人气值

    /**
     * Real-name verification state, one of the ID_STATUS_ codes below; it starts at 0, which is
     * ID_STATUS_NO.
     */
    private int identityStatus;

    /**
     * True only for ID_STATUS_NO (0) and ID_STATUS_REFUSE (3); for example, a status of 3 returns
     * true, while 1 (ID_STATUS_ING) and 2 (ID_STATUS_PASS) return false.
     */
    public boolean canGoRealName(){
        return identityStatus == 0 || identityStatus == 3;
    }

    /**
     * Only ID_STATUS_PASS (2) counts; every other value, including codes outside 0 to 3, returns
     * false.
     */
    public boolean isRealName(){
        if(identityStatus == 2){
            return true;
        }
        return false;
    }

    public String getAddress() {
        return address;
    }

    public String getVoiceUrl() {
        return voiceUrl;
    }

    public String getAge() {
        return age;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getConstellation() {
        return constellation;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getFansNum() {
        return fansNum;
    }

    /**
     * id is the numeric key; uid is a separate String, and reToAnchorInfoBean copies both.
     */
    public long getId() {
        return id;
    }

    public int getIdentity() {
        return identity;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getJob() {
        return job;
    }

    public int getLastLoginTime() {
        return lastLoginTime;
    }

    public int getMatchingSwitch() {
        return matchingSwitch;
    }

    public String getMobile() {
        return mobile;
    }

    public String getMyRoom() {
        return myRoom;
    }

    public String getNickname() {
        return nickname;
    }


    public String getProfilePhotoUrl() {
        return profilePhotoUrl;
    }

    public String getSex() {
        return sex;
    }

    public String getShowPictureUrl() {
        return showPictureUrl;
    }

    public String getShowVideoUrl() {
        return showVideoUrl;
    }

    public String getSubscribeNum() {
        return subscribeNum;
    }

    public String getTraceNum() {
        return traceNum;
    }

    public String getUid() {
        return uid;
    }

    public String getUnionId() {
        return unionId;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    /**
     * Returns the stored list itself, which is null until set, so changes a caller makes to it
     * change this object's state.
     */
    public List<UserTag> getUserTagsList() {
        return userTagsList;
    }

    public String getUsersig() {
        return usersig;
    }

    public String getUsersigExpire() {
        return usersigExpire;
    }

    public String getWxId() {
        return wxId;
    }

    public int getIsTeenage() {
        return isTeenage;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setVoiceUrl(String voiceUrl) {
        this.voiceUrl = voiceUrl;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setFansNum(String fansNum) {
        this.fansNum = fansNum;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIdentity(int identity) {
        this.identity = identity;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public void setLastLoginTime(int lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    public void setMatchingSwitch(int matchingSwitch) {
        this.matchingSwitch = matchingSwitch;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setMyRoom(String myRoom) {
        this.myRoom = myRoom;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setProfilePhotoUrl(String profilePhotoUrl) {
        this.profilePhotoUrl = profilePhotoUrl;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setShowPictureUrl(String showPictureUrl) {
        this.showPictureUrl = showPictureUrl;
    }

    public void setShowVideoUrl(String showVideoUrl) {
        this.showVideoUrl = showVideoUrl;
    }

    public void setSubscribeNum(String subscribeNum) {
        this.subscribeNum = subscribeNum;
    }

    public void setTraceNum(String traceNum) {
        this.traceNum = traceNum;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserTagsList(List<UserTag> userTagsList) {
        this.userTagsList = userTagsList;
    }

    public void setUsersig(String usersig) {
        this.usersig = usersig;
    }

    public void setUsersigExpire(String usersigExpire) {
        this.usersigExpire = usersigExpire;
    }

    public void setWxId(String wxId) {
        this.wxId = wxId;
    }

    /**
     * Codes for the String sex field; compare them with equals, since a sex value read from JSON
     * is a different String instance from these constants.
     */
    public static final String SEX_UNKNOW = "0";
    public static final String SEX_MALE = "1";
    public static final String SEX_FEMALE = "2";

    /**
     * Values for identityStatus as tested by the checks above: 0 and 3 make canGoRealName true, 2
     * makes isRealName true, and 1 makes both false.
     */
    public static final int ID_STATUS_NO = 0;
    public static final int ID_STATUS_ING = 1;
    public static final int ID_STATUS_PASS = 2;
    public static final int ID_STATUS_REFUSE = 3;

    public int getIdentityStatus() {
        return identityStatus;
    }

    /**
     * Any int is accepted; a value outside 0 to 3 makes both canGoRealName and isRealName false.
     */
    public void setIdentityStatus(int identityStatus) {
        this.identityStatus = identityStatus;
    }

    public void setIsTeenage(int isTeenage) {
        this.isTeenage = isTeenage;
    }

    public int getOnlineStatus() {
        return onlineStatus;
    }

    public void setOnlineStatus(int onlineStatus) {
        this.onlineStatus = onlineStatus;
    }

    public int getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(int orderAmount) {
        this.orderAmount = orderAmount;
    }

    public int getOrderAmountReceive() {
        return orderAmountReceive;
    }

    public void setOrderAmountReceive(int orderAmountReceive) {
        this.orderAmountReceive = orderAmountReceive;
    }

    public String getSkillAmount() {
        return skillAmount;
    }

    public void setSkillAmount(String skillAmount) {
        this.skillAmount = skillAmount;
    }

    public String getPopularity() {
        return popularity;
    }

    public void setPopularity(String popularity) {
        this.popularity = popularity;
    }

    public String getVideoCoverUrl() {
        return videoCoverUrl;
    }

    public void setVideoCoverUrl(String videoCoverUrl) {
        this.videoCoverUrl = videoCoverUrl;
    }

    /**
     * Lists only the annotated fields, with every value in single quotes, numbers included, so an
     * id of 42 prints as id = '42'; videoCoverUrl and the unannotated fields such as mobile and
     * identityStatus are not shown.
     */
    @Override
    public String toString() {
        return "UserDetailInfo{" +
                "birthday = '" + birthday + '\'' +
                ",usersigExpire = '" + usersigExpire + '\'' +
                ",onlineStatus = '" + onlineStatus + '\'' +
                ",showVideoUrl = '" + showVideoUrl + '\'' +
                ",uid = '" + uid + '\'' +
                ",orderAmount = '" + orderAmount + '\'' +
                ",constellation = '" + constellation + '\'' +
                ",showPictureUrl = '" + showPictureUrl + '\'' +
                ",subscribeNum = '" + subscribeNum + '\'' +
                ",identity = '" + identity + '\'' +
                ",nickname = '" + nickname + '\'' +
                ",id = '" + id + '\'' +
                ",usersig = '" + usersig + '\'' +
                ",introduction = '" + introduction + '\'' +
                ",unionId = '" + unionId + '\'' +
                ",address = '" + address + '\'' +
                ",fansNum = '" + fansNum + '\'' +
                ",sex = '" + sex + '\'' +
                ",updateTime = '" + updateTime + '\'' +
                ",wxId = '" + wxId + '\'' +
                ",profilePhotoUrl = '" + profilePhotoUrl + '\'' +
                ",voiceUrl = '" + voiceUrl + '\'' +
                ",lastLoginTime = '" + lastLoginTime + '\'' +
                ",createTime = '" + createTime + '\'' +
                ",job = '" + job + '\'' +
                ",age = '" + age + '\'' +
                ",orderAmountReceive = '" + orderAmountReceive + '\'' +
                "}";
    }


    /**
     * Builds a new AnchorInfoBean from six fields (id, uid, age, constellation, address and wxId)
     * and marks it as self. Every other field on the result keeps its default, for example
     * nickname null and sex 0. The copied strings are the same references held here.
     */
    public AnchorInfoBean reToAnchorInfoBean(){
        AnchorInfoBean anchorInfoBean = new AnchorInfoBean();
        // AnchorInfoBean keeps id as text, so the long is written in decimal; for example, 1024
        // becomes "1024".
        anchorInfoBean.setId(String.valueOf(getId()));
        // uid is already a String, and String.valueOf returns it unchanged, except that null
        // becomes the text "null".
        anchorInfoBean.setUid(String.valueOf(getUid()));
        anchorInfoBean.setAge(getAge());
        anchorInfoBean.setConstellation(getConstellation());
        anchorInfoBean.setAddress(getAddress());
        anchorInfoBean.setWxId(getWxId());
        // Sets isSelf, which AnchorInfoBean otherwise starts as false.
        anchorInfoBean.setSelf(true);
        return anchorInfoBean;
    }

}
