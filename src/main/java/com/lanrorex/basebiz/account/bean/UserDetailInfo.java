/*
 * Holds one user's profile as Gson decodes it from JSON. Most string fields start as empty text,
 * so a missing key reads as "", but an explicit JSON null still stores null. Dress items and a
 * chat bubble hang off the profile, and null-safe helpers turn a missing item into "" for its
 * picture or colour. Predicates read the real-name verification state and the nobility id. One
 * converter copies a few fields into an AnchorInfoBean. The other re-encodes the whole object into
 * the JSON shape of MsgUserDetailInfo.
 */
package com.lanrorex.basebiz.account.bean;

import androidx.appcompat.widget.shadow.view.MsgUserDetailInfo;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization writes every non-transient field here, including the dress items, chat bubble
 * and tag list, so each of those types must itself be serializable for writeObject to succeed.
 */
public class UserDetailInfo implements Serializable {

    /**
     * The four real-name verification states stored in identityStatus; isRealName and
     * canGoRealName compare against them, and a value outside 0 to 3 satisfies neither.
     */
    public static final int ID_STATUS_NO = 0;
    public static final int ID_STATUS_ING = 1;
    public static final int ID_STATUS_PASS = 2;
    public static final int ID_STATUS_REFUSE = 3;
    /**
     * 性别男
     */
    public static final String SEX_MALE = "1";
    /**
     * 性别女
     */
    public static final String SEX_FEMALE = "2";
    /**
     * 性别未知
     */
    public static final String SEX_UNKNOW = "0";

    @SerializedName("birthday")
    private String birthday = "";

    @SerializedName("usersigExpire")
    private String usersigExpire = "";

    @SerializedName("showVideoUrl")
    private String showVideoUrl = "";

    @SerializedName("uid")
    private String uid = "";

    @SerializedName("constellation")
    private String constellation = "";

    @SerializedName("showPictureUrl")
    private String showPictureUrl = "";

    @SerializedName("subscribeNum")
    private String subscribeNum = "";

    /**
     * A missing key leaves this and the other int fields at 0, because Gson skips absent keys.
     */
    @SerializedName("identity")
    private int identity;

    /**
     * Incoming JSON may use "nickname" or "name"; serialization always writes "nickname", which is
     * the key toRoomMsgUserInfo passes on.
     */
    @SerializedName(value = "nickname", alternate = "name")
    private String nickname = "";

    /**
     * Unlike most neighbours, id has no "" initializer, so it stays null when the key is absent.
     */
    @SerializedName("id")
    private String id;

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

    /**
     * Accepts "profilePhotoUrl" or "avatar" on input and always writes "profilePhotoUrl".
     */
    @SerializedName(value = "profilePhotoUrl", alternate = "avatar")
    private String profilePhotoUrl = "";

    @SerializedName("videoCoverUrl")
    private String videoCoverUrl = "";

    @SerializedName("voiceUrl")
    private String voiceUrl = "";

    /**
     * An int, so a JSON number beyond int range makes Gson fail the whole parse rather than
     * truncate.
     */
    @SerializedName("lastLoginTime")
    private int lastLoginTime;

    @SerializedName("createTime")
    private String createTime = "";

    @SerializedName("job")
    private String job = "";

    @SerializedName("age")
    private String age = "";

    /**
     * Accepts "userLevel" or "level" on input; output uses "userLevel".
     */
    @SerializedName(value = "userLevel", alternate = "level")
    private int userLevel;

    @SerializedName("orderAmount")
    private int orderAmount;

    @SerializedName("roomOnlineStatus")
    private int roomOnlineStatus; //直播间是否在线
    @SerializedName("onlineStatus")
    private int onlineStatus;// 用户是否在线
    /**
     * With no annotation, Gson matches these by their own field names, such as "isTeenage" and
     * "mobile"; the strings default to null, not "".
     */
    private int isTeenage;
    private int matchingSwitch;
    private String myRoom;
    private String mobile;
    private String traceNum;
    @SerializedName("orderAmountReceive")
    private int orderAmountReceive;

