/*
 * Carries one user in a follow or fans list. Its private fields are bound by @SerializedName to
 * JSON keys of the same names. Plain getters and setters expose every field. The one exception is
 * getIntroduction, which puts a default text string resource in place of a missing signature.
 */
package com.lanrorex.bubble.user.home.bean;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.annotations.SerializedName;
import com.lanrorex.bubble.R;

import java.io.Serializable;

public class UserFollowBean implements Serializable {

    /**
     * The key in each annotation equals the field name, so renaming a field leaves the JSON
     * binding unchanged while the annotation stays.
     */
    @SerializedName("fansId")
    private String fansId;

    @SerializedName("id")
    private String id;

    @SerializedName("identity")
    private int identity;

    @SerializedName("introduction")
    private String introduction;

    @SerializedName("nickname")
    private String nickname;

    @SerializedName("onlineStatus")
    private int onlineStatus;

    @SerializedName("profilePhotoUrl")
    private String profilePhotoUrl;

    @SerializedName("status")
    private int status;

    @SerializedName("userId")
    private String userId;


    public String getFansId() {
        return fansId;
    }

    public String getId() {
        return id;
    }

    public int getIdentity() {
        return identity;
    }

    /**
     * When introduction is empty, for example null or "", loads the default signature string
     * resource and writes it back into the field. Later calls then return that text without a
     * lookup, and the stored value changes from empty to the default.
     */
    public String getIntroduction() {
        if (ObjectUtils.isEmpty(introduction)) {
            // Because the default is stored in the field, any serialization after this getter has
            // run carries the default text instead of the empty value.
            introduction = StringUtils.getString(R.string.personal_signature_default);
        }
        return introduction;
    }

    public String getNickname() {
        return nickname;
    }

    public int getOnlineStatus() {
        return onlineStatus;
    }

    public String getProfilePhotoUrl() {
        return profilePhotoUrl;
    }

    public int getStatus() {
        return status;
    }

    public String getUserId() {
        return userId;
    }

    public void setFansId(String fansId) {
        this.fansId = fansId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIdentity(int identity) {
        this.identity = identity;
    }

    /**
     * Setting null or "" here is allowed; the next getIntroduction call replaces it with the
     * default again.
     */
    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOnlineStatus(int onlineStatus) {
        this.onlineStatus = onlineStatus;
    }

    public void setProfilePhotoUrl(String profilePhotoUrl) {
        this.profilePhotoUrl = profilePhotoUrl;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

}
