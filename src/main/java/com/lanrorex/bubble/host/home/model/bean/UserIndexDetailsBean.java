/*
 * User details returned by the uid lookup in HostHomeModel and filled by Gson. Most count-like
 * values are held as Strings. Several getters replace null with "" and store it, so reading them
 * changes the object. isNoble and isRealName derive flags from nobilityId and identityStatus.
 * reToAnchorInfoBean copies id, uid, age, constellation and address into a new AnchorInfoBean.
 */
package com.lanrorex.bubble.host.home.model.bean;

import com.blankj.utilcode.util.ObjectUtils;
import com.google.gson.annotations.SerializedName;
import com.lanrorex.basebiz.account.bean.AnchorInfoBean;
import com.lanrorex.basebiz.account.bean.ChatBubble;
import com.lanrorex.basebiz.account.bean.UserDressItemInfo;

import java.io.Serializable;
import java.util.List;

public class UserIndexDetailsBean implements Serializable {
    @SerializedName("address")
    private String address;

    /**
     * age is a String here. Gson's String handling also accepts a JSON number, so 25 is stored as
     * "25".
     */
    @SerializedName("age")
    private String age;

    @SerializedName("chatBubble")
    private ChatBubble chatBubble;

    @SerializedName("coinAmount")
    private String coinAmount;

    @SerializedName("constellation")
    private String constellation;

    /**
     * fansAmount is public and unannotated. Gson maps it by field name, and other code can read or
     * change it without the getter.
     */
    public String fansAmount;
    /**
     * followAmount, identity, identityStatus and userLevel have no annotation and are mapped by
     * their field names.
     */
    private String followAmount;

    @SerializedName("followStatus")
    private boolean followStatus;

    @SerializedName("id")
    private String id;

    private String identity;

    /**
     * Only the value 2 counts for isRealName. An absent key leaves 0.
     */
    private int identityStatus;

    @SerializedName("infoCard")
    private String infoCard;

    @SerializedName("introduction")
    private String introduction;

    @SerializedName("job")
    private String job;

    @SerializedName("nickname")
    private String nickname;

    /**
     * isNoble reads this value.
     */
    @SerializedName("nobilityId")
    private String nobilityId;

    @SerializedName("nobilityName")
    private String nobilityName;

    @SerializedName("nobilityTagPicture")
    private String nobilityTagPicture;

    @SerializedName("onlineStatus")
    private String onlineStatus;

    @SerializedName("orderAmount")
    private String orderAmount;

    @SerializedName("popularity")
    private String popularity;

    /**
     * The JSON key "profileFrame" fills a field with a different name. Keep the annotation if the
     * field is renamed.
     */
    @SerializedName("profileFrame")
    private UserDressItemInfo profileDressInfo;

    @SerializedName("profilePhotoUrl")
    private String profilePhotoUrl;

    @SerializedName("sex")
    private int sex;

    @SerializedName("traceNum")
    private String traceNum;

    @SerializedName("uid")
    private String uid;

    private int userLevel;

    /**
     * The JSON key "userTagsList" matches this field name. The accessors for it are named
     * getUserTagDicts and setUserTagDicts.
     */
    public List<AnchorInfoBean.UserTagsList> userTagsList;

    /**
     * When address is null, this getter writes "" into the field before returning it. Example: a
     * response without "address" returns "" on the first read, and the field holds "" from then
     * on.
     */
    public String getAddress() {
        if (address == null) {
            address = "";
        }
        return address;
    }

    /**
     * Same null-to-"" replacement as getAddress, so age read here is never null.
     */
    public String getAge() {
        if (age == null) {
            age = "";
        }
        return age;
    }

    public ChatBubble getChatBubble() {
        return chatBubble;
    }

    /**
     * Unlike the text getters around it, this returns null when the key was absent.
     */
    public String getCoinAmount() {
        return coinAmount;
    }

    /**
     * constellation is also turned from null to "" and stored.
     */
    public String getConstellation() {
        if (constellation == null) {
            constellation = "";
        }
        return constellation;
    }

    public String getFansAmount() {
        return fansAmount;
    }

    public String getFollowAmount() {
        return followAmount;
    }

    /**
     * Returns the same field as isFollowStatus. It is false when the key is absent.
     */
    public boolean getFollowStatus() {
        return followStatus;
    }

    public String getId() {
        return id;
    }

    public String getIdentity() {
        return identity;
    }

