/*
 * One entry in the recent-visitors list, filled by Gson from JSON. It carries the visitor's
 * profile fields along with a visit count and online status. It has plain getters and setters and
 * no derived values.
 */
package com.lanrorex.bubble.host.home.model.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 访客用户信息
 */

public class HostUserVisitors implements Serializable {
    /**
     * address, age and sex are matched by field name because they carry no annotation. A missing
     * key leaves null or 0.
     */
    private String address;

    private int age;

    @SerializedName("identity")
    private int identity;

    /**
     * Held as an int, so an absent key reads as 0, the same as a sent value of 0.
     */
    @SerializedName("onlineStatus")
    private int onlineStatus;

    @SerializedName("profilePhotoUrl")
    private String profilePhotoUrl;

    private int sex;

    /**
     * uid and visitorUid come from separate keys, and nothing here links or compares them.
     */
    @SerializedName("uid")
    private String uid;

    /**
     * visitNum is taken as sent and is not added up or changed in this class. It is 0 when absent.
     */
    @SerializedName("visitNum")
    private int visitNum;

    /**
     * visitorName is the only name field in this entry, so there is no nickname key to fall back
     * on.
     */
    @SerializedName("visitorName")
    private String visitorName;

    @SerializedName("visitorUid")
    private String visitorUid;

    public String getAddress() {
        return address;
    }

    public int getAge() {
        return age;
    }

    public int getIdentity() {
        return identity;
    }

    public int getOnlineStatus() {
        return onlineStatus;
    }

    public String getProfilePhotoUrl() {
        return profilePhotoUrl;
    }

    public int getSex() {
        return sex;
    }

    public String getUid() {
        return uid;
    }

    public int getVisitNum() {
        return visitNum;
    }

    public String getVisitorName() {
        return visitorName;
    }

    public String getVisitorUid() {
        return visitorUid;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setIdentity(int identity) {
        this.identity = identity;
    }

    public void setOnlineStatus(int onlineStatus) {
        this.onlineStatus = onlineStatus;
    }

    public void setProfilePhotoUrl(String profilePhotoUrl) {
        this.profilePhotoUrl = profilePhotoUrl;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setVisitNum(int visitNum) {
        this.visitNum = visitNum;
    }

    public void setVisitorName(String visitorName) {
        this.visitorName = visitorName;
    }

    public void setVisitorUid(String visitorUid) {
        this.visitorUid = visitorUid;
    }
}