    /**
     * The three nobility fields accept the short keys "noId", "noName" and "nP" on input but are
     * written back under the long names.
     */
    @SerializedName(value = "nobilityId", alternate = "noId")
    private String nobilityId;
    @SerializedName(value = "nobilityName", alternate = "noName")
    private String nobilityName;
    @SerializedName(value = "nobilityTagPicture", alternate = "nP")
    private String nobilityTagPicture;

    private String skillAmount;
    private String popularity;


    /**
     * Each dress item is null when its key is absent; only profileFrame has a null-safe URL
     * helper, so callers of getVehicle and getEnterShow must check for null.
     */
    @SerializedName("profileFrame")
    private UserDressItemInfo profileFrame;

    @SerializedName("enterShow")
    private UserDressItemInfo enterShow;

    @SerializedName("vehicle")
    private UserDressItemInfo vehicle;

    @SerializedName("chatBubble")
    private ChatBubble chatBubble;

    public List<UserTag> getUserTagsList() {
        return userTagsList;
    }

    public String getMobile() {
        return mobile;
    }

    public int getIdentityStatus() {
        return identityStatus;
    }

    public String getMyRoom() {
        return myRoom;
    }

    public String getPopularity() {
        return popularity;
    }

    public String getNobilityName() {
        return nobilityName;
    }

    public String getNobilityTagPicture() {
        return nobilityTagPicture;
    }

    public UserDressItemInfo getVehicle() {
        return vehicle;
    }

    private int identityStatus;//实名认证状态--ID_STATUS_NO ID_STATUS_ING审核中 ID_STATUS_PASS成功 ID_STATUS_REFUSE失败
    /**
     * Mapped by field name "userTagsList"; with no initializer, getUserTagsList returns null
     * rather than an empty list when the key is missing.
     */
    private List<UserTag> userTagsList;

    public ChatBubble getChatBubble() {
        return chatBubble;
    }

    /**
     * Falls back to "" only when the bubble object itself is missing; whatever the bubble's own
     * getter returns is passed through unchanged. The text-colour helper below works the same way.
     */
    public String getChatBubbleBgUrl() {
        return chatBubble != null ? chatBubble.getBgUrl() : "";
    }

    public String getChatBubbleTextColor() {
        return chatBubble != null ? chatBubble.getTextColor() : "";
    }

    /**
     * True only for ID_STATUS_PASS (2); a pending review still counts as not verified.
     */
    public boolean isRealName() {
        return identityStatus == ID_STATUS_PASS;
    }

    /**
     * True for ID_STATUS_NO and ID_STATUS_REFUSE, so a refused user may submit again.
     * ID_STATUS_ING, ID_STATUS_PASS and any unknown value give false, which blocks a second
     * submission while one is pending.
     */
    public boolean canGoRealName() {
        return identityStatus == ID_STATUS_NO || identityStatus == ID_STATUS_REFUSE;
    }

    /**
     * ObjectUtils.equals compares null-safely, so any value other than exactly "0" counts as
     * noble: "5" gives true, "0" gives false, and a null nobilityId also gives true.
     */
    public boolean isNoble() {
        return !ObjectUtils.equals(nobilityId, "0");
    }

    public UserDressItemInfo getEnterShow() {
        return enterShow;
    }

    public int getIsTeenage() {
        return isTeenage;
    }

    public int getIdentity() {
        return identity;
    }

    public int getOrderAmount() {
        return orderAmount;
    }

    public int getRoomOnlineStatus() {
        return roomOnlineStatus;
    }

    public int getOnlineStatus() {
        return onlineStatus;
    }

    public UserDressItemInfo getProfileFrame() {
        return profileFrame;
    }


    /**
     * Returns the frame's showPicture, or "" when no frame is set.
     */
    public String getProfileFrameUrl() {
        return profileFrame != null ? profileFrame.getShowPicture() : "";
    }

    public int getMatchingSwitch() {
        return matchingSwitch;
    }

    public String getAddress() {
        return address;
    }

    public String getAge() {
        return age;
    }

    public String getShowPictureUrl() {
        return showPictureUrl;
    }

    public String getSubscribeNum() {
        return subscribeNum;
    }

    public String getId() {
        return id;
    }


    public String getSex() {
        return sex;
    }



    public int getLastLoginTime() {
        return lastLoginTime;
    }

    public String getNobilityId() {
        return nobilityId;
    }