    public int getIdentityStatus() {
        return identityStatus;
    }

    public String getInfoCard() {
        return infoCard;
    }

    /**
     * introduction, job and nickname below use the same replace-and-store rule, so none of them
     * comes back null.
     */
    public String getIntroduction() {
        if (introduction == null) {
            introduction = "";
        }
        return introduction;
    }

    public String getJob() {
        if (job == null) {
            job = "";
        }
        return job;
    }

    public String getNickname() {
        if (nickname == null) {
            nickname = "";
        }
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
     * onlineStatus is kept as text here with no conversion, and it is null if the key is absent.
     */
    public String getOnlineStatus() {
        return onlineStatus;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public String getPopularity() {
        return popularity;
    }

    public UserDressItemInfo getProfileDressInfo() {
        return profileDressInfo;
    }

    public String getProfilePhotoUrl() {
        return profilePhotoUrl;
    }

    public int getSex() {
        return sex;
    }

    public String getTraceNum() {
        return traceNum;
    }

    public String getUid() {
        return uid;
    }

    public int getUserLevel() {
        return userLevel;
    }

    /**
     * Returns the list reference held in userTagsList, or null if the key was missing.
     */
    public List<AnchorInfoBean.UserTagsList> getUserTagDicts() {
        return userTagsList;
    }

    public boolean isFollowStatus() {
        return followStatus;
    }

    /**
     * Uses the null-tolerant equals of blankj ObjectUtils. Example: "0" gives false and "12" gives
     * true. A missing nobilityId leaves null, which does not equal "0", so that case also gives
     * true.
     */
    public boolean isNoble() {
        return !ObjectUtils.equals(nobilityId, "0");
    }

    /**
     * Example: identityStatus 2 gives true, and 0, 1 or 3 give false.
     */
    public boolean isRealName() {
        return identityStatus == 2;
    }

    /**
     * Builds a new AnchorInfoBean from five fields. The other fields of the new bean are not set
     * here.
     */
    public AnchorInfoBean reToAnchorInfoBean() {
        AnchorInfoBean anchorInfoBean = new AnchorInfoBean();
        // getId returns a String, so String.valueOf takes the Object overload. A null id becomes
        // the four-character text "null", and uid behaves the same way.
        anchorInfoBean.setId(String.valueOf(getId()));
        anchorInfoBean.setUid(String.valueOf(getUid()));
        // age, constellation and address go through the null-to-"" getters. The copy never gets
        // null for them, and these reads also store "" in this object.
        anchorInfoBean.setAge(getAge());
        anchorInfoBean.setConstellation(getConstellation());
        anchorInfoBean.setAddress(getAddress());
        return anchorInfoBean;
    }

    /**
     * Setting null is allowed. The next getAddress call turns it back into "".
     */
    public void setAddress(String address) {
        this.address = address;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setChatBubble(ChatBubble chatBubble) {
        this.chatBubble = chatBubble;
    }

    public void setCoinAmount(String coinAmount) {
        this.coinAmount = coinAmount;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    /**
     * Writes the same public field that other code can also set directly.
     */
    public void setFansAmount(String fansAmount) {
        this.fansAmount = fansAmount;
    }

    public void setFollowAmount(String followAmount) {
        this.followAmount = followAmount;
    }

    public void setFollowStatus(boolean followStatus) {
        this.followStatus = followStatus;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public void setIdentityStatus(int identityStatus) {
        this.identityStatus = identityStatus;
    }

    public void setInfoCard(String infoCard) {
        this.infoCard = infoCard;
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

    public void setOnlineStatus(String onlineStatus) {
        this.onlineStatus = onlineStatus;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public void setPopularity(String popularity) {
        this.popularity = popularity;
    }

    public void setProfileDressInfo(UserDressItemInfo profileDressInfo) {
        this.profileDressInfo = profileDressInfo;
    }

    public void setProfilePhotoUrl(String profilePhotoUrl) {
        this.profilePhotoUrl = profilePhotoUrl;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setTraceNum(String traceNum) {
        this.traceNum = traceNum;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUserLevel(int userLevel) {
        this.userLevel = userLevel;
    }

    /**
     * Stores the given list reference into userTagsList. The setter name differs from the field
     * name.
     */
    public void setUserTagDicts(List<AnchorInfoBean.UserTagsList> userTagsList) {
        this.userTagsList = userTagsList;
    }
}