    public String getJob() {
        return job;
    }

    public int getUserLevel() {
        return userLevel;
    }

    public String getUid() {
        return uid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getUnionId() {
        return unionId;
    }

    public String getWxId() {
        return wxId;
    }

    public String getUsersig() {
        return usersig;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getVideoCoverUrl() {
        return videoCoverUrl;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getVoiceUrl() {
        return voiceUrl;
    }

    public String getFansNum() {
        return fansNum;
    }

    public String getProfilePhotoUrl() {
        return profilePhotoUrl;
    }


    public String getShowVideoUrl() {
        return showVideoUrl;
    }

    public String getUsersigExpire() {
        return usersigExpire;
    }

    public String getConstellation() {
        return constellation;
    }

    public String getTraceNum() {
        return traceNum;
    }

    public String getSkillAmount() {
        return skillAmount;
    }

    public int getOrderAmountReceive() {
        return orderAmountReceive;
    }

    /**
     * Copies only id, uid, age, constellation, address and wxId, then sets the self flag to true;
     * other profile fields are not carried over. String.valueOf turns a null id or uid into the
     * four-letter text "null", so a profile parsed without "id" yields an anchor id of "null".
     */
    public AnchorInfoBean reToAnchorInfoBean() {
        AnchorInfoBean anchorInfoBean = new AnchorInfoBean();
        anchorInfoBean.setId(String.valueOf(getId()));
        anchorInfoBean.setUid(String.valueOf(getUid()));
        anchorInfoBean.setAge(this.getAge());
        anchorInfoBean.setConstellation(this.getConstellation());
        anchorInfoBean.setAddress(this.getAddress());
        anchorInfoBean.setWxId(this.getWxId());
        anchorInfoBean.setSelf(true);
        return anchorInfoBean;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setIsTeenage(int isTeenage) {
        this.isTeenage = isTeenage;
    }

    public void setMatchingSwitch(int matchingSwitch) {
        this.matchingSwitch = matchingSwitch;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setChatBubble(ChatBubble chatBubble) {
        this.chatBubble = chatBubble;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setEnterShow(UserDressItemInfo enterShow) {
        this.enterShow = enterShow;
    }

    public void setFansNum(String fansNum) {
        this.fansNum = fansNum;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIdentity(int identity) {
        this.identity = identity;
    }

    public void setIdentityStatus(int identityStatus) {
        this.identityStatus = identityStatus;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setLastLoginTime(int lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setMyRoom(String myRoom) {
        this.myRoom = myRoom;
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

    public void setOrderAmount(int orderAmount) {
        this.orderAmount = orderAmount;
    }

    public void setOrderAmountReceive(int orderAmountReceive) {
        this.orderAmountReceive = orderAmountReceive;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public void setPopularity(String popularity) {
        this.popularity = popularity;
    }

    public void setProfileFrame(UserDressItemInfo profileFrame) {
        this.profileFrame = profileFrame;
    }

    public void setProfilePhotoUrl(String profilePhotoUrl) {
        this.profilePhotoUrl = profilePhotoUrl;
    }

    public void setRoomOnlineStatus(int roomOnlineStatus) {
        this.roomOnlineStatus = roomOnlineStatus;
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

    public void setSkillAmount(String skillAmount) {
        this.skillAmount = skillAmount;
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

    public void setUserLevel(int userLevel) {
        this.userLevel = userLevel;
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

    public void setVehicle(UserDressItemInfo vehicle) {
        this.vehicle = vehicle;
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
     * Serializes this object, parses that JSON as MsgUserDetailInfo, then serializes the result.
     * Gson ignores keys with no matching field during the parse, so the returned text holds only
     * what MsgUserDetailInfo maps, under the names that class writes. Each call makes three full
     * Gson passes over the profile.
     */
    public String toRoomMsgUserInfo() {
        return GsonUtils.toJson(GsonUtils.fromJson(GsonUtils.toJson(this), MsgUserDetailInfo.class));
    }

    @Override
    public String toString() {
        // Prints only the scalar profile fields listed here, leaving out the nobility, dress-item,
        // chat-bubble, tag, mobile and room fields. Every value, numbers included, is wrapped in
        // single quotes.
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
}
